package com.elranex.tshop.pojo.vo.order;

import com.elranex.common.server.pojo.BaseRequest;

/**
 * 收货地址, sent as a request body and listed in UserAddressResponse.
 */
public class UserAddressEntity extends BaseRequest {

    private static final long serialVersionUID = 1L;
}

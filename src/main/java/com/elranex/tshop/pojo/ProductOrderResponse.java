/*
 * Extends BaseResponse, adding only a fixed serial version id.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 订单列表的应答.
 */
public class ProductOrderResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

package com.elranex.tshop.pojo.vo.order;

import com.elranex.common.server.pojo.BaseRequest;

/**
 * 订单的基类, sent as the body of addProductOrder.
 */
public abstract class AbstractOrderEntity extends BaseRequest {

    private static final long serialVersionUID = 1L;
}

/*
 * Request that carries a batch of product-number and sold-count pairs, one OrderVerifyInfo per
 * product, for order verification.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseRequest;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ProductOrderVerifyRequest extends BaseRequest {
    private static final long serialVersionUID = -2550480685650759361L;
    
    /**
     * The array is held by reference, and the getter returns that same array, so changes to it
     * show in the request.
     */
    private OrderVerifyInfo[] orderInfos;

    public OrderVerifyInfo[] getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(OrderVerifyInfo[] orderInfos) {
        this.orderInfos = orderInfos;
    }

}

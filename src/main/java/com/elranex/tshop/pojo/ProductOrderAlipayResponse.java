/*
 * Wraps the payment data for a single product order in an AlipayVO and returns it with the common
 * BaseResponse fields.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.tshop.pojo.vo.order.AlipayVO;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * single product order alipay response
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ProductOrderAlipayResponse extends BaseResponse {
    private static final long serialVersionUID = -2236622540182099303L;
    
    /**
     * When no AlipayVO is set, the property is omitted from the JSON instead of being written as
     * null.
     */
    private AlipayVO alipayVO;

    public AlipayVO getAlipayVO() {
        return alipayVO;
    }

    public void setAlipayVO(AlipayVO alipayVO) {
        this.alipayVO = alipayVO;
    }

}

/*
 * Returns a list of express records to the caller, alongside the common fields inherited from
 * BaseResponse.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.tshop.pojo.vo.order.ExpressVO;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * tshop express details list query response
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ExpressDetailsResponse extends BaseResponse {
    private static final long serialVersionUID = -7742884762268914264L;
    
    /**
     * If left null, the list is omitted from the JSON entirely; an empty list is still written as
     * an empty array.
     */
    private List<ExpressVO> expressVOList;

    public List<ExpressVO> getExpressVOList() {
        return expressVOList;
    }

    public void setExpressVOList(List<ExpressVO> expressVOList) {
        this.expressVOList = expressVOList;
    }

}

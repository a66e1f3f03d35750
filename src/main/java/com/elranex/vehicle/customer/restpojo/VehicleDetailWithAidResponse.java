package com.elranex.vehicle.customer.restpojo;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 查询车辆详情(包含TAP aid)响应信息
 * 
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleDetailWithAidResponse extends VehicleDetailResponse {

    private static final long serialVersionUID = 883473318753580699L;

    // ACC用户Id(ACC用户唯一标识)
    private Long[] aid;

    /**
     * @return the aid
     */
    public Long[] getAid() {
        return aid;
    }

    /**
     * @param aid the aid to set
     */
    public void setAid(Long[] aid) {
        // The array is stored as given. NON_NULL drops a null array but not null elements inside
        // it.
        this.aid = aid;
    }

}

/*
 * Returns one vehicle's details as a DetailVehicleInfo with the common BaseResponse fields, and is
 * also the base class of VehicleDetailWithAidResponse.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.DetailVehicleInfo;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * 查询车辆详情响应信息
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -8555700343391487269L;
    
    /**
     * A null value leaves detailVehicleInfo out of the JSON.
     */
    private DetailVehicleInfo detailVehicleInfo;

    public DetailVehicleInfo getDetailVehicleInfo() {
        return detailVehicleInfo;
    }

    public void setDetailVehicleInfo(DetailVehicleInfo detailVehicleInfo) {
        this.detailVehicleInfo = detailVehicleInfo;
    }

    
}

/*
 * Returns the details of the user's default vehicle as one DetailVehicleInfo, alongside the common
 * BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.DetailVehicleInfo;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 获取默认车辆响应
 * 
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DefaultVehicleResponse extends BaseResponse{
    
    private static final long serialVersionUID = -3749816320027133125L;
    
    /**
     * If no vehicle info is set, the field stays null and the JSON output has no vehicleInfo
     * property at all.
     */
    private DetailVehicleInfo vehicleInfo;

    public void setVehicleInfo(DetailVehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public DetailVehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }
    
    
}

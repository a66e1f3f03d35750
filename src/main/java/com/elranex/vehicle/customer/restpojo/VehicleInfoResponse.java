/*
 * Returns a list of detailed vehicle records, alongside the common BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.DetailVehicleInfo;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 获取车辆信息响应类
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleInfoResponse extends BaseResponse {

    private static final long serialVersionUID = -4116993949954566034L;
    
    private List<DetailVehicleInfo> vehicleList;

    /**
     * The accessors are named getVehList and setVehList, so the JSON property is vehList rather
     * than the field name vehicleList; renaming them changes the wire format.
     */
    public List<DetailVehicleInfo> getVehList() {
        return vehicleList;
    }

    public void setVehList(List<DetailVehicleInfo> vehList) {
        this.vehicleList = vehList;
    }
}

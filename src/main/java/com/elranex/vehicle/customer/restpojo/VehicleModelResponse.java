/*
 * Returns the list of vehicle model entries, as VehicleModelInfo objects, for the intended-brand
 * query, together with the common BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.VehicleModelInfo;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * 车辆意向品牌响应实体
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleModelResponse extends BaseResponse {

    /**
     * 版本号
     */
    private static final long serialVersionUID = -4531149944030440329L;
    
    /**
     * A null list is left out of the JSON, while an empty list is still written as an empty array.
     */
    private List<VehicleModelInfo> modelInfoList;

    public List<VehicleModelInfo> getModelInfoList() {
        return modelInfoList;
    }

    public void setModelInfoList(List<VehicleModelInfo> modelInfoList) {
        this.modelInfoList = modelInfoList;
    }

}

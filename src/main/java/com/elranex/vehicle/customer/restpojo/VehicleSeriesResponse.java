/*
 * Returns the list of vehicle series entries, as VehicleSeriesInfo objects, for the
 * intended-series query with the common BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.VehicleSeriesInfo;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * 车辆意向系列响应实体
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleSeriesResponse extends BaseResponse {

    /**
     * 版本号
     */
    private static final long serialVersionUID = -947762127048996519L;

    /**
     * The list is held by reference, not copied, and is omitted from the JSON when null.
     */
    private List<VehicleSeriesInfo> seriesInfoList;

    public List<VehicleSeriesInfo> getSeriesInfoList() {
        return seriesInfoList;
    }

    public void setSeriesInfoList(List<VehicleSeriesInfo> seriesInfoList) {
        this.seriesInfoList = seriesInfoList;
    }

}

/*
 * Request for cancelling several vehicles at once, where each CancelEntity in the list describes
 * one cancellation.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseRequest;
import com.elranex.vehicle.customer.restpojo.vo.CancelEntity;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 车辆弹框批量取消请求信息
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CancleVehicleRequest extends BaseRequest{
    
    private static final long serialVersionUID = -7101820480647515392L;
    
    /**
     * The list is stored and returned as given, without copying, and a null list is dropped from
     * the serialized JSON.
     */
    private List<CancelEntity> cancelList;

	public List<CancelEntity> getCancelList() {
		return cancelList;
	}
	public void setCancelList(List<CancelEntity> cancelList) {
		this.cancelList = cancelList;
	}
    
    

}

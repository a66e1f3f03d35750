/*
 * Tells the caller, through a single boolean flag, whether the user has a vehicle.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserIsHaveVehicleResponse extends BaseResponse {
	
	private static final long serialVersionUID = 2157832909697634818L;
	
	/**
	 * As a primitive, the flag is never null, so it is always present in the JSON and reads false
	 * until it is set.
	 */
	private boolean haveVehicleFlag = false;

	public boolean isHaveVehicleFlag() {
		return haveVehicleFlag;
	}

	public void setHaveVehicleFlag(boolean haveVehicleFlag) {
		this.haveVehicleFlag = haveVehicleFlag;
	}

}

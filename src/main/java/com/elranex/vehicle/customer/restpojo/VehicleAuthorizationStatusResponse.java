/*
 * Returns a single yes-or-no authorization result; the primitive boolean is always included in the
 * JSON and stays false unless setAuthorization(true) is called.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleAuthorizationStatusResponse extends BaseResponse {
	
    private static final long serialVersionUID = -8773853637549889874L;
    
	private boolean authorization ;

	public boolean isAuthorization() {
		return authorization;
	}

	public void setAuthorization(boolean authorization) {
		this.authorization = authorization;
	}
	
	
}

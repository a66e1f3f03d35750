/*
 * Returns the vId involved in adding a secondary owner; because it is a primitive long, the JSON
 * always contains it, reading 0 if never set.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 添加副车主响应
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleAuthorizationResponse extends BaseResponse {
    
    private static final long serialVersionUID = 3136519008753969046L;
    
    private long vId;

	public long getvId() {
		return vId;
	}

	public void setvId(long vId) {
		this.vId = vId;
	}
	
}

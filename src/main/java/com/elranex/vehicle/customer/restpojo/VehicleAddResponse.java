/*
 * Returns the vId produced when a vehicle is added; the long value is always serialized, as 0 if
 * never set.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleAddResponse extends BaseResponse {
	
    private static final long serialVersionUID = 1446497955894943063L;
    
    private long vId;

	public long getvId() {
		return vId;
	}

	public void setvId(long vId) {
		this.vId = vId;
	}
	
}

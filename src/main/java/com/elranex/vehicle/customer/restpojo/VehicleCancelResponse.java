/*
 * Returns the vId for a secondary owner's own unbinding; as a long, it is always written to the
 * JSON and reads 0 when unset.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 副车主独立取消绑定
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleCancelResponse extends BaseResponse {
    
    private static final long serialVersionUID = 1446497955894943063L;
    
    private long vId;

	public long getvId() {
		return vId;
	}

	public void setvId(long vId) {
		this.vId = vId;
	}
	
}

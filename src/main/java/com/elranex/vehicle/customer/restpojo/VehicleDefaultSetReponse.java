/*
 * Returns the vId after a default vehicle is set; the primitive long is never dropped by the
 * non-null rule and defaults to 0.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleDefaultSetReponse extends BaseResponse{

    private static final long serialVersionUID = -1281847233336019316L;

    private long vId;

    public long getvId() {
        return vId;
    }

    public void setvId(long vId) {
        this.vId = vId;
    }
}

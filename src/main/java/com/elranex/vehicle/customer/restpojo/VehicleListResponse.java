/*
 * Returns vehicles split into two DetailVehicleInfo arrays, userVehInfos and ownerVehInfos,
 * together with the common BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.DetailVehicleInfo;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleListResponse extends BaseResponse{
	
    private static final long serialVersionUID = -7503676630221791408L;
    
    /**
     * Both arrays are stored and returned by reference; either may be null, in which case it is
     * omitted from the JSON while the other is still written.
     */
    private DetailVehicleInfo[] userVehInfos;
    private DetailVehicleInfo[] ownerVehInfos;
    
    public DetailVehicleInfo[] getUserVehInfos() {
		return userVehInfos;
	}
	public void setUserVehInfos(DetailVehicleInfo[] userVehInfos) {
		this.userVehInfos = userVehInfos;
	}
	public DetailVehicleInfo[] getOwnerVehInfos() {
		return ownerVehInfos;
	}
	public void setOwnerVehInfos(DetailVehicleInfo[] ownerList) {
		this.ownerVehInfos = ownerList;
	}

}

/*
 * Returns two separate lists of aid strings, one under userAidList and one under ownerAidList,
 * with the common BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserAidResponse extends BaseResponse {
    
    private static final long serialVersionUID = -264182546979338066L;
    
    /**
     * Each list is serialized on its own terms: either may be null and then vanishes from the JSON
     * while the other is still written, and neither setter copies its argument.
     */
    private List<String> userAidList;
    private List<String> ownerAidList;
    
    public List<String> getUserAidList() {
        return userAidList;
    }
    public void setUserAidList(List<String> userAidList) {
        this.userAidList = userAidList;
    }
    public List<String> getOwnerAidList() {
		return ownerAidList;
	}
	public void setOwnerAidList(List<String> ownerAidList) {
		this.ownerAidList = ownerAidList;
	}
    
}

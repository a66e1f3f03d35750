/*
 * Returns a vehicle's repair history list together with a minTime string, on top of the common
 * BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.RepairHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleRepairHistoryResponse extends BaseResponse {
    private static final long serialVersionUID = 3954053298261869880L;

    /**
     * Starts as an empty ArrayList, so an unset list is serialized as an empty array rather than
     * dropped; only an explicit setRepairHisList(null) removes it from the JSON.
     */
    private List<RepairHistoryEntity> repairHisList = new ArrayList<RepairHistoryEntity>();
    
    /**
     * Unlike the list, minTime has no default and is omitted from the JSON until it is set.
     */
    private String minTime;

    public List<RepairHistoryEntity> getRepairHisList() {
        return repairHisList;
    }

    public void setRepairHisList(List<RepairHistoryEntity> repairHisList) {
        this.repairHisList = repairHisList;
    }

	public String getMinTime() {
		return minTime;
	}

	public void setMinTime(String minTime) {
		this.minTime = minTime;
	}
    
}

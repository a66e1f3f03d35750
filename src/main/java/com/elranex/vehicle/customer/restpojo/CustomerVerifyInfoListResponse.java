/*
 * Returns a list of owner verification records to the caller, adding nothing but that list to the
 * shared BaseResponse fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.vehicle.customer.restpojo.vo.CustomerVerifyRecord;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 查询车主信息集合响应
 * 
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CustomerVerifyInfoListResponse extends BaseResponse {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 5374990785213437916L;

    /**
     * 车主审核信息记录集合
     */
    private List<CustomerVerifyRecord> recordList;

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this response;
     * a null list is omitted from the JSON.
     */
    public List<CustomerVerifyRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<CustomerVerifyRecord> recordList) {
        this.recordList = recordList;
    }
}

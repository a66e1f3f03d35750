/*
 * Carries the id assigned to a newly added user address back to the caller. Null fields are
 * dropped from the JSON, but the long id is always written, as 0 when unset.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * add user address response
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AddUserAddressResponse extends BaseResponse {
    private static final long serialVersionUID = 1767616527218350441L;
    
    private long userAddressId;

    public long getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(long userAddressId) {
        this.userAddressId = userAddressId;
    }

}

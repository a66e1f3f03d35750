/*
 * Returns a user's stored addresses as a list of UserAddressEntity objects, together with the
 * common BaseResponse fields.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;
import com.elranex.tshop.pojo.vo.order.UserAddressEntity;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * user address query response
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserAddressResponse extends BaseResponse {
    private static final long serialVersionUID = 1767616527218350441L;
    
    /**
     * A null list leaves the property out of the JSON, while an empty list is written as an empty
     * array, so callers can tell "not set" from "no addresses".
     */
    private List<UserAddressEntity> userAddressList;

    public List<UserAddressEntity> getUserAddressList() {
        return userAddressList;
    }

    public void setUserAddressList(List<UserAddressEntity> userAddressList) {
        this.userAddressList = userAddressList;
    }
    
}

/*
 * Request that carries one CustomerVerifyInfo holding the owner information to be verified, on top
 * of the common BaseRequest fields.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseRequest;
import com.elranex.vehicle.customer.restpojo.vo.CustomerVerifyInfo;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 审核车主信息
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VerifyCustomerInfoRequest extends BaseRequest{
    private static final long serialVersionUID = 7316843683050743918L;
	
	/**
	 * A null value is omitted when this request is serialized to JSON, and the getter returns the
	 * same object that was set.
	 */
	private CustomerVerifyInfo customerVerifyInfo;

    public CustomerVerifyInfo getCustomerVerifyInfo() {
        return customerVerifyInfo;
    }

    public void setCustomerVerifyInfo(CustomerVerifyInfo customerVerifyInfo) {
        this.customerVerifyInfo = customerVerifyInfo;
    }

}

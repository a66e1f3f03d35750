/*
 * Extends BaseResponse with nothing but a fixed serial version id.
 */
package com.elranex.vehicle.customer.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 车主认证申请的应答.
 */
public class RequestVerifyCustomerInfoResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

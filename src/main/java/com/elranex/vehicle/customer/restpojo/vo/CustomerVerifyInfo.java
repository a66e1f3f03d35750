/*
 * A serializable type with no fields beyond its serial version.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

/**
 * 车主认证信息.
 */
public class CustomerVerifyInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}

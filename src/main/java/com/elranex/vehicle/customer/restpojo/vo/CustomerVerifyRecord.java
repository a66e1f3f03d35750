/*
 * An empty serializable type holding only a fixed serial version id.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

/**
 * 车主认证记录.
 */
public class CustomerVerifyRecord implements Serializable {

    private static final long serialVersionUID = 1L;
}

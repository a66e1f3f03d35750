/*
 * An empty serializable type holding only a fixed serial version id.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

/**
 * 解绑车辆的一项.
 */
public class CancelEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}

/*
 * A serializable type with no fields beyond its serial version.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

/**
 * 车辆详情.
 */
public class DetailVehicleInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}

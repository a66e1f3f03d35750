/*
 * Serializable type for vehicle series data that declares no fields beyond its serial version id.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

/**
 * 车系信息.
 */
public class VehicleSeriesInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}

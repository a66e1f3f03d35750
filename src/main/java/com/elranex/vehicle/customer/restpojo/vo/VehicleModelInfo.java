/*
 * Serializable type for vehicle model data that declares no fields beyond its serial version id.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

/**
 * 车型信息.
 */
public class VehicleModelInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}

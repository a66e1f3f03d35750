/*
 * Carries one vehicle's list entry as strings for JSON output: name, model year, engine number,
 * colour, configuration and dealer code. Under NON_NULL, any field left null is omitted.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 车辆列表信息
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VehicleListInfo implements Serializable{
	/**
	 * Fixed serialization version id; changing it breaks deserialization of previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = -1807470004232107841L;
	/**
	 * 车辆保有名称
	 */
	private String name;
	/**
	 * 车型年份
	 */
	private String modelYear;
	/**
	 * 发动机号
	 */
	private String engineNo;
	/**
	 * 车辆颜色
	 */
	private String colorName;
	/**
	 * 车辆 配置
	 */
	private String vehicleModelName;
	/**
	 * 经销商代码
	 */
	private String dealerCode;
	
	/**
	 * The accessors are plain field reads and writes with no checks. JSON property names follow
	 * these getter names, so they match the fields, for example modelYear.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getModelYear() {
		return modelYear;
	}
	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public String getColorName() {
		return colorName;
	}
	public void setColorName(String colorName) {
		this.colorName = colorName;
	}
	public String getVehicleModelName() {
		return vehicleModelName;
	}
	public void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}
	public String getDealerCode() {
		return dealerCode;
	}
	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}
	
	
}

/*
 * Serializable value object for one location sample: coordinates, elevation angle, heading, speed,
 * time and address, plus client, app, user, device and session identifiers. Every instance field
 * except id carries an HbaseColumn annotation that maps it to a qualifier of the same name in
 * family d, which can be read at run time. id has no mapping. Jackson leaves null reference fields
 * out of the JSON, but the double and long fields are always written and default to 0. The two
 * full constructors differ only in whether they set id.
 */
package com.elranex.common.location.pojo.vo;

import com.elranex.common.location.annoation.HbaseColumn;
import com.elranex.common.location.pojo.ClientType;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LocationVO implements Serializable {

	/**
	 * Fixed serialization version; if it changes, instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 5035160960415572019L;

	/**
	 * car ID VIN
	 */
	@HbaseColumn(columnName = "clientId", familyName = "d")
	private String clientId;
	
	/**
	 * 应用ID
	 */
	@HbaseColumn(columnName = "appId", familyName = "d")
	private String appId;

	/**
	 * user Id
	 */
	@HbaseColumn(columnName = "uid", familyName = "d")
	private String uid;

	/**
	 * end device Id
	 */
	@HbaseColumn(columnName = "aid", familyName = "d")
	private String aid;

	/**
	 * 经度
	 */
	@HbaseColumn(columnName = "longitude", familyName = "d")
	private double longitude;
	
	/**
	 * 纬度
	 */
	@HbaseColumn(columnName = "latitude", familyName = "d")
	private double latitude;
	
	/**
	 * 仰角
	 */
	@HbaseColumn(columnName = "aptitude", familyName = "d")
	private double aptitude;
	
	/**
	 * The horizontal direction of travel of this provider, 
     * in degrees, counted clockwise relative to true north. 
	 */
	@HbaseColumn(columnName = "direction", familyName = "d")
	private double direction;
	
	/**
	 * 会话id
	 */
	@HbaseColumn(columnName = "sessionId", familyName = "d")
	private String sessionId;
	
	@HbaseColumn(columnName = "sequence", familyName = "d")
	private String sequence;
	
	/**
	 * 数据获取的时间
	 */
	@HbaseColumn(columnName = "time", familyName = "d")
	private long time;

	/**
	 * 车辆速度
	 */
	@HbaseColumn(columnName = "speed", familyName = "d")
	private double speed;

	/**
	 * 地址
	 */
	@HbaseColumn(columnName = "address", familyName = "d")
	private String address;
	
	/**
	 * Enum-typed, unlike the string identifiers; by default Jackson writes it as the constant's
	 * name.
	 */
	@HbaseColumn(columnName = "clientType", familyName = "d")
	private ClientType clientType;
	
	/**
	 * for request
	 */
	private String id;

	/**
	 * No-argument constructor for reflective mappers such as Jackson, which then fill fields
	 * through the setters; numbers start at 0 and references at null.
	 */
	public LocationVO() {

	}

	/**
	 * Builds a fully populated sample without id, which stays null and is therefore omitted from
	 * the JSON.
	 */
	public LocationVO(String clientId, String appId, 
			String uid,
			String aid, double longitude, double latitude,
			double aptitude, double direction,
			String sessionId, String sequence,
			long time, double speed, String address,
			ClientType clientType) {
		super();
		this.clientId = clientId;
		this.appId = appId;
		this.uid = uid;
		this.aid = aid;
		this.longitude = longitude;
		this.latitude = latitude;
		this.aptitude = aptitude;
		this.direction = direction;
		this.sessionId = sessionId;
		this.sequence = sequence;
		this.time = time;
		this.speed = speed;
		this.address = address;
		this.clientType = clientType;
	}

	/**
	 * Same as the other full constructor, but it also sets id, the request-side field that has no
	 * HBase column mapping.
	 */
	public LocationVO(
			String id,
			String clientId, 
			String appId,
			String uid,
			String aid, double longitude, double latitude,
			double aptitude, 
			double direction,
			String sessionId, String sequence,
			long time, double speed, String address,
			ClientType clientType) {
		super();
		this.id = id;
		this.clientId = clientId;
		this.appId = appId;
		this.uid = uid;
		this.aid = aid;
		this.longitude = longitude;
		this.latitude = latitude;
		this.aptitude = aptitude;
		this.direction = direction;
		this.sessionId = sessionId;
		this.sequence = sequence;
		this.time = time;
		this.speed = speed;
		this.address = address;
		this.clientType = clientType;
	}

	public double getDirection() {
		return direction;
	}

	/**
	 * The parameter is named degree because, per the field comment, direction holds degrees
	 * clockwise from true north; no range check or normalization is done, so 370 is stored as 370.
	 */
	public void setDirection(double degree) {
		this.direction = degree;
	}
	
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public double getSpeed() {
		return speed;
	}
	
	public void setSpeed(double speed) {
		this.speed = speed;
	}
	
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/**
	 * The annotation names the qualifier explicitly as aptitude, so renaming this field alone
	 * leaves the stored column name unchanged.
	 */
	public double getAptitude() {
		return aptitude;
	}

	public void setAptitude(double aptitude) {
		this.aptitude = aptitude;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	public String getAid() {
		return aid;
	}
	
	public void setAid(String aid) {
		this.aid = aid;
	}
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
	
	public ClientType getClientType() {
		return clientType;
	}
	
	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}
	
}

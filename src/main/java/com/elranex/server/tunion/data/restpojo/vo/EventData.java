/*
 * A serializable record of one client's identity, device, network, location, app and user fields,
 * together with a list of event items. Every scalar field is a string with a plain getter and
 * setter; the list starts empty, has no setter and is handed out as is, so callers add items to it
 * directly.
 */
package com.elranex.server.tunion.data.restpojo.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 行为数据: the client's fields and its event items, as EventInfo flattens them.
 */
public class EventData implements Serializable {

    /**
     * Declared explicitly so that changing the accessors does not change the computed serial
     * version and make earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each of these fields starts null, and nothing in this class fills or checks it.
     */
    private String clientId;
    private String clientType;
    private String clientOS;
    private String clientOSVersion;
    private String clientVersion;
    /**
     * Brand and model share one field; how they are joined is up to whoever sets it.
     */
    private String clientBrandAndModel;
    private String resolution;
    private String carrier;
    private String networkOperator;
    /**
     * The coordinates are kept as text, so no number format or range is enforced here.
     */
    private String latitude;
    private String longitude;
    private String countryCode;
    private String province;
    private String city;
    private String county;
    private String appId;
    private String userId;

    /**
     * Initialised on construction, so a new object never returns null here; a deserialized one
     * carries whatever list was serialized.
     */
    private List<EventItem> eventItemList = new ArrayList<EventItem>();

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getClientOSVersion() {
        return clientOSVersion;
    }

    public void setClientOSVersion(String clientOSVersion) {
        this.clientOSVersion = clientOSVersion;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getClientBrandAndModel() {
        return clientBrandAndModel;
    }

    public void setClientBrandAndModel(String clientBrandAndModel) {
        this.clientBrandAndModel = clientBrandAndModel;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the internal list, not a copy, so changes the caller makes to it change this object.
     */
    public List<EventItem> getEventItemList() {
        return eventItemList;
    }
}

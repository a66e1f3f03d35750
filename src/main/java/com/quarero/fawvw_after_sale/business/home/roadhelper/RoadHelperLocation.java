/*
 * Holds a batch of location points with the identifiers of the account and client, and it is the
 * argument of the presenter's doAddLocation. The outer object carries aid, appId, clientId,
 * clientType, uid and appKey, all as strings. locations holds one LocationsBean per point. Every
 * setter in both classes stores its argument and returns the same object, so a batch can be filled
 * in one chained expression.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import java.util.List;

public class RoadHelperLocation {

    /**
     * aid is a String here, while the questionnaire body holds aid as a long.
     */
    private String aid;
    private String appId;
    private String clientId;
    private String clientType;
    private String uid;
    private String appKey;
    /**
     * Null until setLocations is called. There is no add method, so the caller supplies the whole
     * list.
     */
    private List<LocationsBean> locations;

    public String getAid() {
        return aid;
    }

    public RoadHelperLocation setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public RoadHelperLocation setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public RoadHelperLocation setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getClientType() {
        return clientType;
    }

    public RoadHelperLocation setClientType(String clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public RoadHelperLocation setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public RoadHelperLocation setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }

    /**
     * Keeps the caller's list itself, not a copy, so points added to that list later become part
     * of this object.
     */
    public RoadHelperLocation setLocations(List<LocationsBean> locations) {
        this.locations = locations;
        return this;
    }

    /**
     * One point within locations. The numeric fields are doubles defaulting to 0.0, and time is a
     * long defaulting to 0.
     */
    public static class LocationsBean {

        private String address;
        private double aptitude;
        private double direction;
        private double latitude;
        private double longitude;
        /**
         * sequence is held as a String, not a number, so it compares as text.
         */
        private String sequence;
        private String sessionId;
        private double speed;
        /**
         * No unit is fixed here, and the field stores whatever long the caller passes.
         */
        private long time;

        public String getAddress() {
            return address;
        }

        public LocationsBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public double getAptitude() {
            return aptitude;
        }

        public LocationsBean setAptitude(double aptitude) {
            this.aptitude = aptitude;
            return this;
        }

        public double getDirection() {
            return direction;
        }

        public LocationsBean setDirection(double direction) {
            this.direction = direction;
            return this;
        }

        public double getLatitude() {
            return latitude;
        }

        public LocationsBean setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public double getLongitude() {
            return longitude;
        }

        public LocationsBean setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getSequence() {
            return sequence;
        }

        public LocationsBean setSequence(String sequence) {
            this.sequence = sequence;
            return this;
        }

        public String getSessionId() {
            return sessionId;
        }

        public LocationsBean setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public double getSpeed() {
            return speed;
        }

        public LocationsBean setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public long getTime() {
            return time;
        }

        public LocationsBean setTime(long time) {
            this.time = time;
            return this;
        }
    }
}

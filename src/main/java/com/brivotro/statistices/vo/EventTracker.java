/*
 * Holds one event as ten string fields, stored as given. attr1 and attr2 offer only getters and
 * userinfo only a setter; the other seven have both, and unset fields stay null.
 */
package com.brivotro.statistices.vo;

import java.io.Serializable;

/**
 * 事件记录, kept Java-serialized until uploaded. attr1 and attr2 are sent but never set.
 */
public class EventTracker implements Serializable {

    /**
     * Kept at 1 so stored events remain deserializable when fields change compatibly; a new value
     * makes each earlier record fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String attr1;
    private String attr2;
    /**
     * dayTime is text, not a date, so any ordering or grouping by day depends on the format the
     * caller used.
     */
    private String dayTime;
    private String eventHref;
    private String eventName;
    /**
     * eventType is free text; no set of allowed values is checked.
     */
    private String eventType;
    private String idApp;
    private String idUser;
    private String idVisitor;
    private String userinfo;

    public String getAttr1() {
        return attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getEventHref() {
        return eventHref;
    }

    public void setEventHref(String eventHref) {
        this.eventHref = eventHref;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getIdApp() {
        return idApp;
    }

    public void setIdApp(String idApp) {
        this.idApp = idApp;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getIdVisitor() {
        return idVisitor;
    }

    public void setIdVisitor(String idVisitor) {
        this.idVisitor = idVisitor;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }
}

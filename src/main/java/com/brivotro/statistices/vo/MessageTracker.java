/*
 * Holds one message record as ten string fields, stored as given. attr1 to attr3 have only
 * getters, userinfo has only a setter, and the remaining six have both.
 */
package com.brivotro.statistices.vo;

import java.io.Serializable;

/**
 * 消息记录, kept Java-serialized until uploaded. attr1 to attr3 are sent but never set.
 */
public class MessageTracker implements Serializable {

    /**
     * Stays 1 so messages already stored can still be deserialized after compatible edits;
     * changing it makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String attr1;
    private String attr2;
    private String attr3;
    private String dayTime;
    private String idApp;
    /**
     * idMessage is text kept as given; nothing here checks that it is unique.
     */
    private String idMessage;
    private String idVisitor;
    private String messageName;
    /**
     * openFlag is a String rather than a boolean, so its values are whatever text the caller sets,
     * and none is checked here.
     */
    private String openFlag;
    private String userinfo;

    public String getAttr1() {
        return attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getIdApp() {
        return idApp;
    }

    public void setIdApp(String idApp) {
        this.idApp = idApp;
    }

    public String getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(String idMessage) {
        this.idMessage = idMessage;
    }

    public String getIdVisitor() {
        return idVisitor;
    }

    public void setIdVisitor(String idVisitor) {
        this.idVisitor = idVisitor;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }
}

/*
 * Holds one page visit as sixteen string fields, each with a plain getter and setter. Nothing is
 * checked, trimmed or converted, so every value, times and ids included, stays exactly as the
 * caller passed it, and any field never set stays null. Because records are stored through Java
 * serialization, the field set and serialVersionUID together decide whether records saved earlier
 * can still be read back.
 */
package com.brivotro.statistices.vo;

import java.io.Serializable;

/**
 * 页面访问记录, kept Java-serialized in the "statistices" SharedPreferences until uploaded.
 */
public class AppTracker implements Serializable {

    /**
     * Pinned at 1 so a stored record still deserializes after compatible changes such as adding a
     * field, which then reads back as null; changing this number makes every saved record throw
     * InvalidClassException on reading.
     */
    private static final long serialVersionUID = 1L;

    private String appHref;
    private String appIndex;
    private String appVersion;
    /**
     * deviceIp and the other device fields are free text; no format is enforced here.
     */
    private String deviceIp;
    private String deviceModel;
    private String deviceNet;
    private String deviceOs;
    private String deviceResolvingpower;
    private String idApp;
    private String idUser;
    private String idVisitor;
    /**
     * loadTime, outTime and visitTime are plain text, not numbers, so comparing or subtracting
     * them needs parsing in whatever format the caller wrote them.
     */
    private String loadTime;
    private String outTime;
    private String pageFrom;
    /**
     * A String, so encrypted user data must already be text when set; AESOperator.encrypt returns
     * one-line Base64, which fits as is.
     */
    private String userinfo;
    private String visitTime;

    public String getAppHref() {
        return appHref;
    }

    public void setAppHref(String appHref) {
        this.appHref = appHref;
    }

    public String getAppIndex() {
        return appIndex;
    }

    public void setAppIndex(String appIndex) {
        this.appIndex = appIndex;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceNet() {
        return deviceNet;
    }

    public void setDeviceNet(String deviceNet) {
        this.deviceNet = deviceNet;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceResolvingpower() {
        return deviceResolvingpower;
    }

    public void setDeviceResolvingpower(String deviceResolvingpower) {
        this.deviceResolvingpower = deviceResolvingpower;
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

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}

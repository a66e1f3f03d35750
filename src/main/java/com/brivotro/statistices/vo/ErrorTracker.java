/*
 * Holds one error report as seven string fields, stored as given with no checks, and unset fields
 * stay null. Six fields have a getter and a setter, but userinfo has only a setter, so once set it
 * can't be read back through this class's methods.
 */
package com.brivotro.statistices.vo;

import java.io.Serializable;

/**
 * 错误日志记录, kept Java-serialized until uploaded.
 */
public class ErrorTracker implements Serializable {

    /**
     * Fixed at 1 so saved reports stay readable after compatible field changes; changing it breaks
     * reading every stored report.
     */
    private static final long serialVersionUID = 1L;

    private String dayTime;
    private String errorOs;
    private String errorType;
    private String errorVersion;
    private String idApp;
    private String idVisitor;
    private String userinfo;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getErrorOs() {
        return errorOs;
    }

    public void setErrorOs(String errorOs) {
        this.errorOs = errorOs;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorVersion() {
        return errorVersion;
    }

    public void setErrorVersion(String errorVersion) {
        this.errorVersion = errorVersion;
    }

    public String getIdApp() {
        return idApp;
    }

    public void setIdApp(String idApp) {
        this.idApp = idApp;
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

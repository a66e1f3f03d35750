/*
 * Holds five user fields as strings, each with a getter and setter and no checks; unset fields
 * stay null.
 */
package com.brivotro.statistices.vo;

import java.io.Serializable;

/**
 * 用户信息, kept Java-serialized; encrypted into the userinfo of each record.
 */
public class Secret implements Serializable {

    /**
     * Fixed at 1 so a stored user still deserializes after compatible field changes; changing it
     * makes the stored copy unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String userid;
    private String username;
    /**
     * phone is plain text; no format is checked.
     */
    private String phone;
    private String code;
    private String vin;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

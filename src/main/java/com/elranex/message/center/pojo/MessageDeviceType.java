/*
 * Enumerates four device targets, each carrying a value string identical to its constant name,
 * returned by getValue().
 */
package com.elranex.message.center.pojo;

public enum MessageDeviceType {
    ALL("ALL"), MOBILE("MOBILE"), HMI("HMI"), WEB("WEB");

    private final String value;

    MessageDeviceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

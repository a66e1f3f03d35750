/*
 * Enumerates location client types, with MOBILE as its single constant.
 */
package com.elranex.common.location.pojo;

/**
 * 定位客户端类型.
 */
public enum ClientType {
    MOBILE
}

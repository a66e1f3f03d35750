/*
 * Has no fields, so serializing one stores only its class.
 */
package com.elranex.app.server.pojo.vo;

import java.io.Serializable;

/**
 * 应用类型.
 */
public class AppTypeVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

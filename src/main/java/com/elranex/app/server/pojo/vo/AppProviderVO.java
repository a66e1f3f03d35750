/*
 * Declares no fields, so a serialized instance carries no data.
 */
package com.elranex.app.server.pojo.vo;

import java.io.Serializable;

/**
 * 应用提供方.
 */
public class AppProviderVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

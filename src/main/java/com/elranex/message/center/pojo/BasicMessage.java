/*
 * A serializable type with no fields beyond its serial version.
 */
package com.elranex.message.center.pojo;

import java.io.Serializable;

/**
 * 消息列表的一条消息.
 */
public class BasicMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}

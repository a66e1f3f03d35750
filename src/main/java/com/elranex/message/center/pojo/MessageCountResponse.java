/*
 * Adds nothing to BaseResponse except a fixed serial version id.
 */
package com.elranex.message.center.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 未读消息数的应答.
 */
public class MessageCountResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

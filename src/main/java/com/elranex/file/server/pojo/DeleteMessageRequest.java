/*
 * Request body carrying an array of message ids; the setter stores the caller's array itself, not
 * a copy.
 */
package com.elranex.file.server.pojo;

import com.elranex.common.server.pojo.BaseRequest;

/**
 * 删除多条消息的请求.
 */
public class DeleteMessageRequest extends BaseRequest {

    private static final long serialVersionUID = 1L;

    private long[] messageIds;

    public void setMessageIds(long[] messageIds) {
        this.messageIds = messageIds;
    }
}

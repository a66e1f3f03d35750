/*
 * Extends BaseResponse, adding only a fixed serial version id.
 */
package com.elranex.message.center.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 消息详情的应答.
 */
public class MessageDetailResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

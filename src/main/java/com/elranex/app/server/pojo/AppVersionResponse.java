/*
 * Adds no fields, so only what BaseResponse declares is filled when parsed.
 */
package com.elranex.app.server.pojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 检查版本的应答.
 */
public class AppVersionResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

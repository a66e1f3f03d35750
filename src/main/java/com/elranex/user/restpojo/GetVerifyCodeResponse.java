/*
 * Extends BaseResponse, adding only a fixed serial version id.
 */
package com.elranex.user.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 获取验证码的应答.
 */
public class GetVerifyCodeResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

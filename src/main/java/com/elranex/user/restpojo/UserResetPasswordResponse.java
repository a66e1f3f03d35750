/*
 * Adds nothing to BaseResponse except a fixed serial version id.
 */
package com.elranex.user.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 重置密码的应答.
 */
public class UserResetPasswordResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

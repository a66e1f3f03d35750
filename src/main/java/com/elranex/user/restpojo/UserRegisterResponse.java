/*
 * A BaseResponse subclass whose only member is a fixed serial version.
 */
package com.elranex.user.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 注册的应答.
 */
public class UserRegisterResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

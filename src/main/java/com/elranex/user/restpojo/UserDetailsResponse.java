/*
 * Adds nothing to BaseResponse except a fixed serial version id.
 */
package com.elranex.user.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 用户详情的应答.
 */
public class UserDetailsResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}

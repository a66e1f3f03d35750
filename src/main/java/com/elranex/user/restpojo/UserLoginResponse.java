/*
 * A platform answer adding a token and a user id; both have getters but no setters, so they stay
 * null unless a deserializer fills them.
 */
package com.elranex.user.restpojo;

import com.elranex.common.server.pojo.BaseResponse;

/**
 * 登录的应答: the token and the user's id.
 */
public class UserLoginResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private String token;

    private String uid;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}

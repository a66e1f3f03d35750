package com.elranex.android.common_bracket.utils;

/**
 * The signed-in user of the platform: token, user id and login state (null until a login).
 */
public class UserContext {

    public enum LoginType {
        LOGGED
    }

    private UserToken token;

    private String userId;

    private LoginType loginType;

    public UserToken getToken() {
        return token;
    }

    public void setToken(UserToken token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }
}

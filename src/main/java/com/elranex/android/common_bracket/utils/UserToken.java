package com.elranex.android.common_bracket.utils;

/**
 * The token a login hands out, with the user it belongs to.
 */
public class UserToken {

    private final String tokenString;

    private final String userId;

    public UserToken(String tokenString, String userId) {
        this.tokenString = tokenString;
        this.userId = userId;
    }

    public String getTokenString() {
        return tokenString;
    }
}

package com.elranex.android.common_bracket.utils;

/**
 * What the platform knows of one sub-app.
 */
public class SubAppContext {

    private final String subAppKey;

    public SubAppContext(String subAppKey) {
        this.subAppKey = subAppKey;
    }

    public String getSubAppKey() {
        return subAppKey;
    }
}

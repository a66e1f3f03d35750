package com.elranex.android.common_bracket.utils;

/**
 * An activity of a sub-app of the platform; it names the sub-app key that its requests carry.
 */
public interface ITAABSubAppActivity {

    /**
     * The sub-app's key, sent as "appkey"; null for none.
     */
    String getSubAppKey();
}

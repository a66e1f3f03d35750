package com.elranex.android.common_bracket.utils;

/**
 * 平台上下文: the server root that requests go to, the key they are signed with, and the signed-in
 * user.
 */
public class TAABContext {

    /**
     * Key that BaseAPIClient signs requests with.
     */
    public static String secretKey = "YOUR_TAAB_SECRET_KEY";

    private static String accessServerRoot;

    private static final UserContext userContext = new UserContext();

    public static String getAccessServerRoot() {
        return accessServerRoot;
    }

    public static void setAccessServerRoot(String root) {
        accessServerRoot = root;
    }

    public static UserContext getUserContext() {
        return userContext;
    }

    /**
     * The context of the activity's sub-app, null without an activity.
     */
    public static SubAppContext getSubAppContext(ITAABSubAppActivity activity) {
        return activity == null ? null : new SubAppContext(activity.getSubAppKey());
    }
}

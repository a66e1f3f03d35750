/*
 * Immutable value holding five strings for a push binding: the channel, two user ids and two app
 * identifiers. Each is set once in the constructor and only read afterwards.
 */
package com.elranex.common.push.rest.pojo;

/**
 * 推送绑定: the push channel and the user it is bound to.
 */
public class BindPojo {

    private final String channelId;

    private final String thirdUserId;

    private final String ownUserId;

    private final String appKey;

    private final String applicationId;

    /**
     * No argument is checked, and thirdUserId and ownUserId share a type, so swapping them is not
     * caught.
     */
    public BindPojo(String channelId, String thirdUserId, String ownUserId, String appKey, String applicationId) {
        this.channelId = channelId;
        this.thirdUserId = thirdUserId;
        this.ownUserId = ownUserId;
        this.appKey = appKey;
        this.applicationId = applicationId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getOwnUserId() {
        return ownUserId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getApplicationId() {
        return applicationId;
    }
}

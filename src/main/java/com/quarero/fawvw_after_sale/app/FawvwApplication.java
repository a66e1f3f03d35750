/*
 * Application subclass that publishes itself through two static fields when it is created, and
 * keeps the push registration id for the life of the process.
 */
package com.quarero.fawvw_after_sale.app;

import android.content.Context;

import com.gardevo.androidutil.base.BaseApplication;

/**
 * 应用入口：保存推送注册id等全局数据
 */
public class FawvwApplication extends BaseApplication {

    /**
     * 极光推送的AppKey(占位值)
     */
    private static final String JPUSH_APP_KEY = "YOUR_JPUSH_APP_KEY";

    public static Context applicationContext;

    private static FawvwApplication sInstance;

    /**
     * 推送SDK下发的注册id，未注册时为空字符串
     */
    private String mRegistrationId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics stay null until onCreate runs, so code that runs before it, such as content
        // providers, sees null.
        sInstance = this;
        applicationContext = this;
    }

    public static FawvwApplication getContext() {
        return sInstance;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        // The value is stored as given, and a null replaces the empty-string default.
        mRegistrationId = registrationId;
    }

    public String getJpushAppKey() {
        return JPUSH_APP_KEY;
    }

    /**
     * 设置推送通知的默认样式。推送SDK不在本工程中，通知由应用自己用NotificationCompat发出，这里无需设置
     */
    public static void setDefaultPushNotificationBuilder() {
    }
}

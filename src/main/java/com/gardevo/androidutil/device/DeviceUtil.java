/*
 * Reads the device identity and the system version, and starts phone calls, through platform
 * services.
 */
package com.gardevo.androidutil.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备信息帮助类
 */
public class DeviceUtil {

    /**
     * 设备IMEI；拿不到时(无权限或新系统)用ANDROID_ID代替，都没有时为空字符串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIMEI(Context context) {
        String imei = null;
        // Reading the device id without the phone-state permission throws SecurityException;
        // catching it lets the fallback below still run.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // A null or empty id, from a missing permission or missing telephony service, falls back
        // to ANDROID_ID, and a null result then becomes the empty string, so callers never get
        // null.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * 系统版本号，如 "9"
     */
    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 拨打电话
     */
    @SuppressLint("MissingPermission")
    public static void call(Context context, String phone) {
        // ACTION_CALL dials at once and needs the call permission; no NEW_TASK flag is added, so
        // the context should be an Activity.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}

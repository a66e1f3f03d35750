/*
 * Static helpers that read device facts from Android: network state from ConnectivityManager, SIM
 * operator and device id from TelephonyManager, maker, model and OS release from Build, and screen
 * pixels from the display metrics. Where a system service or value is missing, the network, SIM
 * and device-id readers fall back to "NONE", false or "".
 */
package com.elranex.audisuper.behavioral.analysis.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * Shared by both network readers; it is null when there is no ConnectivityManager or no active
     * network, so callers must check it.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * The type of the active network ("WIFI", "MOBILE", ...), or "NONE" without one.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "NONE" : info.getTypeName();
    }

    /**
     * True only when an active network exists and reports itself connected, so an active network
     * that is still connecting gives false.
     */
    public static boolean isNetworksConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Build fields are constants of the running system image, so these three readers need no
     * Context.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The SIM's operator name, "" without a SIM.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /**
     * The screen size in pixels as "widthxheight".
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * The device id; "" when it can't be read (no phone-state permission).
     */
    public static String getIMEI(Context context) {
        // The service lookup sits inside the try as well, so a SecurityException from either call
        // yields ""; any other exception still propagates.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}

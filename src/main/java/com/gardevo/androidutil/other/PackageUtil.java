/*
 * Reads this app's version name from the package manager and returns the empty string instead of
 * null or an exception.
 */
package com.gardevo.androidutil.other;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 包信息帮助类
 */
public class PackageUtil {

    /**
     * 版本名，如 "1.0.0"；取不到时为空字符串
     */
    public static String getPackageVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

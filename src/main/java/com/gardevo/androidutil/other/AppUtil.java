/*
 * Tells whether the running app is a debuggable build by testing FLAG_DEBUGGABLE in the
 * application flags, using the context obtained from ApplicationUtil.
 */
package com.gardevo.androidutil.other;

import android.content.pm.ApplicationInfo;

/**
 * 应用帮助类
 */
public class AppUtil {

    /**
     * 是否为debug包(应用的debuggable标志)
     */
    public static boolean isDebug() {
        ApplicationInfo info = ApplicationUtil.getContext().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

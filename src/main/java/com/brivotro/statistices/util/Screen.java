package com.brivotro.statistices.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕信息
 */
public class Screen {

    /**
     * The screen resolution in pixels as "width*height", e.g. "1080*1920".
     */
    public static String WH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}

/*
 * Converts dp and sp sizes to pixels using the display metrics of the context's resources.
 */
package com.gardevo.androidutil.ui;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算帮助类
 */
public class DensityUtil {

    /**
     * dp转px
     */
    public static int getDpValue(Context context, float dp) {
        // The cast truncates: 10 dp at density 2.75 is 27.5 px, which becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds instead, so the same 10 dp at 2.75 gives 28.0, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * sp转px
     */
    public static int getSpValue(Context context, float sp) {
        // Sp values also scale with the user's font size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}

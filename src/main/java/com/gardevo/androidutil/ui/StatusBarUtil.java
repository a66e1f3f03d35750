/*
 * Makes an activity draw its content under the status bar, and sets the bar's color.
 */
package com.gardevo.androidutil.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏帮助类
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下
     *
     * @param hideStatusBarBackground true 状态栏完全透明，false 半透明黑色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect unless the translucent flag is cleared and the
        // draw-backgrounds flag is set; the color call needs API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        // LAYOUT_STABLE keeps the content insets fixed when the system bars' visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

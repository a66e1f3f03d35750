/*
 * Decides whether the app is in the background by comparing the package of the top activity in the
 * most recent task with the app's own package.
 */
package com.quarero.fawvw_after_sale.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 推送帮助类
 */
public class PushUtils {

    /**
     * 应用是否在后台：最前面的任务不是本应用的界面
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty or missing task list, or a task with no top activity, counts as foreground.
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && !topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }
}

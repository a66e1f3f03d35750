/*
 * Starts activities by class, with a bundle, with a single extra, or for a result. The three
 * starts that expect no result all go through intentJump, which adapts the intent to the kind of
 * context that calls it.
 */
package com.gardevo.androidutil.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * 页面跳转帮助类；bundle作为Intent的extras传递
 */
public class NavigatorUtil {

    public static void simpleJump(Context context, Class<?> clazz) {
        intentJump(context, new Intent(context, clazz));
    }

    public static void intentJump(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, requires a
        // new task, otherwise the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        intentJump(context, new Intent(context, clazz).putExtras(bundle));
    }

    /**
     * 单个extra，值需可序列化(String、Integer等)
     */
    public static void jumpWithExtra(Context context, Class<?> clazz, String key, Object value) {
        // The cast throws ClassCastException for a value that is not Serializable, before any
        // activity is started.
        intentJump(context, new Intent(context, clazz).putExtra(key, (Serializable) value));
    }

    /**
     * 结果回到fragment的onActivityResult
     */
    public static void jumpWithBundleForResult(Fragment fragment, Class<?> clazz, Bundle bundle, int requestCode) {
        // The fragment must be attached, because fragment.startActivityForResult throws
        // IllegalStateException otherwise.
        Intent intent = new Intent(fragment.getContext(), clazz).putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jumpWithBundleForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz).putExtras(bundle);
        // The result arrives in this activity's onActivityResult carrying the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}

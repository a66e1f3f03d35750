package com.gardevo.androidutil.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * One shared Toast, so a new message replaces the one showing rather than queuing behind it.
     * It is built with the application context of the first Context passed in, so it keeps no activity.
     */
    private static Toast mInstance;

    private static void initInstance(Context context) {
        if (mInstance == null) {
            synchronized (ToastUtil.class) {
                if (mInstance == null) {
                    mInstance = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                }
            }
        }
    }

    public static void showLongToast(Context context, String toast) {
        if (mInstance == null) {
            initInstance(context);
        }
        mInstance.setText(toast);
        mInstance.setDuration(Toast.LENGTH_LONG);
        mInstance.show();
    }

    public static void showShortToast(Context context, String toast) {
        if (mInstance == null) {
            initInstance(context);
        }
        mInstance.setText(toast);
        mInstance.setDuration(Toast.LENGTH_SHORT);
        mInstance.show();
    }
}

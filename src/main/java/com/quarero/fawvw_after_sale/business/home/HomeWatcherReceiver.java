package com.quarero.fawvw_after_sale.business.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarero.fawvw_after_sale.app.AnalysisUtil;

/**
 * Watches ACTION_CLOSE_SYSTEM_DIALOGS. When the home or recent-apps key sends the app to the
 * background, the recorded analysis events are uploaded.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)
                || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            AnalysisUtil.uploadAnalysis();
        }
    }
}

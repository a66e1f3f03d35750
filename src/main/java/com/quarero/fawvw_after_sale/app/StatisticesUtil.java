/*
 * Records page visits and named events with the statistics SDK, and tags each record with the
 * logged-in user's aid.
 */
package com.quarero.fawvw_after_sale.app;

import android.content.Context;

import com.brivotro.statistices.Statistices;

/**
 * 页面和事件统计，记录到Statistices
 */
public class StatisticesUtil {

    private static final StatisticesUtil sInstance = new StatisticesUtil();

    public static StatisticesUtil getInstance() {
        return sInstance;
    }

    /**
     * 记录一个事件
     *
     * @param page  事件所在页面
     * @param event 事件名称
     */
    public void saveEvent(Context context, String page, String event) {
        Statistices.EVENTTRACKER(context, page, event, null, getUserId());
    }

    /**
     * 记录进入或离开页面
     *
     * @param enter true 进入，false 离开
     */
    public void savePage(Context context, String page, boolean enter) {
        Statistices.APPTRACKER(context, page, "2", getUserId(), null, enter);
    }

    private String getUserId() {
        long aid = LoginInfoManager.getInstance().getAid();
        // An aid of 0 means no login, so the record then carries a null user id; otherwise the aid
        // is passed as decimal text, for example 1024 becomes "1024".
        return aid == 0 ? null : String.valueOf(aid);
    }
}

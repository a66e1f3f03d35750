/*
 * Wraps one Baidu LocationClient built from the given context. A caller builds its own option or
 * takes the default one, passes it to setLocationOption, registers listeners, and then starts and
 * stops the client.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装百度 LocationClient，供救援、登录和救援管理页面使用。
 */
public class LocationService {

    /**
     * 默认每 3 秒定位一次
     */
    private static final int SCAN_SPAN = 3000;

    private LocationClient mClient;

    public LocationService(Context context) {
        mClient = new LocationClient(context);
    }

    /**
     * bd09ll coordinates with the address, so fixes can be drawn on the Baidu map and give
     * getCity/getAddrStr.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // Asks for a fix every SCAN_SPAN milliseconds (3000, so every 3 s), with GPS allowed and
        // the address included.
        option.setScanSpan(SCAN_SPAN);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        mClient.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        mClient.registerLocationListener(listener);
    }

    public void start() {
        // start and stop check isStarted first, so a repeated call is a no-op rather than a second
        // start or stop.
        if (!mClient.isStarted()) {
            mClient.start();
        }
    }

    public void stop() {
        if (mClient.isStarted()) {
            mClient.stop();
        }
    }

    public boolean isStart() {
        return mClient.isStarted();
    }
}

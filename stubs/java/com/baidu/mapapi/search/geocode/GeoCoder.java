// Stand-in for the Baidu map SDK's geocoder: no address service; the address is the plain coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Finds the address of a point and hands it to the listener on the main thread.
 */
public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Starts the lookup.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.mLocation;
        final OnGetGeoCoderResultListener listener = mListener;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(String.format(Locale.US, "%s%.5f°, %s%.5f°",
                point.latitude >= 0 ? "北纬" : "南纬", Math.abs(point.latitude),
                point.longitude >= 0 ? "东经" : "西经", Math.abs(point.longitude)));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}

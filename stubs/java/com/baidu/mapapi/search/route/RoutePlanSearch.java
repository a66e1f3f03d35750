// Stand-in for the Baidu map SDK's route planner: no route service; a driving route is computed from the coordinates.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Plans driving routes and hands them to the listener on the main thread.
 */
public class RoutePlanSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;
    private boolean mDestroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /**
     * Starts the search; false, and no result, when the search is destroyed.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (mDestroyed) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(
                new DrivingRouteLine(option.mFrom.getLocation(), option.mTo.getLocation())));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /**
     * Stops delivering results.
     */
    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}

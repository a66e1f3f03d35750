// Stand-in for the Baidu location SDK's client: fixes come from Android's LocationManager (GPS provider).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests GPS updates from the system and hands each fix, the last known one first, to the
 * registered listeners on the main thread.
 */
public class LocationClient {
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        try {
            // The span goes to the system as its minimum interval, so 0 gives continuous GPS-only
            // fixes here, unlike the Baidu SDK, where a span under 1000 ms means one fix and
            // network positioning is used too.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mOption.getScanSpan(), 0,
                    mSystemListener, Looper.getMainLooper());
            final Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(last);
                    }
                });
            }
        } catch (SecurityException e) {
            // Without the location permission no fix is delivered.
        }
    }

    public void stop() {
        mStarted = false;
        mLocationManager.removeUpdates(mSystemListener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    private void deliver(Location location) {
        if (!mStarted) {
            return;
        }
        BDLocation bdLocation = new BDLocation(location);
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}

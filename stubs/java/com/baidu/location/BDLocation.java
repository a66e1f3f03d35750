// Stand-in for the Baidu location SDK's fix: built from an android.location.Location.
package com.baidu.location;

import android.location.Location;

import java.util.Locale;

/**
 * One location fix, taken from Android's own location service.
 */
public class BDLocation {
    private final Location mLocation;

    public BDLocation(Location location) {
        mLocation = location;
    }

    public double getLatitude() {
        return mLocation.getLatitude();
    }

    public double getLongitude() {
        return mLocation.getLongitude();
    }

    public double getAltitude() {
        return mLocation.getAltitude();
    }

    public float getDirection() {
        return mLocation.getBearing();
    }

    public float getSpeed() {
        return mLocation.getSpeed();
    }

    public String getLocTypeDescription() {
        return "定位成功(" + mLocation.getProvider() + ")";
    }

    /**
     * No address lookup is made: the city is not known.
     */
    public String getCity() {
        return "";
    }

    /**
     * The address as the plain coordinates of the fix.
     */
    public String getAddrStr() {
        double lat = getLatitude();
        double lng = getLongitude();
        return String.format(Locale.US, "%s%.5f°, %s%.5f°", lat >= 0 ? "北纬" : "南纬", Math.abs(lat),
                lng >= 0 ? "东经" : "西经", Math.abs(lng));
    }
}

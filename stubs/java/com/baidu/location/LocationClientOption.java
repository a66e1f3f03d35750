// Stand-in for the Baidu location SDK's client options: only the update interval changes what the stand-in does.
package com.baidu.location;

/**
 * Options of a LocationClient.
 */
public class LocationClientOption {
    private int mScanSpan;

    /**
     * Milliseconds between fixes; 0 asks for the fixes as they come.
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    int getScanSpan() {
        return mScanSpan;
    }

    /**
     * Fixes are given as the system gives them, whatever the coordinate type.
     */
    public void setCoorType(String coorType) {
    }

    /**
     * Every fix carries its address (as plain coordinates).
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    /**
     * Fixes always come from the GPS provider.
     */
    public void setOpenGps(boolean openGps) {
    }
}

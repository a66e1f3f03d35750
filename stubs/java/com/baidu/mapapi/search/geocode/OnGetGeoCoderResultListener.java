// Stand-in for the Baidu map SDK's geocoder listener.
package com.baidu.mapapi.search.geocode;

/**
 * Receives the results of a GeoCoder.
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}

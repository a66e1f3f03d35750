// Stand-in for the Baidu map SDK's reverse geocode result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The address found for a point.
 */
public class ReverseGeoCodeResult extends SearchResult {
    private final String mAddress;

    ReverseGeoCodeResult(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }
}

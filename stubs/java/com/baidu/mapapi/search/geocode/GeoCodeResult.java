// Stand-in for the Baidu map SDK's forward geocode result (the stand-in GeoCoder only reverse-geocodes).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The result of an address to coordinates lookup.
 */
public class GeoCodeResult extends SearchResult {
}

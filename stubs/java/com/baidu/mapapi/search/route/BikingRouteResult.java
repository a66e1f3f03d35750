// Stand-in for the Baidu map SDK's BikingRouteResult: named by the route listener; the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Never delivered by the stand-in RoutePlanSearch.
 */
public class BikingRouteResult extends SearchResult {
}

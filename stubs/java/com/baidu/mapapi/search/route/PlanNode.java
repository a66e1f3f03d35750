// Stand-in for the Baidu map SDK's route end point.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * A start or end of a route, given by its coordinates.
 */
public class PlanNode {
    private final LatLng mLocation;

    private PlanNode(LatLng location) {
        mLocation = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    LatLng getLocation() {
        return mLocation;
    }
}

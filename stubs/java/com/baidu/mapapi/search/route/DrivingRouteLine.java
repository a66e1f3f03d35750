// Stand-in for the Baidu map SDK's driving route line: the straight way between the two points, no road network.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A driving route from one point to another, its length along the great circle and its time at
 * a fixed speed.
 */
public class DrivingRouteLine {
    /** The plain driving speed, in metres per second (40 km/h). */
    private static final double SPEED = 40 / 3.6;

    /**
     * A leg of a driving route.
     */
    public static class DrivingStep {
        private final List<LatLng> mWayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            mWayPoints = wayPoints;
        }

        /**
         * The points the leg runs through, in order.
         */
        public List<LatLng> getWayPoints() {
            return mWayPoints;
        }
    }

    private final List<DrivingStep> mSteps;
    private final int mDistance;
    private final int mDuration;

    DrivingRouteLine(LatLng from, LatLng to) {
        mSteps = Collections.singletonList(new DrivingStep(Arrays.asList(from, to)));
        double metres = DistanceUtil.getDistance(from, to);
        mDistance = (int) Math.round(metres);
        mDuration = (int) Math.round(metres / SPEED);
    }

    public List<DrivingStep> getAllStep() {
        return mSteps;
    }

    /**
     * The length in metres.
     */
    public int getDistance() {
        return mDistance;
    }

    /**
     * The driving time in seconds.
     */
    public int getDuration() {
        return mDuration;
    }
}

// Stand-in for the Baidu map SDK's polyline description.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A line through map points, to add to a map.
 */
public class PolylineOptions extends OverlayOptions {
    private int mWidth = 5;
    private int mColor = 0xFF000000;
    private List<LatLng> mPoints = new ArrayList<>();

    public PolylineOptions width(int width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(mPoints, mWidth, mColor);
    }
}

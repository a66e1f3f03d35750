/*
 * Draws a Baidu driving route on a BaiduMap. setData stores the route line. addToMap and
 * zoomToSpan each rebuild the point list by joining, in order, the way points of every step.
 * addToMap adds a polyline, then a start marker on the first point and an end marker on the last
 * point. zoomToSpan fits the camera to the bounds of the same points. Both return without touching
 * the map when the map is null or no points are found, so calling them before setData does
 * nothing.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.quarero.fawvw_after_sale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线画成折线，并在起点和终点加上标记。
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /**
     * Draws the route's way points as one line, then the start and terminal markers when the
     * getters give an icon.
     */
    public void addToMap() {
        List<LatLng> points = getPoints();
        if (mBaiduMap == null || points.isEmpty()) {
            return;
        }
        if (points.size() >= 2) {
            // The line is only drawn with at least two points; a route with a single point still
            // gets both markers, placed on that same point. The colour is blue at alpha 178 of
            // 255, about 70% opaque. Each call adds new overlays, and nothing here removes earlier
            // ones.
            mBaiduMap.addOverlay(new PolylineOptions().width(10).color(Color.argb(178, 0, 78, 255))
                    .points(points));
        }
        BitmapDescriptor start = getStartMarker();
        // The marker getters are public, so an override that returns null drops that marker.
        if (start != null) {
            mBaiduMap.addOverlay(new MarkerOptions().icon(start).position(points.get(0)));
        }
        BitmapDescriptor terminal = getTerminalMarker();
        if (terminal != null) {
            mBaiduMap.addOverlay(new MarkerOptions().icon(terminal)
                    .position(points.get(points.size() - 1)));
        }
    }

    /**
     * Moves and zooms the map so the whole route is in view.
     */
    public void zoomToSpan() {
        List<LatLng> points = getPoints();
        if (mBaiduMap == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.location_car);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_location_car);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Builds a new list on every call, so a route set later through setData is picked up. Routes
     * or steps with null way points are skipped rather than failing.
     */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine != null && mRouteLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        return points;
    }
}

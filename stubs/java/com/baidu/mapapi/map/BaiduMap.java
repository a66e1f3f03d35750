// Stand-in for the Baidu map SDK's map controller: keeps the overlays, status and location layer of a MapView.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map shown by a MapView: what is drawn on it and where it looks.
 */
public class BaiduMap {

    /**
     * Called when a marker is tapped.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mStatus = new MapStatus(12, new LatLng(0, 0));
    private float mMaxZoom = 21;
    private float mMinZoom = 3;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private OnMarkerClickListener mMarkerClickListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    /**
     * Adds an overlay and returns it.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        mView.invalidate();
        return overlay;
    }

    /**
     * What is drawn on the map, in the order it was added.
     */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }

    /**
     * Removes every overlay.
     */
    public void clear() {
        mOverlays.clear();
        mView.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.applyTo(mStatus, mView.getWidth(), mView.getHeight());
        mStatus = new MapStatus(Math.max(mMinZoom, Math.min(mMaxZoom, status.zoom)), status.target);
        mView.invalidate();
    }

    /**
     * Applies the change at once: the stand-in map does not animate.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        mMaxZoom = max;
        mMinZoom = min;
        setMapStatus(MapStatusUpdateFactory.newMapStatus(mStatus));
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mView.invalidate();
    }

    /**
     * The device position drawn on the location layer, or null while the layer is off or empty.
     */
    MyLocationData getShownLocation() {
        return mMyLocationEnabled ? mMyLocationData : null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    OnMarkerClickListener getMarkerClickListener() {
        return mMarkerClickListener;
    }
}

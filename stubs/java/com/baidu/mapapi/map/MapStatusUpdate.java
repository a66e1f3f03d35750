// Stand-in for the Baidu map SDK's map state change: a new zoom, centre or span to show.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * A change of the map's status, made by MapStatusUpdateFactory.
 */
public class MapStatusUpdate {
    private final float mZoom;
    private final LatLng mTarget;
    private final LatLngBounds mBounds;

    MapStatusUpdate(float zoom, LatLng target, LatLngBounds bounds) {
        mZoom = zoom;
        mTarget = target;
        mBounds = bounds;
    }

    /**
     * The status after this change, for a view of the given size in pixels.
     */
    MapStatus applyTo(MapStatus current, int width, int height) {
        float zoom = Float.isNaN(mZoom) ? current.zoom : mZoom;
        LatLng target = mTarget == null ? current.target : mTarget;
        if (mBounds != null) {
            target = mBounds.getCenter();
            double lngSpan = mBounds.northeast.longitude - mBounds.southwest.longitude;
            double latSpan = mBounds.northeast.latitude - mBounds.southwest.latitude;
            if (width > 0 && height > 0 && (lngSpan > 0 || latSpan > 0)) {
                // The span fills at most 80% of the view, so the ends stay clear of the edges.
                double fit = 0.8 * Math.min(lngSpan > 0 ? width / lngSpan : Double.MAX_VALUE,
                        latSpan > 0 ? height / latSpan : Double.MAX_VALUE);
                zoom = (float) (Math.log(fit * 360 / MapView.TILE_SIZE) / Math.log(2));
            }
        }
        return new MapStatus(zoom, target);
    }
}

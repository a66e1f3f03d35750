// Stand-in for the Baidu map SDK's map state: the zoom level and the centre point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The zoom level and centre of a map.
 */
public class MapStatus {
    public final float zoom;
    public final LatLng target;

    MapStatus(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    public static class Builder {
        private float mZoom = Float.NaN;

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        /**
         * A status whose unset parts keep the map's current ones when applied.
         */
        public MapStatus build() {
            return new MapStatus(mZoom, null);
        }
    }
}

// Stand-in for the Baidu map SDK's gesture settings: the stand-in map has no overlook or rotate gestures.
package com.baidu.mapapi.map;

/**
 * Which map gestures are enabled.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}

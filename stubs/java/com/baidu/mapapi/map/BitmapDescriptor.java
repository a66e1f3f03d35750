// Stand-in for the Baidu map SDK's marker image: a drawable resource of the app.
package com.baidu.mapapi.map;

/**
 * The image of a marker.
 */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}

// Stand-in for the Baidu map SDK's overlay: something kept and drawn on a map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

/**
 * A drawn item of a map.
 */
public abstract class Overlay {

    abstract void draw(MapView view, Canvas canvas);
}

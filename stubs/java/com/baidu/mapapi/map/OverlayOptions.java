// Stand-in for the Baidu map SDK's overlay description, handed to BaiduMap.addOverlay.
package com.baidu.mapapi.map;

/**
 * What to draw on the map.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}

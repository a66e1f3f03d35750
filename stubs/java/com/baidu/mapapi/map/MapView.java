// Stand-in for the Baidu map SDK's map view: draws the overlays of its BaiduMap on a plain background, no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Shows a BaiduMap: its markers, polylines and location layer, projected around the map centre.
 */
public class MapView extends View {
    /** Pixels of the whole world's width at zoom level 0. */
    static final int TILE_SIZE = 256;

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * The stand-in map draws no scale bar.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * The stand-in map draws no zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Releases what the map holds.
     */
    public void onDestroy() {
        mMap.clear();
    }

    int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The view position of a map point.
     */
    PointF toScreen(LatLng point) {
        MapStatus status = mMap.getMapStatus();
        double scale = TILE_SIZE * Math.pow(2, status.zoom) / 360;
        float x = (float) (getWidth() / 2.0 + (point.longitude - status.target.longitude) * scale);
        float y = (float) (getHeight() / 2.0 - (point.latitude - status.target.latitude) * scale);
        return new PointF(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : mMap.getOverlays()) {
            overlay.draw(this, canvas);
        }
        MyLocationData location = mMap.getShownLocation();
        if (location != null) {
            PointF p = toScreen(new LatLng(location.latitude, location.longitude));
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, dp(8), mPaint);
            mPaint.setColor(Color.rgb(0x1E, 0x78, 0xE6));
            canvas.drawCircle(p.x, p.y, dp(6), mPaint);
        }
    }

    /**
     * A tap on a marker, topmost first, goes to the map's marker click listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BaiduMap.OnMarkerClickListener listener = mMap.getMarkerClickListener();
            List<Overlay> overlays = mMap.getOverlays();
            for (int i = overlays.size() - 1; listener != null && i >= 0; i--) {
                if (!(overlays.get(i) instanceof Marker) || ((Marker) overlays.get(i)).getPosition() == null) {
                    continue;
                }
                Marker marker = (Marker) overlays.get(i);
                PointF p = toScreen(marker.getPosition());
                // The marker image stands above its point.
                if (Math.abs(event.getX() - p.x) <= dp(16) && event.getY() <= p.y && p.y - event.getY() <= dp(32)) {
                    performClick();
                    return listener.onMarkerClick(marker);
                }
            }
            return performClick();
        }
        return super.onTouchEvent(event);
    }
}

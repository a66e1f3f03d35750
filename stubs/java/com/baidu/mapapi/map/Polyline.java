// Stand-in for the Baidu map SDK's polyline: a line through map points, drawn by the stand-in MapView.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

/**
 * A line through map points.
 */
public class Polyline extends Overlay {
    private final List<LatLng> mPoints;
    private final int mWidth;
    private final int mColor;

    Polyline(List<LatLng> points, int width, int color) {
        mPoints = points;
        mWidth = width;
        mColor = color;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(mPoints);
    }

    @Override
    void draw(MapView view, Canvas canvas) {
        // Fewer than two points draw nothing in this stub; the Baidu SDK instead throws when such
        // points are set on the options.
        if (mPoints.size() < 2) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < mPoints.size(); i++) {
            PointF p = view.toScreen(mPoints.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mWidth);
        paint.setColor(mColor);
        canvas.drawPath(path, paint);
    }
}

// Stand-in for the Baidu map SDK's marker: an image at a point, drawn by the stand-in MapView.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

/**
 * An image standing on a map point.
 */
public class Marker extends Overlay {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;

    Marker(LatLng position, BitmapDescriptor icon) {
        mPosition = position;
        mIcon = icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    void draw(MapView view, Canvas canvas) {
        if (mPosition == null) {
            return;
        }
        PointF p = view.toScreen(mPosition);
        Drawable drawable = mIcon == null ? null : view.getContext().getDrawable(mIcon.resId);
        if (drawable == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, view.dp(8), paint);
            return;
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : view.dp(32);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : view.dp(32);
        // The image stands on its point: centred horizontally, bottom edge on the point.
        drawable.setBounds((int) p.x - w / 2, (int) p.y - h, (int) p.x + w / 2, (int) p.y);
        drawable.draw(canvas);
    }
}

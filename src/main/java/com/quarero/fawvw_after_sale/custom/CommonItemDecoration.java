/*
 * Draws a 1 px divider under each list row. getItemOffsets reserves one pixel below every item,
 * and onDraw paints a rectangle into that space for each attached child. The rectangle is inset by
 * the parent's padding and by the optional left and right padding.
 */
package com.quarero.fawvw_after_sale.custom;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每行下面一条1px的线，左右可留空
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Measured in pixels, not dp, so the line is one physical pixel on every screen.
     */
    private static final int DIVIDER_HEIGHT = 1;

    private final Paint mPaint = new Paint();
    private int mLeftPadding;
    private int mRightPadding;

    public CommonItemDecoration() {
        // divider_color_gray
        mPaint.setColor(0xFFE0E0E0);
    }

    /**
     * @param leftAndRightPaddingDp 左右留空(dp)
     */
    public CommonItemDecoration(int leftAndRightPaddingDp) {
        this();
        setLeftAndRightPaddingDP(leftAndRightPaddingDp);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setLeftPadding(int px) {
        mLeftPadding = px;
    }

    public void setRightPadding(int px) {
        mRightPadding = px;
    }

    public void setLeftAndRightPadding(int px) {
        mLeftPadding = px;
        mRightPadding = px;
    }

    public void setLeftAndRightPaddingDP(int dp) {
        // Converts using the system display density and rounds to the nearest pixel. For example,
        // 16 dp at density 3.0 gives 48 px, and 15 dp at density 1.5 gives 22.5 + 0.5, so 23 px.
        setLeftAndRightPadding((int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adds the child's bottom margin so the line starts below the margin, which is where
            // the extra pixel from getItemOffsets begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, mPaint);
        }
    }
}

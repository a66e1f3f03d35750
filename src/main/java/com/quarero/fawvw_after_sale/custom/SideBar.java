/*
 * Draws the letters A to Z evenly down a narrow column and reports which letter a finger is on.
 * The constructor measures the glyph size using "W". onDraw recomputes the step between baselines
 * from the current height, and the touch code reuses that step and the first baseline to map a y
 * coordinate back to an index. mCurrIndex carries the selection between touch events.
 */
package com.quarero.fawvw_after_sale.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.DensityUtil;

public class SideBar extends View {

    private Paint mPaint;
    private String[] mAlphabets = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Rect[] mRects = new Rect[mAlphabets.length];

    private float mTextWidth;
    private float mTextHeight;
    private float mStepOffset;
    private float mOffsetY;
    private float mVerticalPadding;
    private float mHorizontalPadding;

    private float mStartX;
    private float mStartY;

    private int mCurrIndex;
    /**
     * The default listener only logs the letter; setOnAlphabetTouchListener replaces it.
     */
    private OnAlphabetTouchListener mOnAlphabetTouchListener = alphabet -> LogUtil.e("按下：" + alphabet);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mHorizontalPadding = DensityUtil.getDpValue(context, 8);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(DensityUtil.getSpValue(getContext(), 12));

        // 以最宽的字母 "W" 作为字母的宽高
        mTextWidth = mPaint.measureText("W");
        Rect bounds = new Rect(); // getTextBounds之后，可以通过Rect获得字符串的宽高
        mPaint.getTextBounds("W", 0, 1, bounds);
        mTextHeight = bounds.bottom - bounds.top;

        mVerticalPadding = mStepOffset - mTextHeight; // 字母上下的padding

        mStartX = mHorizontalPadding;
        // mStartY begins at 0, so the first baseline sits one text height below the top.
        mStartY += mTextHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits the widest letter plus padding on both sides; the height comes from the
        // parent's spec.
        setMeasuredDimension((int) (mTextWidth + 2 * mHorizontalPadding), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Spreads 25 gaps over the height below the first baseline, so the last letter lands on
        // the bottom edge. With a height of 530 and a text height of 30, the step is 20 and the
        // baselines run 30, 50, … 530.
        mStepOffset = (getHeight() - mTextHeight) / (mAlphabets.length - 1);
        mOffsetY = mStartY;
        for (String alphabet : mAlphabets) {
            canvas.drawText(alphabet, mStartX, mOffsetY, mPaint);
            mOffsetY += mStepOffset;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always returns true, so the view keeps the whole gesture. A move notifies the listener
        // only when the index changes, so dragging within one letter reports it once.
        int index = getIndexAlphabet(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrIndex = index;
                if (mCurrIndex >= 0) mOnAlphabetTouchListener.onTouchAlphabet(mAlphabets[mCurrIndex]);
                break;
            case MotionEvent.ACTION_UP:
                mCurrIndex = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrIndex != index) {
                    mCurrIndex = index;
                    if (mCurrIndex >= 0) mOnAlphabetTouchListener.onTouchAlphabet(mAlphabets[mCurrIndex]);
                }
                break;
        }
        return true;
    }

    /**
     * 通过y坐标获取字母索引
     * @param y
     */
    private int getIndexAlphabet(float y) {
        // Rounds up to the next baseline at or below y, then requires y to lie within one text
        // height above that baseline. With a start of 12, a step of 20 and a text height of 12,
        // y=42 gives ceil(1.5)=2 and 52−42=10, which hits C. y=33 also gives 2, but 52−33=19
        // misses, so the previous index (possibly −1) is kept.
        int index = (int) Math.ceil((y - mStartY) / mStepOffset); // 向上取整
        if (mStartY + index * mStepOffset - y > mTextHeight)      // 当前点没有击中字母
            index = mCurrIndex;
        else if (index > mAlphabets.length - 1)
            index = mAlphabets.length - 1;
        else if (index < 0)
            index = 0;
        return index;
    }

    public void setOnAlphabetTouchListener(OnAlphabetTouchListener onAlphabetTouchListener) {
        this.mOnAlphabetTouchListener = onAlphabetTouchListener;
    }

    public interface OnAlphabetTouchListener {
        void onTouchAlphabet(String alphabet);
    }
}

/*
 * Draws a circular progress gauge: a full ring, an arc that starts at twelve o'clock and sweeps
 * clockwise by the clamped rate, the formatted percentage at the centre and a hint line on each
 * side. The setters only store values; nothing is redrawn until setProgressShow invalidates the
 * view, and onDraw then reads all three fields.
 */
package com.elranex.liveservice.modulex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elranex.liveservice.modulex.R;

import java.text.NumberFormat;

/**
 * 圆形进度: a grey ring with a blue arc for the completion rate, the rate as a percentage in the
 * middle, hint 1 above it and hint 2 below. The rate is a fraction (0.85 = 85%); the arc is full
 * from 1 on.
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Values outside 0..1 are clamped for the arc but not for the text, so 1.2 fills the ring
     * while the text shows 120 percent.
     */
    private double progress;
    private String mTxtHint1 = "";
    private String mTxtHint2 = "";

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths and text sizes are given in dp and multiplied by density, so on a
        // density-3 screen the 10 dp stroke is 30 px.
        ringPaint.setStrokeWidth(10 * density);
        ringPaint.setColor(0xFFE0E0E0);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * density);
        // Round caps make the arc ends bulge past the sweep, so the ends of even a short arc are
        // visible.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.blue_circle));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.blue_circle));
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(13 * density);
        hintPaint.setColor(ContextCompat.getColor(context, R.color.gray_word_index));
    }

    /**
     * Sets the completion rate as a fraction; shown once setProgressShow is called.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    /**
     * 上方提示文字
     */
    public void setmTxtHint1(String hint) {
        mTxtHint1 = hint;
    }

    /**
     * 下方提示文字
     */
    public void setmTxtHint2(String hint) {
        mTxtHint2 = hint;
    }

    /**
     * Redraws with the values set.
     */
    public void setProgressShow() {
        invalidate();
    }

    /**
     * The rate as shown in the middle, e.g. "85.67%".
     */
    private String getProgressText() {
        // A new formatter is made for each draw in the default locale, so separators and the
        // percent sign follow the device; setMinimumFractionDigits(2) also raises the maximum to
        // two, so 0.856789 shows rounded to two decimals as 85.68%.
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(2);
        return format.format(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The smaller padded side sets the diameter, so the ring stays round in a non-square view
        // and is centred in the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Subtracting a full stroke leaves a half-stroke margin outside the ring: with size 200
        // and stroke 20 the radius is 80, the outer edge sits at 90 and 10 px stay free.
        float radius = size / 2f - stroke;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // For example, 0.25 gives 90 degrees and ends at three o'clock, while a negative rate
        // gives a zero sweep.
        float sweep = (float) (Math.max(0, Math.min(1, progress)) * 360);
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
        // Adding a third of the text size lowers the baseline so the percentage sits roughly
        // centred on cy.
        canvas.drawText(getProgressText(), cx, cy + textPaint.getTextSize() / 3, textPaint);
        // Both baselines are measured from cy: hint 1 sits one percentage-text size above it, and
        // hint 2 one percentage-text size plus one hint size below it.
        canvas.drawText(mTxtHint1, cx, cy - textPaint.getTextSize(), hintPaint);
        canvas.drawText(mTxtHint2, cx, cy + textPaint.getTextSize() + hintPaint.getTextSize(), hintPaint);
    }
}

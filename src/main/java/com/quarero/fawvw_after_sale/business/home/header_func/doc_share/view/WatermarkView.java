/*
 * Draws one text string many times as a tiled watermark over a transparent background. The whole
 * canvas is turned minus 45 degrees about the view centre. Text size is set in sp and the gaps in
 * dp in the constructor. Calling setWartermarkText swaps the text and requests a redraw.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.gardevo.androidutil.ui.DensityUtil;
import com.quarero.fawvw_after_sale.R;

/**
 * 介绍: 腾讯文档浏览添加水印自定义控件
 */

public class WatermarkView extends View {
  private String mWatermarkText = "默认账号";
  private final float mVerticalSpace;
  private final float mHorizontalSpace;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int mWidth;
  private int mHeight;


  public WatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    mPaint.setTextSize(DensityUtil.getSpValue(context, 13));
    mPaint.setFakeBoldText(true);
    mPaint.setColor(context.getResources().getColor(R.color.water_mark));
    setBackgroundColor(context.getResources().getColor(R.color.transparent));
    mHorizontalSpace = DensityUtil.getDpValue(context, 100);
    mVerticalSpace = DensityUtil.getDpValue(context, 120);
  }

  public WatermarkView(Context context) {
    this(context, null);
  }

  public WatermarkView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The width is measured on each draw, so the horizontal step follows the current text.
    float textWidth = mPaint.measureText(mWatermarkText);
    mWidth = getWidth();
    mHeight = getHeight();
    // After the turn the corners would stay bare, so x runs from minus the width to twice the
    // width. With width 1080 that is x from -1080 up to below 2160.
    canvas.rotate(-45, mWidth / 2, mHeight / 2);
    // The compound += turns the float sum back into an int on each step.
    for (int y = 0; y < mHeight; y += mVerticalSpace) {
      for (int x = -mWidth; x < mWidth * 2; x += mHorizontalSpace + textWidth) {
        canvas.drawText(mWatermarkText, x, y, mPaint);
      }
    }
  }

  public void setWartermarkText(String wartermarkText) {
    mWatermarkText = wartermarkText;
    // postInvalidate asks for a redraw and may be called off the UI thread.
    postInvalidate();
  }
}

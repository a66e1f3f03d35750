/*
 * A toolbar header view that inflates R.layout.appbar into itself and exposes chainable setters
 * for its three parts: the navigation icon on the left, a centered text, and a right-hand text
 * view that can also carry an icon or a button look. Each setter changes one child view and
 * returns this, so calls can be chained after construction. The back setup does not finish
 * anything itself; it posts an EventCloseCurrentActivity on the default EventBus for whichever
 * subscriber handles it.
 */
package com.gardevo.androidutil.ui.appbar;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevo.androidutil.R;
import com.gardevo.androidutil.ui.DensityUtil;
import com.gardevo.androidutil.ui.appbar.event.EventCloseCurrentActivity;

import org.greenrobot.eventbus.EventBus;

public class AppBar extends AppBarLayout {
    private TextView mRightTv;
    private Toolbar mToolbar;
    private TextView mCenterTv;
    /**
     * Kept from construction for the drawable and dp lookups in the right-side setters.
     */
    private Context mContext;

    public AppBar(Context context) {
        // Delegates with null attributes, so code-created bars take the same path as XML-inflated
        // ones.
        this(context,null);
    }

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the parent's width and takes its content's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        // Inflated without a parent, so the root's layout attributes from XML are ignored and
        // addView gives it the container's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.appbar, null, false);
        // The three child references are read before the view is added. Every setter relies on
        // them being non-null, so the layout must define these ids.
        mToolbar = view.findViewById(R.id.toolbar);
        mCenterTv = view.findViewById(R.id.toolbar_center_tv);
        mRightTv = view.findViewById(R.id.toolbar_right_tv);
        this.addView(view);
        mContext = context;
    }

    /*===========================================toolbar shortcut method start=============================================*/

    /**
     * 设置左边的图标
     *
     * @param leftRes
     * @return
     */
    public AppBar setLeftDrawbleRes(int leftRes) {
        mToolbar.setNavigationIcon(leftRes);
        return this;
    }

    /**
     * 设置左边的监听
     *
     * @param listener
     * @return
     */
    public AppBar setLeftClickListener(View.OnClickListener listener) {
        mToolbar.setNavigationOnClickListener(listener);
        return this;
    }

    /**
     * 设置左边后退按钮
     *
     * @return
     */
    public AppBar setLeftBackAndVisible() {
        mToolbar.setNavigationIcon(R.drawable.arrow_left);
        // Replaces any listener set with setLeftClickListener, and that setter likewise replaces
        // this one.
        mToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //请关闭当前Activity
                EventBus.getDefault().post(new EventCloseCurrentActivity());
            }
        });
        return this;
    }

    /**
     * 设置中间文字
     *
     * @param centerTxt
     * @return
     */
    public AppBar setCenterText(String centerTxt) {
        mCenterTv.setText(centerTxt);
        return this;
    }

    /**
     * 设置中间文字
     *
     * @param centerTxtRes
     * @return
     */
    public AppBar setCenterText(@StringRes int centerTxtRes) {
        mCenterTv.setText(centerTxtRes);
        return this;
    }

    /**
     * 设置右边文字内容
     *
     * @param rightTxt
     * @return
     */
    public AppBar setRightText(String rightTxt) {
        mRightTv.setText(rightTxt);
        return this;
    }

    /**
     * 设置右边文字内容
     *
     * @param rightRes
     * @return
     */
    public AppBar setRightText(@StringRes int rightRes) {
        mRightTv.setText(rightRes);
        return this;
    }

    /**
     * 设置右边图片
     *
     * @param rightRes
     * @return
     */
    public AppBar setRightDrawble(int rightRes) {
        // Places the drawable on the end side (the right in left-to-right layouts) at its
        // intrinsic size and clears any other compound drawables. Context.getDrawable needs API
        // 21.
        mRightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,mContext.getDrawable(rightRes),null);
        return this;
    }

    /**
     * 设置右边点击监听
     *
     * @param rightClickListener
     * @return
     */
    public AppBar setRightClickListener(View.OnClickListener rightClickListener) {
        this.mRightTv.setOnClickListener(rightClickListener);
        return this;
    }

    /**
     * 实际上是一个按钮
     *
     * @param title
     * @return
     */
    public AppBar setRightRescue(String title) {
        mRightTv.setText(title);
        mRightTv.setBackground(mContext.getDrawable(R.drawable.bg_white_round_stroke));
        // The size is in sp, because setTextSize(float) uses that unit.
        mRightTv.setTextSize(12);
        int dp8 = DensityUtil.getDpValue(mContext, 8);
        int dp4 = DensityUtil.getDpValue(mContext, 4);
        // Values of 8 horizontally and 4 vertically from DensityUtil.getDpValue give the
        // button-like padding around the text.
        mRightTv.setPadding(dp8,dp4,dp8,dp4);
        return this;
    }


    /**
     * 设置起居中内容可见性
     *
     * @return
     */
    public AppBar setCenterVisibility(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        mCenterTv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置右边内容可见性
     *
     * @return
     */
    public AppBar setRightVisibility(boolean visible) {
        mRightTv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }


}

/*
 * A Dialog configured through a nested Builder that collects a content view inflated from a
 * layout, the window size, cancel behaviour and an optional theme. The Builder's view helpers act
 * on the inflated view at once, so customView must be called before getView, setVisibility,
 * setText, setTextColor or setViewListener. build copies the settings into the dialog, and
 * onCreate applies them: it sets the content view, sizes and centres the window, then sets the
 * cancel flags.
 */
package com.gardevo.androidutil.ui.diolog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardevo.androidutil.ui.DensityUtil;

public class BaseDialog extends Dialog {

    private BaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 宽度
     */
    private int mWidth;

    /**
     * 高度
     */
    private int mHeight;

    /**
     * 是否允许点击外部消失
     */
    private boolean mCancelTouchOut;

    /**
     * 自定义视图
     */
    private View mCustomView;

    private Context mContext;

    private boolean mCancelable;

    /**
     * Copies the builder's settings except the style id, which only picks the constructor in
     * build.
     */
    private BaseDialog(Builder builder) {
        super(builder.mContext);
        mContext = builder.mContext;
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mCancelTouchOut = builder.mCancelTouchOut;
        mCustomView = builder.mCustomView;
        mCancelable = builder.mCancelable;
    }

    /**
     * Same copy, but passes themeResId to Dialog so the window uses that theme.
     */
    private BaseDialog(Builder builder, @StyleRes int themeResId) {
        super(builder.mContext,themeResId);
        mContext = builder.mContext;
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mCancelTouchOut = builder.mCancelTouchOut;
        mCustomView = builder.mCustomView;
        mCancelable = builder.mCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mCustomView);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //设置宽度
        // A width of 0 keeps the window's own width setting; MATCH_PARENT and WRAP_CONTENT are used as given.
        if (mWidth != 0) {
            // A positive width is never smaller than the content view's current width: width 600
            // with a view reporting 400 gives 600.
            layoutParams.width = mWidth < 0 ? mWidth : Math.max(mWidth, mCustomView.getWidth());
        }
        // Only positive heights are applied, so 0, MATCH_PARENT or WRAP_CONTENT leave the window's
        // own height.
        if (mHeight > 0) {
            //设置高度
            layoutParams.height = Math.max(mHeight, mCustomView.getHeight());
        }
        //设置显示位置
        layoutParams.gravity = Gravity.CENTER;
        //设置属性
        getWindow().setAttributes(layoutParams);

        //设置点击外部可取消
        setCanceledOnTouchOutside(mCancelTouchOut);
        //是否可以按返回键消失
        setCancelable(mCancelable);
    }

    public final static class Builder {

        private Context mContext;
        /**
         * Width and height stay 0 unless set, which onCreate reads as keeping the window's own
         * size.
         */
        private int mWidth;
        private int mHeight;
        private boolean mCancelTouchOut;
        private View mCustomView;
        /**
         * The back key dismisses the dialog unless cancelable(false) is called; outside touches do
         * not unless cancelTouchOut(true) is.
         */
        private boolean mCancelable = true;
        /**
         * -1 means no theme; build then uses the constructor without a theme.
         */
        private int mStyleId = -1;

        public Builder(Context context) {
            mContext = context;
        }


        public Builder width(int width) {
            mWidth = width;
            return this;
        }

        public Builder widthDp(int width) {
            // The value goes through DensityUtil.getDpValue first, unlike width; heightDp does the
            // same for the height.
            mWidth = DensityUtil.getDpValue(mContext, width);
            return this;
        }

        public Builder height(int height) {
            mHeight = height;
            return this;
        }

        public Builder heightDp(int height) {
            mHeight = DensityUtil.getDpValue(mContext, height);
            return this;
        }

        public Builder cancelTouchOut(boolean cancelTouchOut) {
            mCancelTouchOut = cancelTouchOut;
            return this;
        }

        /**
         * 是否可以取消
         */
        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 自定义布局文件
         *
         * @param layoutRes 布局文件资源id
         */
        public Builder customView(@LayoutRes int layoutRes) {
            // Inflated with no parent, so layout_ attributes on the layout's root element are not
            // applied.
            mCustomView = LayoutInflater.from(mContext).inflate(layoutRes, null);
            return this;
        }

        public Builder style(@StyleRes int styleId){
            this.mStyleId = styleId;
            return this;
        }

        /**
         * 获取设置的布局View
         *
         * @param viewId viewId
         * @return 返回设置的布局View
         */
        public <T extends View> T getView(@IdRes int viewId) {
            // T is inferred from the caller, so asking for the wrong view type fails with a
            // ClassCastException at the call site.
            return mCustomView.findViewById(viewId);
        }

        /**
         * 设置view的visibility
         */
        public Builder setVisibility(@IdRes int viewId, int visibility) {
            // Nothing is caught here: an id missing from the layout makes findViewById return null
            // and the call throws.
            mCustomView.findViewById(viewId).setVisibility(visibility);
            return this;
        }

        /**
         * 设置文字
         */
        public Builder setText(@IdRes int viewId, String text) {
            // A missing id or a view that is not a TextView is printed and ignored, and the
            // builder is still returned.
            try {
                TextView textView = mCustomView.findViewById(viewId);
                textView.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * 设置文字颜色
         */
        public Builder setTextColor(@IdRes int viewId, int textColor) {
            // Failures are swallowed the same way as in setText.
            try {
                TextView textView = mCustomView.findViewById(viewId);
                textView.setTextColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * 设置view的Listener
         *
         * @param viewId   view的id
         */
        public Builder setViewListener(@IdRes int viewId, View.OnClickListener listener) {
            mCustomView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * 创建自定义Dialog
         */
        public BaseDialog build() {
            // Calling style(-1) is the same as never calling style.
            return mStyleId!=-1?new BaseDialog(this,mStyleId):new BaseDialog(this);
        }
    }
}

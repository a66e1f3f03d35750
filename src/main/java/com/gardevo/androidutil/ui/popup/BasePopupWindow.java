/*
 * A PopupWindow configured through a nested Builder that holds the content view, size,
 * outside-touch flag and background until build passes them to the PopupWindow constructor and
 * setters. The Builder's text and click helpers work on the content view already set, so
 * contentView must be called first. The built popup shows that same view, so getViewText still
 * reads the live text after build.
 */
package com.gardevo.androidutil.ui.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class BasePopupWindow extends PopupWindow {


    private BasePopupWindow(Builder builder) {
        super(builder.contentView, builder.width, builder.height);
        //点击外部取消Popwindwo
        setOutsideTouchable(builder.outSideTouchable);
        //Popwindwo不设置背景不允许外部取消
        setBackgroundDrawable(builder.backgroundDrawable);

    }

    /**
     * 全屏显示
     * @param view 锚点View
     */
    public void showFullScreen(View view) {
        // Centred in the anchor view's window with no offset; at the default MATCH_PARENT size it
        // covers that window.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    public static final class Builder {


        private Context mContext;

        private View contentView;

        private boolean outSideTouchable;

        private int width;

        private int height;

        private Drawable backgroundDrawable;

        public Builder(Context context) {
            mContext = context;
            // The popup fills its window unless width or height is given.
            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        public Builder contentView(@LayoutRes int layoutId) {
            // With a null root and attachToRoot false the view is only created, and layout_
            // attributes on its root are not applied.
            contentView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
            return this;
        }

        public Builder contentView(View view) {
            contentView = view;
            return this;
        }

        public Builder outSideTouchable(boolean outSideTouchable) {
            this.outSideTouchable = outSideTouchable;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder backgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        public Builder backgroundDrawableRes(@DrawableRes int drawableRes) {
            // The drawable is resolved right away from the Builder's Context, so it follows that
            // Context's theme.
            this.backgroundDrawable = mContext.getDrawable(drawableRes);
            return this;
        }

        public Builder setViewText(@IdRes int viewId, String content) {
            // Throws if contentView was not set or the id is missing; unlike BaseDialog's setText
            // nothing is caught.
            TextView textView = contentView.findViewById(viewId);
            textView.setText(content);
            return this;
        }

        public Builder setOnClickListener(@IdRes int viewId, View.OnClickListener onClickListener){
            View view = contentView.findViewById(viewId);
            view.setOnClickListener(onClickListener);
            return this;
        }

        public String getViewText(@IdRes int viewId){
            TextView textView = contentView.findViewById(viewId);
            return textView.getText().toString();
        }

        public BasePopupWindow build() {
            return new BasePopupWindow(this);
        }

    }

}

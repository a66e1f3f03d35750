/*
 * Inflates an empty-state layout once per instance and lets callers set its message, handing back
 * that view to be placed in a list or container.
 */
package com.quarero.fawvw_after_sale.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.fawvw_after_sale.R;

public class EmptyView {

    private View mView;

    public EmptyView(Context context) {

        if (mView == null) {
            synchronized (View.class) {
                if (mView == null)
                    mView = LayoutInflater.from(context).inflate(R.layout.content_empty_view, null);
            }
        }
    }

    /**
     * Every call changes the text of the same inflated view and returns it.
     */
    public View setEmptyText(String text) {
        TextView tvContent = mView.findViewById(R.id.tv_empty);
        tvContent.setText(text);
        return mView;
    }
}

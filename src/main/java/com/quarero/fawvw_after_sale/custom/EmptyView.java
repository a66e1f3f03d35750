package com.quarero.fawvw_after_sale.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.fawvw_after_sale.R;

public class EmptyView {

    private View sView;

    public EmptyView(Context context) {

        if (sView == null) {
            synchronized (View.class) {
                if (sView == null)
                    sView = LayoutInflater.from(context).inflate(R.layout.content_empty_view, null);
            }
        }
    }

    public View setEmptyText(String text) {
        TextView tvContent = sView.findViewById(R.id.tv_empty);
        tvContent.setText(text);
        return sView;
    }
}

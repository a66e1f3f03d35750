/*
 * An app bar holding a toolbar and a search field, both inflated from a layout in the constructor.
 * Its setters configure the toolbar's navigation icon and click action, or the field's hint and
 * editor-action listener. Each setter returns the bar so calls can be chained, and getSearchText
 * reads the query back.
 */
package com.quarero.fawvw_after_sale.custom;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.FawvwApplication;

public class SearchBar extends AppBarLayout {

    private Context mContext;
    private Toolbar mToolbar;
    private EditText mEtCenter;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These params fill the parent's width and wrap the content height; they hold until a
        // parent adds the bar with its own params.
        setLayoutParams(new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));

        // The layout is inflated with no parent, so its root's XML layout attributes are ignored
        // and addView gives it default params.
        View view = LayoutInflater.from(context).inflate(R.layout.searchbar, null, false);

        mToolbar = view.findViewById(R.id.toolbar);
        mEtCenter = view.findViewById(R.id.et_search);

        addView(view);
        mContext = context;
    }

    /**
     * Sets only the icon; pair it with setLeftClickListener to give the icon an action.
     */
    public SearchBar setLeftDrawbleRes(int resId) {
        mToolbar.setNavigationIcon(resId);
        return this;
    }

    public SearchBar setLeftClickListener(OnClickListener listener) {
        mToolbar.setNavigationOnClickListener(listener);
        return this;
    }

    public SearchBar setLeftBackAndVisible() {
        mToolbar.setNavigationIcon(R.drawable.arrow_left);
        // The back arrow closes the current activity through the application object rather than
        // through a listener passed in by the caller.
        mToolbar.setNavigationOnClickListener(v -> FawvwApplication.finishCurrentActivity());
        return this;
    }

    public SearchBar setCenterHint(String text) {
        mEtCenter.setHint(text);
        return this;
    }

    public SearchBar setCenterListener(TextView.OnEditorActionListener listener) {
        mEtCenter.setOnEditorActionListener(listener);
        return this;
    }


    public String getSearchText() {
        return TextViewUtil.getTrimStr(mEtCenter);

    }
}

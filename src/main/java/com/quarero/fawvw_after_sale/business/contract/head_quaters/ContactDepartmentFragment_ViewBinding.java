package com.quarero.fawvw_after_sale.business.contract.head_quaters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

/**
 * Binds ContactDepartmentFragment's list and hotline row, and routes the row's clicks to onClick.
 * unbind() reverses all of it.
 */
public class ContactDepartmentFragment_ViewBinding implements Unbinder {
    private ContactDepartmentFragment target;
    private View clSupportView;

    @UiThread
    public ContactDepartmentFragment_ViewBinding(final ContactDepartmentFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.cl_support, "field 'mSupportCallView' and method 'onClick'");
        target.mSupportCallView = Utils.castView(view, R.id.cl_support, "field 'mSupportCallView'", ConstraintLayout.class);
        clSupportView = view;
        // A repeat click that arrives before the first one is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactDepartmentFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mSupportCallView = null;

        // The listener captures the fragment, so it is removed on unbind.
        clSupportView.setOnClickListener(null);
        clSupportView = null;
    }
}

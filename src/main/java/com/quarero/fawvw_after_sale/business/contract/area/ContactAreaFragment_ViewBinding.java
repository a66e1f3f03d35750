/*
 * Looks up the fragment's RecyclerView in the given root view and stores it in mRvContent; unbind
 * sets that field back to null.
 */
package com.quarero.fawvw_after_sale.business.contract.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class ContactAreaFragment_ViewBinding implements Unbinder {
    private ContactAreaFragment target;

    @UiThread
    public ContactAreaFragment_ViewBinding(ContactAreaFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactAreaFragment target = this.target;
        // Throws on a repeated unbind, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}

/*
 * Assigns the activity's search bar and list fields by view id and sets them back to null on
 * unbind, so those fields are usable only between binding and unbind.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.custom.SearchBar;

public class ContactSearchActivity_ViewBinding implements Unbinder {
    private ContactSearchActivity target;

    @UiThread
    public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
        // Binds against the activity's decor view, so both ids must already be in the content
        // layout; the field name string is used in the error raised when a view is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactSearchActivity_ViewBinding(ContactSearchActivity target, View source) {
        this.target = target;

        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", SearchBar.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchBar = null;
        target.mRvContent = null;
    }
}

/*
 * Binds the activity's three @BindView fields to views looked up by id in a source view, and
 * unbind sets them back to null. The one-argument constructor uses the activity window's decor
 * view as that source.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.custom.SideBar;

public class ContactFawvwDetailActivity_ViewBinding implements Unbinder{
    private ContactFawvwDetailActivity target;

    @UiThread
    public ContactFawvwDetailActivity_ViewBinding(ContactFawvwDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactFawvwDetailActivity_ViewBinding(ContactFawvwDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name appears in that error message.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBar.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.siderbar, "field 'mSideBar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactFawvwDetailActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBar = null;
        target.mContentRv = null;
        target.mSideBar = null;
    }
}

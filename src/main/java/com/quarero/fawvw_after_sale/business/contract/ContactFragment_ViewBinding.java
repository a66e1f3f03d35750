/*
 * Connects ContactFragment's view fields to views found in the inflated layout, and clears them
 * again on unbind so the fragment no longer holds views that have been destroyed.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

/**
 * Binds ContactFragment's app bar, tabs and pager. A missing view or wrong type throws during
 * binding.
 */
public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    @UiThread
    public ContactFragment_ViewBinding(ContactFragment target, View source) {
        // Must run on the UI thread; each description string names the field in the exception
        // thrown when an id is missing or its view has the wrong type.
        this.target = target;

        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
        target.mContractTl = Utils.findRequiredViewAsType(source, R.id.contract_tl, "field 'mContractTl'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactFragment target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.mAppbar = null;
        target.mContractTl = null;
        target.mViewPager = null;
    }
}

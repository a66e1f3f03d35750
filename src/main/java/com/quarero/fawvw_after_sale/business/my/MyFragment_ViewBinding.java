/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view by id
 * inside the source view, casts it to the field's type and stores it in the fragment, and gives
 * the contact line and quit button debounced click listeners that call MyFragment.onClick. unbind
 * reverses all of this, so it must come after the constructor and only once.
 */
package com.quarero.fawvw_after_sale.business.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class MyFragment_ViewBinding implements Unbinder{
    private MyFragment target;
    private View tvContractView;
    private View btnQuitView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The contact view is kept in tvContractView so unbind can remove its listener; the
        // description names both the field and the method for the lookup's error message.
        View view = Utils.findRequiredView(source, R.id.tv_contract, "field 'mTvContract' and method 'onClick'");
        target.mTvContract = Utils.castView(view, R.id.tv_contract, "field 'mTvContract'", TextView.class);
        tvContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'mTvMobileNo'", TextView.class);
        target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'mTvModify'", TextView.class);
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        // The same local is reused for the quit button, which is also stored so its listener can
        // be cleared later.
        view = Utils.findRequiredView(source, R.id.btn_quit, "field 'mBtnQuit' and method 'onClick'");
        target.mBtnQuit = Utils.castView(view, R.id.btn_quit, "field 'mBtnQuit'", Button.class);
        btnQuitView = view;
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
        MyFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvContract = null;
        target.mTvMobileNo = null;
        target.mTvDuty = null;
        target.mRvContent = null;
        target.mTvModify = null;
        target.mTvVersionName = null;
        target.mBtnQuit = null;

        // Clearing the listeners drops the anonymous classes that hold the fragment, before the
        // stored view references are released.
        tvContractView.setOnClickListener(null);
        tvContractView = null;
        btnQuitView.setOnClickListener(null);
        btnQuitView = null;
    }
}

/*
 * Binds SpareInfoActivity's four views from a root view into its fields and clears them again on
 * unbind. Every lookup uses the required finder, which throws if a view id is absent or has the
 * wrong type, so the layout must contain all four views. No listeners are attached, so unbind()
 * only nulls the fields and marks the binding as cleared.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.spare_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class SpareInfoActivity_ViewBinding implements Unbinder {
  private SpareInfoActivity target;

  @UiThread
  public SpareInfoActivity_ViewBinding(SpareInfoActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpareInfoActivity_ViewBinding(SpareInfoActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mEtSpareInfo = Utils.findRequiredViewAsType(source, R.id.et_spare_info, "field 'mEtSpareInfo'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpareInfoActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mEtSpareInfo = null;
    target.mTvSearch = null;
    target.mRvContent = null;
  }
}

/*
 * Binds the history list activity's app bar and RecyclerView fields by id from a root view, which
 * defaults to the window's decor view, and releases them on unbind. A lookup fails at once when a
 * view is missing or has another type.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class RebateHistoryListActivity_ViewBinding implements Unbinder {
  private RebateHistoryListActivity target;

  @UiThread
  public RebateHistoryListActivity_ViewBinding(RebateHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateHistoryListActivity_ViewBinding(RebateHistoryListActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateHistoryListActivity target = this.target;
    // Unbinding twice throws; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mContentRv = null;
  }
}

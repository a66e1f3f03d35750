/*
 * Fills the detail activity's app bar, list and watermark fields by looking up their ids in a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup fails at once if the view is missing or is of another type.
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
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.view.WatermarkView;

public class RebateHistoryDetailActivity_ViewBinding implements Unbinder {
  private RebateHistoryDetailActivity target;

  @UiThread
  public RebateHistoryDetailActivity_ViewBinding(RebateHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateHistoryDetailActivity_ViewBinding(RebateHistoryDetailActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mWatermarkView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWatermarkView'", WatermarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateHistoryDetailActivity target = this.target;
    // A second unbind is rejected; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mRvContent = null;
    target.mWatermarkView = null;
  }
}

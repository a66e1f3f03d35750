/*
 * Binds the activity's app bar and RecyclerView fields to views looked up by id, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * the view is missing or has the wrong type, so the layout must contain both ids.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class ContactDealerDetailActivity_ViewBinding implements Unbinder {
  private ContactDealerDetailActivity target;

  @UiThread
  public ContactDealerDetailActivity_ViewBinding(ContactDealerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDealerDetailActivity_ViewBinding(ContactDealerDetailActivity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBar.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDealerDetailActivity target = this.target;
    // Unbinding is allowed once. After the target is nulled, a second call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mContentRv = null;
  }
}

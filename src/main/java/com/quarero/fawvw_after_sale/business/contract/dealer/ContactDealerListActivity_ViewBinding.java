/*
 * Binds the activity's app bar and RecyclerView fields to views looked up by id, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. A missing view or a
 * wrong view type makes the lookup throw.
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

public class ContactDealerListActivity_ViewBinding implements Unbinder {
  private ContactDealerListActivity target;

  @UiThread
  public ContactDealerListActivity_ViewBinding(ContactDealerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDealerListActivity_ViewBinding(ContactDealerListActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDealerListActivity target = this.target;
    // Unbinding is allowed once; a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mRvContent = null;
  }
}

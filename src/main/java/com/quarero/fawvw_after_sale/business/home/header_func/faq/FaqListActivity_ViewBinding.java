/*
 * Connects FaqListActivity's two view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class FaqListActivity_ViewBinding implements Unbinder {
  private FaqListActivity target;

  @UiThread
  public FaqListActivity_ViewBinding(FaqListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqListActivity_ViewBinding(FaqListActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view has the wrong type.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqListActivity target = this.target;
    // Unbinding is allowed once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mContentRv = null;
  }
}

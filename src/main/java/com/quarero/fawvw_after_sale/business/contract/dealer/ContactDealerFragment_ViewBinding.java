/*
 * Binds the fragment's RecyclerView field to the rv_content view inside the given root view, and
 * clears it on unbind. Only a two-argument constructor exists, so the caller supplies the
 * fragment's root view.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class ContactDealerFragment_ViewBinding implements Unbinder {
  private ContactDealerFragment target;

  @UiThread
  public ContactDealerFragment_ViewBinding(ContactDealerFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDealerFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}

/*
 * Connects QuestionaireListActivity's list and app bar fields to the views with the ids rv_content
 * and appbar. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the root it is given. unbind clears both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class QuestionaireListActivity_ViewBinding implements Unbinder {
  private QuestionaireListActivity target;

  @UiThread
  public QuestionaireListActivity_ViewBinding(QuestionaireListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionaireListActivity_ViewBinding(QuestionaireListActivity target, View source) {
    this.target = target;

    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionaireListActivity target = this.target;
    // A null target marks bindings that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
    target.mAppbar = null;
  }
}

/*
 * Binds the main screen's bottom navigation bar and view pager from the layout into MainActivity's
 * fields. unbind() nulls both fields, and a second call throws because target is cleared on the
 * first. The one-argument constructor searches under the window's decor view.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.thridwrapper.BottomNavigationBarWrapper;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if bottom_navigation_bar is missing or cannot be cast to BottomNavigationBarWrapper.
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBarWrapper.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationBar = null;
    target.mViewPager = null;
  }
}

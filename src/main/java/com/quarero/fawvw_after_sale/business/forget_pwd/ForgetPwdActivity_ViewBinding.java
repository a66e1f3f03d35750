/*
 * Finds the password-reset screen's views under a root view and stores them in the activity's
 * fields. It wires the confirm button to onClickSure and the code text to getCode through
 * debouncing listeners. unbind() nulls every field and removes both listeners, and a second call
 * throws because target is already null. Until unbind() runs, the binding and its listeners keep
 * the activity referenced.
 */
package com.quarero.fawvw_after_sale.business.forget_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Both clickable views are kept here so that unbind() can detach their listeners.
   */
  private View sureView;
  private View pwdView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    // findRequiredView throws if btn_sure is not in the layout; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClickSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap calls onClickSure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pwd, "field 'txtPwd' and method 'getCode'");
    target.txtPwd = Utils.castView(view, R.id.txt_pwd, "field 'txtPwd'", TextView.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind() fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.etAccount = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btnSure = null;
    target.txtPwd = null;

    // Removing the listeners drops their captured reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
  }
}

/*
 * Wires LoginActivity's annotated fields and handlers to the inflated layout. The constructor
 * looks up each required view, assigns the matching field and attaches a listener that forwards to
 * the activity's method. It keeps each view so that unbind can later detach those listeners. Click
 * listeners are debounced, and the password field forwards editor actions to onAction.
 */
package com.quarero.fawvw_after_sale.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View pwdView;
  private View loginView;
  private View forgetPwdView;
  private View changeEnvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    // findRequiredView fails with the quoted description if the id is missing from the layout,
    // naming the field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onAction'");
    target.mEtPwd = Utils.castView(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    pwdView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLoginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd' and method 'forgetPwd'");
    target.txtForgetPwd = Utils.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    // The environment icon has no field, only a click handler, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.iv_change_env, "method 'onChangeEnvClick'");
    changeEnvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEnvClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws; clearing target first is what marks this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the views stop holding the anonymous listeners
    // that reference the activity.
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
    target.txtForgetPwd = null;

    ((TextView) pwdView).setOnEditorActionListener(null);
    pwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    changeEnvView.setOnClickListener(null);
    changeEnvView = null;
  }
}

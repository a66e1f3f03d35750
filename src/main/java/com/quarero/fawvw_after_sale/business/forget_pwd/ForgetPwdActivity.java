/*
 * Resets a forgotten password in two steps: the user requests a verification code for their phone,
 * then submits account, phone, code and the new password twice. Both steps build a request without
 * a token and show a non-cancelable progress dialog. Each call runs on an IO thread and its
 * response is handled on the main thread. After a code is sent, a Handler-driven countdown keeps
 * the code link disabled, and onDestroy removes any pending tick. A successful reset closes the
 * activity.
 */
package com.quarero.fawvw_after_sale.business.forget_pwd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.HttpConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.exception.RequestExceptionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdActivity extends AppCompatActivity {

    @BindView(R.id.appbar)
    AppBar appbar;
    @BindView(R.id.et_account)
    EditText etAccount;//帐号
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.et_pwd)
    EditText etPwd;//新密码
    @BindView(R.id.et_pwd2)
    EditText etPwd2;//新密码2
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.txt_pwd)
    TextView txtPwd;

    private Context mContext;
    private Dialog mProgressDialog;
    /**
     * Seconds left before another code may be requested; zero means the link can be enabled.
     */
    private int time = 0;//倒计时
    private Handler handler = new Handler();
    /**
     * Runs once per second while time is positive, updating the label and posting itself again;
     * when time reaches zero it restores the label and enables the link. Example: with time 60 the
     * first tick, one second later, shows "60s后再获取". The label counts down to 1, and the tick at 0
     * resets it, about 61 seconds in all.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (time <= 0) {
                txtPwd.setText("获取验证码");
                txtPwd.setClickable(true);
                handler.removeCallbacks(runnable);
            } else {
                txtPwd.setClickable(false);
                txtPwd.setText(time + "s后再获取");
                time--;
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        mContext = this;
        initViews();
    }

    private void initViews() {
        appbar.setLeftBackAndVisible().setCenterText(R.string.forget_pwd);
        createProgressDialog();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.txt_pwd)
    public void getCode() {
        String phone = etPhone.getText().toString();
        // A code is only requested for a number that passes RegExpUtil.isMobile; otherwise a
        // wrong-number toast is shown.
        if (phone != null && RegExpUtil.isMobile(phone)) {
            // Disabled at once so repeated taps cannot send more requests while this one is in
            // flight.
            txtPwd.setClickable(false);
            // The device IMEI goes in the query map, while mobile, group and the trimmed account
            // name go in the form fields, all built without a token.
            RequestHelper getCode = new RequestHelper.Builder()
                    .path(ApiConstant.veryficode)
                    .query("deviceId", DeviceUtil.getDeviceIMEI(mContext))
                    .field("mobile", phone)
                    .field("group","vw")
                    .field("userName",TextViewUtil.getTrimStr(etAccount))
                    .noTokenBuild();
            mProgressDialog.show();
            ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
            apiBusiness.getCode(getCode.getQueryMap(), getCode.getFieldMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> {
                        mProgressDialog.dismiss();
                        txtPwd.setClickable(true);
                        // Success means the status string equals HttpConstant.SUCCEED ignoring
                        // case; any other status shows the message mapped from the error code.
                        if (HttpConstant.SUCCEED.equalsIgnoreCase(baseResponse.getStatus())) {
                            ToastUtil.showShortToast(mContext, "验证码已发出");
                            // Starts the 60-second countdown; the first tick runs one second
                            // later.
                            time = 60;
                            handler.postDelayed(runnable, 1000);
                        } else {
                            ToastUtil.showLongToast(mContext, RequestExceptionUtil.getExceptionStr(baseResponse.getErrorCode()));
                        }
                    }, throwable -> {
                        throwable.getMessage();
                        // When the call fails, the dialog is closed and the link enabled again so
                        // the user can retry.
                        mProgressDialog.dismiss();
                        txtPwd.setClickable(true);
                        ToastUtil.showShortToast(mContext, "获取验证码失败，请重试");
                    });
        } else {
            ToastUtil.showShortToast(mContext, "手机号码不正确");
        }
    }

    /**
     * 重置密码
     */
    @OnClick(R.id.btn_sure)
    public void onClickSure() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // account, phone, code, phone format, both passwords present, password length, then
        // equality.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtil.showShortToast(mContext, "帐号不能为空");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(mContext, "手机号码不能为空");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(mContext, "验证码不能为空");
            return;
        }
        if (!RegExpUtil.isMobile(phone)) {
            ToastUtil.showShortToast(mContext, "手机号码不正确");
            return;
        }
        String pwd = etPwd.getText().toString();
        String pwd2 = etPwd2.getText().toString();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            ToastUtil.showShortToast(mContext, "请输入密码");
            return;
        }
        // Both entries must pass the length rule before they are compared. So two different
        // entries of the wrong length get the format message, not the mismatch one.
        if (RegExpUtil.isValidPasswordByLength(pwd) && RegExpUtil.isValidPasswordByLength(pwd2)) {
            if (!pwd.equals(pwd2)) {
                ToastUtil.showShortToast(mContext, "两次密码不一致");
                return;
            }
        } else {
            ToastUtil.showShortToast(mContext, "密码的格式为6-12位");
            return;
        }
        // The account name is sent as typed, not trimmed as in getCode; the password is sent once
        // since both entries are equal by now.
        RequestHelper rest = new RequestHelper.Builder()
                .path(ApiConstant.resetPwd)
                .field("userName", etAccount.getText().toString())
                .field("mobile", phone)
                .field("verifyCode", code)
                .field("newPassword", pwd)
                .field("group","vw")
                .noTokenBuild();
        mProgressDialog.show();
        ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
        apiBusiness.resetPwd(rest.getQueryMap(), rest.getFieldMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(baseResponse -> {
                    mProgressDialog.dismiss();
                    txtPwd.setClickable(true);
                    if (HttpConstant.SUCCEED.equalsIgnoreCase(baseResponse.getStatus())) {
                        ToastUtil.showShortToast(mContext, "更改密码成功！");
                        ((Activity) mContext).finish();
                    } else {
                        ToastUtil.showLongToast(mContext, RequestExceptionUtil.getExceptionStr(baseResponse.getErrorCode()));
                    }
                }, throwable -> {
                    mProgressDialog.dismiss();
                    throwable.getMessage();
                    ToastUtil.showShortToast(mContext, "更改密码失败，请重试");
                });
    }

    /**
     * Built once in initViews and reused by both requests. Touching outside or pressing back
     * cannot close it, so only the response handlers do.
     */
    private void createProgressDialog() {
        mProgressDialog = new BaseDialog.Builder(this)
                .customView(R.layout.dialog_progress)
                .style(R.style.CustomDialogStyle)
                .widthDp(100)
                .heightDp(80)
                .cancelTouchOut(false)
                .cancelable(false)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so the runnable does not touch this activity's views
        // after it is destroyed.
        handler.removeCallbacks(runnable);
    }

}

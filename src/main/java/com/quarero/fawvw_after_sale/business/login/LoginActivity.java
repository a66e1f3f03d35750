/*
 * Drives the login screen. On start it sets up analytics and, outside debug builds, asks the
 * presenter for a version check, and login stays locked until that check succeeds or fails. A
 * login needs every permission in Permissions first. It then saves the trimmed account and
 * password to shared preferences, uploads logs and calls the presenter. Presenter callbacks chain
 * the flow: onCheckVersion unlocks login, onLogin triggers doBind, and onBind opens the main
 * screen and closes this one. In debug builds the automatic check is skipped and onResume calls
 * login directly with whatever the fields hold.
 */
package com.quarero.fawvw_after_sale.business.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.other.AppUtil;
import com.gardevo.androidutil.resource.SPUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.StatusBarUtil;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AnalysisUtil;
import com.quarero.fawvw_after_sale.app.AppConfigManager;
import com.quarero.fawvw_after_sale.app.Env;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.forget_pwd.ForgetPwdActivity;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.quarero.fawvw_after_sale.business.my.MyFragment;
import com.quarero.fawvw_after_sale.exception.CheckVersionException;
import com.quarero.fawvw_after_sale.exception.DoNotDUpdateException;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseViewActivity<LoginPresenter> implements ILoginContract.ILoginView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.txt_forget_pwd)
    TextView txtForgetPwd;

    /**
     * All of these must be held before login() proceeds; otherwise they are requested together
     * under REQUEST_CODE.
     */
    String[] Permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    final int REQUEST_CODE = 1;

    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    private BaseDialog mChangeEnvDialog;
    /**
     * Starts false and becomes true once a version check answers, on success via onCheckVersion or
     * on failure via onException; while false, a login tap only retries the check.
     */
    private boolean mUserCanLogin;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_login;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mPresenter.doInitTimaAnalysis();
        // Debug builds skip the automatic check; there, login comes from onResume calling login()
        // directly, or from a tap that runs the check, whose onCheckVersion callback then logs in
        // at once.
        if (!AppUtil.isDebug()) {
            mPresenter.doCheckVersion();
        }
        // Marks the page with true here and with false in onDestroy, bracketing the activity's
        // lifetime.
        StatisticesUtil.getInstance().savePage(LoginActivity.this, "登录", true);
    }

    @Override
    protected void initSetting() {
        super.initSetting();
        StatusBarUtil.translucentStatusBar(this, true);
        // Prefills both fields with the values login() last saved under ACCOUNT and PWD.
        mEtAccount.setText(SPUtil.getAsString(ACCOUNT));
        mEtPwd.setText(SPUtil.getAsString(PWD));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granting permissions restarts the flow at the version check rather than logging in;
        // onCheckVersion then logs in only in debug builds, otherwise the user taps again.
        mPresenter.doCheckVersion();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @OnClick(R.id.btn_login)
    public void onLoginClick(View view) {
        // Before a version check has answered, a tap shows a "checking for updates" toast and
        // re-runs the check instead of logging in.
        if (mUserCanLogin) {
            login();
        } else {
            ToastUtil.showShortToast(mContext, "正在检查更新，请稍后");
            mPresenter.doCheckVersion();
        }
    }

    @OnClick(R.id.txt_forget_pwd)
    public void forgetPwd() {
        Intent intent = new Intent(mContext, ForgetPwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_change_env)
    public void onChangeEnvClick(View view) {
    }

    private void changeToTestEnv(View view) {
        changeEnv(Env.TEST);
    }

    private void changeToUatEnv(View view) {
        changeEnv(Env.UAT);
    }

    private void changeToPreEnv(View view) {
        changeEnv(Env.PRE);
    }


    private void changeToProdEnv(View view) {
        changeEnv(Env.PROD);
    }

    public void changeEnv(Env env) {
        // Switches the backend environment, tells RetrofitHelper and the presenter's analytics
        // setup to follow it, reloads the saved credentials into the fields, and ends by
        // dismissing mChangeEnvDialog.
        AppConfigManager.getInstance().setEnv(env);
        showToast("切换至" + env.getEnvName());
        RetrofitHelper.changeEnv();
        mPresenter.doInitTimaAnalysis();
        initSetting();
        mChangeEnvDialog.dismiss();
    }

    @OnEditorAction(R.id.et_pwd)
    public boolean onAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action on the password field, such as the keyboard's done key, goes through
        // the same gate as tapping the button; returning true consumes the event.
        onLoginClick(v);
        return true;
    }

    private void login() {
        // When a permission is missing, all of them are requested and the outcome arrives through
        // onRequestPermissionsResult instead of a login.
        if (EasyPermissions.hasPermissions(this, Permissions)) {
            Log.d("wj", "TextViewUtil.getTrimStr(mEtAccount)--->" + TextViewUtil.getTrimStr(mEtAccount));
            // Trimmed values are stored before the request is sent, so they are prefilled next
            // time even if this login fails.
            SPUtil.putAsString(ACCOUNT, TextViewUtil.getTrimStr(mEtAccount));
            SPUtil.putAsString(PWD, TextViewUtil.getTrimStr(mEtPwd));
            // 上传日志
            AnalysisUtil.uploadAnalysis();
            mPresenter.doLogin(TextViewUtil.getTrimStr(mEtAccount), TextViewUtil.getTrimStr(mEtPwd));
        } else {
            EasyPermissions.requestPermissions(this, "为了正常使用APP功能，我们将需要以下权限，这不会泄露你的隐私，请您接受以下权限", REQUEST_CODE, Permissions);
        }
    }


    @Override
    public void onDownload() {

    }

    @Override
    public void onCheckVersion() {
        // A successful check unlocks the button; only debug builds go straight on to login here.
        mUserCanLogin = true;
        if (AppUtil.isDebug()) {
            login();
        }
    }

    @Override
    public void onLogin() {
        showToast("登录成功");
        // Binding runs only after a successful login; the main screen opens once onBind reports
        // back.
        mPresenter.doBind();
    }

    @Override
    public void onBind() {
        NavigatorUtil.simpleJump(this, MainActivity.class);
        // finish() takes the login screen off the back stack, so pressing back from the main
        // screen does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        // In debug builds, logs in automatically on each resume unless the intent's "Bundle" extra
        // equals MyFragment's class name; for example, an intent carrying that name leaves the
        // form for manual entry.
        if (AppUtil.isDebug() &&
                (bundle == null || !StringUtil.equals(bundle.getString("Bundle"), MyFragment.class.getName()))) {
            showToast("onResume 登录");
            login();
        }
    }

    @Override
    public void onException(Object obj) {
        // DoNotDUpdateException closes the screen; a failed version check still unlocks login so
        // the user can proceed; anything else is shown as a toast.
        if (obj instanceof DoNotDUpdateException) {
            finish();
        } else if (obj instanceof CheckVersionException) {
            mUserCanLogin = true;
            showToast("检查更新失败");
        } else {
            ToastUtil.showShortToast(mContext, obj.toString());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticesUtil.getInstance().savePage(LoginActivity.this, "登录", false);
    }
}

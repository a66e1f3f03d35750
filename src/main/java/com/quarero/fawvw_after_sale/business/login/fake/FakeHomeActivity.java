/*
 * Acts as a launch gate that chooses between the login screen and the main screen, based on
 * sessions saved as serialized objects in the app's internal files directory. initData restores
 * the saved LoginResponse and UserInfoResponse and hands them to the LoginPresenter. When both are
 * present, it starts a chain of presenter calls whose results come back through the view
 * callbacks: token validation, then a version check, then a login with stored credentials, then a
 * bind, ending in MainActivity. A missing or unreadable session, or an invalid token, sends the
 * user to LoginActivity instead.
 */
package com.quarero.fawvw_after_sale.business.login.fake;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.resource.SPUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.base_util.ObjectUtil;
import com.brivotro.statistices.Statistices;
import com.brivotro.statistices.vo.AppTracker;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AppConfigManager;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.quarero.fawvw_after_sale.business.login.LoginActivity;
import com.quarero.fawvw_after_sale.business.login.LoginPresenter;
import com.quarero.fawvw_after_sale.business.login.LoginResponse;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;
import com.quarero.fawvw_after_sale.exception.DoNotDUpdateException;
import com.quarero.fawvw_after_sale.exception.TokenInvalidateException;
import com.quarero.fawvw_after_sale.thridwrapper.BottomNavigationBarWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 中间页，用于判断跳转到登陆页面还是主页面
 */
public class FakeHomeActivity extends BaseViewActivity<LoginPresenter> implements IFakeHomeContract
        .IView {
    /**
     * Injected by FakeHomeActivity_ViewBinding; the required lookup there throws if any of these
     * ids is missing from avt_fake.
     */
    @BindView(R.id.ll_questionnaire_wrap)
    LinearLayout mLlQuestionnaireWrap;
    @BindView(R.id.ll_questionnaire)
    LinearLayout mLlQuestionnaire;
    @BindView(R.id.ll_doc_share_wrap)
    LinearLayout mLlDocShareWrap;
    @BindView(R.id.ll_doc_share)
    LinearLayout mLlDocShare;
    @BindView(R.id.ll_faq_wrap)
    LinearLayout mLlFaqWrap;
    @BindView(R.id.ll_faq)
    LinearLayout mLlFaq;
    @BindView(R.id.rv_float_func)
    RecyclerView mRvFloatFunc;
    @BindView(R.id.ll_float_func)
    LinearLayout mLlFloatFunc;
    /**
     * Configured with four tabs in initView.
     */
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBarWrapper mBottomNavigationBar;
    /**
     * Set only in initData, and only when both session files deserialize to values that
     * ObjectUtil.checkNotNull accepts; it picks which branch initData takes.
     */
    private boolean isTokenExist = false;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_fake;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String rootPath = getFilesDir().getAbsolutePath();
        // Each session file is named after the class it holds, e.g. <filesDir>/LoginResponse, so
        // whatever writes these files must use the same simple class names.
        File loginFile = new File(rootPath + File.separator + LoginResponse.class.getSimpleName());
        File userInfoFile = new File(rootPath + File.separator + UserInfoResponse.class.getSimpleName());
        // Both files are needed; if either is missing the flag stays false and the user is sent to
        // login.
        if (loginFile.exists() && userInfoFile.exists()) {
            try (ObjectInputStream loginInput = new ObjectInputStream(new FileInputStream(loginFile));
                 ObjectInputStream userInfoInput = new ObjectInputStream(new FileInputStream(userInfoFile))) {
                // Each file holds one object, which is read back and cast to the type it was
                // written as.
                LoginResponse loginResponse = (LoginResponse) loginInput.readObject();
                UserInfoResponse userInfoResponse = (UserInfoResponse) userInfoInput.readObject();

                if (ObjectUtil.checkNotNull(loginResponse) && ObjectUtil.checkNotNull(userInfoResponse)) {
                    isTokenExist = true;
                    mPresenter.setLoginAndUserInfo(loginResponse, userInfoResponse);
                }
            } catch (IOException | ClassNotFoundException e) {
                // A corrupt or incompatible file is only logged, which leaves isTokenExist false,
                // so the login screen is shown.
                e.printStackTrace();
            }
        }

        // With a restored session, the presenter already holds the saved data before validation
        // starts; the result arrives in onValidateToken or onException.
        if (isTokenExist) {
            mPresenter.doInitTimaAnalysis();
            // 进入程序入口
            mPresenter.doValidateToken();
        } else {
            // finish() takes this gate off the back stack, so pressing Back from the login screen
            // does not return here.
            NavigatorUtil.simpleJump(this, LoginActivity.class);
            finish();
        }

        // Runs on both branches, after navigation has been requested, and reads the session files
        // again by itself.
        initBrivoTro();
    }

    /**
     * Starts the Statistices tracker for the restored user. The version code, an environment flag,
     * and the user's id, name and mobile are each turned into strings with + "", so a null field
     * becomes the text "null".
     */
    private void initBrivoTro() {
        String rootPath = getFilesDir().getAbsolutePath();
        File loginFile = new File(rootPath + File.separator + LoginResponse.class.getSimpleName());
        File userInfoFile = new File(rootPath + File.separator + UserInfoResponse.class.getSimpleName());
        if (loginFile.exists() && userInfoFile.exists()) {
            try (ObjectInputStream loginInput = new ObjectInputStream(new FileInputStream(loginFile));
                 ObjectInputStream userInfoInput = new ObjectInputStream(new FileInputStream(userInfoFile))) {
                LoginResponse loginResponse = (LoginResponse) loginInput.readObject();
                UserInfoResponse userInfoResponse = (UserInfoResponse) userInfoInput.readObject();

                if (ObjectUtil.checkNotNull(loginResponse) && ObjectUtil.checkNotNull(userInfoResponse)) {
                    try {
                        // A missing package, or a null getData() below, lands in the catch and
                        // only skips tracking.
                        PackageInfo pkg = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String env = "";
                        // The environment is chosen from the configured host: a host containing
                        // "prod" maps to Statistices.PRO, and any other host maps to
                        // Statistices.UAT.
                        if (AppConfigManager.getInstance().getEnv().getHost().contains("prod")) {
                            env = Statistices.PRO;
                        } else {
                            env = Statistices.UAT;
                        }
                        // Registered before Build is called; the callback only logs the JSON
                        // returned at start-up.
                        Statistices.setAppTrackerStartUpListener(new Statistices.AppTrackerStartUpListener() {
                            @Override
                            public void onStartUpFinish(ArrayList<AppTracker> appTrackers, JSONObject jsonObject) {
                                Log.d("911", jsonObject.toString());
                            }
                        });
                        Statistices.Build(FakeHomeActivity.this,
                                "YOUR_STATISTICES_APP_KEY",
                                pkg.versionCode + "",
                                env + "",
                                userInfoResponse.getData().getId() + "",
                                userInfoResponse.getData().getUserName() + "",
                                userInfoResponse.getData().getMobile() + "",
                                "",
                                ""
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException | ClassNotFoundException e) {
                // Read failures here only skip tracking; they do not change navigation, which
                // initData has already decided.
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void initView() {
        // fixed mode, static background style
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // All four tabs share the same active and inactive colours, and position 0 starts
        // selected; initialise() is called after every item and the first position are set,
        // because it builds the bar from them.
        mBottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.tab_home_1, "首页").setActiveColorResource(R.color.text_color_blue_two).setInActiveColorResource(R.color.text_color_regular))
                .addItem(new BottomNavigationItem(R.drawable.tab_func_1, "功能列").setActiveColorResource(R.color.text_color_blue_two).setInActiveColorResource(R.color.text_color_regular))
                .addItem(new BottomNavigationItem(R.drawable.tab_contracts_1, "通讯录").setActiveColorResource(R.color.text_color_blue_two).setInActiveColorResource(R.color.text_color_regular))
                .addItem(new BottomNavigationItem(R.drawable.tab_my_1, "我的").setActiveColorResource(R.color.text_color_blue_two).setInActiveColorResource(R.color.text_color_regular))
                .setFirstSelectedPosition(0)
                .initialise();
    }

    @Override
    public void onValidateToken() {
        // Step two of the start-up chain: a valid token moves on to the version check.
        mPresenter.doCheckVersion();
    }

    @Override
    public void onException(@NonNull Object o) {
        // An invalid token falls back to the login screen, and a DoNotDUpdateException closes the
        // gate without navigating; any other object is ignored, so this screen stays open.
        if (o instanceof TokenInvalidateException) {
            NavigatorUtil.simpleJump(this, LoginActivity.class);
            finish();
        } else if (o instanceof DoNotDUpdateException) {
            finish();
        }
    }

    @Override
    public void onDownload() {
        // When an update download starts, the gate closes without opening another screen.
        finish();
    }

    @Override
    public void onCheckVersion() {
        // Logs in again with the account and password saved under LoginActivity's keys; the reply
        // arrives in onLogin.
        mPresenter.doLogin(SPUtil.getAsString(LoginActivity.ACCOUNT), SPUtil.getAsString(LoginActivity.PWD));
    }

    @Override
    public void onLogin() {
        // After a successful login the presenter performs the bind, and its result arrives in
        // onBind.
        mPresenter.doBind();
    }

    @Override
    public void onBind() {
        // Final step: a fully validated session opens MainActivity and removes this gate.
        NavigatorUtil.simpleJump(this, MainActivity.class);
        finish();
    }
}

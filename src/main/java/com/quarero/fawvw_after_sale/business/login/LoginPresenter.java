/*
 * Logs a user in, checks a stored token, binds push delivery, checks for app updates and starts
 * usage analytics, then reports each result back to the attached view through its callbacks. Login
 * makes two requests in a chain: the credential request and then a user-info request keyed by the
 * returned aid. The `loginBean` field carries the first response into the second stage, and both
 * responses are then written to files and to the shared `LoginInfoManager` / `UserInfoShare`
 * stores. Each request runs through `ioAndLife()` and is judged by `timaOnNext`, and every flow
 * ends in a view callback such as `onLogin`, `onBind`, `onCheckVersion` or `onException`.
 */
package com.quarero.fawvw_after_sale.business.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.other.AppUtil;
import com.gardevo.androidutil.other.ApplicationUtil;
import com.gardevo.androidutil.other.NetworkUtil;
import com.gardevo.androidutil.other.PackageUtil;
import com.gardevo.androidutil.resource.StringsUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.androidutil.user.UserInfoShare;
import com.gardevo.base_util.ObjectUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AppConfigManager;
import com.quarero.fawvw_after_sale.app.FawvwApplication;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.SignUtil;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.roadhelper.LocationService;
import com.quarero.fawvw_after_sale.business.login.fake.IFakeHomeContract;
import com.quarero.fawvw_after_sale.exception.CheckVersionException;
import com.quarero.fawvw_after_sale.exception.DoNotDUpdateException;
import com.quarero.fawvw_after_sale.exception.RequestExceptionUtil;
import com.quarero.fawvw_after_sale.exception.TokenInvalidateException;
import com.quarero.fawvw_after_sale.push.TimaMQTTService;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 登陆的p层
 */
public class LoginPresenter<V extends ILoginContract.ILoginView> extends TimaPresenterWrapper<V>
        implements ILoginContract.ILoginPresenter, IFakeHomeContract.IPresenter {

    /**
     * The most recent successful login response. The `flatMap` stage sets it and the final
     * subscriber reads it, because the user-info response does not carry the login fields.
     */
    private LoginResponse loginBean;

    /**
     * 通过请求消息列表验证储存的token是否有效
     */
    @Override
    public void doValidateToken() {
        ApiBusiness api = RetrofitHelper.getBusinessApi();
        mView.showProgressDialog();
        // The token is passed in explicitly, so this request tests the stored value itself.
        RequestHelper requestHelper = new RequestHelper.Builder().path(ApiConstant.getMessage)
                .token(LoginInfoManager.getInstance().getToken()) // 使用储存的token进行验证
                .commonBuild();
        api.getMessage(requestHelper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(messageResponse -> {
                    // The view is cast to the fake-home view interface, so any view that calls
                    // this method must also implement that interface or the cast throws
                    // `ClassCastException`.
                    if (timaOnNext(messageResponse)) {
                        ((IFakeHomeContract.IView) mView).onValidateToken();
                    }
                }, throwable -> {
                    // Any transport or parsing error counts as an invalid token, whatever its real
                    // cause.
                    mView.onException(new TokenInvalidateException(""));
                });
    }

    /**
     * 登录按钮操作
     */
    @Override
    public void doLogin(String account, String pwd) {
        // The checks short-circuit, so the network is tested first and an offline user gets only
        // the no-internet toast, never a credential toast.
        if (!checkNetwork() || !checkLoginInfo(account, pwd)) {
            return;
        }
        ApiChouLiang api = RetrofitHelper.getChouLiangApi();
        // `noTokenBuild` is used because no token exists yet; the device IMEI is sent as the
        // client id.
        RequestHelper loginRequest = new RequestHelper.Builder().path(ApiConstant.loginWithLevel)
                .field("userName", account)
                .field("password", pwd)
                .field("clientId", DeviceUtil.getDeviceIMEI(mView.getContext()))
                .field("clientType", "MOBILE")
                .field("group", "VW")
                .noTokenBuild();

        // Two requests run in sequence: `flatMap` turns a successful login into the user-info
        // request, so the subscriber below only ever receives user-info responses.
        api.loginWithLevel(loginRequest.getQueryMap(), loginRequest.getFieldMap())
                .compose(ioAndLife())
                .compose(composeShowProgressDialog(mView.getProgressDialog()))
                .flatMap(response -> {
                    // On a rejected login, a toast is shown for the error code and an empty
                    // `Observable` is returned. The subscriber then never fires, so `onLogin` is
                    // not called and nothing is saved.
                    if (!timaOnNext(response)) {
                        ToastUtil.showShortToast(mContext, RequestExceptionUtil.getExceptionStr(response.getErrorCode()));
                        return Observable.empty();
                    }
                    loginBean = response;
                    // The token is stored before the user-info request is built. The full set of
                    // login fields is only saved later, after user info arrives.
                    LoginInfoManager.getInstance().setToken(response.getToken());
                    RequestHelper getUserInfoHelper = new RequestHelper.Builder().path(ApiConstant.getUserInfo)
                            .query("aid", response.getAid())
                            .commonBuild();
                    return api.getUserInfo(getUserInfoHelper.getQueryMap()).compose(ioAndLife());
                })
                .subscribe(userInfoResponse -> {
                    // Both stores are written only when the user-info response is accepted. A
                    // rejected user-info response leaves the token saved but the rest of the login
                    // unsaved, with no view callback.
                    if (timaOnNext(userInfoResponse)) {
                        saveLoginAndUserInfo(loginBean, userInfoResponse); // 快速登录的数据
                        setLoginAndUserInfo(loginBean, userInfoResponse); // 当前的保存
                        mView.onLogin();
                    }
                }, this::timaOnError);
    }

    /**
     * 设置登录的返回值
     */
    public void setLoginAndUserInfo(LoginResponse loginBean, UserInfoResponse userInfoBean) {
        //存储返回数据
        LoginInfoManager.getInstance()
                .setAid(loginBean.getAid())
                .setMobile(loginBean.getMobile())
                .setUid(loginBean.getUid())
                .setToken(loginBean.getToken())
                .setRoadLoginRespBean(loginBean.getRoadLoginResp())
                .setUserInfoBean(userInfoBean);
        //调用封装的set方法存储数据
        UserInfoShare.setUserInfoShare(loginBean.getAid(), loginBean.getPermissionLevel(), loginBean.getMobile(), loginBean.getRegionCode()
                , loginBean.getRegionName(), loginBean.getAreaCode(), loginBean.getAreaName(), loginBean.getDealerName(), loginBean.getDealerCode(), loginBean.getDepartment(), loginBean.getQmData(), AppConfigManager.getInstance().getEnv().getQmHost());
        // The aid is read back from `LoginInfoManager`, which was just set above, so this must
        // stay after the `setAid` chain.
        TimaAnalysis.getInstance().setUserId(String.valueOf(LoginInfoManager.getInstance().getAid()));// 保存Aid
    }


    /**
     * 将数据存入相对应的目录,待登陆时方便读取
     */
    private void saveLoginAndUserInfo(LoginResponse loginBean, UserInfoResponse userInfoBean) {
        // Each object goes to its own file in the app's private files directory, named by the
        // class's simple name, so the two names are `LoginResponse` and `UserInfoResponse`.
        String packageBasePath = mContext.getFilesDir().getAbsolutePath();
        File fLogin = new File(packageBasePath + File.separator + LoginResponse.class.getSimpleName());
        File fUserInfo = new File(packageBasePath + File.separator + UserInfoResponse.class.getSimpleName());
        ObjectOutputStream loginOOS = null;
        ObjectOutputStream userInfoOOS = null;
        try {
            if (!fLogin.exists()) {
                fLogin.createNewFile();
            }
            // `FileOutputStream` without append mode truncates the file, so each login replaces
            // the previous snapshot instead of adding to it.
            loginOOS = new ObjectOutputStream(new FileOutputStream(fLogin));
            loginOOS.writeObject(loginBean);
            if (!fUserInfo.exists()) {
                fUserInfo.createNewFile();
            }
            userInfoOOS = new ObjectOutputStream(new FileOutputStream(fUserInfo));
            userInfoOOS.writeObject(userInfoBean);
        } catch (IOException e) {
            // Errors are only printed. If writing the login object fails, the user-info file is
            // not written either, and the caller is not told.
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether or not the writes succeeded. A stream that was
            // never opened is still null and is skipped.
            try {
                if (loginOOS != null) {
                    loginOOS.close();
                }
                if (userInfoOOS != null) {
                    userInfoOOS.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean checkLoginInfo(String account, String pwd) {
        boolean flag = true;
        // Only the first problem is reported: with both fields empty, the user sees only the
        // account toast.
        if (StringUtil.checkEmpty(account)) {
            mView.showToast(StringsUtil.getString(mContext, R.string.acc_should_not_null));
            flag = false;
        } else if (StringUtil.checkEmpty(pwd)) {
            mView.showToast(StringsUtil.getString(mContext, R.string.pwd_should_not_null));
            flag = false;
        }
        return flag;
    }

    private boolean checkNetwork() {
        boolean flag = true;
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mView.showToast(StringsUtil.getString(mContext, R.string.no_internet));
            flag = false;
        }
        return flag;
    }

    /**
     * 初始化 定制通知 & 推送绑定
     */
    @Override
    public void doBind() {
        // The notification builder and the MQTT service are started before the bind request, so
        // they run even if the bind fails.
        FawvwApplication.setDefaultPushNotificationBuilder();
        // MQTT推送(救援任务状态)
        mContext.startService(new Intent(mContext, TimaMQTTService.class));

        ApiBusiness api = RetrofitHelper.getBusinessApi();
        // Uses `pushBuild` and sends the push registration id together with the logged-in aid, so
        // this relies on login having already stored the aid.
        RequestHelper requestHelper = new RequestHelper.Builder().path(ApiConstant.bind)
                .field("channelId", "") // 不需要填写，默认空
                .field("thirdUserId", FawvwApplication.getContext().getRegistrationId())
                .field("ownUserId", LoginInfoManager.getInstance().getAid())
                .field("pushType", "JPush")
                .field("deviceType", "ANDROID")
                .field("applicationId", AppConfigManager.getInstance().getEnv().getPushApplicationId())// 应用
                .field("appKey", FawvwApplication.getContext().getJpushAppKey()) // 极光sdk
                .pushBuild();
        api.bind(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                .compose(ioAndLife())
                .subscribe(response -> {
                    if (timaOnNext(response)) {
                        LogUtil.e("接口绑定成功");
                    }
                    // `onBind` is called whether the server accepts or rejects the bind, so the
                    // login flow carries on either way.
                    mView.onBind();
                }, throwable -> {
                    // A network error also continues the flow; the failure is only logged.
                    mView.onBind();
                    LogUtil.e( "接口绑定失败");
                });
    }


    /**
     * 检查版本更新
     */
    @Override
    public void doCheckVersion() {
        ApiBusiness api = RetrofitHelper.getBusinessApi();
        RequestHelper request = new RequestHelper.Builder().path(ApiConstant.checkVersion)
                .query("updatetype", "ANDROID")
                .noTokenBuild();
        mView.showProgressDialog();
        api.checkVersion(request.getQueryMap())
                .compose(ioAndLife())
                .subscribe(response -> {
                    // Update flow outcomes: a rejected response gives `CheckVersionException`, a
                    // newer server version (checked by `compareVersion`) opens the update dialog,
                    // and a missing or not-newer version calls `onCheckVersion`.
                    if (!timaOnNext(response)) {
                        mView.onException(new CheckVersionException("检查更新失败"));
                        return;
                    }
                    //判断版本号对比
                    if (ObjectUtil.checkNotNull(response.getVersion()) && compareVersion(response.getVersion().getVersion())) {
                        //以此作为是否更新的标志
                        updateToastShow(response);
                    } else {
                        mView.onCheckVersion();
                    }
                }, this::timaOnError);
    }
    
    /**
     * 开启埋点
     */
    @Override
    public void doInitTimaAnalysis() {
        // The client id is the literal text "clientId", not a device id. The timestamp is taken
        // once so the signature and the URL carry the same value.
        String clientId = "clientId";
        String timeStamp = String.valueOf(System.currentTimeMillis());

        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("appkey", "YOUR_ANALYSIS_APP_KEY");
        queryParams.put("clientId", clientId);
        queryParams.put("time_stamp", timeStamp);
        String signature = "";

            try {
                // The same three parameters that go into the URL are signed. If signing throws,
                // the URL is still built with `signature` left at its initial value.
                signature = SignUtil.sign(ApiConstant.addSecureEvent, queryParams, "YOUR_ANALYSIS_SIGN_SECRET");
            } catch (Exception e) {
                e.printStackTrace();
            }


        // Query parameters are appended without URL encoding, in the order appkey, clientId,
        // time_stamp, sign.
        String finalUrl = new StringBuilder(AppConfigManager.getInstance().getEnv().getHost())
                .append(ApiConstant.addSecureEvent)
                .append("?appkey=").append("YOUR_ANALYSIS_APP_KEY")
                .append("&").append("clientId=").append(clientId)
                .append("&").append("time_stamp=").append(timeStamp)
                .append("&").append("sign=").append(signature)
                .toString();

        // Analytics is initialised before the location listener is registered, so `getInstance()`
        // in the callback refers to an initialised object.
        TimaAnalysis.init(mContext, AnalysisConstant.SUBMIT_KEY, finalUrl, AnalysisConstant.maxRecord, AnalysisConstant.INSTALL_CHANEL);
        LocationService locationService = new LocationService(ApplicationUtil.getContext());
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // Each location fix overwrites the latitude and longitude held by the analytics instance.
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                TimaAnalysis.getInstance().setLatitude(bdLocation.getLatitude());
                TimaAnalysis.getInstance().setLongitude(bdLocation.getLongitude());

            }

        });
        locationService.start();
        TimaAnalysis.getInstance().setDebug(AppUtil.isDebug());
    }

    /**
     * 是否需要更新
     *
     * @param serVersion 服务器返回的版本
     * @return 是否需要更新
     */
    private boolean compareVersion(String serVersion) {
        // Returns true only when the server version is strictly newer than the installed version
        // name.
        if (TextUtils.isEmpty(serVersion)) {
            return false;
        }
        String localVersion = PackageUtil.getPackageVersionName(mContext);
        String split = "\\.";
        // Both strings must contain a dot. A version such as "3" on either side never triggers an
        // update.
        if (serVersion.contains(".") && localVersion.contains(".")) {
            String[] serVersions = serVersion.split(split);
            String[] localVersions = localVersion.split(split);
            // Compares major, then minor, then patch, and uses the patch only when both sides have
            // three parts. For example, server "2.3.1" against local "2.2.9" gives equal majors
            // and 3 > 2, so true. Server "2.2.5" against local "2.2" is false because the local
            // version has no patch.
            return Integer.parseInt(serVersions[0]) > Integer.parseInt(localVersions[0]) ||
                    (Integer.parseInt(serVersions[0]) == Integer.parseInt(localVersions[0]) && Integer.parseInt(serVersions[1]) > Integer.parseInt(localVersions[1])) ||
                    (Integer.parseInt(serVersions[0]) == Integer.parseInt(localVersions[0]) && (Integer.parseInt(serVersions[1]) == Integer.parseInt(localVersions[1]) && serVersions.length > 2 && localVersions.length > 2 && Integer.parseInt(serVersions[2]) > Integer.parseInt(localVersions[2])));
        }
        return false;
    }



    /**
     * 版本更新提示的对话框
     */
    private void updateToastShow(CheckVersionResponse response) {
        // The dialog can never be closed by tapping outside it. For a forced update the back key
        // cannot close it either, and the cancel button sends `DoNotDUpdateException` instead of
        // continuing with `onCheckVersion`.
        new AlertDialog.Builder(mContext).setTitle("检测到新的版本，是否更新？")
                .setMessage(response.getVersion().getContent())
                .setPositiveButton("确定", (dialog, which) -> {
                    // Opens the server's download URL in whichever app handles `ACTION_VIEW`, then
                    // tells the view the download has started.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getVersion().getUrl()));
                    NavigatorUtil.intentJump(mContext, intent);
                    mView.onDownload();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (response.getVersion().isIsForceUpdate()) {
                        mView.onException(new DoNotDUpdateException(""));
                    } else {
                        mView.onCheckVersion();
                    }
                })
                .setCancelable(!response.getVersion().isIsForceUpdate())
                .show()
                .setCanceledOnTouchOutside(false);
    }

}

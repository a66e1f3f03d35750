/*
 * Presenter base that turns the outcome of a network call into feedback on the view. Subclass
 * observers pass each BaseResponse to timaOnNext, which hides the progress dialog and returns true
 * only when the response passes ObjectUtil.checkNull and its status equals HttpConstant.SUCCEED,
 * so callers continue only on true. A failed response either opens a relogin dialog or hands the
 * view a message from RequestExceptionUtil. Thrown errors go to timaOnError, which also hides the
 * dialog and maps the exception type to a fixed message.
 */
package com.quarero.fawvw_after_sale.app;

import com.gardevo.androidutil.base.LifeCyclePresenterWrapper;
import com.gardevo.androidutil.mvp.IBaseContract;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.base_util.ObjectUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.base.BaseResponse;
import com.quarero.fawvw_after_sale.business.api.HttpConstant;
import com.quarero.fawvw_after_sale.business.login.LoginActivity;
import com.quarero.fawvw_after_sale.exception.RequestExceptionUtil;

import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 用于处理BaseResponse中的头信息exceptionStr
 */

public class TimaPresenterWrapper<V extends IBaseContract.IBaseView> extends LifeCyclePresenterWrapper<V> {


    protected boolean timaOnNext(BaseResponse response) {
        mView.dismissProgressDialog();
        if (!ObjectUtil.checkNull(response)) {

            if (!StringUtil.equals(HttpConstant.SUCCEED, response.getStatus())) {
                // Error code user.0032 gets a dialog that cannot be cancelled or touched away, so
                // the user must press the relogin button to leave it.
                if ("user.0032".equals(response.getErrorCode())) {
                    new BaseDialog.Builder(mView.getContext())
                            .customView(R.layout.dialog_relogin)
                            .widthDp(300)
                            .cancelable(false)
                            .cancelTouchOut(false)
                            .style(R.style.CustomDialogStyle)
                            .setViewListener(R.id.tv_relogin, view -> {
                                // Finishing every activity before opening LoginActivity leaves no
                                // earlier screen on the back stack to return to.
                                FawvwApplication.finishAllActivities();
                                NavigatorUtil.simpleJump(mView.getContext(), LoginActivity.class);
                            })
                            .build().show();
                } else
                    mView.onException(RequestExceptionUtil.getExceptionStr(response.getErrorCode()));
            } else {
                return true;
            }
        }
        // A null response and every failed status both end here, so the caller skips its success
        // handling.
        return false;
    }

    protected void timaOnError(Throwable e) {
        e.printStackTrace();
        mView.dismissProgressDialog();
        // NoRouteToHostException is a subclass of SocketException, so it has to be tested first or
        // the SocketException branch would take it.
        if (e instanceof NoRouteToHostException)//无法联网
            mView.onException("系统内部错误");
        else if (e instanceof SocketException)
            mView.onException("网络连接失败,请检查网络");
        else if (e instanceof HttpException) {
            // Only status 500 and 504 produce a message; for any other HTTP code the view just
            // loses its progress dialog.
            HttpException exception = (HttpException) e;
            if (exception.code() == 500) mView.onException("抱歉，服务器内部错误，请稍后重试");
            else if (exception.code() == 504) mView.onException("抱歉，服务器网关超时，请稍后重试");
        } else if (e instanceof SocketTimeoutException)
            mView.onException("网络连接失败,请稍后重试");
    }

}

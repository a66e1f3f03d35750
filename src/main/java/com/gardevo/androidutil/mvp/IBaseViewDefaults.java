/*
 * Static fallbacks for IBaseContract.IBaseView methods. Each one takes the view as its first
 * argument, so an implementing screen can forward its own method to it. Several of them do
 * nothing.
 */
package com.gardevo.androidutil.mvp;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.gardevo.androidutil.ui.widget.ToastUtil;

/**
 * View接口的默认实现
 */

public abstract class IBaseViewDefaults {
    public static Context getContext(IBaseContract.IBaseView view) {
        // Works only when the view object is itself a Context, such as an Activity; otherwise the
        // cast throws ClassCastException.
        return (Context) view;
    }

    public static void onException(@NonNull IBaseContract.IBaseView view, Object message) {
        view.showToast(message.toString());
    }

    public static void onException(IBaseContract.IBaseView view, int code) {

    }

    public static void showToast(IBaseContract.IBaseView view, String message) {
        ToastUtil.showShortToast(view.getContext(),message);
    }

    public static Dialog getProgressDialog(IBaseContract.IBaseView view){
        return null;
    }


    public static void showProgressDialog(IBaseContract.IBaseView view) {
        // Forwards to the view's own two-argument overload with a fixed loading label.
        view.showProgressDialog("加载中");
    }

    public static void showProgressDialog(IBaseContract.IBaseView view, String content) {

    }


    public static void dismissProgressDialog(IBaseContract.IBaseView view) {

    }


    public static void showProgressLayout(IBaseContract.IBaseView view, String content) {

    }


    public static void dismissProgressLayout(IBaseContract.IBaseView view) {

    }
}

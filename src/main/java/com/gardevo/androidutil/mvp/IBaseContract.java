/*
 * Declares the contract for an MVP screen: an empty presenter marker, plus the view operations a
 * presenter may call for toasts, progress dialogs, progress layouts, error reporting and a
 * context.
 */
package com.gardevo.androidutil.mvp;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * MVP基类的接口抽象
 */

public interface IBaseContract {
    interface IBasePresenter {
    }

    interface IBaseView {
        void showToast(String message);

        Dialog getProgressDialog();

        void showProgressDialog();

        void showProgressDialog(String content);

        void dismissProgressDialog();

        void showProgressLayout(String content);

        void dismissProgressLayout();

        void onException(@NonNull Object message);

        void onException(int code);

        Context getContext();

    }
}

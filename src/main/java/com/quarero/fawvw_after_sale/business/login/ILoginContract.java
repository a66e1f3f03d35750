/*
 * Pairs each presenter action (version check, login, bind, analytics setup) with the view callback
 * that reports its result back to the login screen.
 */
package com.quarero.fawvw_after_sale.business.login;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface ILoginContract extends IBaseContract {
    interface ILoginPresenter extends IBasePresenter {
        void doCheckVersion();

        void doLogin(String account, String pwd);

        void doBind();

        void doInitTimaAnalysis();
    }

    interface ILoginView extends IBaseView {
        void onDownload();

        void onCheckVersion();

        void onLogin();

        void onBind();
    }
}

/*
 * Pairs the password-change presenter, which takes the old, new and confirmation entries, with the
 * view callback it calls once the change completes.
 */
package com.quarero.fawvw_after_sale.business.my.modifypwd;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface IModifyPasswordContract {

    interface IPresenter extends IBaseContract.IBasePresenter {

        void doModifyPassword(String oldPwd, String newPwd, String confirmPwd);
    }

    interface IView extends IBaseContract.IBaseView {

        void onModifyPassword(boolean modifySuccess);
    }
}

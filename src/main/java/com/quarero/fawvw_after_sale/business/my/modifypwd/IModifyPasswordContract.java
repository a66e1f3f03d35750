package com.quarero.fawvw_after_sale.business.my.modifypwd;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface IModifyPasswordContract {

    interface IPresenter extends IBaseContract.IBasePresenter {

        void doModifyPassword(String mOldPwd, String mPwd, String mPwdConfirm);
    }

    interface IView extends IBaseContract.IBaseView {

        void onModifyPassword(boolean modifySuccess);
    }
}

/*
 * Contract between the edit-profile screen, which is told when a save succeeds, and the presenter
 * that submits the edited data.
 */
package com.quarero.fawvw_after_sale.business.my.modifydata;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface IModifyDataContract extends IBaseContract {
    interface IView extends IBaseContract.IBaseView {
        //修改资料成功后执行回调
        void onModifyData();

    }
    interface IPresenter extends IBaseContract.IBasePresenter {
        //执行修改信息接口
        void doModifyData(ModifyDataBean modifyDataBean);
    }
}

/*
 * Pairs a view callback and a presenter request for loading the organization tree, built on the
 * base MVP contract's view and presenter types.
 */
package com.quarero.fawvw_after_sale.business.contract;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface IContactContract extends IBaseContract{

    interface IView extends IBaseView {

        /**
         * 获得组织树 响应
         *
         * @param response
         */
        void onGetOrganizationTree(ContactResponse response);

    }

    interface IPresenter extends IBasePresenter {

        /**
         * 获得组织树 接口请求
         *
         */
        void doGetOrganizationTree();

    }

}

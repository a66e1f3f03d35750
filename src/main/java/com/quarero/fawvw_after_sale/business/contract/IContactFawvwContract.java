package com.quarero.fawvw_after_sale.business.contract;

import com.gardevo.androidutil.mvp.IBaseContract;

/**
 * Contract for looking up one staff member by employee code, sending the request through the
 * presenter and returning the detail response to the view.
 */
public interface IContactFawvwContract extends IBaseContract {

    interface IContactFawvwPresenter extends IBasePresenter {

        /**
         * 根据编码查员工 接口请求
         *
         * @param type         完整或简单类型
         * @param employeeCode 员工Code
         */
        void doGetStaffByCode(String employeeCode, String type);
    }

    interface IContactFawvwView extends IBaseView {

        /**
         * 根据编码查员工 接口响应
         *
         * @param response
         */
        void onGetStaffByCode(ContactDetailResponse response);

    }

}

/*
 * Contract between the staff search screen and its presenter: the view calls doSearchStaffByName,
 * and the presenter answers through onSearchStaffByName with the parsed search response.
 */
package com.quarero.fawvw_after_sale.business.contract.head_quaters;

import com.gardevo.androidutil.mvp.IBaseContract;
import com.quarero.fawvw_after_sale.business.contract.ContactSearchResponse;

public interface IContactSearch {

    interface IView extends IBaseContract.IBaseView {
        void onSearchStaffByName(ContactSearchResponse response);
    }

    interface IPresenter extends IBaseContract.IBasePresenter {
        void doSearchStaffByName(String name);
    }
}

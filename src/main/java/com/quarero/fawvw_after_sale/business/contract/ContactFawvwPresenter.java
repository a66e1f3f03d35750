/*
 * Asks the ChouLiang API for the staff under a code and type, using the logged-in aid, page index
 * 1 and page size -1. It shows the view's progress dialog before sending. A response that
 * timaOnNext accepts reaches the view's onGetStaffByCode, and errors go to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.contract;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

public class ContactFawvwPresenter<V extends IContactFawvwContract.IContactFawvwView> extends TimaPresenterWrapper<V>
implements IContactFawvwContract.IContactFawvwPresenter {
    @Override
    public void doGetStaffByCode(String code,String type) {
        ApiChouLiang api= RetrofitHelper.getChouLiangApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path(ApiConstant.getStaffByCode)
                .query("aid", LoginInfoManager.getInstance().getAid())
                .query("code",code)
                .query("pageIndex",1)
                .query("pageSize",-1)
                .query("type",type)
                .commonBuild();
        // The dialog is shown before the request is sent. This method itself contains no call that
        // hides it.
        mView.showProgressDialog();
        api.getStaffByCode(requestHelper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(contactDetailResponse -> {
                    // The view is called only when timaOnNext returns true for this response.
                    if(timaOnNext(contactDetailResponse)){
                        mView.onGetStaffByCode(contactDetailResponse);
                    }
                },this::timaOnError);
    }
}

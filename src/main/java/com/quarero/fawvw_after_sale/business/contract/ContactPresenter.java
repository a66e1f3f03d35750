/*
 * Requests the organization tree for the logged-in user's aid and passes a response that
 * timaOnNext accepts to the view's onGetOrganizationTree. Errors go to timaOnError. Unlike the
 * staff request, it shows no progress dialog.
 */
package com.quarero.fawvw_after_sale.business.contract;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

public class ContactPresenter<V extends IContactContract.IView>extends TimaPresenterWrapper<V>
implements IContactContract.IPresenter {
    @Override
    public void doGetOrganizationTree() {
        ApiChouLiang api= RetrofitHelper.getChouLiangApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path(ApiConstant.getOrganizationTree)
                .query("aid", LoginInfoManager.getInstance().getAid())
                .commonBuild();
        api.getOrganizationTree(requestHelper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(contactResponse -> {
                    // The view is called only when timaOnNext returns true, so a rejected response
                    // leaves ContactFragment's mResponse null.
                    if(timaOnNext(contactResponse)){
                        mView.onGetOrganizationTree(contactResponse);
                    }
                },this::timaOnError);
    }
}

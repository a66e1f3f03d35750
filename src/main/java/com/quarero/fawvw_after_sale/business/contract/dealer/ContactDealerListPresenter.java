/*
 * Fetches the dealers of a region for the list screen. doGetDealersByRegionCode builds the request
 * from the endpoint path and a "code" query, shows a progress dialog, then runs the call through
 * ioAndLife. The view's onGetDealersByRegionCode is called only when timaOnNext accepts the
 * response, and errors go to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;

public class ContactDealerListPresenter<V extends IContactDealerListContract.IView> extends TimaPresenterWrapper<V> implements IContactDealerListContract.IPresenter {


    @Override
    public void doGetDealersByRegionCode(String code) {
        ApiChouLiang api = RetrofitHelper.getChouLiangApi();
        // The region code goes in as the query parameter "code"; getQueryMap hands that map to the
        // API call.
        RequestHelper requestHelper = new RequestHelper.Builder().path(ApiConstant.getDealersByRegionCode).query("code", code).commonBuild();
        mView.showProgressDialog();
        api.getDealersByRegionCode(requestHelper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(dealerResponse -> {
                    // Responses that timaOnNext rejects never reach the view, so the screen keeps
                    // its previous rows.
                    if (timaOnNext(dealerResponse)){
                        mView.onGetDealersByRegionCode(dealerResponse);
                    }
                }, e -> timaOnError(e));

    }
}

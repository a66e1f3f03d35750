/*
 * Fetches the logged-in dealer's rebate records by year and quarter and hands them to the view
 * sorted oldest first. The request takes the dealer code from the stored login info and is
 * composed with ioAndLife(). Only a response accepted by timaOnNext reaches the view, and errors
 * go to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

import java.util.ArrayList;
import java.util.Collections;

public class RebateQueryPresenter<V extends IRebateQueryContact.IView>
        extends TimaPresenterWrapper<V> implements IRebateQueryContact.IPresenter {
    @Override
    public void doGetDealerYearAndQuartersByPage() {
        ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
        // Asks for page 1 with a page size of 10000, so a single call returns every record up to
        // that count and no further pages are requested.
        RequestHelper helper = new RequestHelper.Builder()
                .path("after-Sale-Communication/RebateService/getDealerYearAndQuartersByPage")
                .query("dealerCode",LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo().getDealerCode())
                .query("pageIndex", 1)
                .query("pageSize", 10000)
                .commonBuild();
        // The dialog is shown before the call is subscribed, so it is already visible while the
        // request runs.
        mView.showProgressDialog();
        apiBusiness.getDealerYearAndQuartersByPage(helper.getQueryMap())
                .compose(ioAndLife())
                .subscribe(response -> {
                    if (timaOnNext(response)) {
                        mView.onGetDealerYearAndQuartersByPage(orderResponse(response.getVoPage().getDomains()));
                    }
                }, throwable -> timaOnError(throwable));
    }

    /**
     * Sorts the list in place and returns the same instance, by year first and then by quarter.
     * For example, (2019,2), (2018,4), (2019,1) becomes (2018,4), (2019,1), (2019,2). equals is
     * called on the first compared record's year, so a null year there throws
     * NullPointerException.
     */
    private ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> orderResponse(ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> domainBeanList){
        ///根据年份和季度排序
        Collections.sort(domainBeanList, (domain0, domain1) -> {
            if (!domain0.getYear().equals(domain1.getYear())){
                return domain0.getYear().compareTo(domain1.getYear());   // compareTo 按递增排序
            }else{
                return domain0.getQuarter().compareTo(domain1.getQuarter());
            }
        });

        return domainBeanList;
    }

}

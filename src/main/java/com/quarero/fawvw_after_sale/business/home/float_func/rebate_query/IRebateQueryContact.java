/*
 * Contract for the rebate query screen: the presenter's request for dealer rebate records by year
 * and quarter ends in the view callback receiving the resulting list.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import com.gardevo.androidutil.mvp.IBaseContract;

import java.util.ArrayList;

public interface IRebateQueryContact extends IBaseContract {
    interface IView extends IBaseContract.IBaseView{


        void onGetDealerYearAndQuartersByPage(ArrayList<RebateQueryResponse.VoPageBean.DomainsBean> response);

    }

    interface IPresenter extends IBaseContract.IBasePresenter {

        void doGetDealerYearAndQuartersByPage();

    }


}

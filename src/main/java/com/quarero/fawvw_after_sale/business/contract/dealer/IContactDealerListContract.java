/*
 * Pairs the region-dealer request on the presenter side with the callback the view receives.
 * ContactDealerListPresenter implements the request, and ContactDealerListActivity implements the
 * callback.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import com.gardevo.androidutil.mvp.IBaseContract;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;

/**
 * 经销商查看所选区域内的所有联系人的契约view层和presenter层
 */
public interface IContactDealerListContract extends IBaseContract {
    interface IPresenter extends IBaseContract.IBasePresenter{
        void doGetDealersByRegionCode(String code);
    }
    interface IView extends IBaseContract.IBaseView{
        void onGetDealersByRegionCode(DealerResponse response);
    }
}

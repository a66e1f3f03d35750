/*
 * Sends the edited profile to the server and reports success back to the view. doModifyData builds
 * the query map for the modify path and shows a progress dialog. It then posts the bean as the
 * request body and calls onModifyData only when timaOnNext accepts the response. Errors are passed
 * to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.my.modifydata;

import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

class ModifyDataPresenter<V extends IModifyDataContract.IView> extends TimaPresenterWrapper<V> implements IModifyDataContract.IPresenter {
    @Override
    public void doModifyData(ModifyDataBean modifyDataBean) {
        ApiChouLiang apiChouLiang = RetrofitHelper.getChouLiangApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
                .path(ApiConstant.modifyData)
                .commonBuild();
        mView.showProgressDialog();
        apiChouLiang.modifyData(requestHelper.getQueryMap(),modifyDataBean)
                .compose(ioAndLife())
                .subscribe(response -> {
                    // A response that timaOnNext rejects does not reach onModifyData, so the
                    // screen stays open.
                    if(timaOnNext(response)){
                        mView.onModifyData();
                    }
                },this::timaOnError);

    }
}

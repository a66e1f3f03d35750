/*
 * Searches staff by name for the contact screens. An empty query only shows a toast asking for
 * input. Otherwise a request is built with the logged-in user's aid and the name and sent through
 * the ChouLiang API, with a progress dialog shown first. timaOnNext decides whether the response
 * reaches onSearchStaffByName, and errors go to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.contract.head_quaters;

import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

public class ContactSearchPresenter<V extends IContactSearch.IView> extends TimaPresenterWrapper<V>
        implements IContactSearch.IPresenter{

    @Override
    public void doSearchStaffByName(String name) {
        // Blank input stops here with the prompt toast, so no request is sent.
        if (StringUtil.checkEmpty(name)){
            mView.showToast("请输入搜索内容");
        }else {
            ApiChouLiang api = RetrofitHelper.getChouLiangApi();
            RequestHelper requestHelper = new RequestHelper.Builder()
                    .path(ApiConstant.searchStaffByName)
                    .query("aid", LoginInfoManager.getInstance().getAid())
                    .query("name",name)
                    .commonBuild();
            mView.showProgressDialog();
            api.searchStaffByName(requestHelper.getQueryMap())
                    .compose(ioAndLife())
                    .subscribe(
                            baseResponse -> {
                                if (timaOnNext(baseResponse)) {
                                    mView.onSearchStaffByName(baseResponse);
                                }
                            },
                            throwable -> timaOnError(throwable)
                    );
        }
    }
}

/*
 * Loads the questionnaires for the logged-in account. doGetQuestionnaireList adds the aid from
 * LoginInfoManager as a query parameter and shows a progress dialog. It then requests the list
 * through the business API and hands the response to onGetQuestionaireList when timaOnNext accepts
 * it.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

import io.reactivex.Observable;

public class QuestionnaireListPresenter<V extends IQuestionaireListContract.IQuestionaireListView> extends
    TimaPresenterWrapper<V> implements IQuestionaireListContract.IQuestionaireListPresenter {


    @Override
    public void doGetQuestionnaireList() {
        RequestHelper requestHelper = new RequestHelper.Builder()
            .path("after-Sale-Communication/questionnaire/getQuestionnaireListById")
            .query("aid", LoginInfoManager.getInstance().getAid())
            .commonBuild();
        // The Observable is only built here, and the request is not made until subscribe below.
        Observable<QuestionnaireListResponse> questionnaireListById = RetrofitHelper.getBusinessApi()
            .getQuestionnaireListById(requestHelper.getQueryMap());
        mView.showProgressDialog();
        questionnaireListById
            .compose(ioAndLife())
            .subscribe(response -> {
                if (timaOnNext(response)) {
                    mView.onGetQuestionaireList(response);
                }
            }, throwable -> {
                // A failure goes only to timaOnError, and the view gets no callback of its own.
                timaOnError(throwable);
            });
    }

}

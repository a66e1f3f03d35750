/*
 * Posts a filled questionnaire to the after-sale server and reports the result to the view.
 * doSubmit sends the bean as the body of the addfeedBack request and calls onSubmit only when
 * timaOnNext accepts the reply.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

public class QuestionnaireDetailPresenter<V extends IQuestionaireDetailContract.IQuestionaireDetailView> extends
    TimaPresenterWrapper<V> implements IQuestionaireDetailContract.IQuestionaireDetailPresenter {

    @Override
    public void doSubmit(QuestionnaireSubmitBean questionaireSubmitBean) {
        ApiBusiness businessApi = RetrofitHelper.getBusinessApi();
        RequestHelper requestHelper = new RequestHelper.Builder()
            .path("after-Sale-Communication/questionnaire/addfeedBack")
            .commonBuild();
        // The dialog is shown before subscribing, so it is up while the request runs.
        mView.showProgressDialog();
        businessApi.addfeedBack(requestHelper.getQueryMap(), questionaireSubmitBean)
            .compose(ioAndLife())
            .subscribe(response -> {
                if (timaOnNext(response)) {
                    mView.onSubmit();
                }
            }, throwable -> {
                // Both steps run on failure: timaOnError first, then onException with a fixed
                // message.
                timaOnError(throwable);
                mView.onException("提交失败");
            });
    }


}

/*
 * Pairs the questionnaire detail screen with its presenter: the view passes the filled-in answers
 * to doSubmit, and onSubmit is called back once the submission has gone through.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface IQuestionaireDetailContract extends IBaseContract {
    interface IQuestionaireDetailView extends IBaseView {
        void onSubmit();
    }

    interface IQuestionaireDetailPresenter extends IBasePresenter {
        void doSubmit(QuestionnaireSubmitBean questionnaireSubmitBean);
    }
}

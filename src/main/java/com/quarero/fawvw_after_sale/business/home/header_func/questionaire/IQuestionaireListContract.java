/*
 * Pairs the questionnaire list screen with its presenter: doGetQuestionnaireList starts the load,
 * and onGetQuestionaireList hands the response back to the view.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import com.gardevo.androidutil.mvp.IBaseContract;

public interface IQuestionaireListContract extends IBaseContract {
    interface IQuestionaireListView extends IBaseView {
        void onGetQuestionaireList(QuestionnaireListResponse response);
    }

    interface IQuestionaireListPresenter extends IBasePresenter {
        void doGetQuestionnaireList();
    }
}

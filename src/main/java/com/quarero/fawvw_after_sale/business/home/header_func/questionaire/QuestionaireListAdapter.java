/*
 * Binds each questionnaire to a row of the single item_questionarie layout, showing its title and
 * grounding time. Taps on a row go to the item click listener that QuestionaireListActivity
 * registers, which opens the detail screen.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;

import java.util.ArrayList;

public class QuestionaireListAdapter extends BaseQuickAdapter<QuestionnaireListResponse.QuestionnairesBean, BaseViewHolder> {

    public QuestionaireListAdapter(@Nullable ArrayList<QuestionnaireListResponse.QuestionnairesBean> data) {
        super(R.layout.item_questionarie,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListResponse.QuestionnairesBean item) {
        helper.setText(R.id.tv_questionaire_title,item.getTitle());
        helper.setText(R.id.tv_questionaire_time,item.getGroundingTime());
    }
}

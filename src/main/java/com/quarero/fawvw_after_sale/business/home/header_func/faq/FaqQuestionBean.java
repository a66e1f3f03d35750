/*
 * Holds one FAQ question as a top-level expandable row whose sub items are FaqAnwserBean answers.
 * It reports TYPE_QUESTION so FaqListAdapter binds it with the question layout and toggles it on
 * click. It reports level 0, so it sits at the root of the expansion hierarchy.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.faq;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

class FaqQuestionBean extends AbstractExpandableItem<FaqAnwserBean> implements MultiItemEntity {
    @Override
    public String toString() {
        return "FaqQuestionBean{" +
                "question='" + question + '\'' +
                '}';
    }
    
    private String question;
    
    public String getQuestion() {
        return question;
    }
    
    public void setQuestion(String question) {
        this.question = question;
    }
    
    public FaqQuestionBean() {
    }
    
    public FaqQuestionBean(String question) {
        this.question = question;
    }
    
    @Override
    public int getItemType() {
        return FaqListAdapter.TYPE_QUESTION;
    }
    
    @Override
    public int getLevel() {
        return 0;
    }
}

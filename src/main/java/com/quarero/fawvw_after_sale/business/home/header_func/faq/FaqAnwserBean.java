/*
 * Holds the answer text for one row of the FAQ list. getItemType returns
 * FaqListAdapter.TYPE_ANWSER, so the multi-type adapter shows this item with its answer layout.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.faq;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 介绍: FAQ问题部门列表中子项实体类
 */

class FaqAnwserBean implements MultiItemEntity {
    /**
     * 答案
     */
    private String anwser;

    @Override
    public String toString() {
        return "FaqAnwserBean{" +
                "anwser='" + anwser + '\'' +
                '}';
    }

    public String getAnwser() {
        return anwser;
    }

    public void setAnwser(String anwser) {
        this.anwser = anwser;
    }

    @Override
    public int getItemType() {
        return FaqListAdapter.TYPE_ANWSER;
    }

    public FaqAnwserBean() {
    }

    public FaqAnwserBean(String anwser) {
        this.anwser = anwser;
    }

}

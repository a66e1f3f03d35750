/*
 * Year header item in the rebate history list. Its item type selects the header layout in
 * RebateHistoryListAdapter, and it reports level 0 as the top of the expandable hierarchy.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

class RebateHistoryListLv1Bean extends AbstractExpandableItem<RebateHistoryListLv2Bean> implements MultiItemEntity {

    private String year;

    @Override
    public String toString() {
        return "RebateQueryListLevel1Bean{" +
                "year='" + year + '\'' +
                '}';
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return RebateHistoryListAdapter.TYPE_YEAR;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public RebateHistoryListLv1Bean() {

    }

    public RebateHistoryListLv1Bean(String year) {
        this.year = year;
    }
}

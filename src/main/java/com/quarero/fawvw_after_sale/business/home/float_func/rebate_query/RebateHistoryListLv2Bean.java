package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A quarter row under a year header. The id is the DomainsBean id the row was built from.
 */
class RebateHistoryListLv2Bean implements MultiItemEntity {

    private String season;
    private long id;
    private String money;

    public RebateHistoryListLv2Bean(String season, long id, String money) {
        this.season = season;
        this.id = id;
        this.money = money;
    }

    public String getSeason() {
        return season;
    }

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public int getItemType() {
        return RebateHistoryListAdapter.TYPE_ITEM;
    }
}

package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

/**
 * One rebate row: the item name and its amount as a numeric string.
 */
class RebateQueryBean {

    private String item;
    private String money;

    public RebateQueryBean(String item, String money) {
        this.item = item;
        this.money = money;
    }

    public String getItem() {
        return item;
    }

    public String getMoney() {
        return money;
    }
}

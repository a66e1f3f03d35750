/*
 * An expandable top-level dealer region row with a name and a code. AbstractExpandableItem holds
 * its ContactDealerBeanLevel2 children, and CONTRACT_TYPE_LEVEL_1 tells ContactDealerAdapter which
 * row layout to use.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 经销商大区：可展开的一级行，子项为其下的小区
 */
public class ContactDealerBeanLevel1 extends AbstractExpandableItem<ContactDealerBeanLevel2> implements MultiItemEntity {

    private String name;
    private String code;

    public ContactDealerBeanLevel1(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return ContactDealerAdapter.CONTRACT_TYPE_LEVEL_1;
    }

    /**
     * Level 0 marks this as the outermost level for expanding.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}

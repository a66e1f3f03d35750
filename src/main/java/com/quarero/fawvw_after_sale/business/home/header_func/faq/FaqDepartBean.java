/*
 * An item with no data whose type, FaqListAdapter.TYPE_DEPARTMENT, marks it as a department row.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.faq;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 介绍: FAQ问题可折叠列表实体类
 */

class FaqDepartBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return FaqListAdapter.TYPE_DEPARTMENT;
    }
}

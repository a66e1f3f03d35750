/*
 * Renders ContactBean rows in two layouts chosen by the bean's item type: type 1 as a header and
 * type 2 as a contact entry. convert fills each row with fixed text rather than values from the
 * bean, and any other type leaves the row as inflated.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactBean;

import java.util.List;

public class ContactDealerDetailAdapter extends BaseMultiItemQuickAdapter<ContactBean, BaseViewHolder> {

    public ContactDealerDetailAdapter(@Nullable List<ContactBean> data) {
        super(data);
        addItemType(1, R.layout.item_common_header);
        addItemType(2, R.layout.item_contract_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        // The switch reads the type from the bean itself; the cases match the keys given to
        // addItemType.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_name, "沙县轻食");//部门
                break;
            case 2:
                helper.setText(R.id.tv_name, "张三");//姓名
                helper.setText(R.id.tv_position,"船长");//职务
                helper.setText(R.id.tv_email,"staff@mail.example");//邮箱
                break;
            default:
                break;
        }
    }
}

/*
 * Shows each department entry as a row with its name and makes the row open
 * ContactFawvwDetailActivity. On a click, the listener puts the bound item as a Parcelable under
 * "Bundle" and sets "Type" to "Department". The detail screen therefore gets both the entry and
 * the kind of entry it is.
 */
package com.quarero.fawvw_after_sale.business.contract.head_quaters;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.ContactFawvwDetailActivity;
import com.quarero.fawvw_after_sale.business.contract.ContactResponse;

import java.util.List;

public class ContactDepartmentAdapter extends BaseQuickAdapter<ContactResponse.FawvwDepartmentListBean,BaseViewHolder> {

    public ContactDepartmentAdapter(@Nullable List<ContactResponse.FawvwDepartmentListBean> data) {
        super(R.layout.item_contract_level1,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactResponse.FawvwDepartmentListBean item) {
        helper.setText(R.id.tv_name,item.getDepartmentName());
        // A fresh listener is set on each bind, so a recycled row opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Bundle",item);
            bundle.putString("Type","Department");
            NavigatorUtil.jumpWithBundle(mContext, ContactFawvwDetailActivity.class,bundle);
        });
    }
}

/*
 * Shows one row per dealer in the level-1 item layout, with the dealer name as text. Tapping a row
 * passes that dealer bean under "Bundle" to ContactDealerDetailActivity, which uses its name as
 * the title and its code to fetch contacts.
 */
package com.quarero.fawvw_after_sale.business.contract.dealer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.contract.DealerResponse;

import java.util.List;

/**
 * 经销商列表适配器
 */
public class ContactDealerListAdapter extends BaseQuickAdapter<DealerResponse.DataBean, BaseViewHolder>{

    public ContactDealerListAdapter(@Nullable List<DealerResponse.DataBean> data) {
        super(R.layout.item_contract_level1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerResponse.DataBean item) {
        helper.setText(R.id.tv_name,item.getDealerName());
        // The listener is set on every bind and replaces the previous one, so a recycled row opens
        // the dealer it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                 bundle.putParcelable("Bundle", item);
                NavigatorUtil.jumpWithBundle(mContext, ContactDealerDetailActivity.class, bundle);
            }
        });
    }
}

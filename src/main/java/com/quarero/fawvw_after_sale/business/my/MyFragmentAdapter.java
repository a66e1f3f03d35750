/*
 * Lists each BaseKVBean from the list MyFragment builds as one item_my row, its key in tv_name and
 * its value in tv_value; the list given to the constructor is the displayed data.
 */
package com.quarero.fawvw_after_sale.business.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.base.BaseKVBean;

import java.util.List;

public class MyFragmentAdapter extends BaseQuickAdapter<BaseKVBean,BaseViewHolder>{

    public MyFragmentAdapter(@Nullable List<BaseKVBean> data) {
        super(R.layout.item_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseKVBean item) {
        helper.setText(R.id.tv_name,item.getKey());
        helper.setText(R.id.tv_value,item.getValue());

    }
}

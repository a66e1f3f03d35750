/*
 * Shows each main category name as plain text in the item_func_main layout. Selection colours are
 * not set here; FuncMainFragment applies them directly to the bound row views by position.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;

import java.util.List;

public class FuncMainAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public FuncMainAdapter(@Nullable List<String> data) {
        super(R.layout.item_func_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_func_main,item);
    }
}

/*
 * Binds floating-function entries to rows, each entry a map whose label and icon are read under
 * keys defined by HomeFragment.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.fawvw_after_sale.R;

import java.util.List;
import java.util.Map;

class FloatFuncAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public FloatFuncAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.item_float_func, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv_float_func, String.valueOf(item.get(HomeFragment.CONTENT_STR)));
        // The icon value must be an Integer, and a missing entry fails when unboxed. A missing
        // label only shows as the text "null".
        helper.setImageResource(R.id.iv_float_func, (Integer) item.get(HomeFragment.RES_ID));
    }
}

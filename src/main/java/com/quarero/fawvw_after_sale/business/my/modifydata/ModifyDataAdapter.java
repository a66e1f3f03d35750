/*
 * Shows each label/value pair as a row with a label and an editable field. The field's hint holds
 * the current value, and the 职责 row is limited in length.
 */
package com.quarero.fawvw_after_sale.business.my.modifydata;

import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.base.BaseKVBean;

import java.util.List;

public class ModifyDataAdapter extends BaseQuickAdapter<BaseKVBean, BaseViewHolder> {
    public ModifyDataAdapter(@Nullable List<BaseKVBean> data) {
        super(R.layout.item_modify_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseKVBean item) {
        helper.setText(R.id.tv_key, item.getKey());
        EditText editText = helper.getView(R.id.et_value);
        //职责的edittext有长度限制，只能输入6个字
        if(StringUtil.equals(item.getKey(),"职责")){
            // Only 职责 rows get this filter, which caps input at 6 characters.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(6);
            editText.setFilters(filters);
        }
        // The old value goes into the hint, not the text, so an untouched field reads empty. For
        // example, key 座机号 with an empty value shows 请编辑座机号.
        editText.setHint(StringUtil.checkNotEmpty(item.getValue())?item.getValue():"请编辑"+ item.getKey());
    }
}

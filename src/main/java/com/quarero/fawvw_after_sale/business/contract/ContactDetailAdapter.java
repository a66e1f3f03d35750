/*
 * Renders a contact list that mixes letter header rows and person rows, choosing the layout from
 * each ContactBean's item type: 1 uses item_common_header and shows only the name, while 2 uses
 * item_contract_detail with name, position, email and a call icon. The type passed to the
 * constructor does not change which rows appear. It only adjusts the call icon's padding.
 */
package com.quarero.fawvw_after_sale.business.contract;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.DensityUtil;
import com.quarero.fawvw_after_sale.R;

import java.util.List;

public class ContactDetailAdapter extends BaseMultiItemQuickAdapter<ContactBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Read only in convert. It keeps -1 unless the constructor sets it.
     */
    private int mType=-1;
    public static final int FAWVW = 1;
    public static final int DEALER = 2;
    public static final int SEARCH = 2;

    public ContactDetailAdapter(@Nullable List<ContactBean> data,int type) {
        super(data);
        mType=type;
        addItemType(FAWVW, R.layout.item_common_header);
        addItemType(DEALER, R.layout.item_contract_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {

        switch (item.getItemType()) {
            case FAWVW:
                helper.setText(R.id.tv_name, item.getName());
                break;
            case DEALER:
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_position, item.getPosition());
                helper.setText(R.id.tv_email, item.getEmail());
                ImageView iv= helper.getView(R.id.iv_call);
                // For an adapter built with FAWVW, the icon gets 8dp of padding on the left, top
                // and bottom and 24dp on the right, each converted to pixels by DensityUtil. Other
                // adapter types keep the layout's padding.
                if(mType==FAWVW){

                    iv.setPadding(DensityUtil.getDpValue(mContext,8),DensityUtil.getDpValue(mContext,8),DensityUtil.getDpValue(mContext,24),DensityUtil.getDpValue(mContext,8));
                }
                // Clicks on iv_call go to whatever OnItemChildClickListener is set on the adapter.
                // Header rows never register one, so only person rows can report a click.
                helper.addOnClickListener(R.id.iv_call);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only logs the position and the view at error level. It starts no action.
        LogUtil.e("view " + position+" "+view.toString());

    }
}

/*
 * Feeds a two-level expandable list whose rows are chosen by view type, with the layouts mapped in
 * the constructor. Type 1 rows are top-level headers showing a name and an arrow: down when
 * expanded, right when collapsed. Tapping a header expands or collapses its children. Type 2 rows
 * show a catalog name and carry its id as the row view's tag.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.androidutil.base.RxUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.DocShareDirParentDir;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.DocShareListRootDir;

import java.util.List;

/**
 * 功能：文档分享列表
 */

public class DocShareDirAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int DOC_SHARE_BEAN_TYPE_LEVEL_1 = 1;//一级目录
    public static final int DOC_SHARE_BEAN_TYPE_LEVEL_2 = 2;//文档分享列表


    public DocShareDirAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(DOC_SHARE_BEAN_TYPE_LEVEL_1, R.layout.item_common_header);
        addItemType(DOC_SHARE_BEAN_TYPE_LEVEL_2, R.layout.item_doc_share_dir);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case DOC_SHARE_BEAN_TYPE_LEVEL_1:
                // Items of type 1 must be DocShareListRootDir and type 2 must be
                // DocShareDirParentDir, or the casts fail.
                DocShareListRootDir itemLevel1 = (DocShareListRootDir) item;
                helper.setText(R.id.tv_name, itemLevel1.getName());
                TextView itemTv = helper.getView(R.id.tv_name);
                itemTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        mContext.getDrawable(itemLevel1.isExpanded() ? R.drawable.arrow_bottom : R.drawable.arrow_right), null);
                // A new click subscription is made each time the row is bound.
                RxUtil.click(helper.itemView).subscribe(o -> {
                    // The position is read at click time because rows shift as groups open and
                    // close.
                    int position = helper.getAdapterPosition();
                    if (itemLevel1.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                });
                break;
            case DOC_SHARE_BEAN_TYPE_LEVEL_2:
                DocShareDirParentDir itemLevel2 = (DocShareDirParentDir) item;
                // The catalog id is stored on the row view for code that reads the tag.
                helper.itemView.setTag(itemLevel2.getId());
                helper.setText(R.id.tv_name, itemLevel2.getName());
                break;
        }

    }
}

/*
 * Renders the rows of a directory's list screen, which mixes subdirectory rows and file rows, and
 * picks each row's layout by its item type. Subdirectory rows carry their catalog id in the row
 * view's tag, which DocShareListFragment reads on click. File rows show the name, and for guide
 * documents also a readable size and the part code.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevo.base_util.MathUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean.DocShareDirParentDir;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.response.DocShareResponse;

import java.util.List;

public class DocShareListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 文件
     */
    public static final int DOC_TYPE_FILE = 4097;

    /**
     * One unit per division by 1024; the last entry caps how far getDocSizeStr scales.
     */
    private String unit[] = new String[]{"b", "K", "M", "G"} ;

    public DocShareListAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);

        // 目录
        addItemType(DocShareDirAdapter.DOC_SHARE_BEAN_TYPE_LEVEL_2, R.layout.item_doc_share_dir);
        addItemType(DOC_TYPE_FILE, R.layout.item_doc_share_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case DocShareDirAdapter.DOC_SHARE_BEAN_TYPE_LEVEL_2:
                DocShareDirParentDir itemDir = (DocShareDirParentDir) item;
                helper.itemView.setTag(itemDir.getId());
                helper.setText(R.id.tv_name, itemDir.getName());
                break;
            case DOC_TYPE_FILE:
                DocShareResponse.DocumentsBean itemFile = (DocShareResponse.DocumentsBean) item;
                helper.setText(R.id.tv_name, itemFile.getName());
                TextView tvFileSize = helper.getView(R.id.tv_file_size);
                TextView tvNo = helper.getView(R.id.tv_no);
                // Size and part code show only when isGuide is exactly "true"; otherwise both
                // views are hidden, which also resets recycled rows that last showed a guide.
                if (StringUtil.equals(itemFile.getIsGuide(), "true")) {
                    tvFileSize.setText(getDocSizeStr(itemFile.getDocumentSize()));
                    tvFileSize.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.VISIBLE);
                    tvNo.setText(String.valueOf(itemFile.getPartCode()));
                } else {
                    tvFileSize.setVisibility(View.GONE);
                    tvNo.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses size as an int count and divides by 1024 while the next quotient would exceed 0.1,
     * stopping at G. For example, "50" stays 50 with "b", "500" becomes about 0.488 with "K", and
     * "2048" becomes 2 with "K"; unparseable input, null included, is returned unchanged.
     */
    private String getDocSizeStr(String size) {
        try {
            double docSize = Integer.valueOf(size);
            int i = 0;
            while (docSize / 1024 > 0.1 && i < unit.length - 1) {
                docSize = docSize / 1024;
                i++;
            }
            return MathUtil.accurateDecimal(docSize, 1, MathUtil.FLOOR) + unit[i];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}

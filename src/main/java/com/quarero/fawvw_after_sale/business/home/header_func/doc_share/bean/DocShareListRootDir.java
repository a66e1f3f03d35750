package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.DocShareDirAdapter;

/**
 * 文档分享一级目录：可展开的表头，子项是其下的二级目录
 */
public class DocShareListRootDir extends AbstractExpandableItem<DocShareDirParentDir> implements MultiItemEntity {

    private String name;

    public DocShareListRootDir(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Level 0 marks the header as a top-level entry for the expandable adapter.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Type 1 is DocShareDirAdapter's header row type.
     */
    @Override
    public int getItemType() {
        return DocShareDirAdapter.DOC_SHARE_BEAN_TYPE_LEVEL_1;
    }
}

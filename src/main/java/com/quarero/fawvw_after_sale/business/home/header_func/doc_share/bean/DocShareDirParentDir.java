/*
 * A directory row with a name and an integer id. It reports DOC_SHARE_BEAN_TYPE_LEVEL_2 as its row
 * type, and DocShareListRootDir holds these rows as the children of an expandable header.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.doc_share.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.DocShareDirAdapter;

/**
 * 文档分享子目录行：目录名和目录 id
 */
public class DocShareDirParentDir implements MultiItemEntity {

    private String name;
    private int id;

    public DocShareDirParentDir(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /**
     * Type 2 is the directory row type of both DocShareDirAdapter and DocShareListAdapter.
     */
    @Override
    public int getItemType() {
        return DocShareDirAdapter.DOC_SHARE_BEAN_TYPE_LEVEL_2;
    }
}

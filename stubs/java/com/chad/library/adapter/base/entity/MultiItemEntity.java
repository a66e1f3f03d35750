// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: a small replacement written for this app
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type adapter; its item type picks the layout given to addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}

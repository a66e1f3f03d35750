// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: a small replacement written for this app
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose rows pick their layout by the entity's item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int itemType(T item) {
        return item.getItemType();
    }

    @Override
    int layoutFor(int viewType) {
        return mLayouts.get(viewType);
    }
}

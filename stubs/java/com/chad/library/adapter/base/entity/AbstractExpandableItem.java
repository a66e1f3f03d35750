// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem: a small replacement written for this app
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that holds child rows; the adapter's expand inserts them after it and collapse removes
 * them again.
 */
public abstract class AbstractExpandableItem<T> {

    private boolean mExpanded;
    private List<T> mSubItems;

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /**
     * Depth of the row, 0 for the outermost one.
     */
    public abstract int getLevel();
}

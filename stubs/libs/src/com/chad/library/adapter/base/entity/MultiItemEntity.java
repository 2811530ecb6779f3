// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH), not the library itself: only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item that names its row type for BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}

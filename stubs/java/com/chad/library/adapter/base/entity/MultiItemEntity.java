// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): a list item that says which
// layout type it uses in a BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

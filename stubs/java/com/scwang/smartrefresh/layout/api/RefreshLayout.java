// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served): the refresh layout as
// its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refreshing state and hides the header. */
    void finishRefresh();

    /** Ends the loading state and hides the footer. */
    void finishLoadMore();
}

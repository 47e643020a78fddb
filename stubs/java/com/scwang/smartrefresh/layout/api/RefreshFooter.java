// Stand-in for SmartRefreshLayout 1.x: a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /**
     * Switches the footer to (or back from) its "no more data" look.
     *
     * @return true when the footer shows that state itself
     */
    boolean setNoMoreData(boolean noMoreData);
}

// Stand-in for SmartRefreshLayout 1.x: the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * State of a refresh layout. None is idle; the Pull and Release states are shown while the user
 * drags; Refreshing and Loading run the listeners.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}

// Stand-in for the unserved SmartRefreshLayout 1.x library: only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * State of a refresh layout: idle, refreshing (pull down) or loading more (pull up).
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}

// Replacement for SmartRefreshLayout 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout: idle, pulled by a finger, refreshing or loading more.
 */
public enum RefreshState {
    /**
     * Library enum has more states.
     */
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading
}

// Replacement for SmartRefreshLayout 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh header: shown above the content while refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}

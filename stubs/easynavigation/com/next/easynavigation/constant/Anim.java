// Replacement for EasyNavigationBar (not served by any registry): only what this app calls.
package com.next.easynavigation.constant;

/**
 * The animation a tab's icon plays when the tab is tapped.
 */
public enum Anim {
    None,
    ZoomIn,
    ZoomOut
}

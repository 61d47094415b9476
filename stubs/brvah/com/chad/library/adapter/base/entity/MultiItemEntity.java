// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only what this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that names its own view type.
 */
public interface MultiItemEntity {

    int getItemType();
}

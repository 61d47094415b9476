// Replacement for MarqueeView (not served by any registry): only what this app calls.
package com.xj.marqueeview.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one marquee item's view and finds its child views by id (cached).
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}

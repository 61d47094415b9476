/*
 * Binds a VFPTypeActivity's title, search row, empty view, action button and floating image from a
 * view tree into its fields, and sends clicks on the search row to onViewClicked. unbind reverses
 * this once by clearing those fields and the search row's listener.
 */
package com.talbedor.app.VFPType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class VFPTypeActivity_ViewBinding implements Unbinder {
    private VFPTypeActivity target;

    private View view7f0806e0;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public VFPTypeActivity_ViewBinding(VFPTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VFPTypeActivity_ViewBinding(final VFPTypeActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        View view;
        // The search row view is also kept in a field because unbind must later remove its click
        // listener.
        view = Utils.findRequiredView(source, R.id.search_ly, "field 'searchLy' and method 'onViewClicked'");
        target.searchLy = Utils.castView(view, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
        view7f0806e0 = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", TextView.class);
        target.floatingTop = Utils.findRequiredViewAsType(source, R.id.floating_top, "field 'floatingTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        VFPTypeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.searchLy = null;
        target.emptyView = null;
        target.actionBtn = null;
        target.floatingTop = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f0806e0.setOnClickListener(null);
        view7f0806e0 = null;
    }
}

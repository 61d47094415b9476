/*
 * Binds a ShopActivityActivityV3's list, network button, network layout and refresh layout to
 * views found under a root view, and sends clicks on the network and back buttons to the target's
 * onViewClicked through debounced listeners. The target's layout must be in place before
 * construction, and unbind may run only once: it clears the fields and detaches both listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class ShopActivityActivityV3_ViewBinding implements Unbinder {
    private ShopActivityActivityV3 target;

    /**
     * Kept so unbind can detach the network button's click listener.
     */
    private View view7f080113;

    private View view7f080309;

    public ShopActivityActivityV3_ViewBinding(ShopActivityActivityV3 target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups fail.
        this(target,target.getWindow().getDecorView());
    }

    public ShopActivityActivityV3_ViewBinding(final ShopActivityActivityV3 target, View source) {
        this.target = target;

        View view;
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_List, "field 'rlvList'", RecyclerView.class);
        // Looked up as a plain View so one reference serves both the typed field and the listener.
        view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
        target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
        view7f080113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The back button has no field on the target, so only its listener is kept.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f080309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopActivityActivityV3 target = this.target;
        // A second call throws, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvList = null;
        target.btnNetwork = null;
        target.latoutNetwork = null;
        target.smartRefreshLayout = null;

        // Detaching listeners drops the anonymous classes' references to the activity.
        view7f080113.setOnClickListener(null);
        view7f080113 = null;
        view7f080309.setOnClickListener(null);
        view7f080309 = null;
    }
}

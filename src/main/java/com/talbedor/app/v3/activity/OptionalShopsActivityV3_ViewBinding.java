/*
 * Binds OptionalShopsActivityV3's title and shop-list fields from its layout and sends back-button
 * clicks to onViewClicked, then undoes both on unbind. The constructor must run after the content
 * view is set, and calling unbind a second time throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class OptionalShopsActivityV3_ViewBinding implements Unbinder {
    private OptionalShopsActivityV3 target;
    /**
     * Kept only so unbind can clear its listener, because the back button has no field on the
     * activity.
     */
    private View viewIvBack;

    public OptionalShopsActivityV3_ViewBinding(OptionalShopsActivityV3 optionalShopsActivityV3) {
        this(optionalShopsActivityV3, optionalShopsActivityV3.getWindow().getDecorView());
    }

    public OptionalShopsActivityV3_ViewBinding(final OptionalShopsActivityV3 optionalShopsActivityV3, View view) {
        this.target = optionalShopsActivityV3;
        // Throws an exception naming the field if the id is missing or the view is not of the
        // stated type.
        optionalShopsActivityV3.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        optionalShopsActivityV3.rlvShops = Utils.findRequiredViewAsType(view, R.id.rlv_shops, "field 'rlvShops'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.viewIvBack = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                optionalShopsActivityV3.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        OptionalShopsActivityV3 optionalShopsActivityV3 = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here.
        if (optionalShopsActivityV3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        optionalShopsActivityV3.titleTv = null;
        optionalShopsActivityV3.rlvShops = null;
        // Removing the listener stops the back button from holding the activity through the
        // anonymous class.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}

/*
 * Binds ShopProductsView's layout field to the px_shop_products_layout container, which receives
 * every row and the toggle button, and clears it on unbind. A missing id throws at bind time, and
 * a second unbind throws IllegalStateException.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class ShopProductsView_ViewBinding implements Unbinder {
    private ShopProductsView target;

    @UiThread
    public ShopProductsView_ViewBinding(ShopProductsView target) {
        this(target, target);
    }

    @UiThread
    public ShopProductsView_ViewBinding(ShopProductsView target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.px_shop_products_layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopProductsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
    }
}

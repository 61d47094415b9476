/*
 * Binds each @BindView field of ShopProductItemView to the view with the matching id, and unbind
 * releases those references. ButterKnife.bind(this) in the view's constructor reaches this class
 * by its name. Both binding and unbinding are marked to run on the UI thread.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class ShopProductItemView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that the bindings are cleared.
     */
    private ShopProductItemView target;

    @UiThread
    public ShopProductItemView_ViewBinding(ShopProductItemView target) {
        // The single-argument form searches the target's own view tree, which is where the view's
        // constructor inflated its layout.
        this(target, target);
    }

    @UiThread
    public ShopProductItemView_ViewBinding(ShopProductItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, and the
        // message names the field. viewbottom uses findRequiredView instead, since a plain View
        // needs no cast.
        target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_logo_imageview, "field 'mLogoImageView'", ImageView.class);
        target.mActivityTypeTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_activity_type_textview, "field 'mActivityTypeTextView'", TextView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_product_name_textview, "field 'mNameTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_price_textview, "field 'mPriceTextView'", TextView.class);
        target.mOriginPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_origin_price_textview, "field 'mOriginPriceTextView'", TextView.class);
        target.mActivityNameTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_activity_name_textview, "field 'mActivityNameTextView'", TextView.class);
        target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_product_num_textview, "field 'mNumTextView'", TextView.class);
        target.viewbottom = Utils.findRequiredView(source, R.id.viewbottom, "field 'viewbottom'");
        target.activitePrice = Utils.findRequiredViewAsType(source, R.id.activitePrice, "field 'activitePrice'", TextView.class);
        target.activiteIcon = Utils.findRequiredViewAsType(source, R.id.activiteIcon, "field 'activiteIcon'", ImageView.class);
        target.tvrefundstate = Utils.findRequiredViewAsType(source, R.id.tvrefundstate, "field 'tvrefundstate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopProductItemView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogoImageView = null;
        target.mActivityTypeTextView = null;
        target.mNameTextView = null;
        target.mPriceTextView = null;
        target.mOriginPriceTextView = null;
        target.mActivityNameTextView = null;
        target.mNumTextView = null;
        target.viewbottom = null;
        target.activitePrice = null;
        target.activiteIcon = null;
        target.tvrefundstate = null;
    }
}

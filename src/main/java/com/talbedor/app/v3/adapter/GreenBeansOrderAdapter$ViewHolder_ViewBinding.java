/*
 * Binds the nine views of one green-bean order row to the fields of
 * GreenBeansOrderAdapter.ViewHolder, looking each one up by id in the row view, and clears them
 * again on unbind. The constructor does every lookup at once. unbind is then valid exactly once.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class GreenBeansOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GreenBeansOrderAdapter.ViewHolder target;

    public GreenBeansOrderAdapter$ViewHolder_ViewBinding(GreenBeansOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view has another type, naming
        // the field in the message. The ids match the holder's BindView annotations, so tvTime
        // reads tv_price and tvNum reads activityPrice.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.addCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'addCart'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.activityPrice, "field 'tvNum'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
        target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        target.ivZj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'ivZj'", ImageView.class);
    }

    @Override
    public void unbind() {
        GreenBeansOrderAdapter.ViewHolder target = this.target;
        // Nulling target before the fields makes any second unbind fail fast with this exception
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.tvDetail = null;
        target.addCart = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvUser = null;
        target.ivKefu = null;
        target.ivZj = null;
    }
}

/*
 * Binds the nine views of one green-bean product row to GreenBeansProductAdapter.ViewHolder by id,
 * and clears them on unbind. All lookups happen in the constructor, and unbind may be called once
 * afterwards.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class GreenBeansProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GreenBeansProductAdapter.ViewHolder target;

    public GreenBeansProductAdapter$ViewHolder_ViewBinding(GreenBeansProductAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws if the id is absent or the view has another type, with the field
        // name in the message. A layout lacking any of these ids therefore fails when the holder
        // is built, not at first use.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
        target.activityPrice = Utils.findRequiredViewAsType(source, R.id.activityPrice, "field 'activityPrice'", TextView.class);
        target.addCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'addCart'", TextView.class);
        // rlProduct takes the allLayout container, which the adapter uses as the tap target for
        // the whole row.
        target.rlProduct = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'rlProduct'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvSatus = Utils.findRequiredViewAsType(source, R.id.tv_satus, "field 'tvSatus'", TextView.class);
    }

    @Override
    public void unbind() {
        GreenBeansProductAdapter.ViewHolder target = this.target;
        // Nulling target before the fields makes any later unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.activityPrice = null;
        target.addCart = null;
        target.rlProduct = null;
        target.tvTime = null;
        target.seekbar = null;
        target.tvNum = null;
        target.tvSatus = null;
    }
}

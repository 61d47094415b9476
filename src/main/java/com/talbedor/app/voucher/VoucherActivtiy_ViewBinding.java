/*
 * Connects VoucherActivtiy's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor uses the window's decor view as the root, while the
 * two-argument one looks up each id under the given source view.
 */
package com.talbedor.app.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class VoucherActivtiy_ViewBinding implements Unbinder {
    private VoucherActivtiy target;

    @UiThread
    public VoucherActivtiy_ViewBinding(VoucherActivtiy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherActivtiy_ViewBinding(VoucherActivtiy target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvconvert = Utils.findRequiredViewAsType(source, R.id.tvconvert, "field 'tvconvert'", TextView.class);
        target.editconvert = Utils.findRequiredViewAsType(source, R.id.editconvert, "field 'editconvert'", EditText.class);
        target.layconvert = Utils.findRequiredViewAsType(source, R.id.layconvert, "field 'layconvert'", LinearLayout.class);
        target.tvVoucherExplain = Utils.findRequiredViewAsType(source, R.id.tvVoucherExplain, "field 'tvVoucherExplain'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VoucherActivtiy target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvconvert = null;
        target.editconvert = null;
        target.layconvert = null;
        target.tvVoucherExplain = null;
    }
}

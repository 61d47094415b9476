/*
 * Looks up the four views behind HomePagerActivity's @BindView fields in a source view and assigns
 * them; the one-argument constructor uses the activity's decor view as the source.
 * Utils.findRequiredViewAsType fails with the field name in its message when an id is missing or
 * has the wrong type.
 */
package com.talbedor.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomePagerActivity_ViewBinding implements Unbinder {
    private HomePagerActivity target;

    public HomePagerActivity_ViewBinding(HomePagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomePagerActivity_ViewBinding(HomePagerActivity target, View source) {
        this.target = target;

        target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", SimpleDraweeView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.layoutAdv = Utils.findRequiredViewAsType(source, R.id.layout_adv, "field 'layoutAdv'", RelativeLayout.class);
        target.layoutNumberView = Utils.findRequiredViewAsType(source, R.id.layout_number_view, "field 'layoutNumberView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomePagerActivity target = this.target;
        // A second unbind throws, because the first one set target to null before clearing the
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdvertising = null;
        target.tvNumber = null;
        target.layoutAdv = null;
        target.layoutNumberView = null;
    }
}

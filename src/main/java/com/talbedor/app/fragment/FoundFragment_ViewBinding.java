/*
 * Butter Knife binding for FoundFragment. The constructor finds each required view in the inflated
 * layout by id and writes it into the matching fragment field. unbind sets those fields back to
 * null and drops its reference to the fragment.
 */
package com.talbedor.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class FoundFragment_ViewBinding implements Unbinder {
    private FoundFragment target;

    /**
     * Each lookup finds the view by id and casts it to the field's type; a missing or wrongly
     * typed view throws, with the quoted field name in the message.
     */
    public FoundFragment_ViewBinding(FoundFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.rlvGroup = Utils.findRequiredViewAsType(source, R.id.rlv_group, "field 'rlvGroup'", RecyclerView.class);
        target.rlvDiamond = Utils.findRequiredViewAsType(source, R.id.rlv_diamond, "field 'rlvDiamond'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FoundFragment target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.ed_search = null;
        target.rlvGroup = null;
        target.rlvDiamond = null;
        target.smartRefreshLayout = null;

    }
}

/*
 * Links SecondskillGoodsActivityV3's view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id and assigns it to the matching field. It also gives
 * the retry, back and rule views debouncing click listeners that all forward to onViewClicked.
 * Those three views are kept so unbind can detach their listeners; unbind also clears every field
 * and works only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SecondskillGoodsActivityV3_ViewBinding implements Unbinder {
    private SecondskillGoodsActivityV3 target;

    /**
     * Held only so that unbind can remove their click listeners.
     */
    private View btnNetworkView;
    private View ivBackView;
    private View ivRemarkView;

    public SecondskillGoodsActivityV3_ViewBinding(SecondskillGoodsActivityV3 target) {
        // Searches from the activity window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SecondskillGoodsActivityV3_ViewBinding(final SecondskillGoodsActivityV3 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the string
        // names the field in that message.
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.rlvTime = Utils.findRequiredViewAsType(source, R.id.rlv_time, "field 'rlvTime'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
        target.ivAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAD'", ImageView.class);
        View view;
        // btnNetwork is both a field and a click source, so it is found once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
        target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
        btnNetworkView = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
        target.latoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'latoutNodata'", LinearLayout.class);
        target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
        // The back and rule views have no fields; they are only wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onViewClicked'");
        ivRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecondskillGoodsActivityV3 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlvList = null;
        target.rlvTime = null;
        target.titleTv = null;
        target.textView28 = null;
        target.ivAD = null;
        target.btnNetwork = null;
        target.latoutNetwork = null;
        target.latoutNodata = null;
        target.linearTime = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvTimeTip = null;

        btnNetworkView.setOnClickListener(null);
        btnNetworkView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRemarkView.setOnClickListener(null);
        ivRemarkView = null;
    }
}

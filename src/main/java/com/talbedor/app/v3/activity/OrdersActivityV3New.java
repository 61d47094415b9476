/*
 * Keeps OrdersActivityV3's checkout flow and changes only its views. The parent's onCreate asks
 * for its old layout, and setContentView swaps in the new one. This onCreate then binds the parent
 * fields the new layout needs. Each settle answer goes through mxdialog: the parent fills the
 * price sheet, then this class sets the pickup row and the distance tip. When the add-on list
 * returns, the settle call that matches the mode kept in IsInvite.isInvite runs again.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talbedor.app.R;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;

/**
 * Cart checkout as the cart, the cart fragment and "one more" open it. It is OrdersActivityV3's
 * job (settle, delivery or self-pickup, time slots, coupons, notes, pay) on a layout where each
 * delivery mode sits in its own row (rider relayout_qsps, self-pickup relayout_ddzq, express
 * relayout_kdps), plus a distance tip row. The self-pickup row shows only where the settle
 * answer allows pickup (isPick 1); no answer names express delivery, so its row stays hidden.
 * The distance tip row shows the order's address tip when there is one. A shop's "add more for
 * free delivery" row opens CartFreeFeeProductActivityV3 for REQUEST_FREE_FEE; coming back from
 * it prices the order again.
 */
public class OrdersActivityV3New extends OrdersActivityV3 {

    /**
     * Request code for the add-on list; onActivityResult reacts only when this code comes back
     * with RESULT_OK.
     */
    public static final int REQUEST_FREE_FEE = 1040;

    /**
     * This class declares its own views with these names, so they hide the parent's fields of the
     * same name.
     */
    TextView btnQsps;
    TextView btnDdzq;
    TextView btnKdps;
    LinearLayout relayoutQsps;
    LinearLayout relayoutDdzq;
    LinearLayout relayoutKdps;
    RelativeLayout layout_distance_tips;
    TextView order_distance_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate sets the layout through the overridden setContentView, so every
        // findViewById below must come after it.
        super.onCreate(savedInstanceState);
        // This screen's binding leaves out these views the older screen's code works on, so they
        // are looked up here, before the first settle answer arrives.
        layoutBg = findViewById(R.id.layout_bg);
        layCardLogo = findViewById(R.id.layCardLogo);
        // The "super." prefix is needed because this class's own btnQsps and btnDdzq hide the
        // parent's fields, and the parent's code reads its own copies.
        super.btnQsps = findViewById(R.id.btn_qsps);
        super.btnDdzq = findViewById(R.id.btn_ddzq);
        relayoutKdps.setVisibility(View.GONE);
        layout_distance_tips.setVisibility(View.GONE);
    }

    /**
     * The older screen's onCreate sets its own layout; this screen's layout holds the same views
     * and the delivery-mode rows.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Only the parent's layout id is swapped; any other id passes through unchanged.
        super.setContentView(layoutResID == R.layout.activity_orders_v3 ? R.layout.activity_orders_v3_new : layoutResID);
    }

    /**
     * Runs on every settle answer in delivery mode: fills the price sheet, then the mode rows and
     * the distance tip.
     */
    @Override
    public void mxdialog(ShopCartDataModelaV3 orderDetailBeanInfo) {
        // The parent runs first, even for a null answer, so the price sheet is filled before the
        // rows here change.
        super.mxdialog(orderDetailBeanInfo);
        if (orderDetailBeanInfo == null) {
            return;
        }
        // Any isPick other than 1 hides the pickup row, so an earlier answer that allowed pickup
        // does not leave it showing.
        relayoutDdzq.setVisibility(orderDetailBeanInfo.getIsPick() == 1 ? View.VISIBLE : View.GONE);
        // An answer without an order DTO counts as having no tip.
        String tips = orderDetailBeanInfo.getOrderDto() == null ? null : orderDetailBeanInfo.getOrderDto().getAddressTips();
        if (TextUtils.isEmpty(tips)) {
            // A null or empty tip hides the row, so a tip from an earlier answer does not linger.
            layout_distance_tips.setVisibility(View.GONE);
        } else {
            order_distance_tips.setText(tips);
            layout_distance_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the add-on list leaves the current prices as they are.
        if (requestCode == REQUEST_FREE_FEE && resultCode == RESULT_OK) {
            // The add-on list may have put goods in the cart: settle again in the current mode
            // (IsInvite.isInvite is true in delivery, false in self-pickup).
            if (IsInvite.isInvite) {
                initData();
            } else {
                ddzqinitData();
            }
        }
    }
}

/*
 * Looks up the views of an OrderNewActivityV3 layout by id, stores most of them in the activity's
 * package-visible fields, and attaches a click listener to 21 of them that forwards every click to
 * the single target.onViewClicked method. The two-argument constructor does all binding in one
 * pass, and unbind later reverses it by nulling each target field and detaching each listener. The
 * private view fields only remember which views received listeners, so unbind can reach them,
 * including the one clickable view that has no field on the activity. The constructor must run
 * first, and unbind may then run at most once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.utils.CircleImageView;

/**
 * Implements Unbinder so the activity can hold this object and release all of its view references
 * with one unbind call.
 */
public class OrderNewActivityV3_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind, and null here is the
     * marker that unbind has already run.
     */
    private OrderNewActivityV3 target;

    /**
     * Each of these fields keeps one view that got a DebouncingOnClickListener in the constructor,
     * one field per listener, so unbind can remove that listener. They are set only in the
     * constructor and cleared only in unbind.
     */
    private View view7f08012c;
    private View view7f080123;
    private View view7f080127;
    private View view7f08028d;
    private View view7f080547;
    private View view7f080571;
    private View view7f080572;
    private View view7f08083d;
    private View view7f080407;
    private View view7f080593;
    private View view7f080584;
    private View view7f080585;
    private View view7f0805c9;
    private View view7f0802e5;
    private View view7f080408;
    private View view7f080a09;
    private View view7f08059a;
    private View view7f080570;
    private View view7f080023;
    private View view7f080159;
    private View view7f0803cf;

    /**
     * Binds against the window's decor view, so every id must be found somewhere in the activity's
     * whole window hierarchy. Call it only after setContentView, or the required lookups find
     * nothing and throw.
     */
    public OrderNewActivityV3_ViewBinding(OrderNewActivityV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id below that is absent from source makes findRequiredView throw IllegalStateException,
     * and a view of the wrong class makes castView or findRequiredViewAsType throw too. The quoted
     * description strings only appear in those exception messages. Because bindings run in order,
     * a failure partway leaves earlier fields set and earlier listeners attached, and no Unbinder
     * is returned to clear them.
     */
    public OrderNewActivityV3_ViewBinding(final OrderNewActivityV3 target, View source) {
        this.target = target;

        // One reused local holds each clickable view through lookup, cast, remembering and
        // listener attachment.
        View view;
        // Each clickable view below follows the same four steps: find the raw view, cast it into
        // the target field, remember it in a view field, and attach a debouncing listener.
        view = Utils.findRequiredView(source, R.id.btn_qsps, "field 'btnQsps' and method 'onViewClicked'");
        target.btnQsps = Utils.castView(view, R.id.btn_qsps, "field 'btnQsps'", TextView.class);
        // Stored before the listener is attached, because this field is the only way unbind can
        // later remove the listener.
        view7f08012c = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier accepted click
        // has been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
        // The anonymous class captures the final target parameter, which is why unbind must detach
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls this one handler, so the handler must tell the views apart
                // by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ddzq, "field 'btnDdzq' and method 'onViewClicked'");
        target.btnDdzq = Utils.castView(view, R.id.btn_ddzq, "field 'btnDdzq'", TextView.class);
        view7f080123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_kdps, "field 'btnKdps' and method 'onViewClicked'");
        target.btnKdps = Utils.castView(view, R.id.btn_kdps, "field 'btnKdps'", TextView.class);
        view7f080127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These lookups bind fields only and attach no listener, so unbind only has to clear the
        // field for them.
        target.relayoutQsps = Utils.findRequiredViewAsType(source, R.id.relayout_qsps, "field 'relayoutQsps'", LinearLayout.class);
        target.relayoutDdzq = Utils.findRequiredViewAsType(source, R.id.relayout_ddzq, "field 'relayoutDdzq'", LinearLayout.class);
        target.relayoutKdps = Utils.findRequiredViewAsType(source, R.id.relayout_kdps, "field 'relayoutKdps'", LinearLayout.class);
        // Field names such as RclOrderView, StoreName and LayoutBottom are used exactly as the
        // activity declares them. Renaming one there needs the matching change here and in unbind.
        target.RclOrderView = Utils.findRequiredViewAsType(source, R.id.Rcl_orderView, "field 'RclOrderView'", RecyclerView.class);
        target.orderScrollView = Utils.findRequiredViewAsType(source, R.id.order_scroll_view, "field 'orderScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.imageView10, "field 'imageView10' and method 'onViewClicked'");
        target.imageView10 = Utils.castView(view, R.id.imageView10, "field 'imageView10'", ImageView.class);
        view7f08028d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
        target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
        view7f080547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_address_sh, "field 'orderAddressSh' and method 'onViewClicked'");
        target.orderAddressSh = Utils.castView(view, R.id.order_address_sh, "field 'orderAddressSh'", ImageView.class);
        view7f080571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_address_view, "field 'orderAddressView' and method 'onViewClicked'");
        // The clickable view here is a ConstraintLayout container, so taps inside it that no child
        // consumes reach onViewClicked.
        target.orderAddressView = Utils.castView(view, R.id.order_address_view, "field 'orderAddressView'", ConstraintLayout.class);
        view7f080572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view7f08083d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // CircleImageView is the app's own class, so this cast only succeeds if the layout
        // declares that class or a subclass at this id.
        target.orderStoreTx = Utils.findRequiredViewAsType(source, R.id.order_store_tx, "field 'orderStoreTx'", CircleImageView.class);
        target.StoreName = Utils.findRequiredViewAsType(source, R.id.StoreName, "field 'StoreName'", TextView.class);
        target.orderDistributionFee = Utils.findRequiredViewAsType(source, R.id.order_distribution_fee, "field 'orderDistributionFee'", TextView.class);
        target.orderDistributiontip = Utils.findRequiredViewAsType(source, R.id.order_distribution_tip, "field 'orderDistributiontip'", TextView.class);
        // Field names with underscores, such as layout_distance_tips, keep the activity's
        // spelling. The quoted string only feeds error messages and does not have to match.
        view = Utils.findRequiredView(source, R.id.layout_distance_tips, "field 'layout_distance_tips' and method 'onViewClicked'");
        target.layout_distance_tips = Utils.castView(view, R.id.layout_distance_tips, "field 'layout_distance_tips'", RelativeLayout.class);
        view7f080407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.order_distance_tips = Utils.findRequiredViewAsType(source, R.id.order_distance_tips, "field 'order_distance_tips'", TextView.class);
        target.orderPackagingFee = Utils.findRequiredViewAsType(source, R.id.order_packaging_fee, "field 'orderPackagingFee'", TextView.class);
        target.orderSubtotal = Utils.findRequiredViewAsType(source, R.id.order_subtotal, "field 'orderSubtotal'", TextView.class);
        target.orderPriceAll = Utils.findRequiredViewAsType(source, R.id.order_priceAll, "field 'orderPriceAll'", TextView.class);
        target.orderTips = Utils.findRequiredViewAsType(source, R.id.order_tips, "field 'orderTips'", TextView.class);
        // A TextView is made clickable here through the listener alone: setOnClickListener also
        // marks the view clickable, so the layout needs no clickable attribute for it.
        view = Utils.findRequiredView(source, R.id.order_selectTime, "field 'orderSelectTime' and method 'onViewClicked'");
        target.orderSelectTime = Utils.castView(view, R.id.order_selectTime, "field 'orderSelectTime'", TextView.class);
        view7f080593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_qlzs_icon = Utils.findRequiredViewAsType(source, R.id.tv_qlzs_icon, "field 'tv_qlzs_icon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_im_fee, "field 'orderImFee' and method 'onViewClicked'");
        target.orderImFee = Utils.castView(view, R.id.order_im_fee, "field 'orderImFee'", ImageView.class);
        view7f080584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_im_packaging_fee, "field 'orderImPackagingFee' and method 'onViewClicked'");
        target.orderImPackagingFee = Utils.castView(view, R.id.order_im_packaging_fee, "field 'orderImPackagingFee'", ImageView.class);
        view7f080585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_address, "field 'playAddress' and method 'onViewClicked'");
        target.playAddress = Utils.castView(view, R.id.play_address, "field 'playAddress'", TextView.class);
        view7f0805c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_order_bz, "field 'itemOrderBz' and method 'onViewClicked'");
        target.itemOrderBz = Utils.castView(view, R.id.item_order_bz, "field 'itemOrderBz'", TextView.class);
        view7f0802e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three containers have different declared types. Each class passed must match the
        // layout's actual element at that id, or the cast throws.
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", ConstraintLayout.class);
        target.layoutPsf = Utils.findRequiredViewAsType(source, R.id.layout_psf, "field 'layoutPsf'", RelativeLayout.class);
        target.layoutDbf = Utils.findRequiredViewAsType(source, R.id.layout_dbf, "field 'layoutDbf'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_djq, "field 'layoutDjq' and method 'onViewClicked'");
        target.layoutDjq = Utils.castView(view, R.id.layout_djq, "field 'layoutDjq'", ConstraintLayout.class);
        view7f080408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addressTip = Utils.findRequiredViewAsType(source, R.id.address_tip, "field 'addressTip'", LinearLayout.class);
        target.playAddressDdzq = Utils.findRequiredViewAsType(source, R.id.play_address_ddzq, "field 'playAddressDdzq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_mx, "field 'txtMx' and method 'onViewClicked'");
        target.txtMx = Utils.castView(view, R.id.txt_mx, "field 'txtMx'", LinearLayout.class);
        view7f080a09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LayoutBottom = Utils.findRequiredViewAsType(source, R.id.Layout_bottom, "field 'LayoutBottom'", ConstraintLayout.class);
        target.popuCancle = Utils.findRequiredViewAsType(source, R.id.popu_cancle, "field 'popuCancle'", ImageView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
        target.couponTipIv = Utils.findRequiredViewAsType(source, R.id.coupon_tip_iv, "field 'couponTipIv'", ImageView.class);
        target.addressPeopleName = Utils.findRequiredViewAsType(source, R.id.address_people_name, "field 'addressPeopleName'", TextView.class);
        target.addressPeoplePhone = Utils.findRequiredViewAsType(source, R.id.address_people_phone, "field 'addressPeoplePhone'", TextView.class);
        target.addressDistance = Utils.findRequiredViewAsType(source, R.id.address_distance, "field 'addressDistance'", TextView.class);
        target.orderTimeData = Utils.findRequiredViewAsType(source, R.id.order_time_data, "field 'orderTimeData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_time_dialog, "field 'orderTimeDialog' and method 'onViewClicked'");
        target.orderTimeDialog = Utils.castView(view, R.id.order_time_dialog, "field 'orderTimeDialog'", LinearLayout.class);
        view7f08059a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.orderAloneTakePhone = Utils.findRequiredViewAsType(source, R.id.order_alone_take_phone, "field 'orderAloneTakePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_address_select, "field 'orderAddressSelect' and method 'onViewClicked'");
        target.orderAddressSelect = Utils.castView(view, R.id.order_address_select, "field 'orderAddressSelect'", LinearLayout.class);
        view7f080570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.orderAloneTake = Utils.findRequiredViewAsType(source, R.id.order_alone_take, "field 'orderAloneTake'", LinearLayout.class);
        // Bound with findRequiredView and no cast, so any View subclass at this id is accepted.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", ConstraintLayout.class);
        target.itemOrderStore = Utils.findRequiredViewAsType(source, R.id.item_order_store, "field 'itemOrderStore'", TextView.class);
        target.Layout_mjyh = Utils.findRequiredViewAsType(source, R.id.Layout_mjyh, "field 'Layout_mjyh'", ConstraintLayout.class);
        // The field orderMJYHTv is bound to id order_mjyh_fee. Field and id names need not match,
        // because only the id decides which view is found.
        target.orderMJYHTv = Utils.findRequiredViewAsType(source, R.id.order_mjyh_fee, "field 'orderMJYHTv'", TextView.class);
        target.tvaddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvaddressTip'", TextView.class);
        target.useGreenBeans = Utils.findRequiredViewAsType(source, R.id.use_Green_beans, "field 'useGreenBeans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Green_beans, "field 'GreenBeans' and method 'onViewClicked'");
        target.GreenBeans = Utils.castView(view, R.id.Green_beans, "field 'GreenBeans'", TextView.class);
        view7f080023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // For a CheckBox, the click toggles the checked state before the listener runs, so
        // onViewClicked reads the new state from checkGreenBeans.
        view = Utils.findRequiredView(source, R.id.check_green_beans, "field 'checkGreenBeans' and method 'onViewClicked'");
        target.checkGreenBeans = Utils.castView(view, R.id.check_green_beans, "field 'checkGreenBeans'", CheckBox.class);
        view7f080159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutGreenBeans = Utils.findRequiredViewAsType(source, R.id.layout_Green_beans, "field 'layoutGreenBeans'", ConstraintLayout.class);
        target.layoutGivingBeans = Utils.findRequiredViewAsType(source, R.id.layout_giving_beans, "field 'layoutGivingBeans'", RelativeLayout.class);
        target.givingBeans = Utils.findRequiredViewAsType(source, R.id.giving_Green_beans, "field 'givingBeans'", TextView.class);
        target.givingBeansFenqi = Utils.findRequiredViewAsType(source, R.id.giving_Green_bean_fenqi, "field 'givingBeansFenqi'", TextView.class);
        target.orderMoneyAll = Utils.findRequiredViewAsType(source, R.id.order_moneyAll, "field 'orderMoneyAll'", TextView.class);
        target.orderFeeAll = Utils.findRequiredViewAsType(source, R.id.order_feeAll, "field 'orderFeeAll'", TextView.class);
        target.orderOverDistanceFeeAll = Utils.findRequiredViewAsType(source, R.id.order_overDistanceFeeAll, "field 'orderOverDistanceFeeAll'", TextView.class);
        target.orderOverWeightFeeAll = Utils.findRequiredViewAsType(source, R.id.order_overWeightFeeAll, "field 'orderOverWeightFeeAll'", TextView.class);
        target.orderPackFeeAll = Utils.findRequiredViewAsType(source, R.id.order_packFeeAll, "field 'orderPackFeeAll'", TextView.class);
        target.orderDisCountMoneyAll = Utils.findRequiredViewAsType(source, R.id.order_disCountMoneyAll, "field 'orderDisCountMoneyAll'", TextView.class);
        // This view is bound only for its click, and no activity field receives it. That makes
        // view7f0803cf the sole reference unbind can use to remove its listener.
        view = Utils.findRequiredView(source, R.id.layCardLogo, "method 'onViewClicked'");
        view7f0803cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears the activity's view fields so they no longer point into the bound layout. It then
     * detaches every listener the constructor attached, which breaks the reference to the activity
     * held by each anonymous listener. It must be called once, and a second call throws.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first, while the local still reaches the
        // activity for the nulling below.
        OrderNewActivityV3 target = this.target;
        // Guards against a second unbind. By then the view fields are already null, and calling
        // setOnClickListener on them would throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is cleared here. A field added to the constructor needs
        // a matching line here, or the activity keeps holding that view.
        target.btnQsps = null;
        target.btnDdzq = null;
        target.btnKdps = null;
        target.relayoutQsps = null;
        target.relayoutDdzq = null;
        target.relayoutKdps = null;
        target.RclOrderView = null;
        target.orderScrollView = null;
        target.imageView10 = null;
        target.mylikeBack = null;
        target.orderAddressSh = null;
        target.orderAddressView = null;
        target.tvSubmit = null;
        target.orderStoreTx = null;
        target.StoreName = null;
        target.orderDistributionFee = null;
        target.orderDistributiontip = null;
        target.layout_distance_tips = null;
        target.order_distance_tips = null;
        target.orderPackagingFee = null;
        target.orderSubtotal = null;
        target.orderPriceAll = null;
        target.orderTips = null;
        target.orderSelectTime = null;
        target.tv_qlzs_icon = null;
        target.orderImFee = null;
        target.orderImPackagingFee = null;
        target.playAddress = null;
        target.itemOrderBz = null;
        target.layoutTime = null;
        target.layoutPsf = null;
        target.layoutDbf = null;
        target.layoutDjq = null;
        target.addressTip = null;
        target.playAddressDdzq = null;
        target.txtMx = null;
        target.LayoutBottom = null;
        target.popuCancle = null;
        target.couponTv = null;
        target.couponLayout = null;
        target.couponTipIv = null;
        target.addressPeopleName = null;
        target.addressPeoplePhone = null;
        target.addressDistance = null;
        target.orderTimeData = null;
        target.orderTimeDialog = null;
        target.orderAloneTakePhone = null;
        target.orderAddressSelect = null;
        target.orderAloneTake = null;
        target.emptyView = null;
        target.layoutStore = null;
        target.itemOrderStore = null;
        target.Layout_mjyh = null;
        target.orderMJYHTv = null;
        target.tvaddressTip = null;
        target.useGreenBeans = null;
        target.GreenBeans = null;
        target.checkGreenBeans = null;
        target.layoutGreenBeans = null;
        target.layoutGivingBeans = null;
        target.givingBeans = null;
        target.givingBeansFenqi = null;
        target.orderMoneyAll = null;
        target.orderFeeAll = null;
        target.orderOverDistanceFeeAll = null;
        target.orderOverWeightFeeAll = null;
        target.orderPackFeeAll = null;
        target.orderDisCountMoneyAll = null;

        // Each listener is removed before its view reference is dropped, because the view field is
        // the only handle left to reach it.
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f080123.setOnClickListener(null);
        view7f080123 = null;
        view7f080127.setOnClickListener(null);
        view7f080127 = null;
        view7f08028d.setOnClickListener(null);
        view7f08028d = null;
        view7f080547.setOnClickListener(null);
        view7f080547 = null;
        view7f080571.setOnClickListener(null);
        view7f080571 = null;
        view7f080572.setOnClickListener(null);
        view7f080572 = null;
        view7f08083d.setOnClickListener(null);
        view7f08083d = null;
        view7f080407.setOnClickListener(null);
        view7f080407 = null;
        view7f080593.setOnClickListener(null);
        view7f080593 = null;
        view7f080584.setOnClickListener(null);
        view7f080584 = null;
        view7f080585.setOnClickListener(null);
        view7f080585 = null;
        view7f0805c9.setOnClickListener(null);
        view7f0805c9 = null;
        view7f0802e5.setOnClickListener(null);
        view7f0802e5 = null;
        view7f080408.setOnClickListener(null);
        view7f080408 = null;
        view7f080a09.setOnClickListener(null);
        view7f080a09 = null;
        view7f08059a.setOnClickListener(null);
        view7f08059a = null;
        view7f080570.setOnClickListener(null);
        view7f080570 = null;
        view7f080023.setOnClickListener(null);
        view7f080023 = null;
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
        // layCardLogo's view has no target field to clear above, so this pair is its only cleanup.
        view7f0803cf.setOnClickListener(null);
        view7f0803cf = null;
    }
}

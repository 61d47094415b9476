/*
 * Binds the views of GoodsDetailsActivityV3's layout to the activity's fields and routes their
 * clicks to the activity, then undoes all of it on request. The constructor looks up each id under
 * one source view, casts it to the field's declared type and stores it on the target. Nineteen
 * views also get a debouncing click listener that forwards to the target's onViewClicked, and
 * those views are kept in this binder so the listeners can be removed later. unbind clears the
 * target's fields and detaches every listener, and it may run only once per binder. Construction
 * must come after the activity's layout is in place, because every lookup is required and a
 * missing id aborts construction.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.utils.CircleImageView;
import com.youth.banner.Banner;

/**
 * An instance pairs one activity with the views found for it, and the activity's fields stay
 * filled until unbind runs on that instance.
 */
public class GoodsDetailsActivityV3_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private GoodsDetailsActivityV3 target;

    /**
     * Views that received click listeners, kept apart from the activity's fields. This lets unbind
     * clear their listeners even for the three views (editSearch, tv_label_click, ivBack) that
     * have no field on the activity at all.
     */
    private View imageView6ClickView;
    private View btnBuyClickView;
    private View tvShopIntegralClickView;
    private View addCardClickView;
    private View shopCardClickView;
    private View layGoHomeClickView;
    private View wxShareClickView;
    private View tvSellOutClickView;
    private View itemShopDetailClickView;
    private View tvGoodsSelectTypeClickView;
    private View tvIntegralExchangeClickView;
    private View tvServiceClickView;
    private View comentsClickView;
    private View ivGoodsAdClickView;
    private View tvCouponClickView;
    private View layoutSecurityClickView;
    private View editSearchClickView;
    private View tvLabelClickView;
    private View ivBackClickView;

    /**
     * Binds against the window's decor view, so the lookups see the whole content set by
     * setContentView. Calling this before the layout is inflated makes the first required lookup
     * throw.
     */
    public GoodsDetailsActivityV3_ViewBinding(GoodsDetailsActivityV3 target) {
        // getWindow().getDecorView() is evaluated once here; the binding never goes back to the
        // window afterwards.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view to search, so the same binding can run against a view other than the
     * decor view. Every lookup below searches only beneath source.
     */
    public GoodsDetailsActivityV3_ViewBinding(final GoodsDetailsActivityV3 target, View source) {
        // Stored before any lookup so that unbind can reach the activity. If a lookup throws, the
        // constructor aborts and no binder exists to call unbind on.
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts the result to the given
        // class. It throws IllegalStateException if the id is absent or the view has another type,
        // and the quoted text names the field in that error.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Scratch variable reused for each view that needs both a field and a click listener, so
        // the same found instance is cast, remembered and wired.
        View view;
        // Found first as a plain View because the same instance is both cast for the field and
        // kept for listener removal. The description names the field and the method, so an error
        // for a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onViewClicked'");
        target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
        // Kept here so unbind can detach the listener. unbind nulls the activity field first, so
        // that field cannot be used for this.
        imageView6ClickView = view;
        // DebouncingOnClickListener filters out clicks that repeat in quick succession before it
        // calls doClick, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener except wxShare's passes the clicked view on. One
                // onViewClicked(View) therefore serves all of these sources and can tell them
                // apart only by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // imageView4 sits between click-bound views but gets no listener. Only views whose
        // description mentions onViewClicked are wired for clicks.
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.RclComentsView = Utils.findRequiredViewAsType(source, R.id.Rcl_Coments_View, "field 'RclComentsView'", RecyclerView.class);
        target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
        // castView checks btn_buy against LinearLayout. Changing the layout element for this id to
        // another type makes binding throw.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", LinearLayout.class);
        btnBuyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'detailsBanner'", Banner.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.goodsVipImage = Utils.findRequiredViewAsType(source, R.id.goods_vip_image, "field 'goodsVipImage'", ImageView.class);
        target.goodsActivityPrice = Utils.findRequiredViewAsType(source, R.id.goods_activity_price, "field 'goodsActivityPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shopintegral, "field 'tvShopIntegral' and method 'onViewClicked'");
        target.tvShopIntegral = Utils.castView(view, R.id.tv_shopintegral, "field 'tvShopIntegral'", TextView.class);
        tvShopIntegralClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsSellPoint = Utils.findRequiredViewAsType(source, R.id.goods_sellPoint, "field 'goodsSellPoint'", TextView.class);
        // One of four RecyclerView bindings in this class, with Rcl_Coments_View, Rcy_Mylick and
        // rlv_goods_label. Each one stores only the reference.
        target.RcyLabelsView = Utils.findRequiredViewAsType(source, R.id.Rcy_labelsView, "field 'RcyLabelsView'", RecyclerView.class);
        target.imVipplay = Utils.findRequiredViewAsType(source, R.id.im_vipplay, "field 'imVipplay'", ImageView.class);
        target.imHg = Utils.findRequiredViewAsType(source, R.id.im_hg, "field 'imHg'", ImageView.class);
        target.textw = Utils.findRequiredViewAsType(source, R.id.textw, "field 'textw'", TextView.class);
        target.textkt = Utils.findRequiredViewAsType(source, R.id.textkt, "field 'textkt'", TextView.class);
        target.coupons = Utils.findRequiredViewAsType(source, R.id.coupons, "field 'coupons'", TextView.class);
        target.textYuan = Utils.findRequiredViewAsType(source, R.id.text_yuan, "field 'textYuan'", TextView.class);
        target.textQuan = Utils.findRequiredViewAsType(source, R.id.text_quan, "field 'textQuan'", TextView.class);
        target.txtVipprice = Utils.findRequiredViewAsType(source, R.id.txt_vipprice, "field 'txtVipprice'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.imTx = Utils.findRequiredViewAsType(source, R.id.im_tx, "field 'imTx'", CircleImageView.class);
        target.RcyMylick = Utils.findRequiredViewAsType(source, R.id.Rcy_Mylick, "field 'RcyMylick'", RecyclerView.class);
        // goods_details is bound as a WebView. Only the reference is set here; no settings or
        // content are applied.
        target.goodsDetails = Utils.findRequiredViewAsType(source, R.id.goods_details, "field 'goodsDetails'", WebView.class);
        // AddCard and shopCard below both forward to the same handler. They differ only in id and
        // in the type they are cast to, LinearLayout versus RelativeLayout.
        view = Utils.findRequiredView(source, R.id.AddCard, "field 'AddCard' and method 'onViewClicked'");
        target.AddCard = Utils.castView(view, R.id.AddCard, "field 'AddCard'", LinearLayout.class);
        addCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopCard, "field 'shopCard' and method 'onViewClicked'");
        target.shopCard = Utils.castView(view, R.id.shopCard, "field 'shopCard'", RelativeLayout.class);
        shopCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layGoHome, "field 'layGoHome' and method 'onViewClicked'");
        target.layGoHome = Utils.castView(view, R.id.layGoHome, "field 'layGoHome'", LinearLayout.class);
        layGoHomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and id differ here: Layout_vip is stored in Layoutvipprice, so renaming
        // either side means changing this line too.
        target.Layoutvipprice = Utils.findRequiredViewAsType(source, R.id.Layout_vip, "field 'Layoutvipprice'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.wx_share, "field 'wxShare' and method 'onViewClicked'");
        target.wxShare = Utils.castView(view, R.id.wx_share, "field 'wxShare'", ImageView.class);
        wxShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike every other listener here, this one calls the no-argument onViewClicked.
                // The activity therefore has to provide that overload as well, and the share
                // handler receives no view.
                target.onViewClicked();
            }
        });
        target.goodsStoreName = Utils.findRequiredViewAsType(source, R.id.goods_storeName, "field 'goodsStoreName'", TextView.class);
        target.LayoutRecords = Utils.findRequiredViewAsType(source, R.id.Layout_records, "field 'LayoutRecords'", LinearLayout.class);
        target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
        target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
        // view2 and view3, and lin_1 to lin_6 further down, are bound with findRequiredView only.
        // They are typed View, and no cast check is made on them.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
        target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
        target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.layCarts = Utils.findRequiredViewAsType(source, R.id.layCarts, "field 'layCarts'", LinearLayout.class);
        target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSellOut, "field 'tvSellOut' and method 'onViewClicked'");
        target.tvSellOut = Utils.castView(view, R.id.tvSellOut, "field 'tvSellOut'", TextView.class);
        tvSellOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
        target.tvaddshopcarts = Utils.findRequiredViewAsType(source, R.id.tvaddshopcarts, "field 'tvaddshopcarts'", TextView.class);
        target.tvtobuy = Utils.findRequiredViewAsType(source, R.id.tvtobuy, "field 'tvtobuy'", TextView.class);
        target.btnNetwork = Utils.findRequiredViewAsType(source, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
        target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.item_shop_detail, "field 'itemShopDetail' and method 'onViewClicked'");
        target.itemShopDetail = Utils.castView(view, R.id.item_shop_detail, "field 'itemShopDetail'", TextView.class);
        itemShopDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_goods_select_type is both a field and a click source, while select_type just below is
        // bound only as a field.
        view = Utils.findRequiredView(source, R.id.tv_goods_select_type, "field 'tvGoodsSelectType' and method 'onViewClicked'");
        target.tvGoodsSelectType = Utils.castView(view, R.id.tv_goods_select_type, "field 'tvGoodsSelectType'", TextView.class);
        tvGoodsSelectTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // selectType and labelsView are both cast to ConstraintLayout. Despite its name,
        // labelsView is not the LabelsView widget, which is bound to labelsGoods further down.
        target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", ConstraintLayout.class);
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_integral_exchange, "field 'tvIntegralExchange' and method 'onViewClicked'");
        target.tvIntegralExchange = Utils.castView(view, R.id.tv_integral_exchange, "field 'tvIntegralExchange'", TextView.class);
        tvIntegralExchangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lay_service id fills the field tvService, typed LinearLayout. Code that uses
        // tvService gets a container rather than a TextView.
        view = Utils.findRequiredView(source, R.id.lay_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.lay_service, "field 'tvService'", LinearLayout.class);
        tvServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAddCart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'llAddCart'", LinearLayout.class);
        // Coments binds a whole ConstraintLayout as a click target. RclComentsView, the
        // RecyclerView bound earlier, is a separate field.
        view = Utils.findRequiredView(source, R.id.Coments, "field 'Coments' and method 'onViewClicked'");
        target.Coments = Utils.castView(view, R.id.Coments, "field 'Coments'", ConstraintLayout.class);
        comentsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The assign, discount, order time, distribution and sell-empty views from here to
        // iv_goods_ad are field-only. None of them receives a listener.
        target.goodsAssignTv = Utils.findRequiredViewAsType(source, R.id.goods_assign_tv, "field 'goodsAssignTv'", TextView.class);
        target.goodsAssignView = Utils.findRequiredViewAsType(source, R.id.goods_assign_view, "field 'goodsAssignView'", LinearLayout.class);
        target.shopActivityTitle = Utils.findRequiredViewAsType(source, R.id.shop_activity_title, "field 'shopActivityTitle'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.goodsSellPointView = Utils.findRequiredViewAsType(source, R.id.goods_sellPoint_view, "field 'goodsSellPointView'", LinearLayout.class);
        target.layoutOrderTime = Utils.findRequiredViewAsType(source, R.id.layout_order_time, "field 'layoutOrderTime'", RelativeLayout.class);
        target.tvGoodsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_time, "field 'tvGoodsOrderTime'", TextView.class);
        target.layoutOrderDistribution = Utils.findRequiredViewAsType(source, R.id.layout_order_distribution, "field 'layoutOrderDistribution'", RelativeLayout.class);
        target.tvGoodsOrderDistribution = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_distribution, "field 'tvGoodsOrderDistribution'", TextView.class);
        target.tvGoodsSellEmpty = Utils.findRequiredViewAsType(source, R.id.tv_goods_sell_empty, "field 'tvGoodsSellEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_goods_ad, "field 'ivGoodsAd' and method 'onViewClicked'");
        target.ivGoodsAd = Utils.castView(view, R.id.iv_goods_ad, "field 'ivGoodsAd'", ImageView.class);
        ivGoodsAdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsBuyTip = Utils.findRequiredViewAsType(source, R.id.iv_goods_buy_tip, "field 'ivGoodsBuyTip'", ImageView.class);
        // labels_goods must use LabelsView, or a subclass of it, in the layout, or castView
        // throws.
        target.labelsGoods = Utils.findRequiredViewAsType(source, R.id.labels_goods, "field 'labelsGoods'", LabelsView.class);
        target.iv_task = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'iv_task'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.task_ll = Utils.findRequiredViewAsType(source, R.id.task_ll, "field 'task_ll'", LinearLayout.class);
        target.layouCoupon = Utils.findRequiredViewAsType(source, R.id.layouCoupon, "field 'layouCoupon'", RelativeLayout.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        // tv_coupon_click is stored on the activity as tvCouponClick and kept here as
        // tvCouponClickView, and unbind clears both.
        view = Utils.findRequiredView(source, R.id.tv_coupon_click, "field 'tvCouponClick' and method 'onViewClicked'");
        target.tvCouponClick = Utils.castView(view, R.id.tv_coupon_click, "field 'tvCouponClick'", TextView.class);
        tvCouponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layouShopMoneyLabelTitles keeps the id's own spelling as its field name, so the two must
        // be changed together.
        target.layouShopMoneyLabelTitles = Utils.findRequiredViewAsType(source, R.id.layouShopMoneyLabelTitles, "field 'layouShopMoneyLabelTitles'", RelativeLayout.class);
        target.rlvGoodsLabel = Utils.findRequiredViewAsType(source, R.id.rlv_goods_label, "field 'rlvGoodsLabel'", RecyclerView.class);
        target.ivConnerPic = Utils.findRequiredViewAsType(source, R.id.iv_connerPic, "field 'ivConnerPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_security, "field 'layoutSecurity' and method 'onViewClicked'");
        target.layoutSecurity = Utils.castView(view, R.id.layout_security, "field 'layoutSecurity'", RelativeLayout.class);
        layoutSecurityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSecurityTips = Utils.findRequiredViewAsType(source, R.id.tv_security_tips, "field 'tvSecurityTips'", TextView.class);
        // Specification block: the tvSpec* text views, plus tv_spec1 to tv_spec6 and the lin_
        // views. The lin_ views bound here are numbers 1, 2, 3, 4 and 6.
        target.layoutSpec = Utils.findRequiredViewAsType(source, R.id.Layout_spec, "field 'layoutSpec'", LinearLayout.class);
        target.tvSpecNo = Utils.findRequiredViewAsType(source, R.id.tv_spec_no, "field 'tvSpecNo'", TextView.class);
        target.tvSpecPlace = Utils.findRequiredViewAsType(source, R.id.tv_spec_place, "field 'tvSpecPlace'", TextView.class);
        target.tvSpecS = Utils.findRequiredViewAsType(source, R.id.tv_spec_s, "field 'tvSpecS'", TextView.class);
        target.tvSpecShelf = Utils.findRequiredViewAsType(source, R.id.tv_spec_shelf, "field 'tvSpecShelf'", TextView.class);
        target.tvSpecStorage = Utils.findRequiredViewAsType(source, R.id.tv_spec_storage, "field 'tvSpecStorage'", TextView.class);
        target.tvSpecWeight = Utils.findRequiredViewAsType(source, R.id.tv_spec_weight, "field 'tvSpecWeight'", TextView.class);
        target.tv_spec1 = Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tv_spec1'", TextView.class);
        // lin_6 down to lin_1 are looked up in descending order. Each lookup is independent, so
        // the order has no effect.
        target.lin_6 = Utils.findRequiredView(source, R.id.lin_6, "field 'lin_6'");
        target.lin_4 = Utils.findRequiredView(source, R.id.lin_4, "field 'lin_4'");
        target.lin_3 = Utils.findRequiredView(source, R.id.lin_3, "field 'lin_3'");
        target.lin_2 = Utils.findRequiredView(source, R.id.lin_2, "field 'lin_2'");
        target.lin_1 = Utils.findRequiredView(source, R.id.lin_1, "field 'lin_1'");
        target.tv_spec2 = Utils.findRequiredViewAsType(source, R.id.tv_spec2, "field 'tv_spec2'", TextView.class);
        target.tv_spec3 = Utils.findRequiredViewAsType(source, R.id.tv_spec3, "field 'tv_spec3'", TextView.class);
        target.tv_spec4 = Utils.findRequiredViewAsType(source, R.id.tv_spec4, "field 'tv_spec4'", TextView.class);
        target.tv_spec5 = Utils.findRequiredViewAsType(source, R.id.tv_spec5, "field 'tv_spec5'", TextView.class);
        target.tv_spec6 = Utils.findRequiredViewAsType(source, R.id.tv_spec6, "field 'tv_spec6'", TextView.class);
        // From here on, views are bound for clicks only. No activity field receives them, and
        // because the description names only the method, a missing id produces an error about the
        // handler.
        view = Utils.findRequiredView(source, R.id.editSearch, "method 'onViewClicked'");
        editSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label_click, "method 'onViewClicked'");
        tvLabelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivBack goes through the same shared handler as the other clicks, so what a back tap does
        // is decided inside onViewClicked, not here.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases references in both directions: the activity's fields that point to views, and the
     * views' listeners that point to the activity.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the long run of assignments below.
        GoodsDetailsActivityV3 target = this.target;
        // A second call throws instead of doing nothing, because the first call already nulled the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call hits the check above rather than running the field
        // clearing again.
        this.target = null;

        // Every field the constructor set is nulled, so the activity no longer holds the view
        // hierarchy. Any code that touches these fields after unbind sees null.
        target.rlContent = null;
        target.llBottom = null;
        target.imageView6 = null;
        target.imageView4 = null;
        target.RclComentsView = null;
        target.textView16 = null;
        target.btnBuy = null;
        target.detailsBanner = null;
        target.goodsPrice = null;
        target.goodsVipImage = null;
        target.goodsActivityPrice = null;
        target.tvShopIntegral = null;
        target.goodsType = null;
        target.goodsName = null;
        target.goodsSellPoint = null;
        target.RcyLabelsView = null;
        target.imVipplay = null;
        target.imHg = null;
        target.textw = null;
        target.textkt = null;
        target.coupons = null;
        target.textYuan = null;
        target.textQuan = null;
        target.txtVipprice = null;
        target.score = null;
        target.distance = null;
        target.imTx = null;
        target.RcyMylick = null;
        target.goodsDetails = null;
        target.AddCard = null;
        target.shopCard = null;
        target.layGoHome = null;
        target.Layoutvipprice = null;
        target.wxShare = null;
        target.goodsStoreName = null;
        target.LayoutRecords = null;
        target.textView17 = null;
        target.textView20 = null;
        target.view2 = null;
        target.textView14 = null;
        target.textView15 = null;
        target.textView33 = null;
        target.textView35 = null;
        target.textView36 = null;
        target.view3 = null;
        target.layCarts = null;
        target.tvgoodsNum = null;
        target.tvSellOut = null;
        target.tvOverTime = null;
        target.tvaddshopcarts = null;
        target.tvtobuy = null;
        target.btnNetwork = null;
        target.latoutNetwork = null;
        target.itemShopDetail = null;
        target.tvGoodsSelectType = null;
        target.selectType = null;
        target.labelsView = null;
        target.tvIntegralExchange = null;
        target.tvService = null;
        target.llAddCart = null;
        target.Coments = null;
        target.goodsAssignTv = null;
        target.goodsAssignView = null;
        target.shopActivityTitle = null;
        target.llDiscount = null;
        target.goodsSellPointView = null;
        target.layoutOrderTime = null;
        target.tvGoodsOrderTime = null;
        target.layoutOrderDistribution = null;
        target.tvGoodsOrderDistribution = null;
        target.tvGoodsSellEmpty = null;
        target.ivGoodsAd = null;
        target.ivGoodsBuyTip = null;
        target.labelsGoods = null;
        target.iv_task = null;
        target.tv_time = null;
        target.task_ll = null;
        target.layouCoupon = null;
        target.tvCouponName = null;
        target.tvCouponClick = null;
        target.layouShopMoneyLabelTitles = null;
        target.rlvGoodsLabel = null;
        target.ivConnerPic = null;
        target.layoutSecurity = null;
        target.tvSecurityTips = null;
        target.layoutSpec = null;
        target.tvSpecNo = null;
        target.tvSpecPlace = null;
        target.tvSpecS = null;
        target.tvSpecShelf = null;
        target.tvSpecStorage = null;
        target.tvSpecWeight = null;
        target.tv_spec1 = null;
        target.lin_6 = null;
        target.lin_4 = null;
        target.lin_3 = null;
        target.lin_2 = null;
        target.lin_1 = null;
        target.tv_spec2 = null;
        target.tv_spec3 = null;
        target.tv_spec4 = null;
        target.tv_spec5 = null;
        target.tv_spec6 = null;

        // The listeners are anonymous classes that capture target, so each view keeps the activity
        // reachable until its listener is removed. These fields are used without null checks
        // because the constructor either set all of them or threw.
        imageView6ClickView.setOnClickListener(null);
        imageView6ClickView = null;
        btnBuyClickView.setOnClickListener(null);
        btnBuyClickView = null;
        tvShopIntegralClickView.setOnClickListener(null);
        tvShopIntegralClickView = null;
        addCardClickView.setOnClickListener(null);
        addCardClickView = null;
        shopCardClickView.setOnClickListener(null);
        shopCardClickView = null;
        layGoHomeClickView.setOnClickListener(null);
        layGoHomeClickView = null;
        wxShareClickView.setOnClickListener(null);
        wxShareClickView = null;
        tvSellOutClickView.setOnClickListener(null);
        tvSellOutClickView = null;
        itemShopDetailClickView.setOnClickListener(null);
        itemShopDetailClickView = null;
        tvGoodsSelectTypeClickView.setOnClickListener(null);
        tvGoodsSelectTypeClickView = null;
        tvIntegralExchangeClickView.setOnClickListener(null);
        tvIntegralExchangeClickView = null;
        tvServiceClickView.setOnClickListener(null);
        tvServiceClickView = null;
        comentsClickView.setOnClickListener(null);
        comentsClickView = null;
        ivGoodsAdClickView.setOnClickListener(null);
        ivGoodsAdClickView = null;
        tvCouponClickView.setOnClickListener(null);
        tvCouponClickView = null;
        layoutSecurityClickView.setOnClickListener(null);
        layoutSecurityClickView = null;
        // editSearch, tv_label_click and ivBack exist only in these binder fields, so this is the
        // only place their listeners are removed.
        editSearchClickView.setOnClickListener(null);
        editSearchClickView = null;
        tvLabelClickView.setOnClickListener(null);
        tvLabelClickView = null;
        // After this line the binder holds no views and no activity; a repeat call only throws the
        // exception above.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}

/*
 * Binds one shop's section of a cart or order-confirmation list. Each section can show a bean-gift
 * note, a strip of products that reduce the delivery fee, the shop header and its nested product
 * list, and a fee-breakdown dialog. It also shows the discount and fee totals, delivery or pickup
 * rows, a pickup-store picker, a coupon summary and a bean-deduction checkbox. The pick field, set
 * through setPick, switches time and fee rows to a separate mode when it equals 2. Clicks go to
 * the OnItemClick listener, which must be registered before rows bind, because convert calls it
 * directly. The static IsInvite flags isGreenBeans, isInvite and isCk are shared with other code
 * and are read or written here.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list entry is one shop; the shop's products are shown by a nested ShopProductListAdapterV3
 * inside the row.
 */
public class ShopCartAdapterV3 extends BaseQuickAdapter<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean, BaseViewHolder> {
    /**
     * Receives every forwarded click and the per-bind TextView hand-off. It is null until
     * setOnItemClick runs, and only the "more" button checks it for null.
     */
    OnItemClick onItemClick;
    /**
     * Only the value 2 is tested; any other value takes the default branches. The fee dialog reads
     * this field when tapped, not when the row was bound.
     */
    public int pick;

    public ShopCartAdapterV3(int layoutResId, List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Does not refresh the list, so rows already on screen keep their old mode until they are
     * rebound.
     */
    public void setPick(int pick) {
        this.pick = pick;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean item) {


        // The gift block shows only when a gift object exists and its bean count is above 0.
        // Inside it, the installment line is hidden when its details text is empty.
        ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.GivingBean givingBeanDto = item.getGivingBeanDto();
        if (givingBeanDto != null&&givingBeanDto.getBean()>0){
            //预计赠送小青豆
          helper.setText(R.id.giving_Green_beans,"预计赠送"+givingBeanDto.getBean()
                  +"个小青豆");



          //预计赠送小青豆分期
            if (!TextUtils.isEmpty(givingBeanDto.getDetails())){
          helper.setText(R.id.giving_Green_bean_fenqi,givingBeanDto.getDetails());
          helper.getView(R.id.giving_Green_bean_fenqi).setVisibility(View.VISIBLE);
            }else
          helper.getView(R.id.giving_Green_bean_fenqi).setVisibility(View.GONE);

          helper.getView(R.id.layout_giving_beans).setVisibility(View.VISIBLE);
        }else helper.getView(R.id.layout_giving_beans).setVisibility(View.GONE);


        TextView tvCartFee = helper.getView(R.id.tv_cart_fee);
        TextView tvCartFee2 = helper.getView(R.id.tv_cart_fee2);


        RelativeLayout layoutCartFreeFee = helper.getView(R.id.layout_cart_free_fee);

        LinearLayout layoutMore = helper.getView(R.id.layout_more);
        RecyclerView rlvFeeProduct = helper.getView(R.id.rlv_fee_prodyct);
        // Here the listener is null-checked, so a tap before setOnItemClick does nothing.
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClickFreeMore(item);
                }
            }
        });
        // The section stays visible only when the info object exists and its product list is
        // non-empty. Within it, discountFee picks one of three texts. At 0 or below, only the
        // "pick products" prompt shows. At or above the rule's baseFee, only the "fully waived"
        // text shows. Otherwise both texts show; for example, baseFee 5 and discountFee 2 give the
        // reduced-amount text built from getPrice("2") plus the "keep picking" prompt.
        if (item.getFreeFeeProductInfoDto() != null) {

            if (item.getFreeFeeProductInfoDto().getProductDtos() != null && item.getFreeFeeProductInfoDto().getProductDtos().size() > 0) {


                //没有使用免配送费
                if (item.getFreeFeeProductInfoDto().getDiscountFee() <= 0) {
                    tvCartFee2.setText("可挑选减运费商品");
                    tvCartFee2.setVisibility(View.VISIBLE);
                    tvCartFee.setVisibility(View.GONE);
                } else {
                    if (item.getFreeFeeProductInfoDto().getDiscountFee() >= item.getFeeRuleDto().getBaseFee()) {
                        tvCartFee2.setVisibility(View.GONE);


                        tvCartFee.setText("已全免基础运费");
                        tvCartFee.setVisibility(View.VISIBLE);


                    } else {
                        tvCartFee2.setText("可继续挑选减运费商品");
                        tvCartFee2.setVisibility(View.VISIBLE);
                        tvCartFee.setVisibility(View.VISIBLE);
                        tvCartFee.setText("已减" + SystemUtils.getPrice(item.getFreeFeeProductInfoDto().getDiscountFee() + "") + "元,");

                    }

                }

                // A new horizontal adapter and layout manager are created on every bind. This
                // replaces whatever a recycled row held.
                CartOrderGoodAdapter2 adapter = new CartOrderGoodAdapter2(mContext, R.layout.item_cart_order_fee_product, item.getFreeFeeProductInfoDto().getProductDtos());
                rlvFeeProduct.setAdapter(adapter);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                rlvFeeProduct.setLayoutManager(manager);
                layoutCartFreeFee.setVisibility(View.VISIBLE);


            }else layoutCartFreeFee.setVisibility(View.GONE);


         }else layoutCartFreeFee.setVisibility(View.GONE);


        ImageView orderStoreTx = helper.getView(R.id.order_store_tx);
        Glide.with(mContext).load(item.getShopLogo()).into(orderStoreTx);
        helper.setText(R.id.StoreName, item.getShopName());

        CheckBox checkGreenBeans = helper.getView(R.id.check_green_beans);
        // When the shared flag is true, the box is forced unchecked. When it is false, the box
        // keeps whatever state the recycled view had. The box's click handler below clears the
        // flag.
        if (IsInvite.isGreenBeans) {
            checkGreenBeans.setChecked(false);


        }


        TextView orderSelectTime = helper.getView(R.id.order_selectTime);
        TextView tvQlzs = helper.getView(R.id.tv_qlzs);
        ImageView imageView13 = helper.getView(R.id.imageView13);
        // In mode 2, the time text set here is replaced by the mode-2 branch further down, which
        // uses the first entry of the first time list instead.
        if (pick == 2) {
            if (item.getOrderTimesDtos() != null && item.getOrderTimesDtos().size() > 0) {
                orderSelectTime.setText(item.getOrderTimesDtos().get(0).getName());
            }

            tvQlzs.setVisibility(View.GONE);
            imageView13.setVisibility(View.GONE);
        } else {
            imageView13.setVisibility(View.VISIBLE);
        }
        List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderProductDtoListBean> orderProductDtoList = item.getOrderProductDtoList();

        // The product list gets a fresh vertical layout manager and adapter on each bind, fed with
        // this shop's product list.
        RecyclerView rclOrderView = helper.getView(R.id.Rcl_orderView);
        rclOrderView.setLayoutManager(new LinearLayoutManager(mContext));
        ShopProductListAdapterV3 productListAdapter = new ShopProductListAdapterV3(R.layout.item_product_listv3, orderProductDtoList);
        rclOrderView.setAdapter(productListAdapter);

        TextView itemOrderBz = helper.getView(R.id.item_order_bz);
        ImageView orderImFee = helper.getView(R.id.order_im_fee);
        int adapterPosition = helper.getAdapterPosition();

        // The dialog is built lazily on each tap, so it always reflects the item's current fee
        // rule. A tap does nothing when getFeeRuleDto() is null.
        orderImFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFeeRuleDto() == null) {
                    return;
                }
                // The dialog's custom view comes from feelayout, and every field below is looked
                // up by id inside it. A new dialog is made on each tap.
                final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.feelayout, false).build();

                TextView btnDismiss = (TextView) materialDialog.getView().findViewById(R.id.btn_dismiss);
                ConstraintLayout layoutCjsf, layoutPsjl;
                layoutCjsf = (ConstraintLayout) materialDialog.getView().findViewById(R.id.layout_cjsf);
                layoutPsjl = (ConstraintLayout) materialDialog.getView().findViewById(R.id.layout_psjl);

                TextView feeCjsf = materialDialog.getView().findViewById(R.id.fee_cjsf);
                TextView feeCzsf = materialDialog.getView().findViewById(R.id.fee_czsf);
                TextView feeJcyf = materialDialog.getView().findViewById(R.id.fee_jcyf);
                TextView feePszhl = materialDialog.getView().findViewById(R.id.fee_pszhl);
                TextView feePsfjm = materialDialog.getView().findViewById(R.id.fee_psfjm);
                TextView feePsjl = materialDialog.getView().findViewById(R.id.fee_psjl);
                RecyclerView rcyView = materialDialog.getView().findViewById(R.id.Rcy_view);
                TextView totalAll = materialDialog.getView().findViewById(R.id.total_all);

                TextView feeProduct = materialDialog.getView().findViewById(R.id.fee_product);

                ConstraintLayout layoutProductFree = materialDialog.getView().findViewById(R.id.layout_product_free);

                ConstraintLayout layoutPremiumPrice = materialDialog.getView().findViewById(R.id.layoutPremiumPrice);

                TextView tvPremiumPrice = materialDialog.getView().findViewById(R.id.tvPremiumPrice);


                // The premium row appears only for a positive premium price, formatted through
                // SystemUtils.getPrice. The other fee fields show the raw number as concatenated
                // text.
                if (item.getFeeRuleDto().getPremiumPrice() > 0) {
                    tvPremiumPrice.setText(SystemUtils.getPrice(item.getFeeRuleDto().getPremiumPrice() + ""));
                    layoutPremiumPrice.setVisibility(View.VISIBLE);
                } else layoutPremiumPrice.setVisibility(View.GONE);


                if (item.getFeeRuleDto().getFee() + "" != null) {
                    totalAll.setText(item.getFeeRuleDto().getFee() + "");
                }

                // Mode 2 hides the two rows that carry the over-distance fee and the distance.
                if (pick == 2) {
                    layoutCjsf.setVisibility(View.GONE);
                    layoutPsjl.setVisibility(View.GONE);
                } else {
                    layoutCjsf.setVisibility(View.VISIBLE);
                    layoutPsjl.setVisibility(View.VISIBLE);
                }

                materialDialog.show();
                LayoutInflater.from(mContext).inflate(R.layout.feelayout, null);
                // The rule list is filled only when the rule list is non-null. Otherwise the
                // RecyclerView stays empty.
                if (item.getFeeRuleDto().getFeeRule() != null) {
                    rcyView.setLayoutManager(new LinearLayoutManager(mContext));
                    List<String> feeRule = item.getFeeRuleDto().getFeeRule();
                    Dialog_AdapterV3 dialog_adapter = new Dialog_AdapterV3(R.layout.item_dialog, feeRule);
                    rcyView.setAdapter(dialog_adapter);

                }


                btnDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        materialDialog.dismiss();
                    }
                });

                // These six fields get the plain numeric values of the fee rule, with no currency
                // formatting.
                if (item.getFeeRuleDto().getOverDistanceFee() + "" != null)
                    feeCjsf.setText(item.getFeeRuleDto().getOverDistanceFee() + "");

                if (item.getFeeRuleDto().getOverWeightFee() + "" != null)
                    feeCzsf.setText(item.getFeeRuleDto().getOverWeightFee() + "");
                if (item.getFeeRuleDto().getBaseFee() + "" != null)
                    feeJcyf.setText(item.getFeeRuleDto().getBaseFee() + "");

                if (item.getFeeRuleDto().getWeight() + "" != null)
                    feePszhl.setText(item.getFeeRuleDto().getWeight() + "");

                if (item.getFeeRuleDto().getDiscountFee() + "" != null)
                    feePsfjm.setText(item.getFeeRuleDto().getDiscountFee() + "");

                if (item.getFeeRuleDto().getDistance() + "" != null)
                    feePsjl.setText(item.getFeeRuleDto().getDistance() + "");


            }
        });

        ConstraintLayout layoutMjyh = helper.getView(R.id.Layout_mjyh);

        //满减金额 大于0时显示
        if (item.getShopDiscountMoney() > 0) {
            // Uses the same getPrice formatting as the reduced-fee text. The distribution,
            // packaging and subtotal fees below are shown as raw numbers.
            helper.setText(R.id.order_mjyh_fee, SystemUtils.getPrice(item.getShopDiscountMoney() + ""));
            layoutMjyh.setVisibility(View.VISIBLE);
        } else layoutMjyh.setVisibility(View.GONE);


        // Prefixes a full-width yuan sign to the raw fee value. An empty tip clears the text so a
        // recycled row does not show an old tip.
        helper.setText(R.id.order_distribution_fee, "￥" + item.getFee());
        if (!TextUtils.isEmpty(item.getFullTip()))
            helper.setText(R.id.order_distribution_tip, item.getFullTip());
        else helper.setText(R.id.order_distribution_tip, "");

        helper.setText(R.id.order_packaging_fee, item.getPackFee() + "");
        helper.setText(R.id.order_subtotal, item.getPayMoney() + "");


        ConstraintLayout layoutDjqs = helper.getView(R.id.Layout_djqs);
        ConstraintLayout layoutTimes = helper.getView(R.id.Layout_times);
        RelativeLayout layoutPsfs = helper.getView(R.id.Layout_psfs);
        ConstraintLayout layoutStore = helper.getView(R.id.layout_store);
        // Runs during binding, not on a click. It gives the host the note and time TextViews of
        // this row so it can wire them itself. This is why the listener must already be set.
        onItemClick.onClick(itemOrderBz, orderSelectTime, item);
        ConstraintLayout layoutDbfs = helper.getView(R.id.Layout_dbfs);
        // In mode 2, the time comes from the first time-list entry of the first order-times
        // object; any missing level gives empty text. In other modes, the selected time bean's
        // name is shown only while IsInvite.isInvite is true. When that flag is false, the text is
        // left as it was.
        if (pick == 2) {
            if (item.getOrderTimesDtos() != null && item.getOrderTimesDtos().size() > 0) {
                if (item.getOrderTimesDtos().get(0) != null && item.getOrderTimesDtos().get(0).getTimeList() != null && item.getOrderTimesDtos().get(0).getTimeList().size() > 0)
                    orderSelectTime.setText(item.getOrderTimesDtos().get(0).getTimeList().get(0).getName());
                else orderSelectTime.setText("");
            } else orderSelectTime.setText("");
            tvQlzs.setVisibility(View.GONE);
            imageView13.setVisibility(View.GONE);
        } else {
            if (IsInvite.isInvite) {
                if (item.getSelectTimeListBean() != null && !TextUtils.isEmpty(item.getSelectTimeListBean().getName())) {
                    helper.setText(R.id.order_selectTime, item.getSelectTimeListBean().getName());
                } else helper.setText(R.id.order_selectTime, "");

            }
            imageView13.setVisibility(View.VISIBLE);
        }


        // Shows a placeholder prompt when the shop has no note.
        if (!TextUtils.isEmpty(item.getNote())) {
            helper.setText(R.id.item_order_bz, item.getNote());
        } else helper.setText(R.id.item_order_bz, "有什么要对商家说的");


        Log.i("typee", item.isType() + "");
        // A true type shows the delivery rows and hides the store row. A false type hides them,
        // shows the store row, and shows the voucher row only when isShowDJQ is true.
        if (item.isType()) {
            //外卖
            layoutDjqs.setVisibility(View.VISIBLE);
            layoutTimes.setVisibility(View.VISIBLE);
            layoutDbfs.setVisibility(View.VISIBLE);
            layoutPsfs.setVisibility(View.VISIBLE);
            layoutStore.setVisibility(View.GONE);

        } else {//自提
            layoutPsfs.setVisibility(View.GONE);
            layoutTimes.setVisibility(View.GONE);
            layoutDjqs.setVisibility(View.GONE);
            layoutDbfs.setVisibility(View.GONE);
            //领取门店
            layoutStore.setVisibility(View.VISIBLE);
            if (item.isShowDJQ()) {
                layoutDjqs.setVisibility(View.VISIBLE);
            } else {
                layoutDjqs.setVisibility(View.GONE);
            }

        }


        TextView itemOrderStore = helper.getView(R.id.item_order_store);
        // This block runs after the type switch, so it decides the store row's final visibility.
        // The row shows only for a non-empty activity-shop list, and a null or empty list hides it
        // even for pickup.
        if (item.getActivityShops() != null) {
            if (item.getActivityShops().size() > 0) {
                layoutStore.setVisibility(View.VISIBLE);
                // Names are added in list order, so the picker's first index maps straight back to
                // getActivityShops.
                final List<String> stringList = new ArrayList<>();
                for (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean activityShopsBean : item.getActivityShops()) {
                    stringList.add(activityShopsBean.getName());
                }
                layoutStore.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View v) {
                        // On selection, the row text is set to the chosen shop's name, its id is
                        // sent through onClickStore, and the shared isCk flag is set.
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                helper.setText(R.id.item_order_store, item.getActivityShops().get(options1).getName());
                                onItemClick.onClickStore(item.getActivityShops().get(options1).getId());
                                IsInvite.isCk = true;
                            }
                        }).build();
                        pvOptions.setPicker(stringList);
                        pvOptions.show();
                    }
                });

            } else layoutStore.setVisibility(View.GONE);
        } else layoutStore.setVisibility(View.GONE);


        ImageView couponImg = helper.getView(R.id.coupon_img);
        TextView couponTv = helper.getView(R.id.coupon_tv);
        LinearLayout couponLayout = helper.getView(R.id.coupon_layout);

        // When coupons can be used, the text shows the number of available coupons, or a "none
        // available" text for a null or empty list. When they cannot, the coupon layout is hidden
        // and the icon is shown.
        if (item.isCouponCanUsed()) {
            couponImg.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);

            if (item.getAvailableCoupons() != null) {
                if ((item.getAvailableCoupons().size()) == 0) {
                    couponTv.setText("无可用优惠券");
                } else {
                    couponTv.setText("可使用" + String.valueOf(item.getAvailableCoupons().size()) + "张券");
                }
            } else {
                couponTv.setText("无可用优惠券");
            }


        } else {
            couponImg.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);

        }
        // A positive red-packet price replaces the coupon text from above with a negative amount,
        // even when the coupon layout is hidden.
        if (item.getRedpackPrice() > 0) {
            couponTv.setText("-¥" + item.getRedpackPrice());
        }


        // Forwards the clicked view and the shop to the two-argument onClick.
        layoutDjqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onItemClick.onClick(v, item);
            }
        });

        ConstraintLayout layoutGreenBeans = helper.getView(R.id.layout_Green_beans);
        // The deduction row shows only for a positive bean count. The label gives the bean count
        // and the deduction amount. On a click, the shared isGreenBeans flag is cleared and the
        // two labels swap visibility. The bean count is then reported as text when the box is
        // checked, or null when it is unchecked.
        if (item.getSmallGreenBeans() > 0) {
            layoutGreenBeans.setVisibility(View.VISIBLE);
            helper.setText(R.id.Green_beans, "可用" + item.getSmallGreenBeans() + "小青豆抵扣" + item.getDeductionMoney() + "元");
            helper.setText(R.id.use_Green_beans, "-¥" + item.getDeductionMoney());
            checkGreenBeans.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View v) {
                    IsInvite.isGreenBeans = false;

                    if (checkGreenBeans.isChecked()) {
                        helper.getView(R.id.Green_beans).setVisibility(View.GONE);
                        helper.getView(R.id.use_Green_beans).setVisibility(View.VISIBLE);
                        onItemClick.onClickGreenBeans(item.getSmallGreenBeans() + "");
                    } else {
                        helper.getView(R.id.Green_beans).setVisibility(View.VISIBLE);
                        helper.getView(R.id.use_Green_beans).setVisibility(View.GONE);
                        onItemClick.onClickGreenBeans(null);
                    }
                }
            });
        } else layoutGreenBeans.setVisibility(View.GONE);


    }

    /**
     * Call this before the list binds any rows, since convert invokes the listener without a null
     * check.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * All callbacks run on the UI thread from binding or click handlers. The TextView overload is
     * called once per bind, while the others respond to taps.
     */
    public interface OnItemClick {
        void onClick(View view, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean info);

        void onClick(TextView itemOrderStore, TextView orderTime, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean info);

        void onClickStore(String id);

        void onClickFreeMore(ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean info);

        void onClickGreenBeans(String id);
    }

}

/*
 * Shows an order's fee breakdown: delivery fee, packing fee, one ShopActivityItemView row per
 * promotion, the total to pay, the discount, and a voucher row. One of three setters fills it from
 * a PayOrderModel, an OrderInfoModel or a PayCollageModel, and each keeps its model in a field.
 * onClick reads those fields: the shop-call button takes the phone from infoModel first, then from
 * model, and the help icon opens showFee, a dialog filled only from infoModel. changeValue and
 * setVoucher update parts of the view after a setter has run. The voucher row's click handling
 * comes from the caller through setVoucherOnClickListener.
 */
package com.talbedor.app.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;

public class ShopFeeView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;

    @BindView(R.id.px_shop_fee_price_textview)
    TextView mFeePriceTextView;

    @BindView(R.id.px_shop_fee_pack_textview)
    TextView mFeePackView;

    @BindView(R.id.px_shop_fee_activity_layout)
    LinearLayout mActivitesLayout;

    @BindView(R.id.layvoucher)
    LinearLayout layvoucher;

    @BindView(R.id.px_shop_fee_totalprice_textview)
    TextView mTotalPriceTextView;

    @BindView(R.id.px_shop_fee_discountprice_textview)
    TextView mDiscountPriceTextView;

    @BindView(R.id.px_shop_fee_call_online_textview)
    TextView mCallOnLineTextView;

    @BindView(R.id.px_shop_fee_call_shop_textview)
    TextView mCallShopTextView;


    @BindView(R.id.tvVoucherNum)
    TextView tvVoucherNum;
    @BindView(R.id.ivquset)
    ImageView ivquset;

    @BindView(R.id.ivAus)
    ImageView ivAus;
    @BindView(R.id.fee_oldprice)
    TextView fee_oldprice;
    private String voucher = "";
    private Dialog dialog = null;

    private PayOrderModel model;

    /**
     * 订单详情
     */
    private OrderInfoModel infoModel;

    private PayCollageModel collModel;

    /**
     * The layout must be inflated before ButterKnife.bind, and the click listeners can only be set
     * after bind, since the bound fields are null until then.
     */
    public ShopFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.shop_fee_layout, this);
        ButterKnife.bind(this);
        mContext = context;
        mCallOnLineTextView.setOnClickListener(this);
        mCallShopTextView.setOnClickListener(this);
        ivquset.setOnClickListener(this);
    }

    /**
     * Any exception from the model or the formatting is caught and printed. Views updated before
     * it keep their new text, and the rest keep their old values.
     */
    public void setModel(PayOrderModel model) {
        try {
            this.model = model;
            mFeePriceTextView.setText("¥" + model.getFee());
            mFeePackView.setText("¥" + model.getPack_fee());

            // Rows from an earlier call are removed, so setting a model twice does not duplicate
            // the promotion list.
            mActivitesLayout.removeAllViews();

            if (model.getActives() != null) {
                for (PayOrderModel.ShopActives itemModel : model.getActives()) {
                    ShopActivityItemView activityItemView = new ShopActivityItemView(mContext,
                            null);
                    activityItemView.setModel(itemModel);
                    mActivitesLayout.addView(activityItemView);
                }
            }

            mTotalPriceTextView.setText("¥" + model.getPayMoney());
            mDiscountPriceTextView.setText("已优惠¥" + model.getReleaseMoney());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVoucherOnClickListener(OnClickListener listener) {
        layvoucher.setOnClickListener(listener);
    }


    /**
     * Follows the same flow as setModel, but the amounts come from the nested fee info, and the
     * voucher row shows the red packet used, if any. Exceptions are caught and printed, so a null
     * fee info stops the update part-way.
     */
    public void setOrderInfoFeeModel(OrderInfoModel model) {
        try {
            this.infoModel = model;

            if (model.getFeeInf().getBline()) {
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing. The
                // flag is only ever added here, so a later model with getBline false leaves it in
                // place.
                fee_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            // Only the fee goes through Double.valueOf and doubleToStringOne; the packing fee is
            // shown as received.
            mFeePriceTextView.setText("¥" + DataInfo.doubleToStringOne(Double.valueOf(model.getFeeInf().getFee())));
            mFeePackView.setText("¥" + model.getFeeInf().getPack_fee());

            mActivitesLayout.removeAllViews();

            if (model.getActives() != null) {
                for (OrderInfoModel.OrderInfoShopActivity itemModel : model.getActives()) {
                    ShopActivityItemView activityItemView = new ShopActivityItemView(mContext,
                            null);
                    activityItemView.setOrderInfoActivityModel(itemModel);
                    mActivitesLayout.addView(activityItemView);
                }
            }

            mTotalPriceTextView.setText("¥" + model.getFeeInf().getPayMoney());
            mDiscountPriceTextView.setText("已优惠¥" + model.getFeeInf().getDiscountMoney());

            // The voucher row stays only when the red packet value is non-empty and parses to a
            // non-zero number. For example, "3.5" shows "-¥3.5" in colortomato2 with ivAus hidden,
            // while "", "0" or "0.00" hide the whole row. A value that does not parse throws
            // NumberFormatException, which the catch prints, and the row is left as it was.
            if (!TextUtils.isEmpty(model.getRedPacketMoney()) && Double.valueOf(model.getRedPacketMoney()) != 0) {

                tvVoucherNum.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
                tvVoucherNum.setText("-¥" + model.getRedPacketMoney());
                ivAus.setVisibility(View.GONE);

            } else {
                layvoucher.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置拼团
     *
     * @param model
     */
    public void setCollageModel(PayCollageModel model) {
        // Fills only the fee, packing, total and discount texts, read straight from the model's
        // fields, and hides the voucher row. Promotion rows from an earlier setter are left as
        // they were.
        try {
            this.collModel = model;
            mFeePriceTextView.setText("¥" + model.fee);
            mFeePackView.setText("¥" + model.pack_fee);
            mTotalPriceTextView.setText("¥" + model.payMoney);
            mDiscountPriceTextView.setText("已优惠¥" + model.discountMoney);
            layvoucher.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so only the three views given this listener in the constructor
        // are handled. Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.px_shop_fee_call_online_textview:
                // The online button always passes the same fixed number to DataInfo.doPone.
                DataInfo.doPone(mContext, "4000000000");
                break;
            case R.id.px_shop_fee_call_shop_textview:
                // 直接查看当前商户的电话
                if (infoModel != null) {
                    if (!TextUtils.isEmpty(infoModel.getShopInf().getShopTel())) {
                        DataInfo.doPone(mContext, infoModel.getShopInf().getShopTel());
                    } else {
                        Toast.makeText(mContext, "暂无电话！", Toast.LENGTH_SHORT).show();
                    }
                } else if (model != null) {

                    if (!TextUtils.isEmpty(model.getShopTel())) {
                        DataInfo.doPone(mContext, model.getShopTel());
                    } else {
                        Toast.makeText(mContext, "暂无电话！", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(mContext, "暂无电话！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivquset:
                showFee();
                break;
        }
    }

    /**
     * 修改原价和支付价格
     *
     * @param model
     */
    public void changeValue(PayOrderModel model) {
        // Updates only the fee, total and discount texts; the packing fee, promotion rows and
        // voucher row keep their earlier values. Unlike setModel there is no try/catch, so a null
        // model throws to the caller.
        this.model = model;
        mFeePriceTextView.setText("¥" + model.getFee());
        mTotalPriceTextView.setText("¥" + model.getPayMoney());
        mDiscountPriceTextView.setText("已优惠¥" + model.getReleaseMoney());
    }

    public void setVoucher(String voucherId, String voucherPrice) {
        // voucherId is checked first and shown as "<voucherId>个可用". Only when it is empty does
        // voucherPrice matter: ("", "5") gives "-¥5", and ("", "") or ("", null) gives 暂无可用.
        this.voucher = voucherId;
        if (!TextUtils.isEmpty(voucherId)) {
            tvVoucherNum.setText(voucherId + "个可用");
        } else if (TextUtils.isEmpty(voucherPrice)) {
            tvVoucherNum.setText("暂无可用");
        } else {
            tvVoucherNum.setText("-¥" + voucherPrice);

        }
    }

    public void showFee() {

        // Each call inflates a fresh layout and builds a new dialog, so nothing carries over
        // between openings.
        View layout = View.inflate(mContext, R.layout.activity_feequset2, null);
        TextView tvbase_fee = layout.findViewById(R.id.tvbase_fee);
        TextView tvdistance = layout.findViewById(R.id.tvdistance);
        TextView tvOverDistance = layout.findViewById(R.id.tvOverDistance);
        TextView tvweight = layout.findViewById(R.id.tvweight);
        TextView tvoverweight = layout.findViewById(R.id.tvoverweight);
        TextView tvpickfee = layout.findViewById(R.id.tvpickfee);
        TextView tvderatefee = layout.findViewById(R.id.tvderatefee);
        TextView tvallfee = layout.findViewById(R.id.tvallfee);
        TextView tvexplain = layout.findViewById(R.id.tvexplain);
        LinearLayout laytop = layout.findViewById(R.id.laytop);
        LinearLayout laydistance = layout.findViewById(R.id.laydistance);

        // Everything below runs in one try. A failure such as a null fee info or an unparsable
        // weight is printed, and no dialog appears if it happens before the show call.
        try {
            // Without infoModel no text is filled, and the dialog opens with the layout's own
            // texts.
            if (infoModel != null) {
                tvbase_fee.setText("¥" + infoModel.getFeeInf().getBase_fee());
                tvOverDistance.setText("¥" + infoModel.getFeeInf().getOver_distance_fee());
                tvweight.setText(DataInfo.doubleToString(Double.valueOf(infoModel.getWeight())) + "kg");
                tvoverweight.setText("¥" + infoModel.getFeeInf().getOver_weight_fee());
                tvpickfee.setText("¥" + infoModel.getFeeInf().getPack_fee());
                tvderatefee.setText("-¥" + infoModel.getFeeInf().getDiscountMoney());
                // Distance and explain are only set when non-empty, so an empty value keeps the
                // layout default instead of failing in Double.valueOf.
                if (!TextUtils.isEmpty(infoModel.getDistance())) {
                    tvdistance.setText(DataInfo.doubleToString(Double.valueOf(infoModel.getDistance())) + "km");
                }


                tvallfee.setText("¥" + DataInfo.doubleToStringOne(Double.valueOf(infoModel.getFeeInf().getFee())));
                if (!TextUtils.isEmpty(infoModel.getExplain())) {

                    tvexplain.setText("" + infoModel.getExplain());
                }

            }
            // The top area's height treats screenHeight minus 260 as dp and converts it to pixels.
            // For example, a screenHeight of 700 gives dp2px(440).
            laytop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mContext, GApp.screenHeight - 260)));

            // The shown dialog is held in a final local so the close button's listener below
            // dismisses that same instance.
            final Dialog dialog = DialogUIUtils.showCustomAlert(mContext, layout, Gravity.CENTER, true, true).show();
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            layout.findViewById(R.id.tvClosed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUIUtils.dismiss(dialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

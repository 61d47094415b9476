/*
 * Shows one bargain (price-cutting) campaign. It fetches the campaign by IsInvite.bargainingId,
 * fills the product, price, progress and helper-list views, and switches view visibility by the
 * returned state code. A CountDownTimer started from the response's remaining time drives three
 * time text views through getTime. The invite button and the auto-shown dialog both call
 * getFriendsHelpBargain to post a help record and toShare to send a WeChat mini-program card that
 * carries the campaign id. The buy buttons open the order screen with specId, which is filled only
 * after a successful load, and open login instead when GlobalVariable.TOKEN_VALID is false.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.BargainingDetailsModelV3;
import com.talbedor.app.v3.view.BargainingMarqueeView;
import com.warkiz.widget.IndicatorSeekBar;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * The annotated view fields below are filled by ButterKnife from activity_bargaining_deatils. They
 * stay null until ButterKnife.bind runs in onCreate, so nothing may touch them before that.
 */
public class BargainingDeatilsActivity extends BaseV3Activity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_product_tx)
    ImageView ivProductTx;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_numberOfCuts)
    TextView tvNumberOfCuts;
    @BindView(R.id.tv_helpCutAmount)
    TextView tvHelpCutAmount;
    @BindView(R.id.tv_activity_price)
    TextView tvActivityPrice;
    @BindView(R.id.tv_originalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_inviteFriends)
    TextView tvInviteFriends;
    @BindView(R.id.tv_first_invite)
    TextView tvFirstInvite;
    @BindView(R.id.layout_go_bargain)
    ConstraintLayout layoutGoBargain;
    @BindView(R.id.btn_buyNow)
    Button btnBuyNow;
    @BindView(R.id.recycle_buddy_list)
    BargainingMarqueeView recycleBuddyList;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_originalPricePurchase)
    TextView tvOriginalPricePurchase;
    @BindView(R.id.relative_view3)
    RelativeLayout relativeView3;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.iv_bargainingRecord)
    ImageView ivBargainingRecord;
    @BindView(R.id.tv_bargaintext)
    TextView tvBargaintext;
    @BindView(R.id.ll_bargaintext)
    LinearLayout llBargaintext;
    @BindView(R.id.iv_successfulBargaining)
    ImageView ivSuccessfulBargaining;
    @BindView(R.id.tv_successfulBargaining)
    TextView tvSuccessfulBargaining;
    @BindView(R.id.btn_seeMore)
    Button btnSeeMore;
    @BindView(R.id.iv_bargainFailed)
    ImageView ivBargainFailed;
    @BindView(R.id.tv_bargainFailed)
    TextView tvBargainFailed;
    @BindView(R.id.tv_seemore)
    TextView tvSeemore;
    @BindView(R.id.tv_timeOut)
    TextView tvTimeOut;
    @BindView(R.id.tv_bought)
    TextView tvBought;
    @BindView(R.id.seekbar)
    IndicatorSeekBar seekbar;
    @BindView(R.id.layout_go_seemore)
    ConstraintLayout layoutGoSeemore;
    @BindView(R.id.tv_commodity_Grabbing)
    TextView tvCommodityGrabbing;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.reservePrice)
    TextView reservePrice;
    @BindView(R.id.tv_see_order_details)
    TextView tvSeeOrderDetails;
    @BindView(R.id.tv_tm1)
    TextView tvTm1;
    @BindView(R.id.tv_tm2)
    TextView tvTm2;
    @BindView(R.id.tv_tm3)
    TextView tvTm3;

    /**
     * Read from the launching Intent's "bargainId" extra, with 0 when the extra is absent. The
     * requests and the buy intent in this class take their id from IsInvite.bargainingId instead.
     */
    int bargainId;
    /**
     * Holds the running countdown so setTime can cancel it before starting a new one, and
     * onDestroy can stop it. It is null until setTime first receives a positive time.
     */
    CountDownTimer countDownTimer;
    /**
     * Taken from each successful response. It stays 0 until then, so a buy tap before the first
     * load sends id 0.
     */
    int specId;//规格ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaining_deatils);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Stores the WeChat API handle in the static SystemUtils.api. toShare later sends its
        // request through this handle, so it is registered before any share tap can happen.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        SystemUtils.api.registerApp("YOUR_WX_APP_ID");
        bargainId = getIntent().getIntExtra("bargainId", 0);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so returning from ordering or login redraws the current
        // state. Android also calls onResume right after onCreate.
        initData();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void initData() {
        // The progress dialog is shown before the request, and each of the four callbacks below
        // dismisses it.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // Fetches by the static IsInvite.bargainingId, not by the bargainId field. The response
        // arrives as a JSON string and is parsed in onSuccess.
        HttpMoths.getIntance().startServerRequests("/user/bargain/get?bargainId=" + IsInvite.bargainingId)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String oauthModel) {

                        // fastjson needs the anonymous TypeReference subclass to keep the generic
                        // argument, so data comes back typed as BargainingDetailsModelV3 rather
                        // than as a raw JSON object.
                        DataReturnModel<BargainingDetailsModelV3> dataReturnModel = JSON.parseObject(oauthModel,
                                new TypeReference<DataReturnModel<BargainingDetailsModelV3>>() {
                                });
                        // Only code 200 with non-null data updates the screen. Other codes fall
                        // through to the dismiss at the end and leave the views as they were.
                        if (dataReturnModel.getCode() == 200) {
                            final BargainingDetailsModelV3 bargainingDetailsModel = dataReturnModel.data;
                            if (bargainingDetailsModel != null) {
                                // Restarts the countdown from the server's remaining time on every
                                // load, replacing any timer left over from an earlier load.
                                setTime(bargainingDetailsModel.getTime());
                                if (!TextUtils.isEmpty(bargainingDetailsModel.getProductPic())) {
                                    Glide.with(BargainingDeatilsActivity.this)
                                            .load(bargainingDetailsModel.getProductPic())
                                            .into(ivProductTx);
                                }
                                if (!TextUtils.isEmpty(bargainingDetailsModel.getProductName())) {
                                    // Shop type 1 gets a two-character prefix badge. Other shop
                                    // types show the plain name.
                                    if (bargainingDetailsModel.getShopType() == 1) {
                                        SpannableStringBuilder builder = new SpannableStringBuilder("自营" + bargainingDetailsModel.getProductName());
                                        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(Color.parseColor("#ffffbb00"), Color.WHITE);
                                        // The range 0 to 2 covers exactly the two prefix
                                        // characters, so the badge colors and the 0.8 size apply
                                        // only to the prefix and not to the product name.
                                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing
                                        // when text is inserted at either edge.
                                        builder.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);// Span 相对大小操作
                                        builder.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvProductName.setText(builder);
                                    } else {
                                        tvProductName.setText(bargainingDetailsModel.getProductName());
                                    }
                                }
                                // Each numeric field is written only when it is positive. A zero
                                // or negative value leaves the layout's default text, or the text
                                // from an earlier load, in place.
                                if (bargainingDetailsModel.getBargainCount() > 0) {
                                    tvNumberOfCuts.setText(bargainingDetailsModel.getBargainCount() + "");
                                }
                                if (bargainingDetailsModel.getBargainPrice() > 0) {
                                    tvHelpCutAmount.setText(bargainingDetailsModel.getBargainPrice() + "");
                                }
                                if (bargainingDetailsModel.getPrice() > 0) {
                                    tvActivityPrice.setText(bargainingDetailsModel.getPrice() + "");
                                }
                                if (bargainingDetailsModel.getOldPrice() > 0) {
                                    tvOriginalPrice.setText("¥" + bargainingDetailsModel.getOldPrice());
                                    // setFlags replaces every paint flag with strike-through
                                    // alone, so any other flags the paint had are dropped.
                                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                                }
                                //进度条相关
                                int progress = (int) bargainingDetailsModel.getProgress();
                                // getProgress is cast to int, which truncates the fraction, e.g.
                                // 45.9 becomes 45. The indicator's top view is a private field of
                                // IndicatorSeekBar, so it is read by reflection. If the field is
                                // missing or not accessible, the exception is only logged and the
                                // "当前¥" price label keeps its old text, while the progress below
                                // is still set.
                                try {
                                    // 通过反射取得指示器视图，显示当前价格
                                    Field field = IndicatorSeekBar.class.getDeclaredField("mIndicatorTopContentView");
                                    field.setAccessible(true);
                                    View view = (View) field.get(seekbar);
                                    if (view != null) {
                                        TextView tv_now_price = view.findViewById(R.id.tv_now_price);
                                        if (tv_now_price != null) tv_now_price.setText("当前¥"+bargainingDetailsModel.getBargainPrice());
                                    }
                                } catch (NoSuchFieldException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                seekbar.setProgress(progress);
                                if (bargainingDetailsModel.getOldPrice() > 0) {
                                    originalPrice.setText("原价¥" + bargainingDetailsModel.getOldPrice());
                                }
                                // The deadline text is filled on every load, but it is visible
                                // only where a state branch below makes it visible, such as state
                                // 2.
                                if (!TextUtils.isEmpty(bargainingDetailsModel.getEndTime())) {
                                    tvEndtime.setText("请于" + bargainingDetailsModel.getEndTime() + "前下单购买");
                                }
                                if (bargainingDetailsModel.getPrice() > 0) {
                                    reservePrice.setText("底价¥" + bargainingDetailsModel.getPrice());
                                }
                                // This fills the text inside llBargaintext, which only the state 1
                                // branch shows.
                                if (bargainingDetailsModel.getSystemBargainPrice() > 0.0) {
                                    tvBargaintext.setText(bargainingDetailsModel.getSystemBargainPrice() + "");
                                }
                                // A non-empty helper list gets a new LinearLayoutManager and
                                // adapter on each load. With fewer than three entries the marquee
                                // is stopped, and an empty list stops it as well.
                                if (bargainingDetailsModel.getBargainRecordDtos().size() > 0) {
                                    List<BargainingDetailsModelV3.BargainRecordDtosBean> bargainRecordDtos = bargainingDetailsModel.getBargainRecordDtos();
                                    LinearLayoutManager manager = new LinearLayoutManager(BargainingDeatilsActivity.this);
                                    recycleBuddyList.setLayoutManager(manager);
                                    recycleBuddyList.setAdapter(new BargainingMarqueeView.InnerAdapter(BargainingDeatilsActivity.this, bargainRecordDtos));
                                    if (bargainRecordDtos.size() < 3){
                                        recycleBuddyList.stopMarquee();
                                    }
                                }else {
                                    recycleBuddyList.stopMarquee();
                                }
                                if (!TextUtils.isEmpty(bargainingDetailsModel.getRule())) {
                                    tvRule.setText(bargainingDetailsModel.getRule());
                                }
                                // This hint and relativeView3 below are shown or hidden on every
                                // load, based on the response.
                                if (bargainingDetailsModel.getInvitationSize() > 0) {
                                    tvFirstInvite.setVisibility(View.VISIBLE);
                                    tvFirstInvite.setText("首次邀请再砍" + bargainingDetailsModel.getInvitationSize() + "刀");
                                } else {
                                    tvFirstInvite.setVisibility(View.GONE);
                                }
                                if (bargainingDetailsModel.getBargainCount() > 0) {
                                    relativeView3.setVisibility(View.VISIBLE);
                                } else {
                                    relativeView3.setVisibility(View.GONE);
                                }
                                // Both buy buttons later send this value as the "id" extra to
                                // OrderNewActivityV3.
                                specId = bargainingDetailsModel.getProductSpecId();//得到规格ID，下单时传参
                                /**
                                 * 砍价进行中
                                 */
                                if (bargainingDetailsModel.getState() == 1) {
                                    // State codes 1 to 6 are checked independently, and each
                                    // branch sets only some views. Any view a branch does not
                                    // touch keeps its visibility from the layout or from an
                                    // earlier load, and a code outside 1 to 6 changes none of
                                    // them. State 1 shows the system cut text and hides the
                                    // deadline and every purchase and see-more control.
                                    llBargaintext.setVisibility(View.VISIBLE);
                                    tvSuccessfulBargaining.setVisibility(View.GONE);
                                    tvCommodityGrabbing.setVisibility(View.GONE);
                                    tvEndtime.setVisibility(View.GONE);
                                    ivBargainFailed.setVisibility(View.GONE);
                                    btnSeeMore.setVisibility(View.GONE);
                                    btnBuyNow.setVisibility(View.GONE);
                                    layoutGoSeemore.setVisibility(View.GONE); //  去参加
                                }
                                /**
                                 * 砍价成功
                                 */
                                if (bargainingDetailsModel.getState() == 2) {
                                    // State 2 shows the success badge, the deadline built from
                                    // getEndTime and the buy button. It hides the go-bargain
                                    // layout and the system cut text.
                                    ivSuccessfulBargaining.setVisibility(View.VISIBLE);
                                    tvSuccessfulBargaining.setVisibility(View.VISIBLE);
                                    tvCommodityGrabbing.setVisibility(View.GONE);
                                    tvEndtime.setVisibility(View.VISIBLE);
                                    btnSeeMore.setVisibility(View.GONE);
                                    tvBought.setVisibility(View.GONE);
                                    ivBargainFailed.setVisibility(View.GONE);
                                    layoutGoBargain.setVisibility(View.GONE);
                                    btnBuyNow.setVisibility(View.VISIBLE);
                                    llBargaintext.setVisibility(View.GONE);
                                    layoutGoSeemore.setVisibility(View.GONE);
                                }
                                /**
                                 * 砍价失败
                                 */
                                if (bargainingDetailsModel.getState() == 3) {
                                    // State 3 shows the failure badge and the see-more button, and
                                    // hides the buy controls and the deadline.
                                    ivBargainFailed.setVisibility(View.VISIBLE);
                                    tvBargainFailed.setVisibility(View.VISIBLE);
                                    layoutGoBargain.setVisibility(View.GONE);
                                    btnSeeMore.setVisibility(View.VISIBLE);
                                    btnBuyNow.setVisibility(View.GONE);
                                    llBargaintext.setVisibility(View.GONE);
                                    tvEndtime.setVisibility(View.GONE);
                                    layoutGoSeemore.setVisibility(View.GONE);
                                }
                                /**
                                 * 抢购中
                                 */
                                if (bargainingDetailsModel.getState() == 4) {
                                    // State 4 shows the grabbing label and hides buying. It leaves
                                    // layoutGoBargain and btnSeeMore untouched.
                                    tvCommodityGrabbing.setVisibility(View.VISIBLE);
                                    ivSuccessfulBargaining.setVisibility(View.GONE);
                                    tvEndtime.setVisibility(View.GONE);
                                    tvSuccessfulBargaining.setVisibility(View.GONE);
                                    ivBargainFailed.setVisibility(View.GONE);
                                    btnBuyNow.setVisibility(View.GONE);
                                    llBargaintext.setVisibility(View.GONE);
                                    layoutGoSeemore.setVisibility(View.GONE);
                                }
                                /**
                                 * 未砍到底价
                                 */
                                if (bargainingDetailsModel.getState() == 5) {
                                    // State 5 shows the timeout text with the failure badge, and
                                    // shows the see-more layout instead of buying.
                                    tvTimeOut.setVisibility(View.VISIBLE);
                                    layoutGoBargain.setVisibility(View.GONE);
                                    tvEndtime.setVisibility(View.GONE);
                                    ivBargainFailed.setVisibility(View.VISIBLE);
                                    btnBuyNow.setVisibility(View.GONE);
                                    llBargaintext.setVisibility(View.GONE);
                                    layoutGoSeemore.setVisibility(View.VISIBLE);
                                }
                                /**
                                 * 被购买
                                 */
                                if (bargainingDetailsModel.getState() == 6) {
                                    // State 6 shows the bought label with the success badge and
                                    // the see-more layout, and hides buying and the deadline.
                                    tvBought.setVisibility(View.VISIBLE);
                                    btnBuyNow.setVisibility(View.GONE);
                                    llBargaintext.setVisibility(View.GONE);
                                    ivSuccessfulBargaining.setVisibility(View.VISIBLE);
                                    tvEndtime.setVisibility(View.GONE);
                                    layoutGoBargain.setVisibility(View.GONE);
                                    layoutGoSeemore.setVisibility(View.VISIBLE);
                                }
                                // This listener replaces the one ButterKnife attached through
                                // onViewClicked, whose switch has no case for this id. An order id
                                // of 0 or less makes the tap do nothing.
                                tvSeeOrderDetails.setOnClickListener(new CustomClickListener() {
                                    @Override
                                    public void onClick2(View v) {
                                        if (bargainingDetailsModel.getOrderId() > 0) {
                                            Intent intent = new Intent(BargainingDeatilsActivity.this, OrderDetailsActivityV3.class);
                                            intent.putExtra("orderid", bargainingDetailsModel.getOrderId());
                                            startActivity(intent);
                                        }
                                    }
                                });

                                // The auto-shown dialog is built once per activity and reused by
                                // later loads. The views inside it are looked up again and their
                                // listeners rebound on every load.
                                if (dialogs == null) {
                                    dialogs = new MaterialDialog.Builder(BargainingDeatilsActivity.this)
                                            .canceledOnTouchOutside(false)
                                            .customView(R.layout.dialog_bargaining_view, false)
                                            .build();
                                }

                                // A positive per-user cut amount pops the dialog on every load to
                                // show that amount. Otherwise an open dialog is dismissed.
                                if (bargainingDetailsModel.getUserBargainPrice() > 0.0) {

                                    // Removes the dialog's default window background, so only the
                                    // custom layout is drawn.
                                    dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    TextView tv_price = (TextView) dialogs.getView().findViewById(R.id.tv_price);
                                    TextView tv_go_to_buy = (TextView) dialogs.getView().findViewById(R.id.tv_go_to_buy);
                                    TextView tv_firstInvitation = dialogs.getView().findViewById(R.id.tv_firstInvitation);
                                    if (bargainingDetailsModel.getInvitationSize() > 0) {
                                        tv_firstInvitation.setText("首次邀请再砍" + bargainingDetailsModel.getInvitationSize() + "刀");
                                    } else {
                                        tv_firstInvitation.setVisibility(View.GONE);
                                    }
                                    // The dialog's action posts a help record for this campaign
                                    // and then starts the share flow. Both calls are asynchronous,
                                    // and neither waits for the other.
                                    tv_go_to_buy.setOnClickListener(new CustomClickListener() {
                                        @Override
                                        public void onClick2(View v) {
                                            getFriendsHelpBargain(bargainingDetailsModel.getBargainId());
                                            toShare(bargainingDetailsModel);
                                        }
                                    });
                                    tv_price.setText(bargainingDetailsModel.getUserBargainPrice() + "");

                                    // Closing only dismisses the reused dialog, so the next load
                                    // can show it again.
                                    ImageView iv_dismiss = (ImageView) dialogs.getView().findViewById(R.id.iv_dismiss);
                                    iv_dismiss.setOnClickListener(new CustomClickListener() {
                                        @Override
                                        public void onClick2(View v) {
                                            dialogs.dismiss();
                                        }
                                    });
                                    dialogs.show();
                                } else {
                                    dialogs.dismiss();
                                }

                                // Rebound on every load, so the tap always acts on the model from
                                // the latest successful response.
                                tvInviteFriends.setOnClickListener(new CustomClickListener() {
                                    @Override
                                    public void onClick2(View v) {
                                        if (bargainingDetailsModel.getUserBargainPrice() > 0.0) {
                                            // With a positive user cut, each tap builds a new
                                            // dialog in the dialog field, separate from the reused
                                            // dialogs field, and wires it the same way.
                                            dialog = new MaterialDialog.Builder(BargainingDeatilsActivity.this)
                                                    .canceledOnTouchOutside(false)
                                                    .customView(R.layout.dialog_bargaining_view, false)
                                                    .build();
                                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            TextView tv_price = (TextView) dialog.getView().findViewById(R.id.tv_price);
                                            TextView tv_go_to_buy = (TextView) dialog.getView().findViewById(R.id.tv_go_to_buy);
                                            TextView tv_firstInvitation = dialog.getView().findViewById(R.id.tv_firstInvitation);
                                            if (bargainingDetailsModel.getInvitationSize() > 0) {
                                                tv_firstInvitation.setText("首次邀请再砍" + bargainingDetailsModel.getInvitationSize() + "刀");
                                            } else {
                                                tv_firstInvitation.setVisibility(View.GONE);
                                            }
                                            tv_go_to_buy.setOnClickListener(new CustomClickListener() {
                                                @Override
                                                public void onClick2(View v) {
                                                    getFriendsHelpBargain(bargainingDetailsModel.getBargainId());
                                                    toShare(bargainingDetailsModel);
                                                }
                                            });
                                            tv_price.setText(bargainingDetailsModel.getUserBargainPrice() + "");

                                            ImageView iv_dismiss = (ImageView) dialog.getView().findViewById(R.id.iv_dismiss);
                                            iv_dismiss.setOnClickListener(new CustomClickListener() {
                                                @Override
                                                public void onClick2(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        } else {
                                            // Without a user cut amount, the tap skips the dialog
                                            // and goes straight to recording and sharing.
                                            getFriendsHelpBargain(bargainingDetailsModel.getBargainId());
                                            toShare(bargainingDetailsModel);
                                        }
                                    }
                                });

                            }
                        }
                        // This runs after all view updates, and also when the code is not 200 or
                        // the data is null.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String exceptionString) {
                        // The failure paths only close the progress dialog, so the screen keeps
                        // whatever the previous load drew.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String responseString, int responseCode, String message) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * time is the remaining span in milliseconds, as CountDownTimer expects. Zero or a negative
     * value shows 00 in all three fields and starts no timer.
     */
    public void setTime(long time) {

        //如果countDownTimer存在  那么先关闭
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (time > 0) {
            //用最新的剩余时间重新创建倒计时
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks every 1000 ms. The formatted string is split on colons and its first
                    // three parts fill the three fields, so the format must give at least three
                    // parts or the array index throws.
                    String timeStr = TimeUtil.generateTimeLong(millisUntilFinished);
                    String[] times = timeStr.split(":");
                    getTime(times[0], times[1], times[2]);
                }

                @Override
                public void onFinish() {
                    // When the timer finishes, all fields read 00, which matches the no-time case.
                    getTime("00", "00", "00");
                }
            }.start();
        } else {
            getTime("00", "00", "00");
        }
    }

    /**
     * Writes the three parts to tvTm1, tvTm2 and tvTm3 through runOnUiThread. That call runs the
     * update at once when it is already on the main thread, which is where CountDownTimer
     * callbacks arrive when the timer is created there.
     */
    public void getTime(final String day, final String hours, final String min) {
        BargainingDeatilsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTm1.setText(day);
                tvTm2.setText(hours);
                tvTm3.setText(min);
            }
        });
    }

    /**
     * Built on each invite tap when the user has a cut amount.
     */
    MaterialDialog dialog;
    /**
     * Created on the first successful load and reused for the life of the activity.
     */
    MaterialDialog dialogs;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    BargainingMarqueeView.InnerAdapter innerAdapter;

    /**
     * Loads the share picture as a bitmap while a loading dialog is shown, then sends a
     * mini-program card to a WeChat chat. The loading dialog is dismissed in both the ready and
     * the failed callbacks.
     */
    public void toShare(BargainingDetailsModelV3 bargainingDetailsModel) {
        final Dialog loadingDialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        Glide.with(this)
                .asBitmap()
                .load(bargainingDetailsModel.getSharePic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        DialogUIUtils.dismiss(loadingDialog);
                        if (resource != null) {
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "http://www.qq.com";
                            miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                            miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
                            // The path carries the campaign id, e.g. id 42 gives
                            // active/bargain/detail?bargainId=42, so the card opens this same
                            // campaign.
                            miniProgram.path = "active/bargain/detail?bargainId=" + bargainingDetailsModel.getBargainId() + "";
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = bargainingDetailsModel.getShareTitel();
                            // The bitmap is scaled to a fixed 375 by 300 before conversion,
                            // whatever its own aspect ratio, so the picture can be stretched.
                            msg.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 375, 300, true), true);  // 设置缩略图
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession sends the card to a single chat.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            // Uses the handle registered in onCreate.
                            SystemUtils.api.sendReq(req);
                        } else {
                            ToastShowImg.showText(BargainingDeatilsActivity.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        DialogUIUtils.dismiss(loadingDialog);
                        ToastShowImg.showText(BargainingDeatilsActivity.this, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                    }
                });
    }

    /**
     * One handler serves all the ButterKnife-bound clicks. Actions that need a login check
     * GlobalVariable.TOKEN_VALID and open LoginActivity instead when it is false.
     */
    @OnClick({R.id.ivBack, R.id.iv_bargainingRecord, R.id.btn_buyNow, R.id.btn_seeMore, R.id.tv_seemore, R.id.tv_originalPricePurchase, R.id.tv_see_order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_bargainingRecord:
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(this, BargainingRecordListActivityV3.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_buyNow:
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(this, OrderNewActivityV3.class);
                    // Buying at the bargain price passes the campaign id together with specId.
                    intent.putExtra("bargainId", IsInvite.bargainingId);
                    intent.putExtra("id", specId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_originalPricePurchase:
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(this, OrderNewActivityV3.class);
                    // Buying at the original price passes 0 as the campaign id, with the same
                    // specId.
                    intent.putExtra("bargainId", 0);
                    intent.putExtra("id", specId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Both see-more controls open the campaign list.
            case R.id.btn_seeMore:
            case R.id.tv_seemore:
                startActivity(new Intent(this, BargainingListActivity.class));
                break;

            // tv_see_order_details lands here. Its tap is handled by the listener set in initData.
            default:

        }
    }

    /**
     * Posts a help record for the campaign, with the location strings saved under "latitude" and
     * "longitude" sent as la and lo. Every callback is empty, so success, failure and errors are
     * all ignored and the caller never waits for a result.
     */
    public void getFriendsHelpBargain(int bargainId) {
        String latitude = SpUtil.getString(BargainingDeatilsActivity.this, "latitude");
        String longitude = SpUtil.getString(BargainingDeatilsActivity.this, "longitude");
        HashMap<String, Object> map = new HashMap<>();
        map.put("bargainId", bargainId);
        map.put("la", latitude);
        map.put("lo", longitude);

        HttpMoths.getIntance().startServerRequest("/user/bargain/record/add", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String oauthModel) {
                    }

                    @Override
                    public void onFailed(String exceptionString) {
                    }

                    @Override
                    public void onResponse(String responseString, int responseCode, String message) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }
}

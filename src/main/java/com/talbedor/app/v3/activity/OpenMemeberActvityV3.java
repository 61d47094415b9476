/*
 * Shows the membership purchase screen. On creation it sets up the WeChat pay API and EventBus,
 * then `setVipRcy` requests the user's membership state and plan list for the `memberType` from
 * the intent and fills the header and a horizontal plan list. Taps toggle the agreement box, pick
 * a payment radio and press pay. Pay requires the agreement and posts a buy request, and the
 * WeChat path turns the response into a `PayReq`. The result returns as a `PayOrderEvent`, and on
 * success a coupon dialog or a toast follows; `selectId`, `payType`, `isSelectXy` and
 * `tMemberCouponList` carry state between these steps.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.adapter.SelectVipAdapterV3;
import com.talbedor.app.bean.SelectVipBeanV3;
import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.MemberOpenCouponAdapterV3;
import com.talbedor.app.v3.bean.model.BalanceMoneyModelV3;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenMemeberActvityV3 extends AppCompatActivity {

    /**
     * ButterKnife binding handle created in onCreate; onDestroy releases it through unbind.
     */
    Unbinder bind;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_time)
    TextView vipTime;
    @BindView(R.id.iv_user_member_type)
    ImageView ivUserMemberType;
    @BindView(R.id.Vip_Rcy)
    RecyclerView VipRcy;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.play_check)
    ImageView playCheck;
    /**
     * Click counter for the agreement box: its parity decides the checked state, so an even value
     * means checked; it starts at 1, so the box starts unchecked.
     */
    private int checkNum = 1;
    /**
     * Whether the agreement is accepted; gates the pay button and picks the bottom bar's colour
     * and background.
     */
    private boolean isSelectXy = false;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.ivlogo)
    CircleImageView ivlogo;
    @BindView(R.id.tv_play_vip)
    TextView tvPlayVip;
    @BindView(R.id.pay_radiowechat)
    RadioButton payRadiowechat;
    @BindView(R.id.play_wechatpay)
    LinearLayout playWechatpay;
    @BindView(R.id.pay_radiozhifubao)
    RadioButton payRadiozhifubao;
    @BindView(R.id.play_zhifubaopay)
    LinearLayout playZhifubaopay;
    @BindView(R.id.Layout_bottom)
    ConstraintLayout LayoutBottom;
    /**
     * Id of the currently selected plan, sent as memberConfigId by the buy requests; set to the
     * first plan on load and updated on each plan tap.
     */
    private int selectId;
    /**
     * payWay code sent to the server: "3" for the WeChat radio and "1" for the other radio, set
     * just before each buy request.
     */
    private String payType = "3";
    /**
     * Membership kind requested from the server; read from the intent extra "memberType" and
     * defaulting to 1.
     */
    int memberType;
    /**
     * Success dialog built lazily on first use and reused afterwards; `contentOpenSucc` and
     * `memberPlusCouponAdapterV3` are views from inside it.
     */
    MaterialDialog materialDialogOpenSucc;
    TextView contentOpenSucc;
    MemberOpenCouponAdapterV3 memberPlusCouponAdapterV3;
    /**
     * Coupons returned by the choice request; kept so a later successful payment can decide
     * between the coupon dialog and a plain toast.
     */
    List<SelectVipBeanV3.TMemberCouponListBean> tMemberCouponList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_memeber_actvity_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this,findViewById(R.id.layTitle));
        // Stores the API in the static `SystemUtils.api`, which wxPayVip later uses to send the
        // pay request, so it must be registered before any payment starts.
        SystemUtils.api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        SystemUtils.api.registerApp("YOUR_WX_APP_ID");

        // Lets content lay out under the status bar on API 23 and above; setPaddingSmart on the
        // title bar above adjusts for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        memberType = getIntent().getIntExtra("memberType",1);
        setVipRcy();
    }


    /**
     * Fetches the user's membership info and plan list for `memberType`, then fills the header,
     * stores the coupons, builds the plan list and preselects its first entry.
     */
    public void setVipRcy() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", memberType);
        HttpMoths.getIntance().startServerRequest("/user/personal/menmber/choice", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String response, int code, String resBody) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String response) {

                // The response is parsed into a generic DataReturnModel wrapper, and only its data
                // part is used; a null data object leaves the screen unchanged.
                DataReturnModel<SelectVipBeanV3> selectVipBeanDataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<SelectVipBeanV3>>() {
                });
                SelectVipBeanV3 bean = selectVipBeanDataReturnModel.data;
                if (bean != null) {
                    tMemberCouponList = bean.getTmemberCouponList();
                    tvUserName.setText(bean.getUsername());
                    Glide.with(GApp.getAppContext())
                            .load(bean.getPic())
                            .error(R.mipmap.bg_load1)
                            .into(ivlogo);
                    // A non-null overdue time is taken to mean a membership exists, so the button
                    // shows the renewal label and the header shows the expiry date. Otherwise the
                    // not-yet-opened text is chosen from the intent's `memberType`.
                    if (bean.getOverdueTime() != null) {
                        tvPlayVip.setText("立即续费");
                        // The badge and expiry text follow the server's member type (1 or 0)
                        // rather than the requested `memberType`; any other value leaves both
                        // untouched.
                        if (bean.getMemberType() == 1) {
                            vipTime.setText("当前PLUS会员有效期至" + bean.getOverdueTime());
                            Glide.with(GApp.getAppContext())
                                    .load("https://pic.shop.example/mall/4007703d-a2d7-43de-897d-4c50d7cfa192.png")
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivUserMemberType);
                        } else if (bean.getMemberType() == 0) {
                            vipTime.setText("当前普通会员有效期至" + bean.getOverdueTime());
                            Glide.with(GApp.getAppContext())
                                    .load("https://pic.shop.example/mall/2a93d7f0-2e08-4d8b-8592-af18116e7828.png")
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivUserMemberType);
                        }
                    } else {
                        tvPlayVip.setText("立即付款");
                        if (memberType==1){
                            vipTime.setText("尚未开通PLUS会员");
                        }else {
                            vipTime.setText("尚未开通普通会员");
                        }

                    }
                    // The response can arrive after the user has already tapped the agreement box,
                    // so the current agreement state is reapplied to the button styling here.
                    if (isSelectXy) {
                        tvPlayVip.setTextColor(ContextCompat.getColor(OpenMemeberActvityV3.this, R.color.color_6b2c04));
                        LayoutBottom.setBackground(ContextCompat.getDrawable(OpenMemeberActvityV3.this, R.drawable.open_vip));
                    } else {
                        tvPlayVip.setTextColor(ContextCompat.getColor(OpenMemeberActvityV3.this, R.color.color_999));
                        LayoutBottom.setBackground(ContextCompat.getDrawable(OpenMemeberActvityV3.this, R.mipmap.open_vip_gray));
                    }
                    List<SelectVipBeanV3.MemberConfigDtoListBean> memberConfigDtoList = bean.getMemberConfigDtoList();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplication());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    VipRcy.setLayoutManager(linearLayoutManager);
                    SelectVipAdapterV3 selectVipAdapterV3 = new SelectVipAdapterV3(R.layout.item_select_vip_v3, memberConfigDtoList);
                    VipRcy.setAdapter(selectVipAdapterV3);
                    // The first plan starts selected, and its price and id become the displayed
                    // amount and `selectId` before any tap.
                    memberConfigDtoList.get(0).setSelected(true);
                    tvVipMoney.setText(memberConfigDtoList.get(0).getMoney() + "");
                    selectId = memberConfigDtoList.get(0).getId();
                    selectVipAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Keeps a single selection: e.g. tapping position 2 in a list of 4
                            // marks index 2 selected, clears 0, 1 and 3, and copies index 2's
                            // money and id.
                            for (int i = 0; i < memberConfigDtoList.size(); i++) {
                                if (i == position) {
                                    memberConfigDtoList.get(i).setSelected(true);
                                    tvVipMoney.setText(memberConfigDtoList.get(i).getMoney() + "");
                                    selectId = memberConfigDtoList.get(i).getId();
                                } else {
                                    memberConfigDtoList.get(i).setSelected(false);
                                }
                            }
                            // The selection flags live in the beans, so the whole list is redrawn
                            // to refresh every item's selected look.
                            selectVipAdapterV3.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Single handler for back, the agreement link, the agreement box, both payment rows and the
     * pay button, dispatched by view id.
     */
    @OnClick({R.id.ivBack, R.id.agreement,R.id.play_check, R.id.play_wechatpay, R.id.play_zhifubaopay, R.id.tv_play_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.agreement:
                Intent intent = new Intent(this, WebViewV3Activity.class);
                intent.putExtra("URL","https://activity.shop.example/xieyi/vipprotocol.html");
                startActivity(intent);
                break;
            case R.id.play_check:
                // Worked example: the first tap moves 1 to 2 (even, checked) and the second moves
                // 2 to 3 (odd, unchecked).
                checkNum++;

                if (checkNum % 2 == 0) {
                    playCheck.setImageResource(R.mipmap.im_true);
                    isSelectXy = true;
                } else {
                    isSelectXy = false;
                    playCheck.setImageResource(R.mipmap.order_wxz_1);
                }
                // Same styling rule as in setVipRcy: enabled colour and background when accepted,
                // grey otherwise.
                if (isSelectXy) {
                    tvPlayVip.setTextColor(ContextCompat.getColor(OpenMemeberActvityV3.this, R.color.color_6b2c04));
                    LayoutBottom.setBackground(ContextCompat.getDrawable(OpenMemeberActvityV3.this, R.drawable.open_vip));
                } else {
                    tvPlayVip.setTextColor(ContextCompat.getColor(OpenMemeberActvityV3.this, R.color.color_999));
                    LayoutBottom.setBackground(ContextCompat.getDrawable(OpenMemeberActvityV3.this, R.mipmap.open_vip_gray));
                }
                break;
            // The row clicks set both radios by hand, so at most one is checked after a row tap.
            case R.id.play_wechatpay:
                payRadiowechat.setChecked(true);
                payRadiozhifubao.setChecked(false);
                break;
            case R.id.play_zhifubaopay:
                payRadiowechat.setChecked(false);
                payRadiozhifubao.setChecked(true);
                break;
            case R.id.tv_play_vip:
                // Without the agreement only a toast is shown and no request is made. With it, the
                // checked radio decides `payType` and the request; if neither is checked, nothing
                // is sent.
                if (isSelectXy) {
                    if (payRadiowechat.isChecked()) {
                        payType = "3";
                        wxPayVip();
                    }
                    if (payRadiozhifubao.isChecked()) {
                        payType = "1";
                        aliPayVip();
                    }
                } else {
                    Toast toast = Toast.makeText(OpenMemeberActvityV3.this, "请勾选充值协议", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }


    /**
     * Posts the buy request for `selectId` and `payType`; on a code-200 reply it builds a WeChat
     * PayReq from the returned fields and hands it to the API registered in onCreate.
     */
    public void wxPayVip() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberConfigId", selectId);
        map.put("payWay", payType);
        HttpMoths.getIntance().startServerRequest("/user/personal/member/buy", map).subscribe(new BaseServer() {
            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String response, int code, String resBody) {

            }

            @Override
            public void onFailed(String msg) {
                // Falls back to a generic failure text when the server message is empty.
                ToastShowImg.showText(OpenMemeberActvityV3.this, TextUtils.isEmpty(msg) ? "获取支付失败~" : msg, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onSuccess(String response) {
                DataReturnModel<BalanceMoneyModelV3> balanceMoneyModelDataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<BalanceMoneyModelV3>>() {
                });
                // Only code 200 with a non-null data object leads to a pay request; other codes
                // show the server message, or the fallback text when it is empty.
                if (balanceMoneyModelDataReturnModel != null && balanceMoneyModelDataReturnModel.code == 200) {
                    BalanceMoneyModelV3 balanceMoneyBeanModel = balanceMoneyModelDataReturnModel.data;
                    if (balanceMoneyBeanModel != null) {
                        PayReq req = new PayReq();
                        req.appId = balanceMoneyBeanModel.getAppid();
                        req.partnerId = balanceMoneyBeanModel.getPartnerid();
                        req.prepayId = balanceMoneyBeanModel.getPrepayid();
                        req.nonceStr = balanceMoneyBeanModel.getNoncestr();
                        req.timeStamp = balanceMoneyBeanModel.getTimestamp();
                        // packageValue is the fixed value the WeChat SDK expects for app payments;
                        // the other fields come from the server's signed order.
                        req.packageValue = "Sign=WXPay";
                        req.sign = balanceMoneyBeanModel.getSign();
                        // The outcome is not returned here; it comes back later as a PayOrderEvent
                        // handled by handlerPayOrderResult.
                        SystemUtils.api.sendReq(req);
                        Log.i("payyyy","WeChat pay request sent");
                    }
                } else if (balanceMoneyModelDataReturnModel != null) {
                    String message = TextUtils.isEmpty(balanceMoneyModelDataReturnModel.msg) ? "获取支付失败~" : balanceMoneyModelDataReturnModel.msg;
                    ToastShowImg.showText(OpenMemeberActvityV3.this, message, ToastShowImg.TYPE_KULIAN);
                }
            }
        });

    }

    /**
     * Delivered on the main thread so it can show toasts and dialogs. Error code -2 is reported as
     * a failure and 0 as success; any other code only gets logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPayOrderResult(PayOrderEvent balanceEvent) {
        Log.i("codeee",""+balanceEvent.getErrorCode());
        if (balanceEvent.getErrorCode()==-2){
            ToastShowImg.showText(this,"开通失败",ToastShowImg.TYPE_FALSE);
        }else if (balanceEvent.getErrorCode()==0){
            // The coupon dialog is shown only when the choice response listed at least one coupon;
            // otherwise a success toast is enough.
            if (tMemberCouponList != null && tMemberCouponList.size() > 0) {
                dialogShowOpenSucc();
            } else {
                ToastShowImg.showText(this,"开通成功",ToastShowImg.TYPE_TRUE);
            }
        }

    }


    /**
     * Posts the same buy request as wxPayVip, with payWay set to "1" by the pay button handler.
     */
    public void aliPayVip() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberConfigId", selectId);
        map.put("payWay", payType);
        HttpMoths.getIntance().startServerRequest("/user/personal/member/buy", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String response, int code, String resBody) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String response) {

            }
        });

    }
    /**
     * dialog 开通成功
     */
    public void dialogShowOpenSucc() {
        // The dialog, its views and the adapter are created once; later calls reuse them and only
        // refresh the content below.
        if (materialDialogOpenSucc == null) {
            materialDialogOpenSucc = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_open_succ, false).build();
            // A transparent window background lets the rounded shape of the custom layout show
            // through.
            materialDialogOpenSucc.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView ivCancel = materialDialogOpenSucc.getView().findViewById(R.id.iv_cancel);
            TextView tvConfirm = materialDialogOpenSucc.getView().findViewById(R.id.tv_confirm);
            RecyclerView rlvList = materialDialogOpenSucc.getView().findViewById(R.id.rlv_list);
            contentOpenSucc = materialDialogOpenSucc.getView().findViewById(R.id.tv_content);
            memberPlusCouponAdapterV3 = new MemberOpenCouponAdapterV3(R.layout.item_member_coupon, tMemberCouponList);
            rlvList.setLayoutManager(new LinearLayoutManager(this));
            rlvList.setAdapter(memberPlusCouponAdapterV3);
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialogOpenSucc.dismiss();
                }
            });
            // Confirming closes both the dialog and the activity, since the purchase is finished.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialogOpenSucc.dismiss();
                    finish();
                }
            });
        }

        // Content is refreshed only when the dialog is not already visible, so a repeated success
        // event does not rebuild an open dialog.
        if (materialDialogOpenSucc != null && !materialDialogOpenSucc.isShowing()) {
            // The count comes from the stored coupon list; e.g. 3 coupons give "送您3张券…", and a
            // null list gives 0.
            contentOpenSucc.setText("送您" + (tMemberCouponList != null ? tMemberCouponList.size() : 0) + "张券，直接放如您的账户中 可在【我的全部券】中查看");
            memberPlusCouponAdapterV3.setNewData(tMemberCouponList);
            // Tapping any coupon also closes the dialog and finishes the activity; the listener is
            // set again on every show.
            memberPlusCouponAdapterV3.setOnItemClickListener(new MemberOpenCouponAdapterV3.OnItemClickListener() {
                @Override
                public void onItemClick(SelectVipBeanV3.TMemberCouponListBean memberPlusCoupon, int position) {
                    materialDialogOpenSucc.dismiss();
                    finish();
                }
            });
            materialDialogOpenSucc.show();
        }

    }

}

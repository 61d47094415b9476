/*
 * Shows one merchant's monthly fruit group-buy page and lets the user pay to join or start a
 * group, or share a group in progress. Each resume loads the group state from the server and
 * updateMemberView switches the page by status: a purchase grid, a group in progress with a
 * countdown, a failed group, a successful group, or a member view. Picking a purchase option opens
 * a reused bottom payment sheet, and the chosen channel then asks the server for an order and
 * hands it to WeChat Pay or Alipay. One main-thread Handler runs the countdown, receives the
 * Alipay result from a worker thread and fills the avatar row. The model, paytype, time and
 * isStart fields are shared by these paths and are overwritten on every reload.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.PayResult;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.FruitGroupNumPeoAdapter;
import com.talbedor.app.v3.adapter.FruitGroupPayAdapter;
import com.talbedor.app.v3.bean.model.AddOrderModelV3;
import com.talbedor.app.v3.bean.model.FruitMonthGroupDataModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FruitMonthGroupHomeV3 extends BaseV3Activity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_group_ing)
    TextView tvGroupIng;
    @BindView(R.id.cardview_group_ing)
    CardView cardViewGrouping;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.rlv_pay_group)
    RecyclerView rlvPayGroup;
    @BindView(R.id.ll_again)
    LinearLayout llAgain;
    @BindView(R.id.tv_againbtn)
    TextView tvAgainbtn;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.tvRemake)
    TextView tvRemake;
    @BindView(R.id.iv_fruit_home_adlb)
    ImageView ivFruitAD;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ingbtn)
    TextView tvIngBtn;
    @BindView(R.id.tlv_num_ing)
    RecyclerView rlvNum;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.mememberLayout)
    LinearLayout mememberLayout;
    @BindView(R.id.tv_member)
    TextView tvMemeberOpen;
    /**
     * Null until the first home-info request returns code 200; updateMemberView and the tv_ingbtn
     * branch read it without a null check, so they rely on that response having arrived.
     */
    FruitMonthGroupDataModelV3 fruitMonthGroupDataModelV3;
    FruitGroupPayAdapter fruitGroupPayAdapter;
    FruitGroupNumPeoAdapter fruitGroupNumPeoAdapter;
    private View dialogView;
    private Context mContext;
    private MaterialDialog dialog;
    private TextView tvPrice;

    TextView tvSubmit;

    /**
     * Countdown remaining in milliseconds: set from getStopTime when the status is 1 and lowered
     * by 1000 on each TIME tick.
     */
    long time;
    /**
     * Gates the TIME tick: when false, a queued tick does nothing and does not reschedule, so
     * clearing it stops the countdown.
     */
    boolean isStart = false;
    private float money;
    /**
     * TIME is 0, so the removeMessages(0) calls in updateMemberView cancel pending countdown
     * ticks.
     */
    private static final int TIME = 0;
    private static final int ALIPAY_PAY = 1;
    private static final int SHOWDATA_Num = 2;
    private static final int SHOWDATA = 3;

    /**
     * Created on the main thread during construction, so messages posted from the Alipay worker
     * thread are handled here on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME:
                    // Each tick shows the current value, subtracts a second and re-posts itself.
                    // For example, a stopTime of 3000 shows 3000, 2000, 1000 and 0; time then
                    // becomes -1000 and the loop ends.
                    if (isStart && time >= 0) {
                        tvTime.setText(TimeUtil.getDateByTime(time));
                        time -= 1000;
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    }
                    break;

                case ALIPAY_PAY:
                    // msg.obj is the map returned by PayTask.payV2 in initAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        ToastShowImg.showText(mContext, "支付成功", ToastShowImg.TYPE_FALSE);

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “6001”代表用户中途取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastShowImg.showText(mContext, "支付取消", ToastShowImg.TYPE_FALSE);
                        }
                    }
                    break;

                // Builds one slot per group seat: joined members' avatars first, then an empty
                // string for each seat still open.
                case SHOWDATA_Num:
                    List<String> strings = new ArrayList<>();
                    // Seats = members still needed plus avatars already present. For example,
                    // getNumber 2 and three head pictures give 5 slots: the three URLs followed by
                    // two empty strings.
                    int topNum = fruitMonthGroupDataModelV3.getNumber() + fruitMonthGroupDataModelV3.getHeadPic().size();
                    if (topNum > 0) {
                        for (int i = 0; i < topNum; i++) {
                            if (i < fruitMonthGroupDataModelV3.getHeadPic().size()) {
                                strings.add(fruitMonthGroupDataModelV3.getHeadPic().get(i));
                            } else {
                                strings.add("");
                            }

                        }
                        // When topNum is 0 or less the adapter is not touched and keeps whatever
                        // list it showed before.
                        fruitGroupNumPeoAdapter.setNewData(strings);

                    }

                    break;

                case SHOWDATA:
                    updateMemberView();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Selected channel: 2 is WeChat Pay (the default), 1 is Alipay and 3 is balance. Because the
     * sheet is reused, the choice carries over to later openings and to the ll_again button.
     */
    private int paytype = 2;
    /**
     * Read from the launching intent in initView; -1 when no extra is present. It is sent with
     * every request and placed in the share path.
     */
    int merchantId;

    /**
     * The sheet and its listeners are built only on the first call. Later calls reuse the same
     * dialog and change only the price text and the submit listener. isalone selects the
     * solo-purchase endpoint, which is sent without ruleId.
     */
    public void gotoPay(boolean isalone, String money, int ruleId) {

        if (dialog == null) {
            dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_paytype, false).build();
            dialogView = dialog.getView();
            LinearLayout laywechatpay = (LinearLayout) dialogView.findViewById(R.id.laywechatpay);
            LinearLayout layzhifubaopay = (LinearLayout) dialogView.findViewById(R.id.layzhifubaopay);
            RelativeLayout laybalance = (RelativeLayout) dialogView.findViewById(R.id.laybalance);
            RadioButton radiowechat = (RadioButton) dialogView.findViewById(R.id.radiowechat);
            RadioButton radiozhifubao = (RadioButton) dialogView.findViewById(R.id.radiozhifubao);
            RadioButton radiobalance = (RadioButton) dialogView.findViewById(R.id.radiobalance);

            // The balance row is hidden, so only the WeChat and Alipay rows can be tapped; paytype
            // can only become 3 through code.
            laybalance.setVisibility(View.GONE);
            tvSubmit = (TextView) dialogView.findViewById(R.id.tvSubmit);
            ImageView ivClose = (ImageView) dialogView.findViewById(R.id.ivClose);
            tvPrice = (TextView) dialogView.findViewById(R.id.tvPrice);
            // Each row sets paytype and checks its own radio button while unchecking the others,
            // so the radios only mirror paytype.
            laywechatpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytype = 2;
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);
                }
            });

            layzhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytype = 1;
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);
                }
            });

            laybalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytype = 3;
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(true);
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
        tvPrice.setText(money);
        // The submit listener is replaced on every opening so that it captures this call's isalone
        // and ruleId. If the sheet is already showing, the old listener stays and only the price
        // text changes.
        if (dialog != null && !dialog.isShowing()) {
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payData runs only when OnclickUtils.isFastClick2 returns true.
                    if (OnclickUtils.isFastClick2()) {
                        payData(isalone, ruleId);

                    }
                }
            });
            dialog.show();
            // The window is adjusted after show(): transparent background, full width and bottom
            // gravity, so the sheet appears as a bottom panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Dispatches on the current paytype. A value of 3, or any value other than 1 and 2, sends no
     * request.
     */
    public void payData(boolean isalone, int ruleId) {
        if (paytype == 2) {
            wxPay(isalone, ruleId);
        } else if (paytype == 1) {
            initAliPay(isalone, ruleId);
        }
    }

    /**
     * Shared by both payment methods and cleared before each request, so a ruleId from an earlier
     * group payment is not carried into a solo purchase.
     */
    private HashMap<String, Object> paymap = new HashMap<>();

    public void wxPay(boolean isalone, int ruleId) {
        if (paymap != null) {
            paymap.clear();
        }
        // ruleId is sent only for a group order. isalone also picks the endpoint: member recharge
        // for a solo purchase, addGroup otherwise.
        if (!isalone) {
            paymap.put("ruleId", ruleId);
        }

        paymap.put("merchantId", merchantId);
        paymap.put("payType", paytype);
        HttpMoths.getIntance().startServerRequest(isalone ? "/user/activity/fruit/member/recharge" : "/user/group/booking/addGroup", paymap).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int code, String message) {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(String result) {
                DataReturnModel<AddOrderModelV3> resultModel = JSON.parseObject(result, new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                });
                // On code 200, the signed order fields from the server are copied one to one into
                // the WeChat PayReq. A null data object ends the call silently, and the request's
                // own failure callbacks do nothing.
                if (resultModel.getCode() == 200) {
                    AddOrderModelV3 addOrderModel = resultModel.data;
                    if (addOrderModel == null) return;
                    PayReq req = new PayReq();
                    req.appId = addOrderModel.getAppid();
                    req.partnerId = addOrderModel.getPartnerid();
                    req.prepayId = addOrderModel.getPrepayid();
                    req.nonceStr = addOrderModel.getNoncestr();
                    req.timeStamp = addOrderModel.getTimestamp();
                    // Fixed package value that the WeChat SDK expects for app payments.
                    req.packageValue = "Sign=WXPay";
                    req.sign = addOrderModel.getSign();
                    // Uses the static API instance registered in onCreate. The payment result is
                    // not handled in this activity.
                    SystemUtils.api.sendReq(req);
                } else {
                    // Appending an empty string turns a null server message into the text "null"
                    // instead of throwing.
                    Toast.makeText(mContext, resultModel.getMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {

            }
        });
    }

    public void initAliPay(boolean isalone, int ruleId) {
        if (paymap != null) {
            paymap.clear();
        }
        if (!isalone) {
            paymap.put("ruleId", ruleId);
        }

        paymap.put("merchantId", merchantId);
        paymap.put("payType", paytype);
        HttpMoths.getIntance().startServerRequest(isalone ? "/user/activity/fruit/member/recharge" : "/user/group/booking/addGroup", paymap).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int code, String message) {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(String result) {
                // For Alipay, data is the complete signed order string that PayTask takes as is.
                DataReturnModel<String> resultModel = JSON.parseObject(result, new TypeReference<DataReturnModel<String>>() {
                });
                if (resultModel.getCode() == 200) {
                    String resultMap = resultModel.data;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the user leaves the Alipay flow, so it runs on a
                            // new thread and passes the result map back through mHandler as
                            // ALIPAY_PAY.
                            PayTask alipay = new PayTask(FruitMonthGroupHomeV3.this);
                            String orderInfo = resultMap;
                            // With a null order string the thread ends without paying and posts no
                            // message, so the user sees no feedback.
                            if (orderInfo != null) {
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = ALIPAY_PAY;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                } else {
                    Toast.makeText(mContext, resultModel.getMsg() + "", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * ButterKnife must bind before initView touches the views, and the WeChat API must be created
     * and registered before any payment or share sends a request through SystemUtils.api.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit_month_group_home_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        mContext = this;

        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));

        // Replaces the shared static SystemUtils.api each time this activity is created.
        SystemUtils.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        // A missing extra yields -1, which is still sent as merchantId in every request.
        merchantId = intent.getIntExtra("merchantId", -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fruitGroupPayAdapter = new FruitGroupPayAdapter(mContext, null);
        // The purchase options are laid out three per row.
        rlvPayGroup.setLayoutManager(new GridLayoutManager(this, 3));
        rlvPayGroup.setAdapter(fruitGroupPayAdapter);
        fruitGroupPayAdapter.setListener(new FruitGroupPayAdapter.OnItemClickListener() {
            @Override
            public void onDialog(FruitMonthGroupDataModelV3.ButtonDto buttonDto, int position) {
                if (buttonDto != null) {
                    // The option at position 0 is treated as the solo purchase, so it goes to the
                    // recharge endpoint without a ruleId. Every other position joins a group with
                    // its own ruleId.
                    gotoPay(position == 0, buttonDto.getMoney(), buttonDto.getRuleId());
                }
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        fruitGroupNumPeoAdapter = new FruitGroupNumPeoAdapter(mContext, false, null);
        rlvNum.setAdapter(fruitGroupNumPeoAdapter);
        rlvNum.setLayoutManager(linearLayoutManager2);
    }

    /**
     * Called from onResume, so the page reloads each time it returns to the foreground, including
     * after the user comes back from a payment app.
     */
    public void initData() {
        getFruitMemberInfoShowData();
    }


    /**
     * Shows the shared progress dialog when one exists and posts merchantId to homeInfo. Every
     * callback dismisses the dialog, so any outcome clears the spinner.
     */
    public void getFruitMemberInfoShowData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();

        map.put("merchantId", merchantId);
        HttpMoths.getIntance().startServerRequest("/user/group/booking/homeInfo", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                DataReturnModel<FruitMonthGroupDataModelV3> returnModel = JSON.parseObject(result, new TypeReference<DataReturnModel<FruitMonthGroupDataModelV3>>() {
                });
                // On code 200 the model is replaced and the whole page is redrawn. The server
                // message is shown as a toast in both branches.
                if (returnModel.code == 200) {
                    Toast.makeText(mContext, returnModel.msg, Toast.LENGTH_SHORT).show();
                    fruitMonthGroupDataModelV3 = returnModel.data;
                    updateMemberView();
                } else {
                    Toast.makeText(mContext, returnModel.msg, Toast.LENGTH_SHORT).show();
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
     * Redraws the page from the model on the UI thread. It first resets the countdown and hides
     * the group views, then picks a layout by status: 5 member view, 3 failed, 1 in progress, 2
     * succeeded, 0 or less purchase grid. Other positive statuses keep the group card visible with
     * labels left from earlier.
     */
    public void updateMemberView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(fruitMonthGroupDataModelV3.getTitle())) {
                    titleTv.setText(fruitMonthGroupDataModelV3.getTitle());
                }


                // The top picture is loaded and shown for every status, whatever the rest of the
                // layout.
                Glide.with(mContext).load(fruitMonthGroupDataModelV3.getTopPic()).into(ivFruitAD);
                ivFruitAD.setVisibility(View.VISIBLE);
                tvRemake.setText(fruitMonthGroupDataModelV3.getRemark());
                numTv.setText(fruitMonthGroupDataModelV3.getMonthNo() + "次");
                tvAgainbtn.setText(fruitMonthGroupDataModelV3.getAlonePrice() + "   单独购买");

                // Resetting before branching means a reload restarts the countdown from the server
                // value instead of adding to leftover time, and any tick still queued is
                // cancelled.
                time = 0;
                tvTime.setVisibility(View.GONE);
                isStart = false;
                mHandler.removeMessages(0);
                cardViewGrouping.setVisibility(View.GONE);
                tvGroupIng.setVisibility(View.GONE);
                llAgain.setVisibility(View.GONE);
                if (fruitMonthGroupDataModelV3.getStatus() > 0) {
                    cardViewGrouping.setVisibility(View.VISIBLE);
                    tvGroupIng.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                    // Status 5 hides the group card and the purchase grid, and shows the member
                    // text with the bottom bar.
                    if (fruitMonthGroupDataModelV3.getStatus() == 5) {
                        cardViewGrouping.setVisibility(View.GONE);
                        tvGroupIng.setVisibility(View.GONE);
                        rlvPayGroup.setVisibility(View.GONE);
                        tvMemeberOpen.setVisibility(View.VISIBLE);
                        rlBottom.setVisibility(View.VISIBLE);
                    } else if (fruitMonthGroupDataModelV3.getStatus() == 3) {
                        tvGroupTitle.setText("拼团失败");
                        tvIngBtn.setText("再次发起拼团");

                        // The red number is the count of members still missing, taken from
                        // getNumber.
                        tvTip3.setText(Html.fromHtml("还差<font color='#EB0E0E'>" + fruitMonthGroupDataModelV3.getNumber() + "</font>人，本次拼团已失败"));
                        mHandler.removeMessages(0);
                        tvTime.setVisibility(View.GONE);
                        llAgain.setVisibility(View.VISIBLE);
                        // Fills the avatar row through the handler so that it runs after this
                        // redraw finishes.
                        mHandler.sendEmptyMessage(SHOWDATA_Num);
                    } else if (fruitMonthGroupDataModelV3.getStatus() == 1) {
                        tvGroupTitle.setText("拼团中");
                        tvTip3.setText(Html.fromHtml("还差<font color='#EB0E0E'>" + fruitMonthGroupDataModelV3.getNumber() + "</font>人，距结束剩"));
                        tvIngBtn.setText("邀请好友一起包月吃水果");
                        mHandler.sendEmptyMessage(SHOWDATA_Num);
                        isStart = true;
                        // time was zeroed above, so this sets it to exactly getStopTime.
                        // TimeUtil.getDateByTime formats it on each tick.
                        time += fruitMonthGroupDataModelV3.getStopTime();
                        tvTime.setVisibility(View.VISIBLE);
                        // The first countdown value appears after a one-second delay; until then
                        // tvTime keeps its previous text.
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    } else if (fruitMonthGroupDataModelV3.getStatus() == 2) {
                        isStart = false;
                        time = 0;
                        tvGroupTitle.setText("拼团成功");
                        tvTip3.setText("人已凑齐，本次拼团成功");
                        mHandler.removeMessages(0);
                        tvTime.setVisibility(View.GONE);
                        tvIngBtn.setText("挑选商品");
                        llAgain.setVisibility(View.GONE);
                    }


                } else {
                    // Status 0 or less means the user has no group, so the purchase options from
                    // getButtonDtoList are shown and any countdown is stopped.
                    isStart = false;
                    time = 0;
                    fruitGroupPayAdapter.setNewData(fruitMonthGroupDataModelV3.getButtonDtoList());
                    cardViewGrouping.setVisibility(View.GONE);
                    tvGroupIng.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    llAgain.setVisibility(View.GONE);
                    mHandler.removeMessages(0);

                    tvTime.setVisibility(View.GONE);

                }


            }
        });

    }

    @OnClick({R.id.ivBack, R.id.tvRemake, R.id.tv_ingbtn, R.id.ll_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_again:
                if (OnclickUtils.isFastClick2()) {
                    // Buys again alone with the last chosen paytype and ruleId 0, without opening
                    // the payment sheet. With paytype 3 nothing is sent.
                    payData(true, 0);
                }
                break;
            case R.id.tvRemake:
                if (fruitMonthGroupDataModelV3 != null && !TextUtils.isEmpty(fruitMonthGroupDataModelV3.getRemark())) {
                    // The rules dialog is built once from the remark text shown at the first tap,
                    // so later reloads do not change its content. Tapping again toggles it.
                    if (remarkDialog == null) {
                        remarkDialog = new MaterialDialog.Builder(this).title("活动规则").negativeText("关闭").content(tvRemake.getText().toString().trim()).build();
                    }
                    if (remarkDialog.isShowing()) {
                        remarkDialog.dismiss();
                    } else {
                        remarkDialog.show();
                    }
                }
                break;
            case R.id.tv_ingbtn:
                // The action button depends on status: 1 with a uuid shares an invitation; 3
                // brings back the purchase grid to start a new group; 2 closes the page. Other
                // statuses do nothing.
                if (fruitMonthGroupDataModelV3.getStatus() == 1 && !TextUtils.isEmpty(fruitMonthGroupDataModelV3.getUuid())) {
                    if (OnclickUtils.isFastClick2()) {
                        //分享

                        toShare();
                    }


                } else if (fruitMonthGroupDataModelV3.getStatus() == 3) {
                    fruitGroupPayAdapter.setNewData(fruitMonthGroupDataModelV3.getButtonDtoList());
                    rlvPayGroup.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    tvGroupIng.setVisibility(View.GONE);
                    cardViewGrouping.setVisibility(View.GONE);

                } else if (fruitMonthGroupDataModelV3.getStatus() == 2) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created lazily on the first tap of the rules text and reused after that.
     */
    MaterialDialog remarkDialog;

    /**
     * Loads the model's share picture as a bitmap while a loading dialog shows, then sends a
     * WeChat mini-program card to a single chat. The card's path carries merchantId and the group
     * uuid, so the recipient opens this same group.
     */
    public void toShare() {
        //loding 一下
        Dialog showdialog = DialogUIUtils.showLoading(mContext, "", false, true, true, false).show();
        Glide.with(mContext).asBitmap().load(fruitMonthGroupDataModelV3.getShowPic()).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                // The loading dialog is dismissed on both the success and the failure path, before
                // any result is shown.
                DialogUIUtils.dismiss(showdialog);

                if (bitmap != null) {
                    final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                    miniProgramObj.path = "/fruitgroup/spell?merchantId=" + merchantId + "&uuid=" + fruitMonthGroupDataModelV3.getUuid();            //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = "快来一起包月吃水果，每天不到三块钱，30分钟送到家✔";                   // 小程序消息title

                    // The picture is first scaled to 200 by 200 and then converted to bytes for
                    // the card thumbnail.
                    msg.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 200, 200, true), true);                                // 小程序消息thumbData

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the card to one chat rather than to the timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    SystemUtils.api.sendReq(req);
                } else {
                    ToastShowImg.showText(mContext, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                DialogUIUtils.dismiss(showdialog);
                ToastShowImg.showText(mContext, "生成图片失败,无法继续分享！", ToastShowImg.TYPE_KULIAN);
            }


        });
    }

    /**
     * Reloading here also restarts the countdown that onPause stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onPause() {
        // Clears isStart and every queued message, so the countdown and any pending avatar or
        // Alipay result message are dropped while the page is hidden.
        super.onPause();
        isStart = false;
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        // Clears the queue again in case anything was posted after onPause.
        super.onStop();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 销毁的时候
     */
    @Override
    protected void onDestroy() {
        // Empties the queue so no delayed tick runs after the activity is gone.
        super.onDestroy();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * content:原始内容，keyword:需要着色的字段，color:字段颜色
     */
    public static Spanned getSpanned(String content, String keyword, String color) {
        Spanned spanned = null;
        // Wraps every literal occurrence of keyword in a font tag before parsing. For example,
        // content "还差3人" with keyword "3" and color "#EB0E0E" becomes "还差<font
        // color=#EB0E0E>3</font>人". content and keyword must be non-null.
        content = content.replace(keyword, "<font color=" + color + ">" + keyword + "</font>");

        spanned = Html.fromHtml(content);
        return spanned;
    }
}

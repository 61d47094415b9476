/*
 * Shows the detail of one store recharge-gift activity, identified by an integer id from the
 * launching intent, and drives a single action button at the bottom. onResume fetches the detail
 * each time the screen returns; a successful parse is stored in deatilModelV3 and drawn by
 * updateView, while any failure swaps the content for an error panel whose retry button fetches
 * again. A click on the action button acts on its current label, which updateView set: it either
 * requests a pickup code shown as a QR image in a dialog, or opens the store screen. The code
 * dialog and the map-navigation sheet are each built once, kept in fields for reuse and dismissed
 * in onPause.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AMapUtil;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.ShopActivityDeatilModelV3;

import java.util.HashMap;

public class ShopActivityDetailActivityV3 extends BaseV3Activity {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.layout_content)
    NestedScrollView layoutContent;
    @BindView(R.id.tv_to_shop)
    TextView tvToShop;
    @BindView(R.id.tv_user_day)
    TextView tvUserDay;
    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.tv_fail_day)
    TextView tvFailDay;
    @BindView(R.id.tv_all_fail_day)
    TextView tvAllFailDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_shop_date)
    TextView tvShopSate;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Activity id from the "id" intent extra, 0 when absent. It is sent with both requests and
     * passed on to the record and store screens.
     */
    private int id;
    @BindView(R.id.ll_num_day)
    LinearLayout llNumDay;
    @BindView(R.id.relayout_detail)
    RelativeLayout relayoutDetail;
    /**
     * Latest detail from a 200 response. It stays null until one arrives with data, so every click
     * path checks it before use.
     */
    ShopActivityDeatilModelV3 deatilModelV3;
    /**
     * The code dialog and its tvCode and ivCode views are created together on the first
     * dialogShow2 call, so tvCode and ivCode are only usable after that call.
     */
    MaterialDialog materialDialog2;
    TextView tvCode;
    ImageView ivCode;
    /**
     * The map sheet and its three app buttons are created together on the first dialogShow2Map
     * call.
     */
    MaterialDialog materialDialog2Map;
    TextView baiduBtn, gaodeBtn, tencentBtn;
    /**
     * Cleared on the first 401 from the detail request, so only that first 401 opens the login
     * screen. Later 401s show the error panel with the server message.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_activity_detail_v3);

        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // initView only reads the id. Loading is left to onResume, which always runs after
        // onCreate and again on every return to this screen, for example after logging in.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    public void initView() {
        id = getIntent().getIntExtra("id", 0);
    }

    public void initData() {
        getDataDetail();
    }

    /**
     * 请求详情数据
     */
    public void getDataDetail() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // The id goes into the path as a query string. Every callback below dismisses the progress
        // dialog shown above, so it never stays on screen whatever the outcome.
        HttpMoths.getIntance().startServerRequests("/user/rechargeGift/info?id=" + id).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String string) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Parses the code/msg/data envelope with fastjson. The anonymous TypeReference
                // keeps the generic type, so data comes back as ShopActivityDeatilModelV3.
                DataReturnModel<ShopActivityDeatilModelV3> model = JSON.parseObject(string, new TypeReference<DataReturnModel<ShopActivityDeatilModelV3>>() {
                });
                // On 200 the content is shown even when data is null. In that case updateView is
                // skipped and the views keep whatever they showed before.
                if (model.code == 200) {
                    latoutNetwork.setVisibility(View.GONE);
                    btnNetwork.setVisibility(View.GONE);
                    layoutContent.setVisibility(View.VISIBLE);
                    tvToShop.setVisibility(View.VISIBLE);
                    deatilModelV3 = model.data;
                    if (deatilModelV3 != null) {
                        updateView();
                    }
                } else {
                    // Trace: first response 401 opens login and clears isFirst; if the page then
                    // resumes and gets 401 again, this takes the else branch and shows the toast
                    // and error panel.
                    if (isFirst && model.code == 401) {
                        isFirst = false;
                        startActivity(new Intent(ShopActivityDetailActivityV3.this, LoginActivity.class));
                    } else {
                        ToastShowImg.showText(ShopActivityDetailActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                        latoutNetwork.setVisibility(View.VISIBLE);
                        btnNetwork.setVisibility(View.VISIBLE);
                        textView28.setText(model.msg);
                        tvToShop.setVisibility(View.GONE);
                        layoutContent.setVisibility(View.GONE);
                    }

                }
            }

            // Transport-level failure with no message. The fixed text "数据加载失败" (data loading
            // failed) goes into both the toast and the error panel.
            @Override
            public void onError() {
                ToastShowImg.showText(ShopActivityDetailActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                latoutNetwork.setVisibility(View.VISIBLE);
                btnNetwork.setVisibility(View.VISIBLE);
                textView28.setText("数据加载失败");
                tvToShop.setVisibility(View.GONE);
                layoutContent.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            // Same error layout as onError, but with the message passed in by the network layer.
            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(ShopActivityDetailActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
                latoutNetwork.setVisibility(View.VISIBLE);
                btnNetwork.setVisibility(View.VISIBLE);
                textView28.setText(message);
                tvToShop.setVisibility(View.GONE);
                layoutContent.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            // Only closes the progress dialog. No view state changes here.
            @Override
            public void onResponse(String respon, int codes, String check) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * 更新数据
     */
    public void updateView() {
        //活动详情
        if (deatilModelV3 != null) {
            // An empty or null explanation clears the rule text, so a refresh never leaves text
            // from an earlier load.
            if (!TextUtils.isEmpty(deatilModelV3.getActivityExplain())) {
                tvRule.setText(deatilModelV3.getActivityExplain());
            } else {
                tvRule.setText("");
            }
            // The day counters and detail block start hidden. Only the purchased branches below
            // that are not ended show them again.
            llNumDay.setVisibility(View.GONE);
            relayoutDetail.setVisibility(View.GONE);

            // Counts are turned into text by concatenation. For example, days 30, receiveDay 5 and
            // lossDay 2 show "5" over "/30" and "2" over "/30".
            tvAllDay.setText("/" + deatilModelV3.getDays());
            tvUserDay.setText(deatilModelV3.getReceiveDay() + "");
            tvAllFailDay.setText("/" + deatilModelV3.getDays());
            tvFailDay.setText(deatilModelV3.getLossDay() + "");
            tvDate.setText(deatilModelV3.getEndTime());

            tvShopName.setText(deatilModelV3.getShopName());
            tvShopPhone.setText(deatilModelV3.getShopTel());
            tvShopTime.setText(deatilModelV3.getBusinessTime());
            // The store state is reset to "正常" (normal) at full opacity before branching. The
            // views are reused on each refresh and only the expired branch dims them.
            tvShopSate.setText("正常");
            tvShopSate.setAlpha(1.0f);

            Glide.with(this).load(deatilModelV3.getHomePic()).into(ivAd);
            // Button table. Type 2 with buyState 1: status 1 is ended, status 3 is view store, any
            // other status is expired. Type 2 with buyState 2: the label depends on todayState.
            // Any other type: status 1 is ended, otherwise view store.
            if (2 == deatilModelV3.getType()) {
                if (1 == deatilModelV3.getBuyState()) {
                    if (1 == deatilModelV3.getStatus()) {
                        tvToShop.setText("已结束");
                        tvToShop.setEnabled(false);
                        tvToShop.setClickable(false);
                        tvToShop.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                        tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_bg));
                    } else {
                        if (3 == deatilModelV3.getStatus()) {
                            tvToShop.setText("查看门店");
                            tvToShop.setEnabled(true);
                            tvToShop.setClickable(true);
                            tvToShop.setTextColor(ContextCompat.getColor(this, R.color.white));
                            tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_normal_bg));
                            // Returning early skips the expired styling below and leaves the
                            // counters and detail block hidden.
                            return;
                        }
                        // Reached for a status other than 1 and 3, for example 2. The counters are
                        // shown, the store state is dimmed to 0.6 and the button is disabled.
                        llNumDay.setVisibility(View.VISIBLE);
                        relayoutDetail.setVisibility(View.VISIBLE);
                        tvShopSate.setText("过期");
                        tvShopSate.setAlpha(0.6f);
                        tvToShop.setText("已过期");
                        tvToShop.setEnabled(false);
                        tvToShop.setClickable(false);
                        tvToShop.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                        tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_bg));
                    }

                } else if (2 == deatilModelV3.getBuyState()) {
                    // buyState 2 always shows the counters. A todayState outside 1–3 leaves the
                    // button as it was from the last render.
                    llNumDay.setVisibility(View.VISIBLE);
                    relayoutDetail.setVisibility(View.VISIBLE);

                    // todayState 2 means already claimed today and 3 means today's claim window
                    // has passed. Both disable the button with the grey style.
                    if (2 == deatilModelV3.getTodayState()) {
                        tvToShop.setText("今日已领取，明日再来");
                        tvToShop.setEnabled(false);
                        tvToShop.setClickable(false);
                        tvToShop.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                        tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_bg));

                    } else if (3 == deatilModelV3.getTodayState()) {
                        tvToShop.setText("今日已过领取时间");
                        tvToShop.setEnabled(false);
                        tvToShop.setClickable(false);
                        tvToShop.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                        tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_bg));

                    } else if (1 == deatilModelV3.getTodayState()) {
                        // Only this label, with the view-store label, leads to an action in
                        // onViewClicked, so both strings must stay identical in the two methods.
                        tvToShop.setText("出示领取码");
                        tvToShop.setEnabled(true);
                        tvToShop.setClickable(true);
                        tvToShop.setTextColor(ContextCompat.getColor(this, R.color.white));
                        tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_normal_bg));
                    }
                }

            } else {
                // Every type other than 2 hides the counters. The button is either ended or view
                // store.
                llNumDay.setVisibility(View.GONE);
                relayoutDetail.setVisibility(View.GONE);
                if (1 == deatilModelV3.getStatus()) {
                    tvToShop.setText("已结束");
                    tvToShop.setEnabled(false);
                    tvToShop.setClickable(false);
                    tvToShop.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                    tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_bg));
                } else {
                    tvToShop.setText("查看门店");
                    tvToShop.setEnabled(true);
                    tvToShop.setClickable(true);
                    tvToShop.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvToShop.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_shop_activity_btn_normal_bg));
                }

            }


        }

    }

    /**
     * One handler for six views, dispatched by view id.
     */
    @OnClick({R.id.ivBack, R.id.tv_to_shop, R.id.tv_shop_phone, R.id.btnNetwork, R.id.tv_shop_name, R.id.ll_num_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnNetwork:
                // The retry button reruns the same detail request, which resets the panels on
                // success.
                initData();
                break;
            case R.id.ll_num_day: {
                // GlobalVariable.TOKEN_VALID is read at click time. When it is false the user goes
                // to the login screen instead of the record list.
                if (GlobalVariable.TOKEN_VALID) {
                    if (deatilModelV3 != null) {
                        Intent intent = new Intent(this, ShopActivityReciveRecordActV3.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            }
            case R.id.tv_shop_phone:
                // The number is passed to DataInfo.doPone only when the detail is loaded and the
                // phone field is non-empty.
                if (deatilModelV3 != null && !TextUtils.isEmpty(deatilModelV3.getShopTel())) {
                    DataInfo.doPone(this, deatilModelV3.getShopTel());
                }
                break;
            case R.id.tv_shop_name:
                if (GlobalVariable.TOKEN_VALID) {
                    // Both coordinates must be non-empty, because the map buttons parse them with
                    // Double.valueOf when clicked.
                    if (deatilModelV3 != null
                            && !TextUtils.isEmpty(deatilModelV3.getLa())
                            && !TextUtils.isEmpty(deatilModelV3.getLo())) {
                        dialogShow2Map(deatilModelV3);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_to_shop:
                if (GlobalVariable.TOKEN_VALID) {
                    if (deatilModelV3 != null) {
                        // The action is picked by the label updateView set. Disabled labels such
                        // as "已结束" (ended) match neither branch, so nothing happens for them.
                        String text = tvToShop.getText().toString().trim();
                        if (deatilModelV3 != null && "出示领取码".equals(text)) {
                            //获取领取码
                            getENCode();
                        } else if (deatilModelV3 != null && "查看门店".equals(text)) {
                            if (GlobalVariable.TOKEN_VALID) {
                                if (deatilModelV3 != null) {
                                    Intent intent = new Intent(this, ShopActivityLookActivityV3.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                }
                            } else {
                                startActivity(new Intent(this, LoginActivity.class));
                            }
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    /**
     * 领取码
     */
    public void getENCode() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The body carries the activity id under the key "activityId". The response data is parsed
        // as a QRCodeBean.
        map.put("activityId", id);
        HttpMoths.getIntance().startServerRequest("/user/rechargeGift/encode", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String string) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<ShopActivityDeatilModelV3.QRCodeBean> model = JSON.parseObject(string, new TypeReference<DataReturnModel<ShopActivityDeatilModelV3.QRCodeBean>>() {
                });
                if (model.code == 200) {
                    ShopActivityDeatilModelV3.QRCodeBean qrCodeBean = model.data;
                    if (qrCodeBean != null) {
                        dialogShow2(qrCodeBean);
                    }
                } else if (model.code == 401) {
                    startActivity(new Intent(ShopActivityDetailActivityV3.this, LoginActivity.class));
                } else {
                    ToastShowImg.showText(ShopActivityDetailActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }

            }

            @Override
            public void onError() {
                ToastShowImg.showText(ShopActivityDetailActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(ShopActivityDetailActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String respon, int codes, String check) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    public void dialogShow2(ShopActivityDeatilModelV3.QRCodeBean qrCodeBean) {
        // The dialog is built and its views are looked up only on the first call. Later calls
        // reuse the same dialog and only refresh its content.
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog.Builder(this).customView(R.layout.dialog_recharge_gift_encode_layout, false).build();
            materialDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tvCode = (TextView) materialDialog2.getView().findViewById(R.id.tv_code);
            ivCode = (ImageView) materialDialog2.getView().findViewById(R.id.iv_code);
            ImageView btnDismiss = (ImageView) materialDialog2.getView().findViewById(R.id.btn_dismiss);
            // The close icon only dismisses the dialog, so the dialog and its cached views stay
            // ready for the next show.
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2.dismiss();
                }
            });
        }
        // A call while the dialog is already visible does nothing, so the displayed code is not
        // replaced mid-view.
        if (materialDialog2 != null && !materialDialog2.isShowing()) {
            try {
                // The message text is set only when an image string is present. With an empty
                // twoCode, tvCode keeps its previous text.
                if (!TextUtils.isEmpty(qrCodeBean.getTwoCode())) {
                    tvCode.setText(qrCodeBean.getMsg());
                }
                // strip the data URI prefix before decoding
                if (!TextUtils.isEmpty(qrCodeBean.getTwoCode())) {
                    // The substring removes exactly the length of the PNG data-URI prefix. A
                    // string shorter than that prefix throws, and the catch below then still shows
                    // the dialog with its previous content.
                    ivCode.setImageBitmap(base64ToBitmap(qrCodeBean.getTwoCode().substring("data:image/png;base64,".length())));
                }
            } catch (Exception e) {
            }
            materialDialog2.show();
        }
    }

    /**
     * Decodes with Base64.DEFAULT, then lets BitmapFactory build the image. The result is null
     * when the bytes are not a decodable image. Invalid base64 throws IllegalArgumentException,
     * which dialogShow2 catches.
     */
    public Bitmap base64ToBitmap(String base64String) {
        byte[] base64 = Base64.decode(base64String, Base64.DEFAULT);
        Bitmap imgBitmap = null;
        if (base64 != null) {
            imgBitmap = BitmapFactory.decodeByteArray(base64, 0, base64.length);
        }
        return imgBitmap;
    }

    /**
     * The deatilModelV3 parameter shadows the field. The click listeners below read the field
     * through the outer instance, not this argument.
     */
    public void dialogShow2Map(ShopActivityDeatilModelV3 deatilModelV3) {
        if (materialDialog2Map == null) {
            materialDialog2Map = new MaterialDialog.Builder(this).customView(R.layout.map_navgation_sheet, false).build();
            Window window2 = materialDialog2Map.getWindow();
            window2.setBackgroundDrawableResource(android.R.color.transparent);
            // Transparent background, bottom gravity, an animation style and full width with
            // wrap-content height make the dialog behave like a bottom sheet.
            window2.setGravity(Gravity.BOTTOM);
            //设置动画
            window2.setWindowAnimations(R.style.main_menu_animStyle);
            //设置lp
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            baiduBtn = materialDialog2Map.getView().findViewById(R.id.baidu_btn);
            gaodeBtn = materialDialog2Map.getView().findViewById(R.id.gaode_btn);
            tencentBtn = materialDialog2Map.getView().findViewById(R.id.tencent_btn);
            // The cancel button only dismisses the dialog, so it keeps its cached views.
            TextView cancelBtn = materialDialog2Map.getView().findViewById(R.id.cancel_btn2);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2Map.dismiss();
                }
            });
        }
        if (materialDialog2Map != null && !materialDialog2Map.isShowing()) {

            // Listeners are set again on every show and read the field at click time, so the
            // cached sheet always navigates to the latest loaded store.
            baiduBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each map button parses the la and lo strings with Double.valueOf and passes
                    // latitude, longitude and shop name, in that order, to its AMapUtil method.
                    AMapUtil.openBaiduMap(ShopActivityDetailActivityV3.this,
                            Double.valueOf(ShopActivityDetailActivityV3.this.deatilModelV3.getLa()),
                            Double.valueOf(ShopActivityDetailActivityV3.this.deatilModelV3.getLo()),
                            ShopActivityDetailActivityV3.this.deatilModelV3.getShopName());
                }
            });
            gaodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AMapUtil.openGaoDeMap(ShopActivityDetailActivityV3.this,
                            Double.valueOf(ShopActivityDetailActivityV3.this.deatilModelV3.getLa()),
                            Double.valueOf(ShopActivityDetailActivityV3.this.deatilModelV3.getLo()),
                            ShopActivityDetailActivityV3.this.deatilModelV3.getShopName());
                }
            });
            tencentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AMapUtil.openTencent(ShopActivityDetailActivityV3.this,
                            Double.valueOf(ShopActivityDetailActivityV3.this.deatilModelV3.getLa()),
                            Double.valueOf(ShopActivityDetailActivityV3.this.deatilModelV3.getLo()),
                            ShopActivityDetailActivityV3.this.deatilModelV3.getShopName());
                }
            });
            materialDialog2Map.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both dialogs are dismissed when the screen leaves the foreground. Their references are
        // kept, so the next show reuses them without rebuilding.
        if (materialDialog2Map != null) {
            materialDialog2Map.dismiss();
        }
        if (materialDialog2 != null) {
            materialDialog2.dismiss();
        }

    }
}

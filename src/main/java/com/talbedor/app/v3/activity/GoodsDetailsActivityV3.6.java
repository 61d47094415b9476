package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GoodsCouponListAdapterV3;
import com.talbedor.app.v3.adapter.GoodsWebview;
import com.talbedor.app.v3.bean.model.GoodsDetailCouponListModel;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.DisplayUtil;

public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener {
    private Unbinder bind;
    @BindView(R.id.goods_details)
    WebView goodsDetails;
    @BindView(R.id.iv_task)
    ImageView iv_task;
    @BindView(R.id.task_ll)
    LinearLayout task_ll;
    @BindView(R.id.tv_coupon_click)
    TextView tvCouponClick;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.layouCoupon)
    RelativeLayout layouCoupon;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private int id;
    String taskCode;
    private GoodsDetailsModelV3 goodsDetailsModelV3;
    private int integral = 0;
    CountDownTimer countDownTimer;
    TextView tv_tip1, tv_tip_discount1, tv_tip_discount, tv_tip_self1, tv_tip_self, tv_tip_defind1, tv_tip_defind;
    View discountView;
    PopupWindow popupWindow;
    MaterialDialog materialDialog;
    List<GoodsDetailCouponListModel> couponList = new ArrayList<>();
    GoodsDetailsModelV3.TopBean topBean;
    RelativeLayout relayoutDialog;
    RecyclerView rlvListDialog;
    GoodsCouponListAdapterV3 couponListAdapterV3;
    HashMap<String, Object> map = new HashMap<>();

    public void initWebView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productSpecId", id);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo/detailInfo", map).subscribe(new BaseServer() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String body) {
                try {
                    Gson gson = new Gson();
                    GoodsWebview goodsWebview = gson.fromJson(body, GoodsWebview.class);
                    String data = goodsWebview.getData();
                    if (data == null) {
                        return;
                    }
                    String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                            " user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>" +
                            "<body>" + data + "</body></html>";
                    Log.d("=====", "data： " + html);
                    goodsDetails.getSettings().setJavaScriptEnabled(true);
                    goodsDetails.getSettings().setBlockNetworkImage(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        goodsDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            handler.cancel();
                        }
                    });
                    goodsDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    goodsDetails.loadData(html, "text/html; charset=UTF-8", null);
                    goodsDetails.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onResponse(String body, int code, String msg) {

            }
        });

    }

    public void dialogShow() {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(GoodsDetailsActivityV3.this).customView(R.layout.integra_dialog_layout, false).build();
            TextView pushBtn = materialDialog.getView().findViewById(R.id.btn_dismiss);
            TextView tvContent = materialDialog.getView().findViewById(R.id.tv_content);
            if (goodsDetailsModelV3.getTop() != null && !TextUtils.isEmpty(goodsDetailsModelV3.getTop().getIntegralRule())) {
                tvContent.setText(goodsDetailsModelV3.getTop().getIntegralRule());
            }
            pushBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                }
            });

        }
        if (materialDialog != null && !materialDialog.isShowing()) {
            materialDialog.show();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        addCount();
    }

    private void initMoneyData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", map).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DataReturnModel<UserInfoV3>>() {
                    }.getType();
                    DataReturnModel<UserInfoV3> userModel = gson.fromJson(body, type);
                    UserInfoV3 data = userModel.data;
                    if (data != null) {
                        integral = data.getIntegral();
                        initData();
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            task_ll.setVisibility(View.GONE);
        }
        bind.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setTime(long timeMillis) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (timeMillis > 0) {
            countDownTimer = new CountDownTimer(timeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = TimeUtil.secondsTimeLong(millisUntilFinished);
                    getTime(time);
                }

                @Override
                public void onFinish() {
                    iv_task.setImageDrawable(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.mipmap.ic_task_com));
                    tv_time.setText("任务已完成，快去领取奖励吧~");
                    taskComplete();
                }
            }.start();
        } else {
            getTime("00");
        }
    }

    public void getTime(final String time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_time.setText("滑动浏览" + time + "s可完成任务");
            }
        });
    }

    public void taskComplete() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/task/complete?code=" + taskCode).subscribe(new BaseServer() {
            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (code == 200) {
                    ToastShowImg.showText(getApplicationContext(), "任务完成", 0);
                } else {
                    ToastShowImg.showText(getApplicationContext(), msg, 2);
                }
            }
        });
    }

    //加载-优惠券
    public void initCouponData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/activity/coupon/get/couponList?specId=" + id).subscribe(new BaseServer() {
            @Override
            public void onError() {
                layouCoupon.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onSuccess(String body) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<List<GoodsDetailCouponListModel>> dataReturnModel = JSON.parseObject(body, new TypeReference<DataReturnModel<List<GoodsDetailCouponListModel>>>() {
                });
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    couponList.clear();
                    couponList = dataReturnModel.data;
                    if (couponList != null && couponList.size() > 0) {
                        tvCouponName.setText(couponList.get(0).getCouponName());
                        tvCouponClick.setText("领券 (" + couponList.size() + ") 张");
                        layouCoupon.setVisibility(View.GONE);
                    } else {
                        layouCoupon.setVisibility(View.GONE);
                    }
                    if (couponListAdapterV3 != null) {
                        couponListAdapterV3.setNewData(couponList);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                layouCoupon.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    private void showGoodsTypePop() {
        if (popupWindow == null) {
            discountView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon_goods_detail_add, null);
            TextView tvBtn = discountView.findViewById(R.id.tv_free_btn);
            ImageView plusClose = discountView.findViewById(R.id.plus_close);
            rlvListDialog = discountView.findViewById(R.id.rlv_free_list);
            relayoutDialog = discountView.findViewById(R.id.relayout);
            tv_tip1 = discountView.findViewById(R.id.tv_tip1);
            tv_tip_discount1 = discountView.findViewById(R.id.tv_tip_discount1);
            tv_tip_discount = discountView.findViewById(R.id.tv_tip_discount);
            tv_tip_self1 = discountView.findViewById(R.id.tv_tip_self1);
            tv_tip_self = discountView.findViewById(R.id.tv_tip_self);
            tv_tip_defind1 = discountView.findViewById(R.id.tv_tip_defind1);
            tv_tip_defind = discountView.findViewById(R.id.tv_tip_defind);
            popupWindow = new PopupWindow(discountView);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            //关闭
            plusClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            couponListAdapterV3 = new GoodsCouponListAdapterV3(this, R.layout.item_goods_detial_coupon_list, couponList);
            rlvListDialog.setAdapter(couponListAdapterV3);
            rlvListDialog.setLayoutManager(new LinearLayoutManager(this));
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            if (topBean != null && !TextUtils.isEmpty(topBean.getCornerDiscount())) {
                tv_tip_discount.setText(Html.fromHtml("商品限时折扣<font color='#FF304A'>" + topBean.getCornerDiscount() + "</font>"));
                tv_tip_discount1.setVisibility(View.VISIBLE);
                tv_tip_discount.setVisibility(View.VISIBLE);
            } else {
                tv_tip_discount1.setVisibility(View.GONE);
                tv_tip_discount.setVisibility(View.GONE);
            }
            if (topBean != null && !TextUtils.isEmpty(topBean.getCornerDerate())) {
                tv_tip_self.setText(Html.fromHtml("商品限时<font color='#FF304A'>" + topBean.getCornerDerate() + "</font>"));
                tv_tip_self1.setVisibility(View.VISIBLE);
                tv_tip_self.setVisibility(View.VISIBLE);
            } else {
                tv_tip_self1.setVisibility(View.GONE);
                tv_tip_self.setVisibility(View.GONE);
            }
            if (topBean != null && !TextUtils.isEmpty(topBean.getCornerDefined())) {
                tv_tip_defind.setText(topBean.getCornerDefined());
                tv_tip_defind.setVisibility(View.VISIBLE);
                tv_tip_defind1.setVisibility(View.VISIBLE);
            } else {
                tv_tip_defind.setVisibility(View.GONE);
                tv_tip_defind1.setVisibility(View.GONE);
            }
            if (couponList != null && couponList.size() > 0) {
                if (couponList != null && couponList.size() > 3) {
                    setLayoutHight(true);
                } else {
                    setLayoutHight(false);
                }
                couponListAdapterV3.setNewData(couponList);
                couponListAdapterV3.setItemListener(new GoodsCouponListAdapterV3.ItemListener() {
                    @Override
                    public void doClickLook(GoodsDetailCouponListModel goodsDetailCouponListModel) {
                        Intent intent = new Intent(GoodsDetailsActivityV3.this, CouponV3Activity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void doClickReceive(GoodsDetailCouponListModel goodsDetailCouponListModel) {
                        confirmCoupon(goodsDetailCouponListModel);
                    }
                });
                tv_tip1.setVisibility(View.VISIBLE);
                rlvListDialog.setVisibility(View.VISIBLE);

            } else {
                ViewGroup.LayoutParams params1 = relayoutDialog.getLayoutParams();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = DisplayUtil.dp2px(this, 280);
                relayoutDialog.setLayoutParams(params1);
                tv_tip1.setVisibility(View.GONE);
                rlvListDialog.setVisibility(View.GONE);
            }
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

}

/*
 * Shows one merchant voucher with a two-column product grid below it, and lets the user claim the
 * voucher. onCreate registers for EventBus, binds the views, then starts two independent posts.
 * loadVoucher fills the voucher card and sets the claim button's state. loadTabData fills the grid
 * with the first category that has products. Tapping the claim button calls doVoucher, which
 * disables the button for every success state. Tapping the description toggles it between one
 * collapsed line and a multi-line view, restoring the collapsed text from sInfo. A UserInfoEvent
 * reruns loadVoucher on the main thread so the card and button are refreshed.
 */
package com.talbedor.app.voucher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.collage.RecomProAdapter;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.model.VoucherToModel;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GetVoucherActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvreceive;
    private TextView tvdetailInfo;
    private TextView tvRedPackTitle;
    private TextView tvreleaseMoney;
    private TextView tvrichMoney;
    private TextView tvTime;
    private ImageView ivexpend;
    private TextView tvlimittxt;
    private TextView backhome;
    RecyclerView recyclerView;
    /**
     * Product lists keyed by category id, built by loadTabData; a later category with the same id
     * replaces the earlier entry. It stays null until the first successful product response.
     */
    private SparseArray<List<HomeListModel.ProductListBean>> productList;
    RecomProAdapter recomProAdapter;
    /**
     * Loading dialog shared by loadVoucher and doVoucher; each call replaces the reference, so the
     * callbacks dismiss whichever dialog was opened last.
     */
    private Dialog dialog = null;
    /**
     * Raw usage conditions from the last voucher response, kept so the collapsed description can
     * be restored after the expanded text has replaced the semicolons with line breaks.
     */
    private String sInfo ="";

    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getvoucher_page);
        // Paired with unregister in onDestroy, so a destroyed activity stops receiving
        // UserInfoEvent.
        EventBus.getDefault().register(this);
        setBaseTitle("商家代金券", (TextView) findViewById(R.id.titleTv),
                (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));
        initView();
        // The two requests run independently and touch different views, so their callbacks may
        // arrive in either order.
        loadVoucher();//加载代金券
        loadTabData();//获取商品信息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        tvreceive = findViewById(R.id.tvreceive);//领取
        tvdetailInfo = findViewById(R.id.tvdetailInfo);//使用说明
        recyclerView = findViewById(R.id.recyclerView);
        tvRedPackTitle = findViewById(R.id.tvRedPackTitle);//红包名称
        tvreleaseMoney = findViewById(R.id.tvreleaseMoney);//金额
        tvrichMoney = findViewById(R.id.tvrichMoney);//条件
        tvTime = findViewById(R.id.tvTime);//有效期
        ivexpend = findViewById(R.id.ivexpend);//展开
        tvlimittxt = findViewById(R.id.tvlimittxt);//数量提示
        backhome = findViewById(R.id.backhome);//返回首页

        tvreceive.setOnClickListener(this);
        tvdetailInfo.setOnClickListener(this);
        backhome.setOnClickListener(this);

        //初始化数据
        initRefresh();
    }

    /**
     * 初始化商品列表
     */
    public void initRefresh() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; loadTabData supplies the first non-empty category later
        // through setNewData.
        recomProAdapter = new RecomProAdapter(this, null);
        recomProAdapter.openLoadAnimation(2);//设置item加载动画
        recomProAdapter.isFirstOnly(false);
        recyclerView.setAdapter(recomProAdapter);
        // Two columns per row; returning false from canScrollVertically stops this RecyclerView
        // from handling vertical scrolling itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滚动
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
    }


    //获取代金券详情
    public void loadVoucher() {
        dialog = DialogUIUtils.showLoading(this, "", false, true, false, false).show();
        HashMap<String, Object> mapParam = new HashMap<>();
        NetUtil.post(this, DataInfo.URL + "user/toVoucher", mapParam, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    Log.d(">>>>", "" + result);
                    JSONObject object = new JSONObject(result);
                    if ("success".equals(object.getString("state"))) {
                        // An isnew value other than 0, 1 or 2 leaves the button as it was laid
                        // out.
                        int isnew = object.getInt("isnew");//是否领取过、0|否；1|是；2|老用户
                        // getString returns the array's JSON text, which Gson parses into a list
                        // further down.
                        String info = object.getString("array");//优惠券详情
                        if (isnew == 0) {//可领取
                            tvreceive.setText("立即领取");
                            tvreceive.setAlpha(1.0f);
                            tvreceive.setClickable(true);
                        } else if (isnew == 1) {//已领取
                            tvreceive.setText("已领取");
                            tvreceive.setAlpha(0.5f);
                            tvreceive.setClickable(false);
                        } else if (isnew == 2) { //老用户
                            tvreceive.setText("您已是老用户啦");
                            tvreceive.setAlpha(0.5f);
                            tvreceive.setClickable(false);
                        }
                        // An empty array string stops here, after the button state has been set,
                        // leaving the card's texts unchanged.
                        if (TextUtils.isEmpty(info)) {
                            return;
                        }
                        List<VoucherToModel> array = new Gson().fromJson(info, new TypeToken<List<VoucherToModel>>() {
                        }.getType());
                        if (array == null || array.size() == 0) {
                            return;
                        }
                        // Only the first voucher in the array is displayed; any others are
                        // ignored.
                        VoucherToModel model = array.get(0);
                        // A redPacketType of "0" is shown as valid storewide; otherwise the title
                        // comes from typeIdName, e.g. "X" gives "X代金券".
                        if ("0".equals(model.redPacketType)) {
                            tvRedPackTitle.setText("全场通用");//名称
                        } else {
                            tvRedPackTitle.setText(model.typeIdName + "代金券");//名称
                        }
                        // A richMoney of "0" means no minimum spend; e.g. "50" shows "满减券 满 50
                        // 元可用".
                        if ("0".equals(model.richMoney)) {
                            tvrichMoney.setText("无门槛");//条件
                        } else {
                            tvrichMoney.setText("满减券 满 " + model.richMoney + " 元可用");//条件
                        }
                        tvreleaseMoney.setText(DataInfo.doubleToString(model.releaseMoney) + "");//金额
                        // A useDays of "0" reads "今 天到期", while e.g. "3" reads "还有 3 天到期".
                        tvTime.setText((model.useDays.equals("0") ? "今" : "还有 " + model.useDays) + " 天到期");//有效期
                        sInfo = model.conditions;
                        tvdetailInfo.setText(model.conditions + "");//使用说明
                        // The remaining count is shown only when open_limit is 1; otherwise
                        // tvlimittxt keeps its layout text.
                        if (model.open_limit == 1) {
                            tvlimittxt.setText("代金券火热领取中！还剩"+model.limitNum+"份");
                        }
                    } else {
                        Toast.makeText(GetVoucherActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GetVoucherActivity.this, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void error(String error) {
                super.error(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(GetVoucherActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //获取商品信息
    public void loadTabData() {
        HashMap<String, Object> map2 = new HashMap<>();
        NetUtil.post(this, DataInfo.URL + "oneCategoryAndProductList/type/list", map2, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    Gson gson = new Gson();
                    Type listModel = new TypeToken<ListResponse<List<HomeListModel>>>() {
                    }.getType();
                    // An empty body returns silently, so the grid stays empty and no toast is
                    // shown.
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    //解析返回的json字符串
                    ListResponse<List<HomeListModel>> response = gson.fromJson(result, listModel);
                    //获取分类
                    if (response.list == null || response.list.size() == 0) {
                        return;
                    }
                    int p = 0;
                    // A new SparseArray is created on each response, so data from an earlier load
                    // is dropped.
                    productList = new SparseArray<>();
                    for (HomeListModel item : response.list) {
                        // Categories with a null or empty product list are skipped and do not
                        // advance p.
                        if (item.getProductList() == null || item.getProductList().size() <= 0) {
                            continue;
                        }
                        productList.put(item.getId(), item.getProductList());
                        // Because p counts only non-empty categories, p == 0 picks the first one
                        // with products for the grid; the others are stored in productList but not
                        // shown here.
                        if (p == 0) {//初始化页面
                            recomProAdapter.removeAllFooterView();
                            recomProAdapter.setNewData(productList.get(item.getId()));
                        }
                        p++;
                    }
                    // Reached when every category had a null or empty product list.
                    if (productList.size() <= 0) {
                        recomProAdapter.loadMoreEnd();
                        Toast.makeText(GetVoucherActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GetVoucherActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void error(String error) {
                super.error(error);
                Toast.makeText(GetVoucherActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //领取代金券
    public void doVoucher() {
        // Replaces the shared dialog field, so the callbacks below dismiss this dialog.
        dialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        HashMap<String, Object> mapParam = new HashMap<>();
        NetUtil.post(this, DataInfo.URL + "user/getVoucher", mapParam, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String state = object.getString("state");
                    if ("success".equals(state)) {
                        String code = object.getString("code");
                        //提示内容设置
                        String gtxt = "";
                        //200|领取成功；400|活动结束；401|已领取过
                        if ("200".equals(code)) {
                            gtxt = "领取成功";
                            tvreceive.setText("已领取");
                        } else if ("400".equals(code)) {
                            gtxt = "活动结束";
                            tvreceive.setText("已结束");
                        } else if ("401".equals(code)) {
                            gtxt = "已领取过";
                            tvreceive.setText("已领取");
                        }
                        //设置不可领取红包
                        tvreceive.setAlpha(0.5f);
                        // Every success state disables the button, including a code other than
                        // 200, 400 or 401; in that case the label keeps its text and gtxt stays
                        // empty, so the centred toast shows no text.
                        tvreceive.setClickable(false);
                        //Toast信息提示
                        Toast toast = Toast.makeText(getApplicationContext(), gtxt, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if ("login".equals(state)) {
                        // The button is left enabled in this case, so the user can tap again after
                        // logging in.
                        startActivity(new Intent(GetVoucherActivity.this, LoginActivity.class));
                    } else {
                        Toast.makeText(GetVoucherActivity.this, "领取失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // JSON errors, such as a missing code key, land here and leave the button
                    // unchanged.
                    Toast.makeText(GetVoucherActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void error(String error) {
                super.error(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(GetVoucherActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //展开或收起说明
            case R.id.tvdetailInfo:
                // The toggle is driven by the current text. If it contains semicolons, it still
                // holds the raw conditions, so it expands: "a;b" becomes "a\nb" over up to 10
                // lines. Otherwise it collapses back to sInfo on one line. Conditions without a
                // semicolon never expand.
                String message = tvdetailInfo.getText().toString();
                if (message.indexOf(";") != -1) {
                    String newmessage = message.replaceAll(";", "\n");
                    tvdetailInfo.setMaxLines(10);
                    tvdetailInfo.setText(newmessage);
                    ivexpend.setImageResource(R.mipmap.aov);
                } else {
                    tvdetailInfo.setMaxLines(1);
                    tvdetailInfo.setText(sInfo + "");//使用说明
                    ivexpend.setImageResource(R.mipmap.aou);
                }
                break;
            //领取代金券
            case R.id.tvreceive:
                doVoucher();
                break;
            //返回首页
            case R.id.backhome:
                finish();
                break;
        }
    }

    /**
     * 收到用户信息事件后，在UI主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        // Reloads the voucher card, which reopens the loading dialog and recomputes the claim
        // button from the server's isnew value.
        loadVoucher();//获取代金券详情
    }
}

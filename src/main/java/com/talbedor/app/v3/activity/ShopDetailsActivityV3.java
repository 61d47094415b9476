/*
 * Shows one shop's page. On creation it reads the shop id from the launching intent and requests
 * the shop's details, sending the stored latitude and longitude. The reply fills the header, the
 * rule labels, the opening-status area and the follow button, and it builds the pager tabs. A
 * floating cart button is attached on start, re-added with a fresh cart count on each resume,
 * removed on pause and detached on stop, and CartMessage events refresh its count. Tapping the
 * follow button toggles the follow on the server; on success the details are fetched again to
 * redraw the button.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.labels.LabelsView;
import com.flyco.tablayout.SlidingTabLayout;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.event.ProductSpecIdEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.ShopFragmentPagerAdapter;
import com.talbedor.app.v3.bean.model.ShopDetailsModelV3;
import com.talbedor.app.v3.bean.model.ShopTabBean;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife in onCreate and released in onDestroy, so the bound fields can
 * only be used between those two calls.
 */
public class ShopDetailsActivityV3 extends BaseV3Activity{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_business_time)
    LinearLayout llBusinessTime;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_product_tx)
    ImageView ivProductTx;
    @BindView(R.id.shop_distance)
    TextView shopDistance;
    @BindView(R.id.shop_score)
    TextView shopScore;
    @BindView(R.id.shop_tabLayout)
    SlidingTabLayout shopTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private Unbinder bind;
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
     /**
      * Count badge inside the floating cart view. It stays null until initWindow runs on the first
      * resume, which is why cartCount checks it before use.
      */
     TextView iv_number;
    private int shopid;//店铺id
    /**
     * Set from the shop reply to the last spec id found across all levels, and shared by every tab
     * bean.
     */
    private int id;
    private int shopId;
    /**
     * Set to the last group's id in the shop reply and used for the three fixed tabs only.
     */
    private int groupid;
    private boolean Focuson = false;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.gzLayout)
    LinearLayout gzLayout;
    @BindView(R.id.gzImg)
    ImageView gzImg;
    @BindView(R.id.gzTv)
    TextView gzTv;
    @BindView(R.id.gzImg_black)
    ImageView gzImgBlack;
    @BindView(R.id.Rel_title)
    RelativeLayout RelTitle;
    @BindView(R.id.consecutiveScrollerLayout)
    ConsecutiveScrollerLayout consecutiveScrollerLayout;
    /**
     * Filled by the sticky ProductSpecIdEvent and copied into every tab bean; it stays 0 if no
     * such event was posted.
     */
    private int Specid;
    @BindView(R.id.editSearch)
    TextView editSearch;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.search_View)
    LinearLayout searchView;
    @BindView(R.id.tv_Remark)
    TextView tvRemark;
    /**
     * Tab descriptions handed to the pager adapter in tabView; the shop reply clears and refills
     * them.
     */
    ArrayList<ShopTabBean> shopTabBeanArrayList = new ArrayList<>();
    ShopFragmentPagerAdapter shopFragmentPagerAdapter;
    ShopTabBean shopTabBean;
    /**
     * Read from the launching intent, defaulting to false, and passed on to the pager adapter.
     */
    private boolean isAddOnItem = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_details_v3);
        StatusBarUtil.darkMode(this);
        //调整状态栏颜色
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        //设置状态栏距离
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        Intent intent = getIntent();
        // A missing extra yields 0, which the search click treats as having no shop to search in.
        shopid = intent.getIntExtra("shopid", 0);//店铺id
         isAddOnItem = intent.getBooleanExtra("isAddOnItem", false);
        // Binding has to come before the lines below, which use the bound layTitle and
        // consecutiveScrollerLayout.
        bind = ButterKnife.bind(this);
        // The guard prevents a second registration. A sticky ProductSpecIdEvent that was posted
        // earlier is handed to SpecIdEvent when this registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layTitle.setBackgroundColor(Color.parseColor("#FF3BC455"));
        consecutiveScrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollY) {
            }
        });
        // initData only starts the request. tabView then creates the adapter, and the reply later
        // refreshes that adapter with notifyDataSetChanged.
        initData();
        tabView();
    }

    /**
     * Runs on every resume. It adds the floating cart view, pins it to the bottom-right, looks up
     * its count badge and requests the current cart count. It also sets the click routing.
     */
    public void initWindow() {
        FloatingView.get().customView(R.layout.floatwindow).add();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // Sets a left margin of 13 and a bottom margin of 300 pixels; top and right keep the
        // values of the freshly created params.
        layoutParams.setMargins(13, layoutParams.topMargin, layoutParams.rightMargin, 300);
        FloatingView.get().layoutParams(layoutParams);
        iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);
        //请求购物车数量
        Map<String, Object> cartMap = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", cartMap).subscribe(new BaseServer() {

            @Override
            public void onResponse(String result, int status, String msg) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<String> dataReturnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                });

                // A null count hides the badge; any other value is shown as text, so data "3"
                // shows 3 and makes the badge visible.
                if (dataReturnModel.data != null) {
                    iv_number.setVisibility(View.VISIBLE);
                    iv_number.setText(dataReturnModel.data + "");
                } else {
                    iv_number.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String s) {
            }

            @Override
            public void onError() {
            }
        });
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView floatingMagnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView floatingMagnetView) {
                // The cart opens only when the global token flag says the session is valid;
                // otherwise the login screen opens.
                if (GlobalVariable.TOKEN_VALID) {

                    Intent i = new Intent(ShopDetailsActivityV3.this.getApplication(), CartV3Activity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(ShopDetailsActivityV3.this.getApplication(), LoginActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initWindow();
    }

    /**
     * Refreshes the badge after a cart change. It writes the new count or hides the badge on a
     * null count, and does nothing while the badge has not been looked up yet.
     */
    public void cartCount() {
        Map<String, Object> cartMap = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", cartMap).subscribe(new BaseServer() {
            @Override
            public void onResponse(String result, int status, String msg) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<String> dataReturnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                });
                if (iv_number != null) {
                    if (dataReturnModel.data != null) {
                        iv_number.setText(dataReturnModel.data + "");
                    } else {
                        iv_number.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String s) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Delivered on the main thread for each CartMessage, so cartCount can touch the badge
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCartList(CartMessage event) {
        cartCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // initWindow adds the floating view again on every resume, so it is removed here to pair
        // each add with a remove.
        FloatingView.get().remove();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attach here and detach in onStop keep the floating view tied to this screen while it is
        // started.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    /**
     * Creates the pager adapter over the shared tab list. The list is still empty at this point
     * and is filled by the shop reply.
     */
    public void tabView() {
        shopFragmentPagerAdapter = new ShopFragmentPagerAdapter(getSupportFragmentManager(), shopTabBeanArrayList,isAddOnItem);
        vp.setAdapter(shopFragmentPagerAdapter);
    }

    /**
     * Sticky delivery means the last posted spec id reaches this screen even if it was posted
     * before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void SpecIdEvent(ProductSpecIdEvent event) {
        Specid = event.getId();
    }

    public void initData() {
        // attentionData builds the same four parameters for the same endpoint.
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopid);
        map.put("la", latitude);//纬度
        map.put("lo", longitude);//经度
        map.put("qrCode", "");
        //店铺+分类-详情
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/info/show", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int status, String msg) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply can arrive after the user has left the screen, whose views are
                        // unbound then.
                        if (SystemUtils.isDestroy(ShopDetailsActivityV3.this)) {
                            return;
                        }
                        DataReturnModel<ShopDetailsModelV3> data = JSON.parseObject(s, new TypeReference<DataReturnModel<ShopDetailsModelV3>>() {
                        });
                        ShopDetailsModelV3 model = data.data;
                        if (model != null) {

                            // Rule labels appear only for a non-empty list; null or empty hides
                            // the labels view.
                            if (model.getRules() != null && model.getRules().size() > 0) {
                                List<String> rules = model.getRules();
                                labels.setLabels(rules);
                                labels.setVisibility(View.VISIBLE);

                            } else {
                                labels.setVisibility(View.GONE);
                            }
                            // Attention 1 draws the followed style and 0 draws the unfollowed
                            // style; any other value leaves the button unchanged.
                            if (model.getAttention() == 1) {
                                tvDetails.setText("\u5df2\u7ecf\u5173\u6ce8");
                                tvDetails.setTextColor(ContextCompat.getColor(ShopDetailsActivityV3.this, R.color.color_9c9b97));
                                tvDetails.setBackground(ContextCompat.getDrawable(ShopDetailsActivityV3.this, R.drawable.shpae_f2f2f2_20));
                            } else if (model.getAttention() == 0) {
                                tvDetails.setText("\u5173\u6ce8\u5e97\u94fa");
                                tvDetails.setTextColor(ContextCompat.getColor(ShopDetailsActivityV3.this, R.color.color_333));
                                tvDetails.setBackground(ContextCompat.getDrawable(ShopDetailsActivityV3.this, R.drawable.shpae_9c9c9c_stroke_20));
                            }
                            if (!TextUtils.isEmpty(model.getBusinessStatus())) {
                                llBusinessTime.setVisibility(View.VISIBLE);
                                tvBusinessTime.setText(model.getBusinessStatus());
                            } else {
                                llBusinessTime.setVisibility(View.GONE);
                            }
                            // Both the business status and the remark show the same container;
                            // it stays hidden only when both are empty.
                            if (!TextUtils.isEmpty(model.getRemark())) {
                                llBusinessTime.setVisibility(View.VISIBLE);
                                tvRemark.setText(model.getRemark());
                            } else if (TextUtils.isEmpty(model.getBusinessStatus())) {
                                llBusinessTime.setVisibility(View.GONE);
                            }
                            // All four fields must be non-null before any header field, including
                            // the image, is set; otherwise the header keeps whatever the layout
                            // shows.
                            if (model.getName() != null && model.getDistance() != null
                                    && model.getScore() != null && model.getShopType() != null) {
                                RequestOptions options = new RequestOptions();
                                // Crops the shop picture with rounded corners of radius 35 pixels.
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(35));
                                Glide.with(ShopDetailsActivityV3.this).load(model.getPic()).apply(requestOptions)
                                        .into(ivProductTx);
                                tvProductName.setText(model.getName());
                                shopDistance.setText("\u8ddd\u79bb\uff1a " + model.getDistance() + "km");
                                shopScore.setText("\u5e97\u94fa\u8bc4\u5206\uff1a " + model.getScore() + "\u5206");
                                // Only shopType "1" shows the type label; every other value hides
                                // it.
                                if ("1".equals(model.getShopType())) {
                                    tvType.setText("\u81ea\u8425");
                                } else {
                                    tvType.setVisibility(View.GONE);
                                }
                            }
                            // Cleared first so that the list holds only this reply's tabs; with no
                            // levels it stays empty and the pager ends up with no pages.
                            shopTabBeanArrayList.clear();
                            if(model.getShopLevelDtos()!=null&& model.getShopLevelDtos().size() > 0){
                                // Each assignment overwrites the previous one, so id ends as the
                                // final spec of the final level. For example, levels with specs
                                // [5, 7] and [9] give id 9.
                                for (ShopDetailsModelV3.ShopLevelDtosBean shopLevelDtosBean : model.getShopLevelDtos()) {
                                    for (ShopDetailsModelV3.ShopLevelDtosBean.SpsBean spsBean : shopLevelDtosBean.getSps()) {
                                        id = spsBean.getId();
                                    }
                                }

                                if (model.getGroups() != null) {
                                    // Likewise, groupid ends as the id of the last group in the
                                    // list.
                                    for (ShopDetailsModelV3.GroupsBean groupsBean : model.getGroups()) {
                                        groupid = groupsBean.getId();
                                    }
                                }
                                // The three fixed tabs share id, groupid, shop id and Specid; only
                                // the third one also carries the score.
                                ShopTabBean shopTabBean1 = new ShopTabBean(id, groupid, shopid, Specid, "\u9996\u9875");
                                ShopTabBean shopTabBean2 = new ShopTabBean(id, groupid, shopid, Specid, "\u5546\u5bb6\u4fe1\u606f");
                                ShopTabBean shopTabBean3 = new ShopTabBean(id, groupid, shopid, Specid, "\u8bc4\u4ef7", model.getScore());
                                // Only the first tab bean is given type 0 and the whole reply
                                // model.
                                shopTabBean1.setType(0);
                                shopTabBean1.setData(model);
                                // Beans are added as first, third, then second, so the
                                // score-carrying tab sits in the middle of the fixed three.
                                shopTabBeanArrayList.add(shopTabBean1);
                                shopTabBeanArrayList.add(shopTabBean3);
                                shopTabBeanArrayList.add(shopTabBean2);

                                if (model.getGroups() != null) {
                                    for (ShopDetailsModelV3.GroupsBean groupsBean : model.getGroups()) {
                                        // Adds one extra tab per group, keyed by that group's own
                                        // id and titled with its name. For example, two groups
                                        // make five tabs in all.
                                        shopTabBean = new ShopTabBean(id, groupsBean.getId(), shopid, Specid, groupsBean.getName());
                                        shopTabBeanArrayList.add(shopTabBean);
                                    }
                                }
                            }
                            // Runs whenever the model is non-null, even if the list stayed empty;
                            // the tab strip is then bound to the pager so its titles follow the
                            // new pages.
                            shopFragmentPagerAdapter.notifyDataSetChanged();
                            shopTabLayout.setViewPager(vp);
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Repeats initData's request but reads only the follow flag. It shows a toast for the new
     * state and redraws the button the same way initData does.
     */
    public void attentionData() {
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopid);
        map.put("la", latitude);//纬度
        map.put("lo", longitude);//经度
        map.put("qrCode", "");
        //店铺+分类-详情
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/info/show", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int status, String msg) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply can arrive after the user has left the screen, whose views are
                        // unbound then.
                        if (SystemUtils.isDestroy(ShopDetailsActivityV3.this)) {
                            return;
                        }
                        DataReturnModel<ShopDetailsModelV3> data = JSON.parseObject(s, new TypeReference<DataReturnModel<ShopDetailsModelV3>>() {
                        });
                        ShopDetailsModelV3 model = data.data;
                        // A null model leaves the button and the toast untouched.
                        if (model != null) {
                            if (model.getAttention() == 1) {
                                ToastShowImg.showText(ShopDetailsActivityV3.this.getApplication(), "\u5df2\u5173\u6ce8", ToastShowImg.TYPE_TRUE);
                                tvDetails.setText("\u5df2\u7ecf\u5173\u6ce8");
                                tvDetails.setTextColor(ContextCompat.getColor(ShopDetailsActivityV3.this, R.color.color_9c9b97));
                                tvDetails.setBackground(ContextCompat.getDrawable(ShopDetailsActivityV3.this, R.drawable.shpae_f2f2f2_20));
                            } else if (model.getAttention() == 0) {
                                ToastShowImg.showText(ShopDetailsActivityV3.this.getApplication(), "\u5df2\u53d6\u6d88", ToastShowImg.TYPE_TRUE);
                                tvDetails.setText("\u5173\u6ce8\u5e97\u94fa");
                                tvDetails.setTextColor(ContextCompat.getColor(ShopDetailsActivityV3.this, R.color.color_333));
                                tvDetails.setBackground(ContextCompat.getDrawable(ShopDetailsActivityV3.this, R.drawable.shpae_9c9c9c_stroke_20));
                            }
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops CartMessage and spec events from reaching a dead screen. Unbinding
        // afterwards releases the views, which is why the detail replies check isDestroy first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        bind.unbind();
    }

    /**
     * Toggles the follow state on the server. Its reply carries only a code, so the new state is
     * read back through attentionData.
     */
    public void attention() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopid);//店铺id
        //收藏/取消收藏
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/collection", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int status, String msg) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        DataReturnModel<String> dataReturnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                        });
                        // Code 401 opens the login screen, 200 fetches the details again, and any
                        // other code does nothing.
                        if (dataReturnModel.code == 401) {
                            Intent intent = new Intent(ShopDetailsActivityV3.this.getApplication(), LoginActivity.class);
                            startActivity(intent);
                        } else if (dataReturnModel.code == 200) {
                            attentionData();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Handles the bound clicks. Back closes the screen, the follow button calls attention, and the
     * search field opens the shop search.
     */
    @OnClick({R.id.ivBack,R.id.tv_details, R.id.editSearch,R.id.lay_search})
    public void onViewClicked(View view) {
        //防止重复点击
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_details:
                attention();
                break;
            case R.id.editSearch:
                // A shop id of 0 means the intent carried none, so no search screen is opened.
                if (shopid != 0) {
                    Intent intent1 = new Intent(this, SearchActivityV3.class);
                    intent1.putExtra("shopId", shopid);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Calls the personal-info endpoint and routes by the raw status in onResponse: 200 opens the
     * cart, 401 opens login, and any other status does nothing.
     */
    private void isLogin() {
        Map<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String result, int status, String msg) {
                        if (status == 200) {
                            Intent intent = new Intent(ShopDetailsActivityV3.this.getApplication(), CartV3Activity.class);
                            startActivity(intent);
                        } else if (status == 401) {
                            Intent intent = new Intent(ShopDetailsActivityV3.this.getApplication(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFailed(String msg) {
                    }

                    @Override
                    public void onError() {

                    }


                });
    }


}

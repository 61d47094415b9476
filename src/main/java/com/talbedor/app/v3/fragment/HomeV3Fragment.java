/*
 * Builds the home screen around a chosen location. On view creation it asks the AMap location
 * client for a single fix and sends the coordinates to the server, which matches them against
 * saved addresses. It then loads the home payload (hot keywords, banner, three advert images,
 * category grid, recommendation tabs) for the chosen coordinates. homeMap is the request body that
 * the location paths fill with la/lo and that initData sends; chosen coordinates and the address
 * id are also saved through SpUtil. Location results, the address dialog and picker activity
 * results all end in initData, and onDestroyView releases the location client and the ButterKnife
 * bindings.
 */
package com.talbedor.app.v3.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.dou361.dialogui.DialogUIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.R;
import com.talbedor.app.VFPType.VFPTypeActivity;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.PlayAddressActivityV3;
import com.talbedor.app.v3.activity.SearchActivityV3;
import com.talbedor.app.v3.activity.WebViewV3Activity;
import com.talbedor.app.v3.adapter.RecommendGridAdapter;
import com.talbedor.app.v3.adapter.SelectAddressAdapterV3;
import com.talbedor.app.v3.bean.model.HomeAddressModelV3;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.view.HomeNestedScrollView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Implements LocationSource only with empty activate/deactivate; fixes arrive through the
 * AMapLocationListener callback that getLocation registers on the client.
 */
public class HomeV3Fragment extends Fragment implements LocationSource, AMapLocationListener {


    /**
     * Created in getLocation and stopped, destroyed and nulled in onDestroyView, so it holds a
     * live client only between view creation and view destruction.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption aMapLocationClientOption = null;


    @BindView(R.id.main_title_tv)
    TextView mainTitleTv;
    Unbinder unbinder;
    @BindView(R.id.location_iv)
    ImageView locationIv;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.home_tabLayout)
    ImgTabLayout homeTabLayout;
    @BindView(R.id.super_image_one)
    ImageView superImageOne;
    @BindView(R.id.super_image_two)
    ImageView superImageTwo;
    @BindView(R.id.super_image_three)
    ImageView superImageThree;
    @BindView(R.id.home_recommend_recyclerview)
    RecyclerView homeRecommendRecyclerview;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.home_nested_scroll_view)
    HomeNestedScrollView nestedScrollView;
    @BindView(R.id.vp_layout)
    LinearLayout vpLayout;
    /**
     * Assigned in the runnable posted from onCreateView once the toolbar has been laid out.
     */
    private int offset;

    /**
     * Shared body for /user/category/home/info. Keys "la" and "lo" hold doubles from fixes, server
     * addresses or picker tips, but on result code 102 they hold whatever Serializable extras the
     * picker returned.
     */
    private HashMap<String, Object> homeMap = new HashMap<>();
    private PopupWindow popupWindow_mx;
    private View inflate;
    private SelectAddressAdapterV3 selectAddressAdapterV3;
    /**
     * Filled by initData from the advert payload; onViewClicked reads entries 0 to 2 from it, so
     * those clicks depend on a completed home load.
     */
    private List<HomeListModelV3.AdvertiseBean.ButtonBean> button;

    /**
     * Used both as the request code for the address picker and as one of the two result codes
     * onActivityResult accepts (the other is 102).
     */
    private static final int REQUEST_PLACE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private RecyclerView homegridview;
    private Banner banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_v3, container, false);
        // Binding must come before getLocation and the posted runnable, because both later touch
        // bound views such as mainTitleTv and toolbarLayout.
        unbinder = ButterKnife.bind(this, view);
        banner = view.findViewById(R.id.home_banner);
        homegridview = view.findViewById(R.id.home_grid_view);
        // Starts an asynchronous fix; the result comes back through onLocationChanged, which then
        // drives the first home load.
        getLocation();
        SystemUtils.api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), view.findViewById(R.id.top_view));
        // Posted so it runs after layout, when toolbarLayout.getHeight() is no longer zero.
        // Example: a 1920 px screen, a 150 px toolbar and 100 dp at density 3 (300 px) give a
        // pager height of 1920 - 150 - 300 = 1470 px.
        homeViewPager.post(new Runnable() {
            @Override
            public void run() {
                // Pixel distance from the top covered by the toolbar plus the status bar plus a 20
                // px margin; for a 150 px toolbar and a 75 px status bar this is 245.
                offset = toolbarLayout.getHeight() + QMUIStatusBarHelper.getStatusbarHeight(getActivity()) + 20;

                ViewGroup.LayoutParams layoutParams = homeViewPager.getLayoutParams();
                layoutParams.height = getResources().getDisplayMetrics().heightPixels
                        - toolbarLayout.getHeight() -
                        DisplayUtil.dp2px(getActivity(), 100);
                homeViewPager.setLayoutParams(layoutParams);

            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

            }


        });

        return view;
    }

    /**
     * Configures a high-accuracy, sign-in-purpose client with address lookup and starts it; after
     * that first start it switches the options to a single fix with the cache disabled, applies
     * them again and starts once more. Either start delivers its results to onLocationChanged on
     * this fragment.
     */
    public void getLocation() {
        mLocationClient = new AMapLocationClient(this.getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Needed so the delivered AMapLocation carries getAddress and getAoiName, which the
        // fallback title and the address dialog header use.
        aMapLocationClientOption.setNeedAddress(true);
        //设置定位场景，目前支持三种场景（签到、出行、运动、默认）
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(aMapLocationClientOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        aMapLocationClientOption.setOnceLocation(true);//设置为单次定位
        //设置是否开启缓存
        aMapLocationClientOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(aMapLocationClientOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private String address;
    private String aoiName;

    /**
     * Only a fix with LOCATION_SUCCESS goes on; failures are just logged. The raw fix is saved
     * under "latitude"/"longitude", separate from the "la"/"lo" keys that hold the address
     * actually chosen for the home feed.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                final double latitude = amapLocation.getLatitude();
                final double longitude = amapLocation.getLongitude();
                SpUtil.putString(getContext(), "latitude", "" + latitude);
                SpUtil.putString(getContext(), "longitude", "" + longitude);
                aoiName = amapLocation.getAoiName();
                HashMap<String, Object> map = new HashMap<>();
                map.put("la", latitude);
                map.put("lo", longitude);
                // Asks the server whether the fix is near a saved address. With code 200, state
                // "0" carries one matched address and state "1" a candidate list for the user to
                // pick from; any other state does nothing. A non-200 code falls back to the raw
                // fix.
                HttpMoths.getIntance()
                        .startServerRequest("/user/taddress/judge/distance", map)
                        .subscribe(new BaseServer() {
                            @Override
                            public void onResponse(String code, int taskId, String msg) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                DataReturnModel<HomeAddressModelV3> parse = JSON.parseObject(s,
                                        new TypeReference<DataReturnModel<HomeAddressModelV3>>() {
                                        });

                                if (parse.getCode() == 200) {
                                    HomeAddressModelV3 data = parse.data;
                                    if (data != null) {
                                        // Matched case: the address coordinates and id replace the
                                        // raw fix both in storage and in homeMap, and the title
                                        // shows the address text when it is not empty.
                                        if ("0".equals(data.getState())) {
                                            Log.d("=====", "equals");
                                            HomeAddressModelV3.ListBean address = data.getAddress();

                                            if (address != null) {
                                                int id = address.getId();
                                                double la = address.getLa();
                                                double lo = address.getLo();
                                                SpUtil.putString(getContext(), "la", "" + la);
                                                SpUtil.putString(getContext(), "lo", "" + lo);
                                                SpUtil.putInt(getContext(), "addressId", id);

                                                homeMap.put("la", la);
                                                homeMap.put("lo", lo);
                                                if (!TextUtils.isEmpty(address.getAddress())) {
                                                    mainTitleTv.setText(address.getAddress());
                                                }
                                            }
                                            // Runs even when no address object came back; homeMap
                                            // then keeps whatever la/lo an earlier choice put
                                            // there, or none on a first load.
                                            initData();
                                        } else if ("1".equals(data.getState())) {
                                            addressPopu(data.getList());
                                        }
                                    }
                                } else {
                                    // Fallback with the unmatched device fix: loads the feed for
                                    // the raw coordinates and titles the screen with the AOI name,
                                    // which can be null if the SDK found none.
                                    homeMap.put("la", latitude);
                                    homeMap.put("lo", longitude);
                                    initData();
                                    address = amapLocation.getAddress();
                                    aoiName = amapLocation.getAoiName();
                                    mainTitleTv.setText(aoiName);
                                }
                            }

                            // Failures and errors are ignored, so the screen stays without home
                            // data until another location path calls initData.
                            @Override
                            public void onFailed(String data) {

                            }

                            @Override
                            public void onError() {

                            }
                        });

            } else {
                //定位失败
                Log.e("errorlocation", amapLocation.getErrorCode() + amapLocation.getErrorInfo());
            }
        }
    }

    private Dialog dialog;

    /**
     * Shows a centred dialog listing candidate addresses. A null list returns without showing
     * anything; an empty list shows the dialog with no rows. The dialog is kept in a field so
     * every button listener can dismiss it.
     */
    public void addressPopu(final List<HomeAddressModelV3.ListBean> list) {
        if (list == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        inflate = layoutInflater.inflate(R.layout.select_address, null);
        View addressDismiss = inflate.findViewById(R.id.address_dismiss);
        TextView addressName = inflate.findViewById(R.id.select_address_name);
        RecyclerView addressRcyView = inflate.findViewById(R.id.address_RcyView);
        View btnDismiss = inflate.findViewById(R.id.btn_dismiss);
        View btnPlayAddress = inflate.findViewById(R.id.btn_play_address);
        // Header shows the AOI name from the latest successful fix.
        addressName.setText(aoiName);
        addressRcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        selectAddressAdapterV3 = new SelectAddressAdapterV3(R.layout.item_select_adapter, list);
        addressRcyView.setAdapter(selectAddressAdapterV3);
        selectAddressAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row makes that address current: its la/lo go into homeMap,
                // la/lo/addressId are persisted, the dialog closes and the feed reloads. position
                // indexes the same list the adapter was built from.
                homeMap.put("la", list.get(position).getLa());
                homeMap.put("lo", list.get(position).getLo());
                double la = list.get(position).getLa();
                double lo = list.get(position).getLo();
                int id = list.get(position).getId();
                mainTitleTv.setText(list.get(position).getAddress());
                SpUtil.putString(getContext(), "la", "" + la);
                SpUtil.putString(getContext(), "lo", "" + lo);
                SpUtil.putInt(getContext(), "addressId", id);
                DialogUIUtils.dismiss(dialog);
                initData();
            }
        });
        // The dialog exists before the dismiss listeners are attached; those listeners read the
        // field when clicked, so they close this dialog.
        dialog = DialogUIUtils.showCustomAlert(getContext(), inflate, Gravity.CENTER, false, false).show();
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
            }
        });
        addressDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);
            }
        });
        // Opens the place picker without closing the dialog; the chosen place comes back through
        // onActivityResult.
        btnPlayAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PlayAddressActivityV3.class);
                startActivityForResult(intent, REQUEST_PLACE);
            }
        });

    }

    /**
     * Posts homeMap and rebuilds every section from the reply. onSuccess expects data, hotBot,
     * advertise, button and notice to be present and button to hold at least three entries;
     * banner, pager and tabs are replaced on each call instead of being updated.
     */
    public void initData() {
        HttpMoths.getIntance()
                .startServerRequest("/user/category/home/info", homeMap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String code, int taskId, String msg) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        DataReturnModel<HomeListModelV3> parse =
                                JSON.parseObject(s, new TypeReference<DataReturnModel<HomeListModelV3>>() {
                                });

                        HomeListModelV3 data = parse.data;
                        // Keywords are copied in server order into plain strings, the form
                        // LabelsView.setLabels takes here.
                        List<HomeListModelV3.HotBotBean> hotBot = data.getHotBot();
                        ArrayList<String> hotBotList = new ArrayList<>();
                        for (int i = 0; i < hotBot.size(); i++) {
                            hotBotList.add(hotBot.get(i).getKeyword());
                        }
                        labels.setLabels(hotBotList);

                        //Banner
                        List<HomeListModelV3.BannerBean> banList = data.getBanner();
                        // A new ImageAdapter is set on every load, so tapping a slide uses that
                        // slide's own type and url.
                        banner.setAdapter(new ImageAdapter(banList))
                                .setIndicator(new RoundLinesIndicator(getActivity())).start();

                        data.getNavigation();
                        button = data.getAdvertise().getButton();


                        // Advert images are filled from button entries 0, 1 and 2 into images one,
                        // two and three.
                        Glide.with(getContext()).load(button.get(0).getPic()).into(superImageOne);
                        Glide.with(getContext()).load(button.get(1).getPic()).into(superImageTwo);
                        Glide.with(getContext()).load(button.get(2).getPic()).into(superImageThree);
                        List<HomeListModelV3.ClassifyBean> classify = data.getClassify();
                        homeRecommendRecyclerview.setAdapter(new RecommendGridAdapter(classify, getContext()));


                        // A fresh pager adapter is built per response from the child fragment
                        // manager, so the goods pages belong to this fragment.
                        ImgTabFragmentPagerAdapter imgTabFragmentPagerAdapter = new ImgTabFragmentPagerAdapter(getChildFragmentManager());
                        List<HomeListModelV3.RecommendBean> recommend = data.getRecommend();
                        // Each entry becomes one page of its goods, titled with its main name. A
                        // single null entry in recommend returns at once. The pager adapter, the
                        // tab binding and the notice list below are then skipped for this
                        // response.
                        if (recommend != null) {
                            for (HomeListModelV3.RecommendBean itBean : recommend) {
                                if (itBean == null) {
                                    return;
                                }
                                // getCount is read before addFrag, so the first page gets index 0,
                                // the second 1, and so on.
                                imgTabFragmentPagerAdapter.addFrag(HomeGoodsItemFragment.newInstance(itBean, imgTabFragmentPagerAdapter.getCount()), itBean.getNameMain());
                            }
                        }

                        // Setting the adapter before setViewPager lets the tab layout build its
                        // tabs from the pages just added.
                        homeViewPager.setAdapter(imgTabFragmentPagerAdapter);
                        homeTabLayout.setViewPager(homeViewPager);


                        List<String> noticeList = new ArrayList<>();
                        List<HomeListModelV3.NoticeBean> notice = data.getNotice();
                        for (int i = 0; i < notice.size(); i++) {
                            noticeList.add(notice.get(i).getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String data) {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

        unbinder.unbind();
    }

    /**
     * The location icon opens the place picker with REQUEST_PLACE. Each advert image opens
     * VFPTypeActivity with the "id" of one button entry, so these clicks need initData to have
     * filled button.
     */
    @OnClick({R.id.super_image_one, R.id.super_image_three, R.id.super_image_two, R.id.location_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_iv:
                startActivityForResult(new Intent(getContext(), PlayAddressActivityV3.class), REQUEST_PLACE);
                break;
            case R.id.super_image_one:
                Intent intent0 = new Intent(getContext(), VFPTypeActivity.class);
                intent0.putExtra("id", button.get(2).getId());
                startActivity(intent0);
                break;
            case R.id.super_image_two:
                Intent intent1 = new Intent(getContext(), VFPTypeActivity.class);
                intent1.putExtra("id", button.get(1).getId());
                startActivity(intent1);
                break;
            case R.id.super_image_three:
                Intent intent2 = new Intent(getContext(), VFPTypeActivity.class);
                intent2.putExtra("id", button.get(0).getId());
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Handles two outcomes of the place picker. Result REQUEST_PLACE returns a Tip under "tip" and
     * is used only when its name is non-null. Result 102 returns "las", "los" and "ads" extras.
     * Both set the title, store the coordinates in homeMap and reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLACE && resultCode == REQUEST_PLACE) {
            if (data != null) {
                Tip tip = data.getParcelableExtra("tip");
                if (tip.getName() != null) {
                    mainTitleTv.setText(tip.getName());
                    // Coordinates come from the Tip's point, as doubles.
                    double latitude = tip.getPoint().getLatitude();
                    double longitude = tip.getPoint().getLongitude();
                    Toast.makeText(getContext(), "" + latitude, Toast.LENGTH_SHORT).show();
                    homeMap.put("lo", longitude);
                    homeMap.put("la", latitude);
                    initData();
                }
            }
        }
        // These values are stored in homeMap exactly as the Serializable extras arrive, unlike the
        // other paths, which store doubles.
        if (requestCode == REQUEST_PLACE && resultCode == 102) {
            Serializable las = data.getSerializableExtra("las");
            Serializable los = data.getSerializableExtra("los");

            String ads = data.getStringExtra("ads");

            homeMap.put("lo", los);
            homeMap.put("la", las);
            mainTitleTv.setText(ads);

            initData();
        }
    }

    /**
     * Tapping the title opens the search screen; it does not change the location.
     */
    @OnClick(R.id.main_title_tv)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), SearchActivityV3.class);
        startActivity(intent);
    }

    /**
     * No-op: the map location-source hooks are not used; fixes come only from mLocationClient.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Inner, non-static class so slide clicks can use the fragment's getContext, getActivity and
     * startActivity.
     */
    public class ImageAdapter extends BannerAdapter<HomeListModelV3.BannerBean, ImageAdapter.ViewHolder> {

        public ImageAdapter(List<HomeListModelV3.BannerBean> data) {
            super(data);
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each slide is a bare ImageView cropped to fill; the match_parent size comes from the
            // banner's ViewPager2 requirement noted below.
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ViewHolder holder, HomeListModelV3.BannerBean data, int position, int size) {
            //绑定数据
            Glide.with(getActivity()).load(data.getPic()).into(holder.imageView);
            // Each click reads the type of the bound slide. Only type 2 navigates, opening
            // WebViewV3Activity with the slide url under "URL". Types 1 and 3 to 10 only show a
            // toast, and any other type does nothing.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getType() == 1) {
                        Toast.makeText(getContext(), "跳转小程序", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 2) {
                        Toast.makeText(getContext(), "跳转h5", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getContext(), WebViewV3Activity.class);
                        intent.putExtra("URL", data.getUrl());
                        startActivity(intent);
                    } else if (data.getType() == 3) {
                        Toast.makeText(getContext(), "跳转会员中心", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 4) {
                        Toast.makeText(getContext(), "跳转充值", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 5) {
                        Toast.makeText(getContext(), "跳转水果VIP", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 6) {
                        Toast.makeText(getContext(), "跳转分类", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 7) {
                        Toast.makeText(getContext(), "跳转商品详情", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 8) {
                        Toast.makeText(getContext(), "跳转店铺详情", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 9) {
                        Toast.makeText(getContext(), "跳转活动中心", Toast.LENGTH_SHORT).show();
                    } else if (data.getType() == 10) {
                        Toast.makeText(getContext(), "备用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * Holds the ImageView that onCreateHolder builds, so onBindView can load the picture and
         * attach the click handler.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView itemView) {
                super(itemView);
                this.imageView = itemView;
            }
        }
    }

}

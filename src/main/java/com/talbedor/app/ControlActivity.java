/*
 * Holds five tab fragments in one container and changes which one is visible when a radio button
 * is checked, keeping the visible one in current. Creation registers with EventBus, creates the
 * WeChat handle, builds the tabs and starts a one-shot location lookup. That lookup's listener
 * writes the coordinates to DataInfo and pushes the place name into the home tab. The location
 * client is static, so the home tab can stop and destroy it through the static helpers, and
 * onDestroy does the same again.
 */
package com.talbedor.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.fragment.FragAHomeNew;
import com.talbedor.app.fragment.FragBClass;
import com.talbedor.app.fragment.FragDOrderTabFragment;
import com.talbedor.app.fragment.FragEMe;
import com.talbedor.app.fragment.FragShopCarts;
import com.talbedor.app.utils.DataInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The old (v2) main screen: five tabs (A home, B category, C cart, D orders, E me) in one
 * container, switched with a RadioGroup. It owns the shared WeChat handle, the shared Glide
 * options and the location lookup whose result the home tab shows.
 */
public class ControlActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The WeChat handle the old pay and share screens send through; set in onCreate (and replaced
     * by the screens that create their own).
     */
    public static IWXAPI api;
    /**
     * Shared image options: a pending, failed or null url shows the loading picture.
     */
    public static RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.bg_load)
            .error(R.mipmap.bg_load)
            .fallback(R.mipmap.bg_load);
    /**
     * Whether the new-user red packet has been shown; read by the "me" tab.
     */
    public static boolean redPacketShow = false;
    /**
     * Static and shared with the home tab through stopLocation and destroyLocation; it is null
     * when no lookup is alive.
     */
    private static AMapLocationClient locationClient;

    private RadioGroup radiogroup;
    private RadioButton butHome;
    public FragmentManager fManager;
    private FragAHomeNew homeFrag;//首页
    private FragBClass classFrag;//分类
    private FragShopCarts cartFrag;//购物车
    private FragDOrderTabFragment orderFrag;//订单
    private FragEMe meFrag;//我的
    /**
     * The tab now shown; onCheckedChanged hides it before showing the next one.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        // Registered here and unregistered in onDestroy so ShowHomeEvent can switch back to the
        // home tab.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Must run before startLocation, because the location listener reads homeFrag, which
        // initView assigns.
        initView();
        startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep this destroyed
        // activity and still deliver ShowHomeEvent to it.
        EventBus.getDefault().unregister(this);
        // Both helpers check for null, so these calls do nothing when the home tab has already
        // destroyed the client.
        stopLocation();
        destroyLocation();
    }

    private void initView() {
        radiogroup = (RadioGroup) findViewById(R.id.controlgroup);
        butHome = (RadioButton) findViewById(R.id.butHome);
        fManager = getSupportFragmentManager();
        // After a recreation the FragmentManager restores the tabs under their tags, so they are
        // found here instead of being added a second time.
        homeFrag = (FragAHomeNew) fManager.findFragmentByTag("home");
        classFrag = (FragBClass) fManager.findFragmentByTag("class");
        cartFrag = (FragShopCarts) fManager.findFragmentByTag("cart");
        orderFrag = (FragDOrderTabFragment) fManager.findFragmentByTag("order");
        meFrag = (FragEMe) fManager.findFragmentByTag("me");
        // Only homeFrag is tested. All five are added in one transaction, so if homeFrag exists
        // the others are taken as restored too.
        if (homeFrag == null) {
            homeFrag = new FragAHomeNew();
            classFrag = new FragBClass();
            cartFrag = new FragShopCarts();
            orderFrag = FragDOrderTabFragment.newInstance();
            meFrag = new FragEMe();
            // All tabs are added once and afterwards only hidden or shown, so each keeps its views
            // and loaded data while switching.
            fManager.beginTransaction()
                    .add(R.id.content, homeFrag, "home").add(R.id.content, classFrag, "class").add(R.id.content, cartFrag, "cart")
                    .add(R.id.content, orderFrag, "order").add(R.id.content, meFrag, "me")
                    .hide(classFrag).hide(cartFrag).hide(orderFrag).hide(meFrag)
                    .commit();
        }
        // Applied on every creation, whether restored or new, so the orders tab always receives
        // this state and url.
        orderFrag.setOrderState("0");
        orderFrag.setOrderurl("order/new/list");
        current = homeFrag;
        // Checked before the listener is attached, so the start does not run a switch.
        butHome.setChecked(true);
        radiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        Fragment next;
        switch (checkedId) {
            case R.id.butClass:
                next = classFrag;
                break;
            case R.id.butCart:
                next = cartFrag;
                break;
            case R.id.butOrder:
                next = orderFrag;
                break;
            case R.id.butMe:
                next = meFrag;
                break;
            // Any id not listed, which includes butHome, falls back to the home tab.
            default:
                next = homeFrag;
                break;
        }
        // Checking the tab that is already visible runs no transaction.
        if (next != current) {
            // commitAllowingStateLoss lets a switch that comes after onSaveInstanceState go
            // through without an IllegalStateException, but that switch may then not be restored.
            fManager.beginTransaction().hide(current).show(next).commitAllowingStateLoss();
            current = next;
        }
    }

    /**
     * One location lookup: on a fix the city and coordinates go to DataInfo, and the home tab
     * shows the place (an empty name shows its "no location" panel). The home tab then stops and
     * destroys the client itself.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks AMap for a single fix instead of continuous updates.
        option.setOnceLocation(true);
        // Requests address data, which the AOI name and address read below depend on.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stays empty on a null result or an error code, and that empty name is still
                // passed to the home tab.
                String name = "";
                if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    DataInfo.LA = String.valueOf(aMapLocation.getLatitude());
                    DataInfo.LO = String.valueOf(aMapLocation.getLongitude());
                    DataInfo.CityName = aMapLocation.getCity();
                    // Prefers the area-of-interest name and falls back to the full address when
                    // that name is null or empty.
                    name = TextUtils.isEmpty(aMapLocation.getAoiName()) ? aMapLocation.getAddress() : aMapLocation.getAoiName();
                }
                // The callback can arrive before the home tab has created its view or after that
                // view was torn down; in either case the name is dropped.
                if (homeFrag.getView() != null) {
                    homeFrag.setAddressText(name);
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Pixel width of the screen.
     */
    public static int getScreenWidth() {
        // Reads the system Resources, so it needs no Context and can be called statically from
        // anywhere.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public static void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Clearing the field makes any second call a no-op and lets startLocation create a
            // fresh client.
            locationClient = null;
        }
    }

    /**
     * EventBus接收: an old screen asks to return to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowHomeEvent event) {
        // setChecked fires onCheckedChanged, which does the switch; if home is already checked,
        // nothing changes and no transaction runs.
        if (event.isShow()) {
            butHome.setChecked(true);
        }
    }
}

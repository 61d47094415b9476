/*
 * Shows an order's shop location on an AMap map, fetched by the orderNo extra from the same order
 * map endpoint. initData sends the request and passes the parsed shop info to showAddress, which
 * adds a shop marker, centres the camera on it and sets the location style. Unlike
 * PlayMapActivityV3, it draws no driver or user marker, shows no progress dialog and offers only
 * the back action. It reads aMap once in onCreate, and the MapView receives each lifecycle call
 * the activity gets.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.bean.model.MapModelV3;

import java.util.HashMap;

public class PlayMapOrderActivityV3 extends AppCompatActivity{
    AMap aMap;
    String orderNo;
    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.map)
    MapView map;
    /**
     * Shop coordinates kept across calls; they stay zero until a response arrives with both values
     * positive.
     */
    double la,lo;
    MyLocationStyle myLocationStyle;
    LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_map_v3);
        //绑定
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.appbar_title));
        //取订单id
        orderNo = getIntent().getStringExtra("orderNo");
        initData();
        map.onCreate(savedInstanceState);
        // aMap is read once, after map.onCreate, and showAddress relies on it being non-null.
        aMap = map.getMap();
    }

    //地图设置
    public void showAddress(MapModelV3.DataBean.ShopInfoDtoBean shop) {
        if(shop==null){
            return;
        }
        // Non-positive shop coordinates leave la/lo unchanged, so a first response with shop
        // (31.2, -5) puts the marker and camera at (0.0, 0.0).
        if(shop.getLa()>0&&shop.getLo()>0) {
            la = shop.getLa();
            lo = shop.getLo();
            Log.i("jwdddd",""+(la+lo));
        }

        LatLng latLng = new LatLng(la,lo);
        MarkerOptions markerOption = new MarkerOptions();
        //自定义图标
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_location));
        //设置是否可拖动
        markerOption.draggable(true);
        //设置位置
        markerOption.position(latLng);
        //图标平贴地图
        markerOption.setFlat(true);
        //设置中心点
        markerOption.anchor(0.5f, 0.5f);
        // A new marker is added on every call and none is kept or removed, so each successful
        // response leaves one more shop marker on the map.
        final Marker marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();
        //移动地图初始位置
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(la,lo)));
        //设置标准使每次都以这个缩放
        aMap.moveCamera(CameraUpdateFactory.zoomTo(22));
        //设置定位蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.refresh_map));
        //定位间隔
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // Hides AMap's own locate button.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

    }

    //获取坐标
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        // Only onSuccess acts; the other callbacks are empty, so a failed request leaves the map
        // as it was.
        HttpMoths.getIntance().startServerRequest("/user/order-combine/order/map", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String data, int resultCode, String msg) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        MapModelV3 entity = new Gson().fromJson(result, MapModelV3.class);
                        if (entity != null) {
                            if (entity.getData() != null) {
                                if (entity.getData().getShopInfoDto() != null) {
                                    showAddress(entity.getData().getShopInfoDto());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(String data) {

                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }
    /**
     * 摧毁地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }
    /**
     * 重新显示地图
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }
    /**
     * 隐藏地图
     */
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }
    /**
     * Only the back button is bound here, so this activity has no refresh action.
     */
    @OnClick(R.id.mylike_back)
    public void onViewClicked() {
        finish();
    }
}

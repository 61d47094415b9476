/*
 * Shows one order on an AMap map. It fetches the order's map data by the orderNo intent extra,
 * then places shop, driver and user markers and centres the camera on the shop. initData sends the
 * request and passes the parsed data to showAddress. showAddress sets up the map on its first call
 * and only moves the existing markers on later calls, so the refresh button can re-run initData
 * without adding duplicate markers. The three marker fields and la/lo hold the state kept between
 * calls, and the MapView receives each lifecycle call the activity gets.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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

public class PlayMapActivityV3 extends BaseV3Activity{
    AMap aMap;
    String orderNo;
    /**
     * Each stays null until its mark method first runs. After that it is reused, so later
     * responses move the existing marker instead of adding another.
     */
    Marker markerUSer,markerShop,markerDriver;
    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.map)
    MapView map;
    /**
     * Shop coordinates last accepted by showAddress. They start at 0.0 and are overwritten only
     * when both incoming values are positive.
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
        // The MapView must receive onCreate with the saved state before its map is used;
        // showAddress fetches the map itself through map.getMap().
        map.onCreate(savedInstanceState);
    }

    //地图设置
    public void showAddress(MapModelV3.DataBean data) {
        if(data==null){
            return;
        }
        // A null aMap marks the first response that reaches here, so the map, camera and location
        // style are set up once in this branch. The else branch only updates markers.
        if (aMap == null) {
            aMap = map.getMap();
            if(data.getDriverInfoDto()!=null){
                // Coordinates of zero or below count as missing, so a driver with a negative
                // longitude gets no marker.
                if(data.getDriverInfoDto().getLa()>0&&data.getDriverInfoDto().getLo()>0) {
                    markDriverpoint(new LatLng(data.getDriverInfoDto().getLa(), data.getDriverInfoDto().getLo()));
                }
            }
            if(data.getUserInfoDto()!=null){
                if(data.getUserInfoDto().getLa()>0&&data.getUserInfoDto().getLo()>0) {
                    markUserpoint(new LatLng(data.getUserInfoDto().getLa(), data.getUserInfoDto().getLo()));
                }
            }
            // getShopInfoDto() must be non-null, which initData checks before calling. If either
            // shop value is not positive, la/lo keep their earlier values, so a first response
            // with shop (31.2, 0) puts the marker and camera at (0.0, 0.0).
            if(data.getShopInfoDto().getLa()>0&&data.getShopInfoDto().getLo()>0) {
                la = data.getShopInfoDto().getLa();
                lo = data.getShopInfoDto().getLo();
                Log.i("jwdddd",""+(la+lo));
            }
            markShoppoint(new LatLng(la,lo));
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
            // Hides AMap's own locate button; the layout's iv_refresh button reloads the order
            // data instead.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
        }else {
            // On refresh the shop marker goes back to the stored la/lo; the shop coordinates in
            // the newer response are not read.
            if(markerShop!=null){
                markShoppoint(new LatLng(la,lo));
            }
            if(data.getDriverInfoDto()!=null){
                if(data.getDriverInfoDto().getLa()>0&&data.getDriverInfoDto().getLo()>0) {
                    markDriverpoint(new LatLng(data.getDriverInfoDto().getLa(), data.getDriverInfoDto().getLo()));
                }
            }
            if(data.getUserInfoDto()!=null){
                if(data.getUserInfoDto().getLa()>0&&data.getUserInfoDto().getLo()>0) {
                    markUserpoint(new LatLng(data.getUserInfoDto().getLa(), data.getUserInfoDto().getLo()));
                }
            }
        }

    }

    /**
     * Creates the shop marker on the first call and only repositions it afterwards. aMap must
     * already be set, which showAddress does first. Unlike the other markers, this one is
     * draggable, lies flat, is centred on its point and opens its info window.
     */
    private void markShoppoint(LatLng latLng) {
        if(markerShop==null) {
            MarkerOptions markerOption = new MarkerOptions();
            //设置是否可拖动
            markerOption.draggable(true);
            //设置位置
            markerOption.position(latLng);
            //图标平贴地图
            markerOption.setFlat(true);
            //自定义图标
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_location));
            //设置中心点
            markerOption.anchor(0.5f, 0.5f);
            markerShop = aMap.addMarker(markerOption);
            markerShop.showInfoWindow();
        }else {
            markerShop.setPosition(latLng);
        }

    }

    /**
     * Same create-once-then-move pattern as markShoppoint, using the driver icon and the default
     * anchor.
     */
    private void markDriverpoint(LatLng latLng) {
        if(markerDriver==null) {
            //设置去点的覆盖样式
            MarkerOptions markerOption = new MarkerOptions();
            //设置位置
            markerOption.position(latLng);
            //自定义图标
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_driver));
            markerDriver = aMap.addMarker(markerOption);
        }else {
            markerDriver.setPosition(latLng);
        }
    }

    /**
     * Same pattern again for the user marker.
     */
    private void markUserpoint(LatLng latLng) {

        if(markerUSer==null) {
            //设置去点的覆盖样式
            MarkerOptions markerOption = new MarkerOptions();
            //设置位置
            markerOption.position(latLng);
            //自定义图标
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_user));
            markerUSer = aMap.addMarker(markerOption);
        }else {
            markerUSer.setPosition(latLng);
        }
    }

    //获取坐标
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        // The dialog is dismissed in onResponse, onError and onFailed.
        if(getProcessDialog()!=null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequest("/user/order-combine/order/map", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String data, int resultCode, String msg) {
                        if(getProcessDialog()!=null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A response without data or shop info is ignored, so nothing is drawn and
                        // aMap stays unset until a later response carries shop info.
                        MapModelV3 entity = new Gson().fromJson(result, MapModelV3.class);
                        if (entity != null) {
                            if (entity.getData() != null) {
                                if (entity.getData().getShopInfoDto() != null) {
                                    showAddress(entity.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        if(getProcessDialog()!=null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        if(getProcessDialog()!=null) {
                            getProcessDialog().dismiss();
                        }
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
    @OnClick({R.id.mylike_back, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylike_back:
                finish();
                break;
            case R.id.iv_refresh:
                // Once a first response has set aMap, this only moves the existing markers.
                initData();
                break;
        }
    }
}

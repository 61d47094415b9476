/*
 * Shows shops near the location saved in SpUtil preferences. initView builds the lists and the
 * adapter, and onResume then calls initData, which requests the shops for the saved latitude and
 * longitude and puts the reply into nearShopInfoModelList. Tapping a row can expand or collapse
 * it, open a dialog to choose a map app, or open shop details. Tapping the address opens
 * PlayAddressActivityV3 with request code 101. onActivityResult saves the returned location for
 * result codes 101, 102, 109 or 110 and calls initData again.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.help.Tip;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AMapUtil;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.NearShopListAdapterV3;
import com.talbedor.app.v3.bean.model.NearShopInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearShopListActivityV3 extends BaseV3Activity {

    /**
     * Shows the current address name and is also bound as a click target, so tapping it starts
     * address selection through onViewClicked.
     */
    @BindView(R.id.tv_addressname)
    TextView tvAddressname;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    /**
     * This is the same list instance the adapter receives in initView, so initData and updateView
     * change it in place and then pass it back to the adapter.
     */
    List<NearShopInfoModel> nearShopInfoModelList;

    /**
     * Filled in onPause with a copy of the entries in nearShopInfoModelList at that moment.
     */
    List<NearShopInfoModel> nearShopInfoModelListLast;

    NearShopListAdapterV3 nearShopListAdapterV3;

    /**
     * Read from preferences as text in initData and placed as they are into the query string.
     */
    String latitude;
    String longitude;

    /**
     * Built on the first call to dialogShow2Map and reused for later calls.
     */
    MaterialDialog materialDialog2Map;//地图导航选择弹窗

    /**
     * Found once when the dialog is built; their listeners are set again before each show.
     */
    TextView baiduBtn;
    TextView gaodeBtn;
    TextView tencentBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound fields would have no
        // views to find.
        setContentView(R.layout.activity_near_shop_list);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // initView must run before onResume, because initData's callback writes into the lists and
        // adapter it creates.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, so the list is fetched again
        // after returning from shop details or address selection.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing and then adding copies the entries into the snapshot; both lists then refer to
        // the same model objects.
        nearShopInfoModelListLast.clear();
        nearShopInfoModelListLast.addAll(nearShopInfoModelList);
    }

    public void initView(){

        // Restores the last chosen address name; if none is saved, the layout's default text
        // stays.
        String addressName = SpUtil.getString(this,"addressName");
        if (!TextUtils.isEmpty(addressName)){
            tvAddressname.setText(addressName);
        }

        nearShopInfoModelList = new ArrayList<>();
        nearShopInfoModelListLast = new ArrayList<>();

        // The adapter keeps a reference to nearShopInfoModelList, which is still empty at this
        // point.
        nearShopListAdapterV3 = new NearShopListAdapterV3(NearShopListActivityV3.this,R.layout.item_neat_shop_list,nearShopInfoModelList);
        nearShopListAdapterV3.setOnItemClicksListener(new NearShopListAdapterV3.OnItemClicksListener() {
            @Override
            public void onClick(View view, NearShopInfoModel nearShopInfoModel) {
                // One listener serves every clickable child of a row, told apart by view id.
                switch (view.getId()){
                    case R.id.layout_right:
                        // Flips the row's expanded flag, then updateView copies the flag onto the
                        // matching entry in the list and redraws.
                        if (nearShopInfoModel.isShowMore()){
                            nearShopInfoModel.setShowMore(false);
                        }else {
                            nearShopInfoModel.setShowMore(true);
                        }
                        //刷新数据
                        updateView(nearShopInfoModel);
                        break;
                    case R.id.relayout_map:
                        // Passes the shop's own coordinates and name, so the chosen map app
                        // navigates to that shop.
                        dialogShow2Map(nearShopInfoModel.getLa(),nearShopInfoModel.getLo(),nearShopInfoModel.getName());
                        break;
                    case R.id.tv_order:
                        Intent intent = new Intent(NearShopListActivityV3.this,ShopDetailsActivityV3.class);
                        // The details screen receives the shop id under the key "shopid".
                        intent.putExtra("shopid",nearShopInfoModel.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(nearShopListAdapterV3);

        //没有数据
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        // The adapter shows this view while the list is empty; the message is set only if the
        // layout has msg_tv.
        TextView msgTextView = emptyView.findViewById(R.id.msg_tv);
        if (null != msgTextView){
            msgTextView.setText("暂无相关数据~");
        }
        // Hiding the action button leaves only the message on the empty view.
        emptyView.findViewById(R.id.action_btn).setVisibility(View.GONE);
        nearShopListAdapterV3.setEmptyView(emptyView);
    }

    /**
     * 更新视图
     * @param NearShopInfoModel
     */
    public void  updateView(NearShopInfoModel NearShopInfoModel){

        // Finds the first entry whose id matches and copies its showMore flag, then redraws the
        // whole list; for ids [5, 8] and a click on 8, only the second entry changes and the loop
        // stops.
        if (nearShopInfoModelList != null && nearShopInfoModelList.size()>0){

            for (int i=0; i<(nearShopInfoModelList.size());i++){

                if (NearShopInfoModel.getId() == nearShopInfoModelList.get(i).getId()){
                    nearShopInfoModelList.get(i).setShowMore(NearShopInfoModel.isShowMore());
                    break;
                }

            }
            // Runs even when no id matched, so the list is redrawn either way.
            nearShopListAdapterV3.setNewData(nearShopInfoModelList);
        }
    }

    /**
     * 设置数据
     */
    public void initData(){

        // A progress dialog is shown for the request; onSuccess, onError and onFailed each dismiss
        // it.
        if (getProcessDialog() != null){
            getProcessDialog().show();
        }

        // These values are written by onActivityResult, so a location picked there is used by the
        // next request.
        latitude = SpUtil.getString(this,"latitude");
        longitude = SpUtil.getString(this,"longitude");

        // Sends the coordinates as la and lo query parameters, for example la=31.2&lo=121.4.
        HttpMoths.getIntance().startServerRequests("/user/personal/nearbyShop?la="+latitude+"&lo="+longitude).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
                // The TypeReference keeps the generic type, so data is parsed as a list of
                // NearShopInfoModel and not as plain JSON objects.
                DataReturnModel<List<NearShopInfoModel>> dataReturnModel = JSON.parseObject(json,new TypeReference<DataReturnModel<List<NearShopInfoModel>>>(){});
                // Only code 200 replaces the list; any other code leaves the earlier entries on
                // screen.
                if (dataReturnModel != null && dataReturnModel.code == 200){
                    // Clearing first means a null or empty data field leaves an empty list, which
                    // brings up the empty view.
                    nearShopInfoModelList.clear();
                    if (dataReturnModel.data != null && dataReturnModel.data.size()>0){
                        nearShopInfoModelList.addAll(dataReturnModel.data);
                    }

                    nearShopListAdapterV3.setNewData(nearShopInfoModelList);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String json) {
                if (getProcessDialog() != null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String json, int state, String describe) {
                // Any state other than 200 shows the server's describe text as a toast.
                if (state != 200) {
                    ToastShowImg.showText(NearShopListActivityV3.this, describe, ToastShowImg.TYPE_KULIAN);
                }
            }
        });
    }

    /**
     * The address label and the back arrow both route here and are told apart by view id.
     */
    @OnClick({R.id.tv_addressname, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_addressname:
                Intent intent = new Intent(this,PlayAddressActivityV3.class);
                // Request code 101 is the only one onActivityResult handles.
                startActivityForResult(intent,101);
                break;
            default:
                break;
        }
    }

    /**
     * 打开地图
     */
    public void dialogShow2Map(double latitude,double longitude,String name) {

        //如果对话框没有初始化
        if (materialDialog2Map == null) {
            // The first call builds the dialog. A transparent window background, bottom gravity, a
            // slide animation and full width turn it into a bottom sheet.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .customView(R.layout.map_navgation_sheet, false);
            //创建dialog
            materialDialog2Map = builder.build();
            //获取window
            Window window = materialDialog2Map.getWindow();
            //去掉dialog默认的padding
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置dialog的位置在底部
            window.setGravity(Gravity.BOTTOM);

            //设置dialog的动画
            window.setWindowAnimations(R.style.main_menu_animStyle);

            //设置dialog的属性
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // Kept in fields so that later calls, which skip the build step, can bind new
            // listeners to them.
            baiduBtn = materialDialog2Map.getView().findViewById(R.id.baidu_btn);
            gaodeBtn = materialDialog2Map.getView().findViewById(R.id.gaode_btn);
            tencentBtn = materialDialog2Map.getView().findViewById(R.id.tencent_btn);
            TextView cancel2Btn = (TextView) materialDialog2Map.getView().findViewById(R.id.cancel_btn2);
            cancel2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog2Map.dismiss();
                }
            });
        }
        // The listeners are replaced before each show so they use this call's shop. Nothing
        // happens while the dialog is already showing.
        if (materialDialog2Map != null && !materialDialog2Map.isShowing()) {
            baiduBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each button hands the same coordinates and name to a different map app
                    // through AMapUtil.
                    AMapUtil.openBaiduMap(NearShopListActivityV3.this, latitude, longitude, name);
                }
            });

            gaodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AMapUtil.openGaoDeMap(NearShopListActivityV3.this, latitude, longitude, name);
                }
            });

            tencentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AMapUtil.openTencent(NearShopListActivityV3.this, latitude, longitude, name);
                }
            });
            materialDialog2Map.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择地址提示
        if (requestCode==101 &&resultCode==101 &&data!=null){
            // Result 101 carries a map search Tip; its point gives the coordinates, which go into
            // ConstantVersion3 and into preferences as text, for example 31.2 becomes "31.2".
            double latitude;
            double longitude;
            Tip tip= data.getParcelableExtra("tip");
            // A tip without a name changes nothing.
            if (tip.getName()!=null){
                tvAddressname.setText(tip.getName());

                latitude = tip.getPoint().getLatitude();
                longitude = tip.getPoint().getLongitude();

                ConstantVersion3.la= latitude;
                ConstantVersion3.lo= longitude;

                SpUtil.putString(this, "latitude", latitude + "");
                SpUtil.putString(this, "longitude", longitude + "");

                SpUtil.putString(this,"addressName", tip.getName());
                SpUtil.putString(this,"searchAddressName", tip.getName());

                // 获取城市编码
                AMapUtil.getCityCode(latitude + "", longitude + "");
                // initData reads the coordinates from preferences, so it must run after they are
                // saved above.
                initData();
            }

        }else if (requestCode==101 && resultCode==102){ //获取经纬度

            // Result 102 sends the coordinates as Serializable extras. String.valueOf and then
            // parseDouble turn them into doubles, for example Double 31.2 becomes "31.2" and then
            // 31.2.
            Serializable las =  data.getSerializableExtra("las");
            Serializable los =  data.getSerializableExtra("los");
            String ads = data.getStringExtra("ads");

            ConstantVersion3.la = Double.parseDouble(String.valueOf(las));
            ConstantVersion3.lo = Double.parseDouble(String.valueOf(los));

            // The same text form is saved, so preferences and ConstantVersion3 agree.
            SpUtil.putString(this, "latitude", las + "");
            SpUtil.putString(this, "longitude", los + "");

            SpUtil.putString(this,"addressName",  ads);
            SpUtil.putString(this,"searchAddressName", ads);

            tvAddressname.setText(ads);

            // 获取城市编码
            AMapUtil.getCityCode(las + "", los + "");
            initData();
        }else if (requestCode==101 && resultCode==109){ // 获取传递过来的经纬度坐标
            // Result 109 uses the keys la, lo, address and id. It saves to preferences only, not
            // to ConstantVersion3, and the address id becomes 0 if it is missing.
            Serializable las =  data.getSerializableExtra("la");
            Serializable los =  data.getSerializableExtra("lo");
            String ads = data.getStringExtra("address");
            data.getStringExtra("number");
            int addressId = data.getIntExtra("id",0);

            SpUtil.putString(this, "latitude", las + "");
            SpUtil.putString(this, "longitude", los + "");

            SpUtil.putInt(this,"addressId",addressId);
            SpUtil.putString(this,"addressName",  ads);
            SpUtil.putString(this,"searchAddressName", ads);

            // The label is kept when no address text came back.
            if (ads != null){
                tvAddressname.setText(ads);
            }
            // 获取城市编码
            AMapUtil.getCityCode(las + "", los + "");
            initData();
        }else if (requestCode==101 &&resultCode==110 ){ //获取搜索地址

            // Result 110 changes only the search name and the label. The saved coordinates stay
            // the same, so initData asks for the same area.
            String addressName= data.getStringExtra("addressName");
            SpUtil.putString(this,"searchAddressName", addressName);
            tvAddressname.setText(addressName);
            initData();
        }
    }
}

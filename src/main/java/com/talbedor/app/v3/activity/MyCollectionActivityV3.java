/*
 * Lists the shops the user has collected, ordered or filtered by the server using the location
 * saved in SpUtil. initData reads the latitude, longitude and address name, shows the address,
 * posts la and lo to the collection endpoint and, when the Gson-parsed reply holds a list,
 * installs a fresh ShopCollectionAdapter. It runs once from onCreate and again for each
 * CollectionEvent received while the activity is registered. Registration happens in onStart and
 * is dropped in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.ShopCollectionAdapter;
import com.talbedor.app.v3.bean.model.ShopCollectionModelV3;
import com.talbedor.app.v3.event.CollectionEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionActivityV3 extends AppCompatActivity {

    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.rlv_shop_collection_list)
    RecyclerView rlvShopCollectionList;
    @BindView(R.id._location_tv)
    TextView LocationTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_v3);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(MyCollectionActivityV3.this,
                findViewById(R.id.appbarlayout));

        initData();
    }

    public void initData() {
        String latitude = SpUtil.getString(this, "latitude");
        String longitude = SpUtil.getString(this, "longitude");
        String addressName = SpUtil.getString(this, "addressName");
        LocationTv.setText(addressName);
        HashMap<String, Object> map = new HashMap<>();
        // The coordinates are sent exactly as stored, as strings.
        map.put("la", latitude);
        map.put("lo", longitude);
        HttpMoths.getIntance().startServerRequest("/user/personal/shop/collection", map)
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        ShopCollectionModelV3 shopCollectionModel = gson.fromJson(data, ShopCollectionModelV3.class);
                        // A null reply or null list changes nothing, so the previous list stays.
                        // The failure callbacks are empty and also leave the screen as it was.
                        if (shopCollectionModel != null){
                            List<ShopCollectionModelV3.DataBean> list = shopCollectionModel.getData();
                            if (list != null){
                                // A new layout manager and adapter are made on each load,
                                // replacing the old list completely.
                                LinearLayoutManager manager = new LinearLayoutManager(MyCollectionActivityV3.this);
                                rlvShopCollectionList.setLayoutManager(manager);
                                ShopCollectionAdapter adapter = new ShopCollectionAdapter(R.layout.item_shop_collection,list);
                                rlvShopCollectionList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_data_view,null));
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(String response) {

                    }

                    @Override
                    public void onResponse(String data, int code, String message) {

                    }
                });
    }

    @OnClick({R.id.mylike_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. The check avoids a second register,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps collection events reloading the list while the activity is
        // stopped in the background.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode lets initData touch views even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectionList(CollectionEvent event){
        initData();
    }


}

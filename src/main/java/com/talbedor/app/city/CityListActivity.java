/*
 * onCreate builds the title bar, the current-place label and an adapter over the locates field,
 * then starts loadCities. A successful reply replaces the list's contents and refreshes the rows.
 * A row tap writes the choice into DataInfo's shared static fields before finishing with the
 * result.
 */
package com.talbedor.app.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.model.LocateModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The old city picker of the v2 home: shows the current place ("locatName" extra) and the cities
 * the shop serves (locate/new/list, the list the home matches its located city against). Picking
 * one makes it the current city (DataInfo.CityName / locateId) and returns RESULT_OK with
 * "cityName".
 */
public class CityListActivity extends BaseActivity {

    /**
     * Final and shared with the adapter: it is filled in place and never replaced, and a tapped
     * position indexes it directly.
     */
    private final List<LocateModel> locates = new ArrayList<>();
    private BaseQuickAdapter<LocateModel, BaseViewHolder> cityAdapter;

    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        setBaseTitle("选择城市", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        String locatName = getIntent().getStringExtra("locatName");
        TextView tvLocatName = findViewById(R.id.tvLocatName);
        // An empty or missing extra falls back to DataInfo.CityName, so the label always shows
        // some current-city value.
        tvLocatName.setText("当前：" + (TextUtils.isEmpty(locatName) ? DataInfo.CityName : locatName));

        RecyclerView recyclerView = findViewById(R.id.cityRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new BaseQuickAdapter<LocateModel, BaseViewHolder>(R.layout.item_city_name, locates) {
            @Override
            protected void convert(BaseViewHolder helper, LocateModel item) {
                helper.setText(R.id.tvCityName, item.name);
            }
        };
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocateModel locate = locates.get(position);
                // The static fields change before the result is set, so screens reading DataInfo
                // see the new city even if the caller ignores the result.
                DataInfo.CityName = locate.name;
                DataInfo.locateId = locate.id;
                Intent data = new Intent();
                data.putExtra("cityName", locate.name);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setAdapter(cityAdapter);
        loadCities();
    }

    private void loadCities() {
        // Posts with an empty parameter map; the reply is parsed as a ListResponse whose list
        // field holds the cities.
        NetUtil.post(this, DataInfo.URL + "locate/new/list", new HashMap<String, String>(), new NetUtil.CallBack() {
            @Override
            public void success(String res) {
                try {
                    // The anonymous TypeToken subclass keeps the full generic type at run time, so
                    // Gson builds LocateModel objects instead of untyped maps.
                    Type type = new TypeToken<ListResponse<List<LocateModel>>>() {
                    }.getType();
                    ListResponse<List<LocateModel>> response = new Gson().fromJson(res, type);
                    // A reply without a list leaves the current rows untouched rather than
                    // clearing them.
                    if (response == null || response.list == null) {
                        return;
                    }
                    // The adapter holds this same list, so refilling it and notifying is enough.
                    locates.clear();
                    locates.addAll(response.list);
                    cityAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                ToastShowImg.showText(CityListActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }
}

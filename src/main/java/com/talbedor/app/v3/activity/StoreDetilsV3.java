/*
 * Shows one store's profile: name, address, service text, hours, announcement, service labels,
 * photo and credential image grids, and a dial button. onCreate inflates the layout, binds views
 * through ButterKnife, reads the shopId extra and calls initData, which sends shopId to the shop
 * info endpoint. Only the success callback touches the views. It parses the JSON into
 * StoreDetailsModelV3 and fills each view only when the matching field is present and non-empty,
 * leaving the layout's content otherwise. The phone icon gets its dial listener there, replacing
 * the listener ButterKnife set, which led to onViewClicked.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.PicAdapterV3;
import com.talbedor.app.v3.bean.model.StoreDetailsModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreDetilsV3 extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these views, so they are null before that call.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.store_phone)
    ImageView storePhone;
    @BindView(R.id.store_service)
    TextView storeService;
    @BindView(R.id.store_time)
    TextView storeTime;
    @BindView(R.id.store_announcement)
    TextView storeAnnouncement;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.picture_recycler)
    RecyclerView pictureRecycler;
    @BindView(R.id.qualification_recycler)
    RecyclerView qualificationRecycler;
    private ArrayList<LocalMedia> ticketList = new ArrayList<>();
    private ArrayList<LocalMedia> ticketLists = new ArrayList<>();
    private List<ImageInfo> imageInfosList = new ArrayList<>();
    ImageInfo imageInfo;

    /**
     * Comes from the launching Intent. It is 0 when the extra is missing, and that 0 is still sent
     * to the server.
     */
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detils_v3);
        // Must follow setContentView, because binding looks each id up in the window's content and
        // throws if one is absent.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        shopId = getIntent().getIntExtra("shopId", 0);
        // The request starts on every onCreate, so a configuration change that recreates the
        // activity fetches the data again.
        initData();
    }


    /**
     * Builds a one-entry parameter map and subscribes a BaseServer callback to the request
     * returned by HttpMoths. The raw response, failure and error callbacks have empty bodies, so
     * only onSuccess changes the screen.
     */
    public void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shopId", shopId);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/info", hashMap).subscribe(new BaseServer() {
            @Override
            public void onResponse(String t, int responseCode, String message) {

            }

            @Override
            public void onSuccess(String json) {
                // The anonymous TypeReference carries the full generic type to fastjson, so data
                // is built as a StoreDetailsModelV3 rather than a plain JSON object.
                DataReturnModel<StoreDetailsModelV3> returnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<StoreDetailsModelV3>>() {
                });
                StoreDetailsModelV3 storeDetailsModelV3 = returnModel.data;
                // When data is null, every view keeps what it had, and the phone icon keeps the
                // listener ButterKnife attached.
                if (storeDetailsModelV3 != null) {
                    if (storeDetailsModelV3.getName() != null) {
                        storeName.setText(storeDetailsModelV3.getName());
                    }
                    if (storeDetailsModelV3.getAddress() != null) {
                        storeAddress.setText(storeDetailsModelV3.getAddress());
                    }
                    if (storeDetailsModelV3.getDistributionService() != null && !storeDetailsModelV3.getDistributionService().isEmpty()) {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(storeDetailsModelV3.getDistributionService());
                        // Up to the first four characters get a rounded green background with white text
                        // and a size of 13 dip; the rest keeps the TextView's own style. The flags
                        // differ per span. The colour span is inclusive at both ends, so text
                        // inserted at either edge inherits it. The size span is exclusive at its
                        // end, so text inserted after index 4 does not inherit the size.
                        RoundBackgroundColorSpan colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FF3CC756"), Color.WHITE);
                        // Clamps the span end to the text length, because setSpan throws when the
                        // end passes the length. For a two-character text spanEnd is 2 and the
                        // spans cover all of it; for a six-character text they cover 0 to 4.
                        int spanEnd = Math.min(4, spannableString.length());
                        spannableString.setSpan(colorSpan, 0, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        storeService.setText(spannableString);
                    }
                    if (storeDetailsModelV3.getTime() != null) {
                        storeTime.setText(storeDetailsModelV3.getTime());
                    }
                    if (storeDetailsModelV3.getInfo() != null && !storeDetailsModelV3.getInfo().isEmpty()) {
                        String content = storeDetailsModelV3.getInfo();
                        storeAnnouncement.setText(content);
                    }
                    // Labels are set only for a non-empty list, so an empty list from the server
                    // leaves the LabelsView unchanged.
                    if (storeDetailsModelV3.getRetailServices() != null && storeDetailsModelV3.getRetailServices().size() > 0) {
                        List<String> flag = storeDetailsModelV3.getRetailServices();
                        labels.setLabels(flag);
                    }

                    if (storeDetailsModelV3.getPic() != null && storeDetailsModelV3.getPic().size() > 0) {
                        List<String> pics = storeDetailsModelV3.getPic();
                        // Each image list gets its own two-column GridLayoutManager and adapter,
                        // because a layout manager can be attached to only one RecyclerView.
                        GridLayoutManager gridManager = new GridLayoutManager(StoreDetilsV3.this, 2);
                        pictureRecycler.setLayoutManager(gridManager);
                        PicAdapterV3 adapter = new PicAdapterV3(R.layout.item_pic_v3, pics);
                        pictureRecycler.setAdapter(adapter);
                    }
                    if (storeDetailsModelV3.getAptitude() != null && storeDetailsModelV3.getAptitude().size() > 0) {
                        List<String> aptitudes = storeDetailsModelV3.getAptitude();
                        GridLayoutManager gridManager1 = new GridLayoutManager(StoreDetilsV3.this, 2);
                        PicAdapterV3 adapter2 = new PicAdapterV3(R.layout.item_pic_v3, aptitudes);
                        qualificationRecycler.setLayoutManager(gridManager1);
                        qualificationRecycler.setAdapter(adapter2);
                        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            }
                        });
                    }
                    // Replaces the debounced listener that ButterKnife put on store_phone, so
                    // later taps go straight to openTel. Before a successful response, a tap
                    // reaches onViewClicked, which has no case for it. The listener reads tel from
                    // the captured model at tap time and does nothing when tel is null.
                    storePhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (storeDetailsModelV3.getTel() != null) {
                                openTel(storeDetailsModelV3.getTel());
                            }
                        }
                    });
                }
            }


            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Only ivBack has a case here. store_phone is listed in the annotation but falls through the
     * switch, so its clicks do nothing until onSuccess swaps its listener.
     */
    @OnClick({R.id.ivBack, R.id.store_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; for example, a tel of 12345 becomes the URI tel:12345. startActivity throws
     * ActivityNotFoundException if no app handles ACTION_DIAL.
     */
    public void openTel(String tel) {
        Intent tel1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        tel1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tel1);
    }


}

/*
 * Shows one of two record lists in the same RecyclerView. initView reads the mode from the intent
 * and installs only that mode's list and adapter, and initData fetches once and fills that list.
 * The other list and adapter stay null, so isMyGetCard must not change after initView. The shared
 * loading dialog is shown before the request and closed in onResponse or onError.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CardGetRecordListAdapterV3;
import com.talbedor.app.v3.adapter.CardRecordListAdapterV3;
import com.talbedor.app.v3.bean.model.CardBuyRecordListModelV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Card collection (集卡) records. With the extra "isMyGetCard" true: the cards the user got
 * (/user/collect/card/record); otherwise the user's exchanges of full card sets
 * (/user/collect/card/exchange/record). Each answer's data is the list of rows.
 */
public class CardBuyRecordListActivityV3 extends BaseV3Activity {

    private RecyclerView rlvRecord;
    private TextView tvEmpty;
    /**
     * Read once in initView; it picks the list, adapter, title and request path for the whole life
     * of the screen.
     */
    private boolean isMyGetCard;
    /**
     * The same list object is handed to the adapter and later cleared and refilled in place, never
     * replaced.
     */
    private List<CardBuyRecordListModelV3.CardRecordDto.CardReCordBean> getList;
    private List<CardBuyRecordListModelV3.ExchangeRecordDto.RecordBean> exchangeList;
    private CardGetRecordListAdapterV3 getAdapter;
    private CardRecordListAdapterV3 exchangeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_buy_record_list_v3);
        StatusBarUtil.darkMode(this);
        // Runs after darkMode, so top_view's extra padding moves the title below the transparent
        // status bar that the layout now draws under.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        initData();
    }

    @Override
    public void initView() {
        // A missing extra means false, so the screen opens on exchange records by default.
        isMyGetCard = getIntent().getBooleanExtra("isMyGetCard", false);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(isMyGetCard ? "获卡记录" : "兑换记录");
        tvEmpty = findViewById(R.id.tv_empty);
        // Hidden until a successful answer turns out empty, so it does not flash while loading.
        tvEmpty.setVisibility(View.GONE);
        rlvRecord = findViewById(R.id.rlv_record);
        rlvRecord.setLayoutManager(new LinearLayoutManager(this));
        if (isMyGetCard) {
            getList = new ArrayList<>();
            getAdapter = new CardGetRecordListAdapterV3(R.layout.item_card_get_record, getList);
            rlvRecord.setAdapter(getAdapter);
        } else {
            exchangeList = new ArrayList<>();
            exchangeAdapter = new CardRecordListAdapterV3(this, R.layout.item_card_buy_record, exchangeList);
            rlvRecord.setAdapter(exchangeAdapter);
        }
    }

    @Override
    public void initData() {
        if (getProcessDialog() != null) {
            // The dialog cannot be cancelled by the user, so it stays up until onResponse or
            // onError dismisses it.
            getProcessDialog().show();
        }
        String path = isMyGetCard ? "/user/collect/card/record" : "/user/collect/card/exchange/record";
        HttpMoths.getIntance().startServerRequests(path).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                int code;
                String msg;
                int size;
                if (isMyGetCard) {
                    // The anonymous TypeReference keeps the generic list type, so fastjson builds
                    // CardReCordBean rows rather than plain JSON objects.
                    DataReturnModel<List<CardBuyRecordListModelV3.CardRecordDto.CardReCordBean>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<CardBuyRecordListModelV3.CardRecordDto.CardReCordBean>>>() {
                    });
                    code = model.code;
                    msg = model.msg;
                    // Only a 200 answer touches the list; any other code leaves the rows already
                    // shown.
                    if (code == 200) {
                        getList.clear();
                        // A null data field with code 200 is treated as an empty list.
                        if (model.data != null) {
                            getList.addAll(model.data);
                        }
                        // Passes the same list object the adapter was built with, now refilled in
                        // place.
                        getAdapter.setNewData(getList);
                    }
                    // Counted after the refill; on a non-200 code it is the number of rows already
                    // shown.
                    size = getList.size();
                } else {
                    DataReturnModel<List<CardBuyRecordListModelV3.ExchangeRecordDto.RecordBean>> model = JSON.parseObject(response, new TypeReference<DataReturnModel<List<CardBuyRecordListModelV3.ExchangeRecordDto.RecordBean>>>() {
                    });
                    code = model.code;
                    msg = model.msg;
                    if (code == 200) {
                        exchangeList.clear();
                        if (model.data != null) {
                            exchangeList.addAll(model.data);
                        }
                        exchangeAdapter.setNewData(exchangeList);
                    }
                    size = exchangeList.size();
                }
                // E.g. code 200 with data [] gives size 0 and shows tvEmpty; 401 opens login and
                // closes this screen; any other code shows the server's msg as a toast.
                if (code == 200) {
                    tvEmpty.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
                } else if (code == 401) {
                    startActivity(new Intent(CardBuyRecordListActivityV3.this, LoginActivity.class));
                    finish();
                } else {
                    ToastShowImg.showText(CardBuyRecordListActivityV3.this, msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            // The dialog is closed only here and in onError; onSuccess and onFailed leave it up.
            @Override
            public void onResponse(String response, int code, String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                // Shows the message only; the list and the empty view stay as they were.
                ToastShowImg.showText(CardBuyRecordListActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                // Closes the dialog and shows a fixed load-failure toast; the list keeps whatever
                // it had.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(CardBuyRecordListActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }
}

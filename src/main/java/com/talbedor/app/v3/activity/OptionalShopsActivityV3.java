/*
 * Shows a server-loaded list of shops for an activity product and returns the id of the tapped
 * shop to the caller as the activity result. onCreate binds the views, initView connects the list
 * to an adapter backed by optinalShopsModelV3s, and initData then fetches data into that same
 * list. This order matters because the response handler calls the adapter that initView creates.
 * The coordinates come from saved preferences and the product id comes from the launching intent.
 */
package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.OptinalShopitemAdapterV3;
import com.talbedor.app.v3.bean.model.OptinalShopsModelV3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionalShopsActivityV3 extends BaseV3Activity {
    /**
     * Read from the launching intent's activityProductId extra, and 0 when that extra is absent.
     */
    private int activityProductId;
    private Dialog dialog;
    OptinalShopitemAdapterV3 optinalShopitemAdapterV3;
    @BindView(R.id.rlv_shops)
    RecyclerView rlvShops;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Shared backing list: the adapter is built over it and the network callback refills it in
     * place, so a click reads the same entries the adapter shows.
     */
    List<OptinalShopsModelV3> optinalShopsModelV3s = new ArrayList();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_optional_shops);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        initView();
        initData();
    }

    public void initView() {
        this.titleTv.setText("可选门店");
        this.rlvShops.setLayoutManager(new LinearLayoutManager(this));
        this.optinalShopitemAdapterV3 = new OptinalShopitemAdapterV3(this, R.layout.item_optional_shops, this.optinalShopsModelV3s);
        this.rlvShops.setAdapter(this.optinalShopitemAdapterV3);
        this.optinalShopitemAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Ignores positions outside the list. For example, with 3 shops a click at i = 3
                // gives 3 < 4, so it returns without a result.
                if (OptionalShopsActivityV3.this.optinalShopsModelV3s == null || OptionalShopsActivityV3.this.optinalShopsModelV3s.size() <= 0 || OptionalShopsActivityV3.this.optinalShopsModelV3s.size() < i + 1) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("shop_id", OptionalShopsActivityV3.this.optinalShopsModelV3s.get(i).getShopId());
                // Hands shop_id back with RESULT_OK and then closes the screen.
                OptionalShopsActivityV3.this.setResult(RESULT_OK, intent);
                OptionalShopsActivityV3.this.finish();
            }
        });
    }

    public void initData() {
        // The loading dialog is shown before the request and dismissed in the failure, error and
        // response callbacks.
        this.dialog = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        this.activityProductId = getIntent().getIntExtra("activityProductId", 0);
        HashMap hashMap = new HashMap();
        // Both coordinates are read as strings from preferences and sent unchanged under the keys
        // lo and la.
        String latitude = SpUtil.getString(this, "latitude");
        hashMap.put("lo", SpUtil.getString(this, "longitude"));
        hashMap.put("la", latitude);
        hashMap.put("activityProductId", Integer.valueOf(this.activityProductId));
        HttpMoths.getIntance().startServerRequest("/user/orderGroup/changeShop", hashMap).subscribe(new BaseServer() {
            @Override
            public void onFailed(String str) {
                DialogUIUtils.dismiss(OptionalShopsActivityV3.this.dialog);
            }

            @Override
            public void onError() {
                DialogUIUtils.dismiss(OptionalShopsActivityV3.this.dialog);
            }

            @Override
            public void onResponse(String str, int i, String str2) {
                DialogUIUtils.dismiss(OptionalShopsActivityV3.this.dialog);
            }

            @Override
            public void onSuccess(String str) {
                // The TypeReference keeps the generic element type, so data parses into
                // OptinalShopsModelV3 items rather than untyped JSON objects.
                DataReturnModel dataReturnModel = (DataReturnModel) JSON.parseObject(str, new TypeReference<DataReturnModel<List<OptinalShopsModelV3>>>() {
                });
                // Only a body with code 200 and non-null data changes the list; otherwise the
                // entries already shown stay in place.
                if (dataReturnModel != null && dataReturnModel.getCode() == 200) {
                    List list = (List) dataReturnModel.data;
                    if (list != null) {
                        // clear and addAll keep the same list object that the adapter and the
                        // click handler hold.
                        OptionalShopsActivityV3.this.optinalShopsModelV3s.clear();
                        OptionalShopsActivityV3.this.optinalShopsModelV3s.addAll(list);
                        OptionalShopsActivityV3.this.optinalShopitemAdapterV3.setNewData(OptionalShopsActivityV3.this.optinalShopsModelV3s);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        finish();
    }
}

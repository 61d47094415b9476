/*
 * Offers three ways to choose a place: keyword search through AMap input tips, a one-shot device
 * fix, and the user's saved addresses loaded from the server. Every choice packs an Intent, sets
 * its result code and finishes. onLocationChanged writes the shared location field and the current
 * row's text, and the current row's click handler reads both. onGetInputtips fills the tip list.
 * The location client is created on the first relocate tap and released in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.activity.MapSearchActivity.TipAdapter;
import com.talbedor.app.bean.AddressBeanV3;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the location the home page and the nearby-shop list work from. Started for request 101,
 * it answers with one of the result codes those callers read:
 * 101 a searched place ("tip", an AMap Tip); 102 the device's own location ("las", "los" as
 * Double, "ads" its address); 109 one of the user's saved addresses ("la", "lo" as Double,
 * "address", "number", "id"); 110 the current place kept as it is ("addressName").
 */
public class PlayAddressActivityV3 extends BaseV3Activity implements Inputtips.InputtipsListener, AMapLocationListener {

    /**
     * These result codes are what the callers switch on. RESULT_TIP has the same value, 101, as
     * the request code the screen is started with.
     */
    public static final int RESULT_TIP = 101;
    public static final int RESULT_LOCATION = 102;
    public static final int RESULT_ADDRESS = 109;
    public static final int RESULT_NAME = 110;

    private EditText searchEdit;
    private TextView currentView;
    private RecyclerView tipList;
    /**
     * This adapter is reused from MapSearchActivity, and it starts with an empty list.
     */
    private TipAdapter tipAdapter;
    private AddressAdapter addressAdapter;
    /**
     * Stays null until the relocate row is first tapped.
     */
    private AMapLocationClient locationClient;
    /**
     * The last fix the device gave on this screen, or null while there is none.
     */
    private AMapLocation location;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_address_v3);
        ImageView back = findViewById(R.id.play_address_back);
        searchEdit = findViewById(R.id.play_address_edit);
        tipList = findViewById(R.id.play_address_tips);
        currentView = findViewById(R.id.play_address_current);
        TextView relocateView = findViewById(R.id.play_address_relocate);
        RecyclerView addressList = findViewById(R.id.play_address_list);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A previously searched name takes priority over the stored address name. If both are
        // empty, the row starts blank.
        String name = SpUtil.getString(this, "searchAddressName", "");
        if (TextUtils.isEmpty(name)) {
            name = SpUtil.getString(this, "addressName", "");
        }
        currentView.setText(name);
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // With a fix, the caller gets coordinates plus the text shown on the row. That
                // text is the fix's POI name or address, as onLocationChanged set it, not
                // necessarily getAddress.
                if (location != null) {
                    data.putExtra("las", location.getLatitude());
                    data.putExtra("los", location.getLongitude());
                    data.putExtra("ads", currentView.getText().toString());
                    setResult(RESULT_LOCATION, data);
                } else {
                    // With no fix and no text there is nothing to return, so the screen stays
                    // open.
                    if (TextUtils.isEmpty(currentView.getText())) {
                        return;
                    }
                    data.putExtra("addressName", currentView.getText().toString());
                    setResult(RESULT_NAME, data);
                }
                finish();
            }
        });
        relocateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });

        tipList.setLayoutManager(new LinearLayoutManager(this));
        tipAdapter = new TipAdapter(new ArrayList<Tip>());
        tipList.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tip tip = tipAdapter.getItem(position);
                // The callers read the tip's point, so a tip without one can't be taken.
                if (tip == null || tip.getPoint() == null) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("tip", tip);
                setResult(RESULT_TIP, data);
                finish();
            }
        });

        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(new ArrayList<AddressBeanV3>());
        addressList.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBeanV3 address = addressAdapter.getItem(position);
                if (address == null) {
                    return;
                }
                Intent data = new Intent();
                // These extras are read back as Doubles, per the result contract above.
                data.putExtra("la", address.getLa());
                data.putExtra("lo", address.getLo());
                data.putExtra("address", address.getAddress());
                data.putExtra("number", address.getNumber());
                data.putExtra("id", address.getId());
                setResult(RESULT_ADDRESS, data);
                finish();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a query of only spaces counts as empty, which clears and hides
                // the tip list.
                search(s.toString().trim());
            }
        });

        // Saved addresses belong to a signed-in user only.
        if (GlobalVariable.TOKEN_VALID) {
            initData();
        }
    }

    /**
     * Loads the user's saved addresses.
     */
    @Override
    public void initData() {
        // The request sends no parameters. Only onResponse acts, and errors or failures leave the
        // list empty.
        HttpMoths.getIntance().startServerRequest("/user/taddress/get/taddress/list", new HashMap<String, Object>())
                .subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String body) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed(String message) {
                    }

                    @Override
                    public void onResponse(String body, int code, String message) {
                        // Any code other than 200, or a body with no data, keeps whatever list is
                        // already shown.
                        if (code == 200) {
                            Type type = new TypeToken<DataReturnModel<List<AddressBeanV3>>>() {
                            }.getType();
                            DataReturnModel<List<AddressBeanV3>> model = new Gson().fromJson(body, type);
                            if (model != null && model.data != null) {
                                addressAdapter.setNewData(model.data);
                            }
                        }
                    }
                });
    }

    /**
     * Runs on every edit. Each non-empty keyword starts a new asynchronous query, and its answer
     * arrives in onGetInputtips.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            tipAdapter.setNewData(new ArrayList<Tip>());
            tipList.setVisibility(View.GONE);
            return;
        }
        // The query is scoped by the city code saved in preferences.
        InputtipsQuery query = new InputtipsQuery(keyword, SpUtil.getString(this, "city_code", ""));
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is AMap's success code; any other answer leaves the list as it is.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && list != null) {
            // The list is replaced whole, not appended to, so it shows only the latest successful
            // answer.
            tipAdapter.setNewData(list);
            tipList.setVisibility(View.VISIBLE);
        }
    }

    private void startLocation() {
        // The client and its options are built once. Later taps reuse them and only call
        // startLocation again.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One-shot mode gives one callback per tap. Asking for the address lets the POI name
            // and address fields be filled.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only LOCATION_SUCCESS replaces the fix. On failure, the earlier fix, if any, and the row
        // text stay unchanged, and the current row still returns that earlier fix.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = aMapLocation;
            // The POI name is preferred; the street address is used when the POI name is empty.
            String name = !TextUtils.isEmpty(aMapLocation.getPoiName()) ? aMapLocation.getPoiName() : aMapLocation.getAddress();
            currentView.setText(name);
        } else {
            Toast.makeText(this, "定位失败，请检查定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The client exists only if relocate was tapped. It is stopped and then destroyed before
        // the activity tears down.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * One row per saved address: the address with its house number, then name and phone.
     */
    static class AddressAdapter extends BaseQuickAdapter<AddressBeanV3, BaseViewHolder> {

        AddressAdapter(List<AddressBeanV3> data) {
            super(R.layout.item_map_search_tip, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBeanV3 item) {
            // A null house number becomes empty so the row does not show "null". The number is
            // appended straight after the address with no separator.
            String number = item.getNumber() == null ? "" : item.getNumber();
            helper.setText(R.id.tip_name, item.getAddress() + number);
            // Name and phone are joined with a single space.
            helper.setText(R.id.tip_address, item.getRealName() + " " + item.getTel());
        }
    }
}

/*
 * Typing drives the search: the text watcher sends each trimmed value to search, which fires an
 * asynchronous AMap tips query with this activity as listener, and onGetInputtips replaces the
 * adapter's rows. A tap on a row is turned into the result intent and ends the screen.
 */
package com.talbedor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Address search for AddEditAddressActivityV3: AMap input tips for the typed text (started from
 * the "address" extra when given), in the stored city. Picking a tip with a location returns
 * RESULT_OK with "addressTitle" (its name) and "La" / "Long" (its latitude and longitude as
 * strings); back returns nothing.
 */
public class MapSearchActivity extends AppCompatActivity implements Inputtips.InputtipsListener {

    private EditText searchEdit;
    private TipAdapter tipAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        ImageView back = findViewById(R.id.map_search_back);
        searchEdit = findViewById(R.id.map_search_edit);
        RecyclerView tipList = findViewById(R.id.map_search_list);

        // Finishing without setResult leaves the result as RESULT_CANCELED with no data.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tipList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the adapter is never given null.
        tipAdapter = new TipAdapter(new ArrayList<Tip>());
        tipList.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tip is read from the adapter when the row is tapped, so it is the one shown
                // after the latest setNewData.
                Tip tip = tipAdapter.getItem(position);
                // A tip without a point (a bus line, a bare keyword) gives no place to save.
                if (tip == null || tip.getPoint() == null) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("addressTitle", tip.getName());
                // Coordinates are sent as text from String.valueOf(double), for example 31.2304
                // becomes "31.2304", so the receiver has to parse them back.
                data.putExtra("La", String.valueOf(tip.getPoint().getLatitude()));
                data.putExtra("Long", String.valueOf(tip.getPoint().getLongitude()));
                setResult(RESULT_OK, data);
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
                // The text is trimmed first, so text made only of spaces clears the list just like
                // empty text.
                search(s.toString().trim());
            }
        });

        // Must come after the watcher is attached: setText fires afterTextChanged, which runs the
        // first search for the preset address.
        String address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            searchEdit.setText(address);
            // Puts the cursor after the preset text so further typing extends it.
            searchEdit.setSelection(address.length());
        }
    }

    private void search(String keyword) {
        // Empty input sends no request and clears the list at once.
        if (TextUtils.isEmpty(keyword)) {
            tipAdapter.setNewData(new ArrayList<Tip>());
            return;
        }
        // The city comes from SpUtil under "city_code", with "" as the default when none is
        // stored.
        InputtipsQuery query = new InputtipsQuery(keyword, SpUtil.getString(this, "city_code", ""));
        // A new Inputtips object is made for every change, and each one calls back into this
        // activity.
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is AMap's success code; any other answer leaves the list as it is.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && list != null) {
            // Replaces the whole list; rows from the previous query are not kept.
            tipAdapter.setNewData(list);
        }
    }

    /**
     * One row per tip: its name and its district with address.
     */
    public static class TipAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

        public TipAdapter(List<Tip> data) {
            // Rows are inflated from item_map_search_tip, which must contain tip_name and
            // tip_address.
            super(R.layout.item_map_search_tip, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Tip item) {
            helper.setText(R.id.tip_name, item.getName());
            // Nulls become empty strings because string concatenation would otherwise print
            // "null"; a district "A" with a null address shows "A".
            String district = item.getDistrict() == null ? "" : item.getDistrict();
            String address = item.getAddress() == null ? "" : item.getAddress();
            helper.setText(R.id.tip_address, district + address);
        }
    }
}

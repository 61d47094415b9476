/*
 * Shows a vertical list of order records fetched from the server whenever the fragment's view is
 * created. onCreateView inflates the layout, binds the RecyclerView field through ButterKnife,
 * then starts the request. The success callback parses the JSON into a wrapped list model and
 * installs a layout manager and an adapter built from its records. The bound list field is shared
 * between the binding and the callback, and unbind in onDestroy sets it back to null.
 */
package com.talbedor.app.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.adapter.OrderDetailsStayPayModelV3;
import com.talbedor.app.v3.bean.model.OrderDetailsListModelV3;

import java.util.HashMap;
import java.util.List;

public class OrderStayPlayFragment extends Fragment {
    /**
     * Binding handle kept from onCreateView so onDestroy can clear the bound field; onDestroy
     * relies on onCreateView having run first.
     */
    private Unbinder bind;

    /**
     * Set by ButterKnife.bind from the inflated layout and reset to null by unbind, which is why
     * the success callback checks it.
     */
    @BindView(R.id.order_stay_pay_list)
    RecyclerView orderStayPayList;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fg_order_stay_play, container, false);
        // Bound before initData so the list field is already set when the request callback reads
        // it.
        bind = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    public void initData() {
        // Asks for page 1 with a limit of 10 and status 1, so at most the first ten matching
        // records are ever shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", 1);
        map.put("status", 1);
        HttpMoths.getIntance().startServerRequest("/user/order-operate-record/order/list", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                // Drops the response if unbind has already cleared the list field or the fragment
                // is no longer attached.
                if (orderStayPayList == null || getContext() == null) {
                    return;
                }
                // The anonymous TypeReference subclass keeps the generic type, so fastjson builds
                // the inner data as OrderDetailsListModelV3; only that data object is kept.
                OrderDetailsListModelV3 listModel = JSON.parseObject(result, new TypeReference<DataReturnModel<OrderDetailsListModelV3>>() {
                }).data;
                if (listModel != null) {
                    List<OrderDetailsListModelV3.OdsBean.RecordsBean> records = listModel.getOds().getRecords();
                    // Needs an attached context; a response arriving after the fragment is gone
                    // is dropped by the check above.
                    LinearLayoutManager layoutManager =new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    orderStayPayList.setLayoutManager(layoutManager);
                    // The adapter receives the item layout id and the parsed records list
                    // directly.
                    OrderDetailsStayPayModelV3 detailsStayPayModelV3=new OrderDetailsStayPayModelV3(R.layout.item_orderdetails_stay_pay,records);
                    orderStayPayList.setAdapter(detailsStayPayModelV3);
                }
            }

            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onResponse(String result, int flag, String desc) {

            }

            @Override
            public void onError() {

            }
        });
    }

    public static OrderStayPlayFragment newInstance() {
        return new OrderStayPlayFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound list field through the binding handle; a second call would throw.
        bind.unbind();
    }
}

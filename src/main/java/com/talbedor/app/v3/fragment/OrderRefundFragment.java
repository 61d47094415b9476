/*
 * Fetches the first page of orders with status 4 for a refund tab and ignores the result. On view
 * creation it shows a short toast, then posts limit 10, page 1 and status 4 to the same order-list
 * endpoint used elsewhere. Each response callback is empty, so the list is neither parsed nor
 * displayed, and failures pass silently. newInstance builds the fragment with no arguments.
 */
package com.talbedor.app.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;

import java.util.HashMap;

public class OrderRefundFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_order_refund,container,false);

        // Runs on each view creation, so each recreation of the view sends another request and
        // shows the toast again.
        initData();
        return view;
    }

    public void initData(){
        Toast.makeText(getContext(), "退款", Toast.LENGTH_SHORT).show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", 1);
        map.put("status",4);
        HttpMoths.getIntance().startServerRequest("/user/order-operate-record/order/list", map).subscribe(new BaseServer() {

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onResponse(String data, int code, String time) {

            }
        });
    }

    public static OrderRefundFragment newInstance() {
        return new OrderRefundFragment();
    }
}

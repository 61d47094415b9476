/*
 * Shows a refund as plain text in the single tvRefundInfo view. onCreate reads the ids from the
 * intent and calls loadData once. loadData posts them to order/refundNew/info and writes the reply
 * into that view. A reply without an object under "data" shows its "msg", or a fallback line when
 * there is none. A failed request only shows a toast and leaves the text as the layout set it.
 */
package com.talbedor.app.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;
import java.util.Map;

/**
 * The old refund-details screen, opened from an order row with "orderId" and "refundId": loads the
 * refund of that order and shows what the server returns, one line per field.
 */
public class OrderRefundInfoActivity extends BaseActivity {

    /**
     * This view is written only from the network callback, so it must be found in onCreate before
     * loadData is called.
     */
    private TextView tvRefundInfo;

    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_info);
        setBaseTitle("退款详情", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        tvRefundInfo = findViewById(R.id.tvRefundInfo);
        loadData("" + getIntent().getStringExtra("orderId"), getIntent().getStringExtra("refundId"));
    }

    private void loadData(String orderId, String refundId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // refundId is optional: without the extra, the request carries only orderId.
        if (refundId != null) {
            map.put("refundId", refundId);
        }
        NetUtil.post(this, DataInfo.URL + "order/refundNew/info", map, new NetUtil.CallBack() {
            @Override
            public void success(JsonObject jsonObject) {
                JsonElement data = jsonObject.get("data");
                if (data == null || !data.isJsonObject()) {
                    String msg = jsonObject.has("msg") ? jsonObject.get("msg").getAsString() : "暂无退款信息";
                    tvRefundInfo.setText(msg);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Fields come out in the order the JsonObject holds them. Nested objects, arrays
                // and JSON nulls are skipped because none of them is a primitive. Example:
                // {"state":"2","money":"9.90","items":[]} gives "state: 2\nmoney: 9.90\n".
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    if (value.isJsonPrimitive()) {
                        sb.append(entry.getKey()).append(": ").append(value.getAsString()).append('\n');
                    }
                }
                tvRefundInfo.setText(sb.toString());
            }

            @Override
            public void error(String json) {
                ToastShowImg.showText(OrderRefundInfoActivity.this, "服务器请求失败，请稍后重试！");
            }
        });
    }
}

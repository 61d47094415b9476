/*
 * Shows one invalid cart entry per row of a BaseQuickAdapter list. convert copies the entry's
 * picture, name, spec and reason text into the row, then wires the row's delete view to a server
 * request. That request deletes the entry's cart id through HttpMoths. A 200 reply is announced by
 * posting a CartMessage on the default EventBus, so the adapter itself never edits its own list.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.bean.model.CardShopModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InvalidationListAdapter extends BaseQuickAdapter<CardShopModelV3.InvalidCartDtoListBean, BaseViewHolder> {
    public InvalidationListAdapter(int layoutResId, List<CardShopModelV3.InvalidCartDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardShopModelV3.InvalidCartDtoListBean item) {
        ImageView iamgePic = helper.getView(R.id.invalidation_goods_pic);
        LinearLayout layout_bg = helper.getView(R.id.layout_bg);
        TextView hide_delete = helper.getView(R.id.hide_delete);
        // A null or empty URL skips the Glide load entirely, and the same holds for the name and
        // reason texts below.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            Glide.with(mContext).load(item.getPicUrl()).into(iamgePic);
        }
        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.invalidation_goods_name, item.getProductName());
        }
        // The spec container is hidden with GONE rather than emptied, so an entry without a spec
        // takes up no space in the row.
        if (!TextUtils.isEmpty(item.getSpecValue())) {
            layout_bg.setVisibility(View.VISIBLE);
            helper.setText(R.id.specificationTv, item.getSpecValue());
        } else {
            layout_bg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getInvalidText())) {
            helper.setText(R.id.shop_activty_hint, item.getInvalidText());
        }

        // A new listener is attached on every bind, so a recycled row always deletes the entry it
        // currently shows, taken from this call's item parameter.
        hide_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // Only this entry's id is sent, under the cartIds key.
                map.put("cartIds", item.getId());
                HttpMoths.getIntance().startServerRequest("/user/cart/delete", map).subscribe(new BaseServer() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResponse(String message, int code, String object) {
                        // Only code 200 posts the event; other codes and the error and failure
                        // callbacks do nothing here, and the list stays as it is.
                        if (code == 200) {
                            EventBus.getDefault().post(new CartMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onSuccess(String message) {

                    }
                });
            }
        });

    }
}

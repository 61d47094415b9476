/*
 * Shows a shop's goods as cards with image, name and price, plus an add button that puts one unit
 * of that goods spec into the user's cart. A 200 reply shows a success toast, calls addCount and
 * posts a CartMessage on the default EventBus. A 401 reply opens the login screen, and any other
 * code shows the server's message in a toast.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.ShopGoodsModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailsAdapterV3 extends BaseQuickAdapter<ShopGoodsModelV3.RecordsBean, BaseViewHolder> {

    public ShopDetailsAdapterV3(int layoutResId, @Nullable List<ShopGoodsModelV3.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsModelV3.RecordsBean item) {
        ImageView view = helper.getView(R.id.iv_goods);
        // mContext is the context held by BaseQuickAdapter. Glide loads the picture URL into this
        // recycled image view, replacing any earlier load on it.
        Glide.with(mContext).load(item.getPic()).into(view);
        helper.setText(R.id.tv_name, item.getName());
        // The price is appended unformatted after the yuan sign, so 12.5 shows as ￥12.5.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());

        ImageView iv_add = helper.getView(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // Each tap sends its own request, so two quick taps add two units because the
                    // button stays enabled while a request is in flight.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    map.put("specId", item.getId());
                    map.put("addType", 5);
                    HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
                        @Override
                        public void onSuccess(String json) {
                        }

                        @Override
                        public void onFailed(String message) {
                        }

                        @Override
                        public void onError() {
                        }

                        // This is the only callback that branches on the server code; the other
                        // three do nothing.
                        @Override
                        public void onResponse(String response, int code, String message) {
                            if (code == 200) {
                                ToastShowImg.showText(mContext, "添加成功", ToastShowImg.TYPE_TRUE);

                                addCount();

                                // Every subscriber to CartMessage on the default bus is told of
                                // the add.
                                EventBus.getDefault().post(new CartMessage());

                            } else if (code == 401) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                ToastShowImg.showText(mContext, message, ToastShowImg.TYPE_FALSE);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Posts an empty parameter map to the cart count endpoint. In this adapter it is called only
     * after a successful add.
     */
    public void addCount() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String response, int code, String message) {
            }
        });
    }
}

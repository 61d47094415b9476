/*
 * Binds rows of a saved-shop list: logo, name, score, distance, and a self-operated tag when
 * shopType is 1. Tapping the row opens ShopDetailsActivityV3 with the shop id under the key
 * "shopid". The pin and cancel buttons each send a request keyed by the item's id. Only a response
 * with code 200 shows a toast and posts a CollectionEvent, so the screen that owns the list can
 * reload it. The adapter never edits its own data, so the list changes only after that reload.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.bean.model.ShopCollectionModelV3;
import com.talbedor.app.v3.event.CollectionEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCollectionAdapter extends BaseQuickAdapter<ShopCollectionModelV3.DataBean, BaseViewHolder> {

    public ShopCollectionAdapter(int layoutResId, List<ShopCollectionModelV3.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCollectionModelV3.DataBean item) {

        // A null entry is skipped, so its recycled row keeps whatever the previous bind left.
        if (item == null)
            return;


        ImageView shopPic = helper.getView(R.id.iv_shop_pic);

        // Empty fields clear their view, so a recycled row does not keep the previous shop's
        // logo, name, score or distance.
        if (!TextUtils.isEmpty(item.getLogo())) {
            Glide.with(mContext).load(item.getLogo()).into(shopPic);
        } else {
            Glide.with(mContext).clear(shopPic);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_shop_name, item.getName());
        } else {
            helper.setText(R.id.tv_shop_name, "");
        }

        if (!TextUtils.isEmpty(item.getScore())) {
            helper.setText(R.id.tv_shop_score, "店铺评分：" + item.getScore() + "分");
        } else {
            helper.setText(R.id.tv_shop_score, "");
        }
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setText(R.id.tv_shop_distance, "距离：" + item.getDistance() + "km");
        } else {
            helper.setText(R.id.tv_shop_distance, "");
        }

        // Type 1 shows the tag with fixed text. Any other type hides it.
        if (item.getShopType() == 1) {
            helper.getView(R.id.zy).setVisibility(View.VISIBLE);
            helper.setText(R.id.zy, "自营");
        } else {
            helper.getView(R.id.zy).setVisibility(View.GONE);
        }

        // The row's id value is not passed here; the extra carries getShopId. The pin and cancel
        // buttons use getId.
        helper.getView(R.id.t_view).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                Intent intent = new Intent(mContext, ShopDetailsActivityV3.class);
                intent.putExtra("shopid", item.getShopId());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.collection_top).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {


                HashMap<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                // Only onResponse with code 200 does anything. The success, failure and error
                // callbacks are empty, so any other outcome leaves the list unchanged and shows no
                // message.
                HttpMoths.getIntance().startServerRequest("/user/personal/shop/top", map).subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(String data) {

                    }

                    @Override
                    public void onResponse(String data, int code, String msg) {
                        if (code == 200) {
                            ToastShowImg.showText(mContext, "置顶成功", ToastShowImg.TYPE_TRUE);
                            // The event carries no data; subscribers are expected to refetch the
                            // whole list to pick up the new order.
                            EventBus.getDefault().post(new CollectionEvent());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

            }
        });

        helper.getView(R.id.collection_cancel).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {


                HashMap<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                // Uses the same request flow as pinning, with a different path. The row is not
                // removed locally and disappears only when the event triggers a reload.
                HttpMoths.getIntance().startServerRequest("/user/personal/shop/delete", map).subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(String data) {

                    }

                    @Override
                    public void onResponse(String data, int code, String msg) {
                        if (code == 200) {
                            ToastShowImg.showText(mContext, "取消成功", ToastShowImg.TYPE_TRUE);
                            EventBus.getDefault().post(new CollectionEvent());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });


            }
        });


    }
}

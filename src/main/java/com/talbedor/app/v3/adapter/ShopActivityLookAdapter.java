/*
 * Binds each ShopActivityLookModelV3 row to a name and a distance label in kilometres. Empty text
 * falls back to a blank name or to 0km.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopActivityLookModelV3;

import java.util.List;

public class ShopActivityLookAdapter extends BaseQuickAdapter<ShopActivityLookModelV3, BaseViewHolder> {

    private Context mContext;

    public ShopActivityLookAdapter(Context context, int layoutResId, List<ShopActivityLookModelV3> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopActivityLookModelV3 shopOrderModel) {

        // A null item leaves the row untouched.
        if (shopOrderModel == null) return;

        ImageView ivLogo = helper.getView(R.id.iv_logo);

        if (!TextUtils.isEmpty(shopOrderModel.getName())) {
            helper.setText(R.id.tv_name, shopOrderModel.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // A distance of "1.5" renders as "距离：1.5km". A null or empty distance renders as "距离：0km".
        if (!TextUtils.isEmpty(shopOrderModel.getDistance())) {
            helper.setText(R.id.tv_distance, "距离：" + shopOrderModel.getDistance() + "km");
        } else {
            helper.setText(R.id.tv_distance, "距离：0km");
        }
    }


}

/*
 * Lists the friends who bargained on an item: each BargainRecordDtosBean row shows the user's
 * avatar, name, time and the amount cut. Missing strings are written as empty text and a missing
 * avatar loads a null model, so values from a recycled row are cleared.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.BargainingDetailsModelV3;

import java.util.List;

public class BuddyBargainingListAdapterV3 extends BaseQuickAdapter<BargainingDetailsModelV3.BargainRecordDtosBean, BaseViewHolder> {
    public BuddyBargainingListAdapterV3(int layoutResId, List<BargainingDetailsModelV3.BargainRecordDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainingDetailsModelV3.BargainRecordDtosBean item) {
        // Null records leave the recycled row's previous content, including the
        // avatar image.
        if (item == null) {
            return;
        }
        // The row layout must contain im_tx, tv_name, tv_time and tv_price.
        ImageView imageView = helper.getView(R.id.im_tx);
        if (!TextUtils.isEmpty(item.getUserIcon())) {
            Glide.with(mContext).load(item.getUserIcon()).into(imageView);
        } else {
            // Loading a null model makes Glide clear the view, so a recycled row does not keep
            // another user's avatar.
            Glide.with(mContext).load((String) null).into(imageView);
        }
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        //砍掉0.1元
        if (item.getPrice() > 0.0) {
            // Only positive amounts are shown; zero or a negative amount clears the text.
            helper.setText(R.id.tv_price, "砍掉" + item.getPrice() + "元");
        } else {
            helper.setText(R.id.tv_price, "");
        }

    }
}

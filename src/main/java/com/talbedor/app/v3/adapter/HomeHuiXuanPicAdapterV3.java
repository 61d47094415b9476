/*
 * Binds each HomeDataItem into a row by loading its picture as a bitmap with Glide and making the
 * row's layout pass the item to AppDataTypeJumpUtils when tapped. The context given to the
 * constructor serves both the image load and the jump.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.util.List;

public class HomeHuiXuanPicAdapterV3 extends BaseQuickAdapter<HomeDataItem, BaseViewHolder> {

    private Context mContext;

    public HomeHuiXuanPicAdapterV3(Context context, int layoutResId, List<HomeDataItem> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDataItem item) {
        // A null item returns before any view is touched, so the row keeps whatever it showed from
        // its previous bind.
        if (item == null) {
            return;
        }
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).asBitmap()
                .load(item.getPic())
                .into(iv_pic);


        RelativeLayout layout = helper.getView(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's click type is set to -1 on every tap, just before the item is handed
                // to the jump helper, so the helper always receives that value from this row.
                item.setTypeClick(-1);
                AppDataTypeJumpUtils.handleHomeDataJump(mContext, item);
            }
        });
    }
}

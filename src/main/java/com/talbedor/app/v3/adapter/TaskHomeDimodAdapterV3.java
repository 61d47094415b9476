/*
 * Fills each row, using the layout passed in as layoutResId, with a HomeDataItem's name and
 * picture. Taps on the row's relayout view are forwarded to the ItemListener. BaseQuickAdapter
 * calls convert once per bound row. The listener is read at tap time, so it can be set after the
 * list is already shown.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.util.List;

public class TaskHomeDimodAdapterV3 extends BaseQuickAdapter<HomeDataItem, BaseViewHolder> {
    private ItemListener itemListener;
    private Context mContext;

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public TaskHomeDimodAdapterV3(Context context, int layoutResId, @Nullable List<HomeDataItem> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDataItem item) {
        // A null item leaves the recycled row exactly as it was.
        if (item == null) return;
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        RelativeLayout relayout = baseViewHolder.getView(R.id.relayout);
        // An empty name leaves the reused row's previous text in place.
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }
        ImageView ivLogo = baseViewHolder.getView(R.id.iv_logo);
        // asBitmap loads the picture as a still bitmap. DiskCacheStrategy.ALL keeps both the
        // fetched data and the decoded result on disk.
        Glide.with(mContext).asBitmap()
                .load(item.getPic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
        // The listener captures this bind's item, so a tap reports the item shown at bind time.
        relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.click(item);
                }
            }
        });
    }

    public interface ItemListener {
        void click(HomeDataItem item);
    }

}

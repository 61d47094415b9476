/*
 * Binds navigation entries into a layout chosen by the caller, each showing an icon loaded with
 * Glide and a title. Tapping the ll_icon_title layout passes the entry, and the position it had
 * when bound, to the callback from setOnItemClick.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.HomeBannerBean;

import java.util.List;

public class LittleModuleAdapter extends BaseQuickAdapter<HomeBannerBean.NavigationBean, BaseViewHolder> {
    private Context context;

    private List<HomeBannerBean.NavigationBean> navigation;
    public interface OnItemClick{
        void onClick(HomeBannerBean.NavigationBean item, int position);
    }
    OnItemClick onItemClick;
    /**
     * The layout id comes from the caller; convert expects that layout to hold iv_icon_title,
     * tv_icon_title and ll_icon_title.
     */
    public LittleModuleAdapter(@LayoutRes int layoutResId, @Nullable List<HomeBannerBean.NavigationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBannerBean.NavigationBean item) {
        ImageView imageView = holder.getView(R.id.iv_icon_title);
        Glide.with(holder.convertView).load(item.getPic()).into(imageView);

        TextView tvtitle=holder.getView(R.id.tv_icon_title);
        tvtitle.setText(item.getName());

        //点击事件
        final int position=holder.getAdapterPosition();
        LinearLayout ll_icon_title=holder.getView(R.id.ll_icon_title);
        ll_icon_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(item,position);
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The count comes from the base adapter, taken from the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        // The count follows the size of the navigation list.
        return super.getItemCount();
    }
}

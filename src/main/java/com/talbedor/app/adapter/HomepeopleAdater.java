/*
 * Binds each HomepeopleBean into home_people_item, loading its image with Glide and showing its
 * name and money text. A tap on the people_id layout reports the bean and its position to the
 * callback set through setOnItemClick.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.HomepeopleBean;

import java.util.List;

public class HomepeopleAdater extends BaseQuickAdapter<HomepeopleBean, BaseViewHolder> {

    Context context;
    List<HomepeopleBean> data;
    public interface OnItemClick{
        void onClick(HomepeopleBean item, int position);
    }
    OnItemClick onItemClick;


    public HomepeopleAdater( Context context, List<HomepeopleBean> data) {
        super(R.layout.home_people_item, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomepeopleBean item) {
        ImageView imageView =baseViewHolder.getView(R.id.home_people_imageview);
        TextView name=baseViewHolder.getView(R.id.home_people_name);
        TextView money=baseViewHolder.getView(R.id.home_people_money);
        LinearLayout people_id=baseViewHolder.getView(R.id.people_id);
        // Glide is given the row view, so the request is scoped to whatever hosts that view.
        Glide.with(baseViewHolder.convertView).load(item.getImaviewpath()).into(imageView);
        name.setText(item.getName());
        money.setText(item.getMoney());
        // The position is read at bind time; if rows move without a rebind, the reported position
        // is still the one from that bind.
        final int position =baseViewHolder.getAdapterPosition();
        people_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the row is tapped, so setOnItemClick may come after
                // binding.
                onItemClick.onClick(item,position);
            }
        });
    }

    public void  setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
}

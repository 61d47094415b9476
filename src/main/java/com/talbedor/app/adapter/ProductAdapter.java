/*
 * Lists cart entries held in a SparseArray for a ListView, with name, price, count, optional
 * attribute text, and plus and minus buttons. The buttons never change the data. They post an
 * EventBus event: GoodsListEvent when the flag is "ShopInfo", GoodsItemEvent when it is
 * "GoodsItem". The event carries 1 for add or 0 for remove, plus the entry's id and attr. The
 * shown count changes only when the data is changed elsewhere and the list is redrawn.
 */
package com.talbedor.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.event.GoodsItemEvent;
import com.talbedor.app.event.GoodsListEvent;
import com.talbedor.app.model.CartInfoModel;

import org.greenrobot.eventbus.EventBus;

public class ProductAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Read by index with valueAt, so list positions follow the array's ascending key order, not
     * the key values; with keys 7 and 3, position 0 is key 3.
     */
    private SparseArray<CartInfoModel> dataList;
    private String ActivityFlag;

    public ProductAdapter(Activity activity, SparseArray<CartInfoModel> list,String ActiviryName) {
        this.activity = activity;
        dataList = list;
        ActivityFlag=ActiviryName;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.valueAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an entry's id shifts when entries before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Viewholder holder;
        // A recycled row carries its Viewholder as its tag, so only new rows are inflated and
        // looked up.
        if (view == null){
            view = LayoutInflater.from(activity).inflate(R.layout.product_item,null);
            holder = new Viewholder();
            holder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            holder.tv_attr = (TextView)view.findViewById(R.id.tv_attr);
            holder.tv_price = (TextView)view.findViewById(R.id.tv_price);
            holder.iv_add=(ImageView)view.findViewById(R.id.iv_add);
            holder.iv_remove=(ImageView)view.findViewById(R.id.iv_remove);
            holder.tv_count=(TextView)view.findViewById(R.id.tv_count);
            view.setTag(holder);
        }else {
            holder = (Viewholder) view.getTag();
        }
        holder.tv_name.setText(dataList.valueAt(position).name);
        holder.tv_price.setText("¥"+dataList.valueAt(position).price);
        holder.tv_count.setText(String.valueOf(dataList.valueAt(position).count));
        // A null or empty attribute description hides the attribute line.
        if (!TextUtils.isEmpty(dataList.valueAt(position).attrDes)){
            holder.tv_attr.setText(dataList.valueAt(position).attrDes);
            holder.tv_attr.setVisibility(View.VISIBLE);
        }else {
            holder.tv_attr.setVisibility(View.GONE);
        }
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any flag other than "ShopInfo" or "GoodsItem" makes the buttons post nothing.
                if ("ShopInfo".equals(ActivityFlag)) {
                    EventBus.getDefault().post(new GoodsListEvent(1, dataList.valueAt(position).id, dataList.valueAt(position).attr));
                } else if ("GoodsItem".equals(ActivityFlag)) {
                    EventBus.getDefault().post(new GoodsItemEvent(1, dataList.valueAt(position).id, dataList.valueAt(position).attr));
                }
            }
        });
       holder.iv_remove.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           if ("ShopInfo".equals(ActivityFlag)){
                EventBus.getDefault().post(new GoodsListEvent(0,dataList.valueAt(position).id,dataList.valueAt(position).attr));
               }else if ("GoodsItem".equals(ActivityFlag)){
               EventBus.getDefault().post(new GoodsItemEvent(0,dataList.valueAt(position).id,dataList.valueAt(position).attr));
           }
           }
       });
        return view;
    }
    class Viewholder {
        TextView tv_name;
        TextView tv_attr;
        TextView tv_price;
        TextView tv_count;
        ImageView iv_add;
        ImageView iv_remove;
    }
}

/*
 * RecyclerView adapter listing shop address entries: each row shows the shop name, the distance
 * with a km suffix, the address and a selection image. The selected row is stored as an index in
 * selectPosition. setCheckPosition stores a new index and redraws every row through
 * notifyDataSetChanged, and onBindViewHolder chooses the sel or unsel drawable by comparing each
 * position with that index. A row tap only reports the view and position to OnItemClickListener;
 * the adapter changes the selection only through setCheckPosition.
 */
package com.talbedor.app.eatfruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.eatfruit.ShopAddressBean;

import java.util.List;

public class ShopAddressAdapter extends RecyclerView.Adapter<ShopAddressAdapter.ViewHolder> {
    private List<ShopAddressBean.DataBean.FruitShopAddressListBean> fruitShopAddressList;
    public Context mContext;
    public boolean flag;
    /**
     * This field is never initialised, so it starts at Java's default 0 and the first row shows
     * sel until setCheckPosition is called. Setting it to -1 clears the mark, and an index with no
     * matching row marks nothing.
     */
    private int selectPosition;
    OnItemClickListener mOnItemClickListener;


    public ShopAddressAdapter(List<ShopAddressBean.DataBean.FruitShopAddressListBean> fruitShopAddressList, Context context) {
        this.fruitShopAddressList = fruitShopAddressList;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and attachToRoot false, because
        // RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_shop_address_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ShopAddressBean.DataBean.FruitShopAddressListBean shopAddressBean = fruitShopAddressList.get(position);
        holder.shopname.setText(shopAddressBean.getShopName());
        // The distance is shown exactly as returned, followed by km, so a distance of 3 shows as
        // 3km.
        holder.distanceNum.setText(shopAddressBean.getDistance()+"km");
        holder.shopAddress.setText(shopAddressBean.getAddress());
        // Every row gets either the selected or the unselected image, so recycled holders always
        // match selectPosition. With -1 every row is reset.
        if (selectPosition != -1) {
            if (selectPosition != position) {
                holder.selectImg.setImageResource(R.drawable.unsel);
            } else {
                holder.selectImg.setImageResource(R.drawable.sel);
            }
        } else {
            holder.selectImg.setImageResource(R.drawable.unsel);
        }
        // 点击时若设置了回调，则通知回调
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position passed on is the one captured when the row was bound, and it
                    // indexes fruitShopAddressList.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    public interface OnItemClickListener {
        // 点击事件
        void onItemClick(View v, int position);

    }

    /**
     * 设置自定义监听器
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        // Every entry is shown; unlike UserAddressAdapter, this count has no collapsed cap.
        return fruitShopAddressList.size();
    }


    /**
     * 记录被选中的位置并刷新列表
     *
     * @param position 被点击的地方
     */
    public void setCheckPosition(int position) {
        // A full refresh rebinds every visible row, so in one pass the old row goes back to unsel
        // and the new row gets sel. Notifying only the new position would leave the old row
        // marked.
        selectPosition = position;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's children once, when the holder is created. root is the whole item view
     * and receives the click listener in onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView shopname;
        public final TextView distanceNum;
        public final TextView shopAddress;
        public final ImageView selectImg;
        public final LinearLayout itemLayout;
        View root;

        public ViewHolder(View itemView) {
            super(itemView);
            shopname = (TextView) itemView.findViewById(R.id.shopname);
            distanceNum = (TextView) itemView.findViewById(R.id.distanceNum);
            shopAddress = (TextView) itemView.findViewById(R.id.shopAddress);
            selectImg = (ImageView) itemView.findViewById(R.id.selImg);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.long_layout);
            root = itemView;
        }
    }
}

/*
 * RecyclerView adapter for the user's saved addresses: each row shows the name, phone and address,
 * with a sel or unsel image marking the row whose index is in selectPosition. The public flag, set
 * through getFlag, switches getItemCount between the whole list and at most its first three
 * entries. getFlag does not notify the adapter, so the row count changes only on the next refresh.
 * The selection starts at row 0, moves only through setCheckPosition (which redraws every row) and
 * is read back with getCheckPositon. A row tap only reports the view and position to
 * OnItemClickListener.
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

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> {
    private List<ShopAddressBean.DataBean.UserAddressListBean> userAddressList;
    public Context mContext;
    /**
     * Defaults to false, so the list starts collapsed: 5 addresses give 3 rows until flag becomes
     * true and the adapter is refreshed.
     */
    public boolean flag;
    /**
     * Starting at 0 marks the first address as selected before any call to setCheckPosition; -1
     * means no row is marked.
     */
    private int selectPosition = 0;
    OnItemClickListener mOnItemClickListener;


    public UserAddressAdapter(List<ShopAddressBean.DataBean.UserAddressListBean> userAddressList, Context context) {
        this.userAddressList = userAddressList;
        this.mContext = context;
    }

    /**
     * Only stores the value. No notify call is made here, so the caller must refresh the adapter
     * before getItemCount's new result takes effect.
     */
    public void getFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_address_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ShopAddressBean.DataBean.UserAddressListBean userAddressBean = userAddressList.get(position);
        holder.username.setText(userAddressBean.getName());
        holder.telNum.setText(userAddressBean.getTel());
        holder.userAddress.setText(userAddressBean.getAddress());
        // With -1, every row is unsel; with any other value, only the row equal to it gets sel.
        // Both outcomes set an image, so recycled holders never keep a stale mark.
        if (selectPosition != -1) {
            if (selectPosition == position) {
                holder.selectImg.setImageResource(R.drawable.sel);
            } else {
                holder.selectImg.setImageResource(R.drawable.unsel);
            }
        } else {
            holder.selectImg.setImageResource(R.drawable.unsel);
        }
        // 点击时若设置了回调，则通知回调
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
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
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        if (flag) {
            return userAddressList.size();
        } else {
            // 折叠时最多显示3条
            return Math.min(3, userAddressList.size());
        }
    }


    /**
     * 记录被选中的位置并刷新列表
     *
     * @param position 被点击的地方
     */
    public void setCheckPosition(int position) {
        // The index is kept even when it lies beyond the rows shown while collapsed: choosing 4
        // with flag false marks no visible row, yet getCheckPositon still returns 4.
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored index as it is, which can be -1 after a clear.
     */
    public int getCheckPositon() {
        return selectPosition;
    }


    /**
     * Caches the row's child views when the holder is created; root is the whole item view and
     * receives the tap listener at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView username;
        public final TextView telNum;
        public final TextView userAddress;
        public final ImageView selectImg;
        public final LinearLayout itemLayout;
        View root;

        public ViewHolder(View itemView) {
            super(itemView);
            username = (TextView) itemView.findViewById(R.id.username);
            telNum = (TextView) itemView.findViewById(R.id.telNum);
            userAddress = (TextView) itemView.findViewById(R.id.userAddress);
            selectImg = (ImageView) itemView.findViewById(R.id.selImg);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.long_layout);
            root = itemView;
        }
    }
}

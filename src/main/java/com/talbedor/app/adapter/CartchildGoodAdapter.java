/*
 * Shows the goods of one shop in a cart as checkable, swipeable rows. Every tap on a row's
 * checkbox, every tap on its delete area and every long press on the row body goes to one
 * OnItemClickListener as a view and position pair, so the host tells the actions apart by the view
 * it gets. Checked state is read from each GoodsBean when a row is bound. ischeckAllchild reports
 * whether the whole shop counts as selected.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.bean.ShopBean;
import com.talbedor.app.fitsystemwindow.SwipeLayout;

import java.util.List;

public class CartchildGoodAdapter extends RecyclerView.Adapter<CartchildGoodAdapter.ViewHolder> {

    /**
     * Backing list, held by reference. getItemCount and ischeckAllchild read it live, so changes
     * the caller makes show up on the next bind.
     */
    private List<ShopBean.GoodsBean> shopGoodList;

    public Context mContext;

    /**
     * Optional single receiver for every row action. While it is null, taps and long presses do
     * nothing.
     */
    OnItemClickListener mOnItemClickListener;


    public CartchildGoodAdapter(List<ShopBean.GoodsBean> shopGoodList, Context context) {
        this.shopGoodList = shopGoodList;
        this.mContext = context;
    }

    @Override
    public CartchildGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_chid_item, parent, false);
        return new CartchildGoodAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Checkbox state comes from the bean on every bind, so a recycled view never keeps the
        // previous row's tick. The bean is not updated here; the listener has to flip isCheck and
        // refresh.
        holder.childCheckImg.setChecked(shopGoodList.get(position).isCheck());
        //checkbox
        holder.childCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is the one captured at bind time, so the listener gets the
                    // index that was valid when the row was last bound.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.allLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
                // Returns false, so the long press is reported as not consumed after the listener
                // has run.
                return false;
            }
        });

        // Hides the divider only on the first row. No branch makes it visible again, so a recycled
        // view keeps whatever visibility it had before.
        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return shopGoodList.size();
    }

    /**
     * Caches the row's subviews. Only the checkbox, delete area, body layout and divider are used
     * by this adapter's bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox childCheckImg;
        SwipeLayout swipeLayout;
        public final TextView priceTv, moreTv, productName;

        public final TextView hdTitle;
        public final TextView hdHint;
        public final TextView numTv;

        public ImageView ivMinus, ivAdd;
        public final TextView memeberPriceTv;

        public final TextView ggTv;
        public ImageView prudectImg;
        public View lineView;
        LinearLayout delLayout, allLayout;

        public ViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipelayout);
            hdHint = (TextView) view.findViewById(R.id.hdHint);
            hdTitle = (TextView) view.findViewById(R.id.hdsm);
            moreTv = (TextView) view.findViewById(R.id.moreTv);
            ggTv = (TextView) view.findViewById(R.id.specificationTv);
            productName = (TextView) view.findViewById(R.id.productName);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            memeberPriceTv = (TextView) view.findViewById(R.id.memeberPriceTv);
            numTv = (TextView) view.findViewById(R.id.tvCount);
            prudectImg = (ImageView) view.findViewById(R.id.memeberImg);
            childCheckImg = (CheckBox) view.findViewById(R.id.childCheckImg);
            ivMinus = (ImageView) view.findViewById(R.id.ivMinus);
            ivAdd = (ImageView) view.findViewById(R.id.ivAdd);
            // Looks up childCheckImg a second time with the same id, so the field gets the same
            // view as above.
            childCheckImg = (CheckBox) view.findViewById(R.id.childCheckImg);
            lineView = view.findViewById(R.id.lineView);
            delLayout = (LinearLayout) view.findViewById(R.id.hide_view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);

        }
    }


    /**
     * Returns false at the first unchecked good and true otherwise. An empty list therefore counts
     * as all checked.
     */
    public boolean ischeckAllchild() {
        for (int i = 0; i < shopGoodList.size(); i++) {
            if (!shopGoodList.get(i).isCheck()) {
                return false;
            }
        }

        return true;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Uses the adapter position as the id, so ids follow the row index rather than the goods
     * themselves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

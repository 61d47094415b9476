/*
 * Adapter for a list or grid view whose items are image address strings. Each cell is inflated
 * from cart_like_product_item once and then reused through a ViewHolder kept in the view's tag.
 * Only the product image is bound from the data. The play button and the add-cart button each
 * report the tapped view, the address and the position to the listener, if one is set. The context
 * must be an Activity, since getView casts it to get the layout inflater.
 */
package com.talbedor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CartLikeProductAdapter  extends BaseAdapter {
    private List<String> mGridData = new ArrayList<String>();
    private Context mContext;
             /* 加入mOnItemListener */
    OnItemClickListener mOnItemClickListener;
    public CartLikeProductAdapter(Context context, List<String> gridData) {
        this.mContext = context;
        this.mGridData = gridData;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws; a null list would make
     * getCount throw.
     */
    public void setGridData(List<String> urlList) {
        this.mGridData = urlList;
        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and id 0 below for every position, so callers get the address only
        // through the click callback.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final ViewHolder holder;

        // A null view means there is nothing to recycle, so the layout is inflated and its child
        // views are looked up once.
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater vi = ((Activity) mContext).getLayoutInflater();
            v = vi.inflate(R.layout.cart_like_product_item, parent, false);


            holder.goodNameTv = (TextView) v.findViewById(R.id.goodName);
            holder.priceTv = (TextView) v.findViewById(R.id.priceTv);
            holder.memeberPriceTv = (TextView) v.findViewById(R.id.memeberPriceTv);
            holder.priceTv= (TextView) v.findViewById(R.id.priceTv);
            holder.goodImg = v.findViewById(R.id.productImg);

            holder.playBtn = (ImageView) v.findViewById(R.id.playBtn);
            holder.addCartImg = (ImageView) v.findViewById(R.id.addCart);
            holder.memeberImg= (ImageView) v.findViewById(R.id.memeberImg);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The image is reloaded on every call because a recycled cell may still show another
        // position's image.
        Glide.with(mContext).load(mGridData.get(position)).into(holder.goodImg) ;
        // Listeners are replaced on every call so that the captured position matches the cell's
        // current position.
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mGridData.get(position), position);
                }
            }
        });

        holder.addCartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mGridData.get(position), position);
                }
            }
        });

        return v;
    }

    private  class ViewHolder {

        TextView goodNameTv;
        TextView memeberPriceTv;
        TextView  priceTv;

        ImageView addCartImg;
        ImageView goodImg;
        ImageView playBtn;
        ImageView memeberImg;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, String item, int position);
    }
}

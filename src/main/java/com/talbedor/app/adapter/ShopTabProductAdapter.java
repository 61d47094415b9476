/*
 * Shows a grid of product cells, one per string in the list, where the string is loaded by Glide
 * as the product picture. The play button and the add-cart button of a cell both fire the same
 * OnItemClickListener with the cell's string and position; the clicked view is passed so a caller
 * can tell the two apart. setGridData swaps in a new list and redraws. The context has to be an
 * Activity, because getView inflates through it.
 */
package com.talbedor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;

import java.util.ArrayList;
import java.util.List;

public class ShopTabProductAdapter extends BaseAdapter {

        private List<String> mGridData = new ArrayList<>();
        private Context mContext;
        OnItemClickListener mOnItemClickListener;
        public ShopTabProductAdapter(Context context, List<String> mCategoryNavs) {
            mContext = context;
            // The given list is kept by reference, so later changes to it show up on the next
            // redraw.
            mGridData = mCategoryNavs;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            mOnItemClickListener = onItemClickListener;
        }

        public void setGridData(List<String> categoryNavs) {
            mGridData = categoryNavs;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mGridData.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0 for every position. Callers get a
            // cell's string from the click callback instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflating with the parent and false applies the grid's layout params without
                // attaching the view. The cast requires mContext to be an Activity.
                convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.shop_tab_product_item,parent , false);
                holder = new ViewHolder();
                holder.goodNameTv = (TextView)convertView.findViewById(R.id.goodName);
                holder.priceTv = (TextView)convertView.findViewById(R.id.priceTv);
                holder.memeberPriceTv = (TextView)convertView.findViewById(R.id.memeberPriceTv);
                holder.priceTv = (TextView)convertView.findViewById(R.id.priceTv);
                holder.goodImg = (ImageView) convertView.findViewById(R.id.productImg);
                holder.playBtn = (ImageView) convertView.findViewById(R.id.playBtn);
                holder.addCartImg = (ImageView) convertView.findViewById(R.id.addCart);
                holder.memeberImg = (ImageView) convertView.findViewById(R.id.memeberImg);
                holder.jsdTv = (TextView)convertView.findViewById(R.id.jsd);
                holder.msTv = (TextView)convertView.findViewById(R.id.ms);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the picture is bound here; the text views and the member image keep what the
            // layout gives them.
            Glide.with(mContext).load(mGridData.get(position)).into(holder.goodImg);

            // New listeners are created on every bind so the captured position matches the current
            // cell when convert views are reused.
            holder.playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,mGridData.get(position),position);
                    }
                }
            });

            holder.addCartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,mGridData.get(position),position);
                    }
                }
            });
            return convertView;
        }

        public interface OnItemClickListener{
            void onItemClick(View view,String data,int position);
        }

        private class ViewHolder {
            TextView  goodNameTv,priceTv,memeberPriceTv,jsdTv,msTv;
            ImageView goodImg,playBtn,addCartImg,memeberImg;
        }
    }

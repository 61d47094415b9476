package com.talbedor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.model.TypeGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for type goods; each cell shows the type name and head picture, and only a tap on
 * the picture is reported.
 */
public class GridViewAdapter extends ArrayAdapter<TypeGoodsModel> {
    private Context mContext;
    private int layoutResourceId;
    private List<TypeGoodsModel> mGridData = new ArrayList<TypeGoodsModel>();
    //点击回调监听
    OnItemClickListener mOnItemClickListener;



    /**
     * The context must be an Activity, because getView casts it to one to get the layout inflater.
     */
    public GridViewAdapter(Context mContext, int layoutResourceId, List<TypeGoodsModel> mGridData) {
        super(mContext, layoutResourceId, mGridData);
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = mGridData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, TypeGoodsModel item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Updates grid data and refresh grid items.
     * @param mGridData -数据
     */
    public void setGridData(List<TypeGoodsModel> mGridData) {
        // Only this adapter's own list is replaced; the ArrayAdapter base keeps the list from the
        // constructor, so getCount is overridden below to follow this list instead.
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder=null;
        if (row == null) {
            // A ClassCastException is thrown here if the adapter was built with a context that is
            // not an Activity.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) row.findViewById(R.id.gridText);
            holder.imageView = (ImageView) row.findViewById(R.id.gridImg);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Data comes from mGridData, so position must stay below its size; getCount follows that
        // size, so this holds after setGridData too.
        final TypeGoodsModel item = mGridData.get(position);
        holder.textView.setText(item.typeName);
        Glide.with(mContext).load(item.typeHeadPic).into(holder.imageView);
        // A new listener is set on every bind so a recycled row reports its current item and
        // position, not the one it was first made for.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            }
        });

        return row;
    }

    private class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}

/*
 * RecyclerView adapter with one cart_lose_prudect_item row per string in dataList. Each ViewHolder
 * looks up the name, specification, state and image views once, when it is created.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;

import java.util.List;

public class CartLoseGoodAdapter extends RecyclerView.Adapter<CartLoseGoodAdapter.ViewHolder> {
    public Context mContext;
    private List<String> dataList;
    OnItemClickListener mOnItemClickListener;
    public CartLoseGoodAdapter(List<String> listData,Context context) {
        this.dataList=listData;
        this.mContext=context;
    }

    @NonNull
    @Override
    public CartLoseGoodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's size parameters
        // and leaves attaching the row to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_lose_prudect_item,parent,false);
        return new ViewHolder(view);
    }

    /* 加入mOnItemListener */
    public  void setOnItemClickListener(OnItemClickListener l) {

        this.mOnItemClickListener = l;
    }
    @Override
    public void onBindViewHolder(@NonNull CartLoseGoodAdapter.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, held by reference, so changes
        // to that list show after a notify call.
        return dataList.size();
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder{
        public final TextView productName;
        public final TextView specificationTv;
        public final TextView loseState;
        public ImageView prudectImg;
        /**
         * Lookups happen once per holder, so binding a recycled row needs no new findViewById
         * calls.
         */
        public ViewHolder(View itemView){
            super(itemView);
            productName=(TextView) itemView.findViewById(R.id.productName);
            specificationTv= (TextView) itemView.findViewById(R.id.specificationTv);
            prudectImg= (ImageView) itemView.findViewById(R.id.memeberImg);
            loseState= (TextView) itemView.findViewById(R.id.loseState);


        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int  position);
    }
}

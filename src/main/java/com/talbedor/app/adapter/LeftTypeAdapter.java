/*
 * Draws a vertical list of category rows from item_shop_left, styling the row at selectPosition as
 * selected and the rest as plain. The adapter never changes the selection itself: a tap only
 * reaches the listener, which calls setCheckPosition to move the highlight and rebind every row.
 * Subclasses supply only the row text.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;

import java.util.List;

/**
 * Left list of categories; the row at the checked position is drawn as selected, and every tap
 * is reported to the listener, which sets the new checked position. The subclass names the
 * row's text (getName).
 */
public abstract class LeftTypeAdapter<T> extends RecyclerView.Adapter<LeftTypeAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before any tap; a value outside 0 to count-1
     * highlights no row.
     */
    int selectPosition = 0;
    List<T> dataList;
    String checkedTextColor = "#333333";
    String textColor = "#666666";
    public Context mContext;
    OnItemClickListener mOnItemClickListener;

    public LeftTypeAdapter(List<T> data, Context mContext) {
        this.dataList = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.typeName.setText(getName(dataList.get(position)));
        // Both branches set the indicator, background and text colour, because a recycled holder
        // would otherwise keep the previous row's look.
        if (position == selectPosition) {
            holder.selectImg.setVisibility(View.VISIBLE);
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.typeName.setTextColor(Color.parseColor(checkedTextColor));
        } else {
            holder.selectImg.setVisibility(View.INVISIBLE);
            holder.root.setBackgroundColor(Color.parseColor("#fff9f9fb"));
            holder.typeName.setTextColor(Color.parseColor(textColor));
        }
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current position, not the one it was bound
                // at; while the row is being removed it can be RecyclerView.NO_POSITION (-1).
                onRowClick(view, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Only passes the tap on; with no listener set, taps do nothing.
     */
    void onRowClick(View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    protected abstract String getName(T bean);

    /**
     * Rebinds every row: after a tap on row 3, setCheckPosition(3) redraws row 0 as plain and row
     * 3 as selected.
     */
    public void setCheckPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView selectImg;
        public final TextView typeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            selectImg = itemView.findViewById(R.id.selectImg);
            typeName = itemView.findViewById(R.id.goodsCategoryNameTV);
        }
    }
}

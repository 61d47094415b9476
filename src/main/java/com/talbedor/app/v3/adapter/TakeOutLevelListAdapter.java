/*
 * Shows take-out level categories, one row each, with one row marked as selected. The adapter
 * holds three pieces of state: the list, the selected index and a picture flag. Each setter
 * replaces one of them and calls notifyDataSetChanged, so every visible row is rebound.
 * onBindViewHolder reads all three to style a row, loads the category logo with Glide, and
 * attaches a MyListener. When the row is tapped, MyListener hands the row's position and category
 * to the outside listener.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.TakeOutLevelInfoModeV3;

import java.util.List;

public class TakeOutLevelListAdapter extends RecyclerView.Adapter<TakeOutLevelListAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<TakeOutLevelInfoModeV3.CategoryDto> categoryDtos;
    private Context mContxt;
    /**
     * Index of the selected row. It starts at 0, so the first row is drawn as selected until
     * setSelectPosition is called; an index outside the list selects no row.
     */
    private int mPosition;
    /**
     * When true, the selected row shows its check line and every row hides its logo background.
     */
    private boolean isShowPic = false;
    /**
     * Public and may be null; taps are ignored while it is unset.
     */
    public TakeOutLevelListAdapter.OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(TakeOutLevelListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(TakeOutLevelInfoModeV3.CategoryDto dto, int postion);
    }


    /**
     * An inner class, so onClick reads the adapter's listener at tap time rather than the one
     * present when the row was bound.
     */
    public class MyListener implements View.OnClickListener {
        int postion1;

        TakeOutLevelInfoModeV3.CategoryDto categoryDto;

        public MyListener(int postion, TakeOutLevelInfoModeV3.CategoryDto category) {
            postion1 = postion;
            categoryDto = category;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(categoryDto, postion1);
            }
        }
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list appear only after
     * another notify.
     */
    public void setNewData(List<TakeOutLevelInfoModeV3.CategoryDto> data) {
        categoryDtos = data;
        notifyDataSetChanged();
    }

    public TakeOutLevelListAdapter(List<TakeOutLevelInfoModeV3.CategoryDto> data, Context ctx){
        categoryDtos = data;
        mContxt = ctx;
    }

    /**
     * No range check. Moving from 0 to 2 rebinds all rows, restyling row 0 as plain and row 2 as
     * selected.
     */
    public void setSelectPosition(int select) {
        mPosition = select;
        notifyDataSetChanged();
    }

    public void setShow(boolean isShow) {
        isShowPic = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryDtos == null ? 0 : categoryDtos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TakeOutLevelListAdapter.ViewHolder viewHolder, int position) {
        // Both branches set colour, background and check line explicitly because a recycled holder
        // keeps whatever the previous row set.
        if (mPosition == position) {
            viewHolder.ivLevelCheck.setVisibility(View.VISIBLE);
            viewHolder.ivLevelCheck.setBackground(ContextCompat.getDrawable(mContxt, R.drawable.activite_takeout_item_level_green));
            if (isShowPic) {
                viewHolder.lineCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineCheck.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvLevelName.setTextColor(ContextCompat.getColor(mContxt, R.color.color_3FD15B));
        } else {
            viewHolder.ivLevelCheck.setBackground(ContextCompat.getDrawable(mContxt, R.drawable.activite_takeout_white));
            viewHolder.lineCheck.setVisibility(View.INVISIBLE);
            viewHolder.tvLevelName.setTextColor(ContextCompat.getColor(mContxt, R.color.color_333));
        }
        TakeOutLevelInfoModeV3.CategoryDto item = categoryDtos.get(position);
        Glide.with(mContxt).load(item.getLogo()).into(viewHolder.dataItemValue);

        // Applies to every row, selected or not, unlike the check line above.
        if (isShowPic) {
            viewHolder.rlLogoBg.setVisibility(View.GONE);
        } else {
            viewHolder.rlLogoBg.setVisibility(View.VISIBLE);
        }


        viewHolder.tvLevelName.setText(item.getName());
        // A new listener per bind captures this bind's position and item.
        viewHolder.rlItem.setOnClickListener(new TakeOutLevelListAdapter.MyListener(position, item));
    }


    @NonNull
    @Override
    public TakeOutLevelListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeout_level, parent, false);
        return new TakeOutLevelListAdapter.ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_takeout_level_bg)
        RelativeLayout rlLogoBg;
        @BindView(R.id.iv_takeout_level_check)
        ImageView ivLevelCheck;
        @BindView(R.id.iv_takeout_level_logo)
        ImageView dataItemValue;
        @BindView(R.id.tv_takeout_level_name)
        TextView tvLevelName;
        @BindView(R.id.view_check)
        View lineCheck;
        @BindView(R.id.tl_takeout_levle_item)
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

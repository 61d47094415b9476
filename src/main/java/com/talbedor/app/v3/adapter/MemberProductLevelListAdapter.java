/*
 * Draws category tabs for member products and highlights one of them. mPosition marks the
 * highlighted tab. It starts at 0, so the first tab is lit, and it changes only through
 * setSelectPosition, which redraws every row. A tap reports the category and position to the
 * OnItemClickListener but does not move the highlight by itself. setNewData swaps the list and
 * redraws.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.MemberProductCategoryModel;

import java.util.List;

public class MemberProductLevelListAdapter extends RecyclerView.Adapter<MemberProductLevelListAdapter.ViewHolder> {
    public OnItemClickListener listener;
    List<MemberProductCategoryModel> categoryDtos;
    /**
     * Index of the highlighted tab. It is not checked against the list size, so a value past the
     * end highlights no tab.
     */
    private int mPosition = 0;
    private Context mContxt;


    public MemberProductLevelListAdapter(List<MemberProductCategoryModel> categoryDtos, Context mContxt) {
        this.categoryDtos = categoryDtos;
        this.mContxt = mContxt;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void setNewData(List<MemberProductCategoryModel> categoryDtos) {
        this.categoryDtos = categoryDtos;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws all rows, not just the old and new selection, to move the highlight.
     */
    public void setSelectPosition(int position) {
        mPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero while the list is null.
        return categoryDtos == null ? 0 : categoryDtos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberProductCategoryModel category = categoryDtos.get(position);
       // Both branches set the background and text colour, since a recycled holder may still carry
       // the selected style from another position.
       if (mPosition == position) {
            holder. tvLevelName.setBackground(ContextCompat.getDrawable(mContxt,R.drawable.label_bg_select_member));
            holder. tvLevelName.setTextColor(ContextCompat.getColor(mContxt,R.color.color_3EBE62));

        } else {
            holder. tvLevelName.setBackground(ContextCompat.getDrawable(mContxt,R.drawable.label_bg_member));
            holder. tvLevelName.setTextColor(ContextCompat.getColor(mContxt,R.color.color_333));

        }
        holder.tvLevelName.setText(category.getName());
        // A new MyListener is made on every bind, holding this bind's position and category for
        // the tap.
        holder.rlItem.setOnClickListener(new MyListener(position, category));

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list_tab, parent, false);
        return new ViewHolder(view);
    }


    public interface OnItemClickListener {
        void onClick(MemberProductCategoryModel category, int position);
    }

    /**
     * Keeps the position and category from the bind that created it and forwards them on a tap,
     * but only if a listener is set.
     */
    public class MyListener implements View.OnClickListener {
        int postion1;
        MemberProductCategoryModel categoryDto;

        public MyListener(int postion, MemberProductCategoryModel category) {
            this.postion1 = postion;
            this.categoryDto = category;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(categoryDto, postion1);
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level_name)
        TextView tvLevelName;
        @BindView(R.id.tl_levle_item)
        RelativeLayout rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

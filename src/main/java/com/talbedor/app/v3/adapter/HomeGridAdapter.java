/*
 * Shows HomeDataItem entries as grid cells with an icon and a name, optionally colouring the name
 * from a colour string. A tap reports the cell's position to OnItemClick.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter <HomeGridAdapter.ViewHolder> {
    /**
     * May be null. Then getItemCount returns 10 and onBindViewHolder returns early, so ten cells
     * appear with only their inflated content.
     */
    private List<HomeDataItem> mValues;

    private Context mContext;

    OnItemClick onItemClick;

    /**
     * Parsed by Color.parseColor on every bind, for example "#FF0000"; an empty value keeps the
     * layout's colour.
     */
    String colorTv;


    public HomeGridAdapter(List<HomeDataItem> list, String colorTv, Context context) {
        mValues = list;
        mContext = context;
        this.colorTv = colorTv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGridAdapter.ViewHolder viewHolder, final int position) {
        if(mValues==null){
            return;
        }
        // An empty name leaves whatever text the recycled view already had.
        if(!TextUtils.isEmpty(mValues.get(position).getName())){
            viewHolder.itemGridName.setText(mValues.get(position).getName());
        }

        if(!TextUtils.isEmpty(colorTv)){
            // Color.parseColor throws for a string it cannot parse. That exception is caught, and
            // the current text colour stays.
            try {
                int textColor = Color.parseColor(colorTv);
                viewHolder.itemGridName.setTextColor(textColor);
            }catch (Exception ex){

            }

        }

            // An empty picture URL skips loading, so the view keeps its previous image.
            if(!TextUtils.isEmpty(mValues.get(position).getPic())){
                Glide.with(mContext)
                        .load(mValues.get(position).getPic())
                        .into(viewHolder.itemGrideImage);
            }


        // The position is captured at bind time. setOnItemClick must be called before any tap,
        // because onItemClick is used without a null check.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        if(mValues!=null){
            return mValues.size();
        }else {
            return 10;
        }
    }

   public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_gride_image)
        ImageView itemGrideImage;
        @BindView(R.id.item_grid_name)
        TextView itemGridName;
        @BindView(R.id.item_view)
        ConstraintLayout itemView;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}

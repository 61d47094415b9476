/*
 * RecyclerView adapter that shows a list of product records, one row per record with a
 * Glide-loaded picture, name, attributes text and a delete icon. Each ViewHolder fills its fields
 * through ButterKnife.bind, which uses the generated binding class. onBindViewHolder copies a
 * record's non-empty fields into the holder. Tapping the delete icon passes that record and its
 * position to the optional OnItemClickListener. setNewData swaps the backing list and redraws
 * every row.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.FruitMonthHomeDataModelV3;

import java.util.List;

public class FruitMonthHomeSelectProductListAdapter
        extends
        RecyclerView.Adapter<FruitMonthHomeSelectProductListAdapter.ViewHolder> {

    /**
     * Holds the caller's list reference as given. Null is allowed and counts as zero rows in
     * getItemCount.
     */
    List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords>
            productSpecList;
    private Context mContxt;

    public FruitMonthHomeSelectProductListAdapter(Context context,
                                                  List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords>
                                                      productSpecList) {
        this.productSpecList = productSpecList;
        this.mContxt = context;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This may stay null; the delete click checks it before calling.
     */
    public OnItemClickListener listener;

    public void setNewData(List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> productSpecList) {
        this.productSpecList = productSpecList;
        // The whole list reference changes, so no per-item change is known and every row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productSpecList == null ? 0 : productSpecList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords productSpec = productSpecList.get(position);

        // Empty or null values skip the setter. A recycled holder then keeps the picture or text
        // of the row it showed before.
        if (!TextUtils.isEmpty(productSpec.getLogo())) {
            Glide.with(mContxt).load(productSpec.getLogo()).into(holder.ivProductPic
                 );
        }
        if (!TextUtils.isEmpty(productSpec.getName())) {
            holder.tvProductName.setText(productSpec.getName());
        }
        if (!TextUtils.isEmpty(productSpec.getAttributes())) {
            holder.atrr.setText(productSpec.getAttributes());
        }
        // The listener is read when the click happens, so one set after binding still gets the
        // event. The position is the one passed in when this row was bound.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(productSpec, position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fruit_month_select_product,
                parent, false);
        return new ViewHolder(inflate);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        @BindView(R.id.logo)
        ImageView ivProductPic;
        @BindView(R.id.name)
        TextView tvProductName;

        @BindView(R.id.atrr)
        TextView atrr;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        void onClick(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords productSpec, int position);

    }
}

/*
 * RecyclerView adapter for points-exchange products. onCreateViewHolder inflates
 * item_integral_product, the ViewHolder fills its fields through ButterKnife, and onBindViewHolder
 * writes the product into them and makes the row open GoodsDetailsActivityV3. setNewData replaces
 * the whole list and redraws every row, and a null list counts as empty.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.IntegralProductModelV3;

import java.util.List;

public class IntegralProductAdapter extends RecyclerView.Adapter<IntegralProductAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null. It is replaced as a whole by setNewData rather than edited.
     */
    List<IntegralProductModelV3.IntegralProduct> list;

    public IntegralProductAdapter(Context context, List<IntegralProductModelV3.IntegralProduct> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list appear on the next bind.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setNewData(List<IntegralProductModelV3.IntegralProduct> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so onBindViewHolder is never asked to read from it.
        return (null == list) ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final IntegralProductModelV3.IntegralProduct integralProduct = list.get(position);
        // The image is only loaded when a picture URL is present, and the product name is only
        // written when it is non-empty.
        if (!TextUtils.isEmpty(integralProduct.getProductPic())) {
            Glide.with(mContext)
                    .load(integralProduct.getProductPic())
                    .into(holder.ivLogo);
        }
        if (!TextUtils.isEmpty(integralProduct.getProductName()))
            holder.tvName.setText(integralProduct.getProductName());

        // The points text is built in two steps: first an optional money part, then the integral
        // appended to it. For example, with money 0 and integral 200 the text is just "200". With
        // positive money, getPrice's text for the money comes first, followed by the fixed "元+"
        // joiner.
        if (integralProduct.getMoney() > 0) {
            holder.tvIntegral.setText(SystemUtils.getPrice(integralProduct.getMoney() + "") + "元+");
        } else {
            holder.tvIntegral.setText("");
        }
        // Reads back the text written just above, which is why both branches must overwrite it
        // first; otherwise a recycled row would append to old text.
        holder.tvIntegral.setText(holder.tvIntegral.getText().toString() + integralProduct.getIntegral());

        if (!TextUtils.isEmpty(integralProduct.getPrice())) {
            holder.tvPrice.setText("¥" + integralProduct.getPrice());
            // setFlags replaces all of the paint's flags with the strike-through flag rather than
            // adding it to them.
            holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvPrice.setText("");
        }
        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                // The details screen receives the product spec id, the mode flags commented beside
                // them, and the integral cost.
                intent.putExtra("id", integralProduct.getProductSpecId());
                intent.putExtra("type", 1);//积分兑换商品
                intent.putExtra("productbrowse", 14);//积分商品
                intent.putExtra("integral", integralProduct.getIntegral());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_product, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivLogo;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_integral)
        TextView tvIntegral;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.rl_product)
        RelativeLayout rlProduct;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated binding, which fills the annotated fields from
            // this row view.
            ButterKnife.bind(this,view);

        }
    }
}

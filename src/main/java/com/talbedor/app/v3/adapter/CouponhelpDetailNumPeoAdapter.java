/*
 * Lists the users who helped on a coupon, one row each with a round avatar, a name, a time and,
 * for new users, a tag and a highlight icon. Rows are inflated from the member layout, and their
 * views are bound through ButterKnife in ViewHolder. onBindViewHolder then fills each row from the
 * user list. setNewData swaps the list and redraws every row.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CouponHelpDetailModelV3;

import java.util.List;

public class CouponhelpDetailNumPeoAdapter extends RecyclerView.Adapter<CouponhelpDetailNumPeoAdapter.ViewHolder> {
    /**
     * Backing list, which may be null; in that case the adapter reports zero rows.
     */
    List<CouponHelpDetailModelV3.UserVOS> logo;
    private Context mContxt;

    public CouponhelpDetailNumPeoAdapter(Context mContxt, List<CouponHelpDetailModelV3.UserVOS> logo) {
        this.mContxt = mContxt;
        this.logo = logo;
    }

    /**
     * Replaces the list reference and refreshes all rows. A null list empties the view.
     */
    public void setNewData(List<CouponHelpDetailModelV3.UserVOS> logo) {
        this.logo = logo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logo == null ? 0 : logo.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry skips every setter, so a recycled row keeps the content it had before.
        CouponHelpDetailModelV3.UserVOS item = logo.get(position);
        if (item != null) {
            // The avatar is cropped to a circle, and a failed load shows the im_ql mipmap instead.
            Glide.with(mContxt)
                    .load(logo.get(position).getPicUrl())
                    .error(R.mipmap.im_ql)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivLogo);

            // Only user type 1 shows the tag and the select icon. Every other type hides both, so
            // a recycled row does not carry them over.
            if (item.getUserType() == 1) {
                holder.tv_tz.setText("新人");
                holder.tv_tz.setBackground(ContextCompat.getDrawable(mContxt, R.drawable.shape_group_divide_btn));
                holder.tv_tz.setVisibility(View.VISIBLE);
                holder.ivLogoSelect.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tz.setVisibility(View.GONE);
                holder.ivLogoSelect.setVisibility(View.GONE);
            }
            holder.tvName.setText(item.getUsername());
            holder.tvDate.setText(item.getCreateTime());
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_help_detail_member, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.iv_logo_group_select)
        ImageView ivLogoSelect;
        @BindView(R.id.tv_tz)
        TextView tv_tz;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;


        /**
         * ButterKnife.bind fills the annotated fields from itemView right after the super call,
         * before any bind can read them.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;

import java.util.List;

/**
 * Shows group member avatars from a list of image URLs, one round avatar per row, with an optional
 * tag on the first row only. An empty URL draws the group_num_bg placeholder, so empty entries
 * still take up a row.
 */
public class FruitGroupNumPeoAdapter extends RecyclerView.Adapter<FruitGroupNumPeoAdapter.ViewHolder> {
    List<String> logo;
    /**
     * When true, the tag is shown on row 0 only.
     */
    boolean isSHowText;
    private Context mContxt;

    public FruitGroupNumPeoAdapter(Context mContxt, boolean isSHowText, List<String> logo) {
        this.mContxt = mContxt;
        this.logo = logo;
        this.isSHowText = isSHowText;
    }

    /**
     * Replaces the list and redraws every row. The tag flag keeps its constructor value.
     */
    public void setNewData(List<String> logo) {
        this.logo = logo;
        this.isSHowText = isSHowText;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logo == null ? 0 : logo.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null or empty URLs load the placeholder mipmap without a circle crop; all other URLs are
        // cropped to a circle. For example, the list ["a", ""] shows one round avatar followed by
        // the placeholder.
        if (!TextUtils.isEmpty(logo.get(position))) {
            Glide.with(mContxt)
                    .load(logo.get(position))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivLogo);
        } else {
            Glide.with(mContxt)
                    .load(R.mipmap.group_num_bg)
                    .into(holder.ivLogo);
        }
        // The else branch hides the tag, so a recycled row does not keep it from row 0.
        if (isSHowText && position == 0) {
            holder.tv_tz.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tz.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fruit_group_num_peo, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_tz)
        TextView tv_tz;

        /**
         * ButterKnife.bind fills ivLogo and tv_tz from the inflated row before any bind reads
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

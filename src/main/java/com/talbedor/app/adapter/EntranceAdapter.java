/*
 * Shows one page of home navigation shortcuts out of a shared list. Each adapter instance is given
 * a page index and page size, and both count and binding use the slice that starts at index times
 * size. Each cell shows a name and a Glide-loaded logo and sends its model to one
 * OnItemClickListener when tapped. Cell height is a fifth of the screen width.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.HomeNavRapModel;

import java.util.List;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {

    private Context mContext;
    private List<HomeNavRapModel> homeEntrances;
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private final LayoutInflater mLayoutInflater;
    private List<HomeNavRapModel> mDatas;
    private int mIndex, mPageSize;
    int screenWidth = 0;

    public EntranceAdapter(Context context, List<HomeNavRapModel> homeEntrances, int index, int pageSize) {
        this.mContext = context;
        this.homeEntrances = homeEntrances;
        this.mPageSize = pageSize;
        // homeEntrances and mDatas point to the same list. The count reads mDatas and binding
        // reads homeEntrances.
        this.mDatas = homeEntrances;
        this.mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @NonNull
    @Override
    public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the holder sets its own layout params instead of taking them
        // from the XML root.
        return new EntranceAdapter.EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_entrance, null));
    }

    @Override
    public void onBindViewHolder(@NonNull EntranceViewHolder holder, int position) {
        // Maps the local position into the shared list. With page size 10 on page 1, local
        // position 0 binds entry 10.
        int pos = mIndex * mPageSize;
        position += pos;
        holder.entranceNameTextView.setText(homeEntrances.get(position).getName());
        Glide.with(mContext).load(homeEntrances.get(position).getLogo()).apply(ControlActivity.options).into(holder.entranceIconImageView);
        holder.itemView.setOnClickListener(new MyListener(homeEntrances.get(position)));
    }

    public class MyListener implements View.OnClickListener {
        HomeNavRapModel menumodel;

        public MyListener(HomeNavRapModel model) {
            this.menumodel = model;
        }

        @Override
        public void onClick(View v) {
            // Calls listener directly, so setOnItemClickListener must be called before any
            // shortcut is tapped.
            listener.onClick(v, menumodel);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, HomeNavRapModel model);
    }

    @Override
    public int getItemCount() {
        // Full pages show mPageSize items and the last page shows the remainder. For 12 entries
        // and size 10: page 0 gives 10, page 1 gives 12 - 10 = 2. For exactly 20 entries, page 1
        // gives 20 - 10 = 10.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Returns the global index, so ids stay unique across pages that share one list.
        return position + mIndex * mPageSize;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = (TextView) itemView.findViewById(R.id.entrance_name);
            // Height is a fifth of the screen width reported by ControlActivity; width matches the
            // parent.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ControlActivity.getScreenWidth() / 5f)));

        }
    }
}

/*
 * Renders group tabs, each with a name and an underline, where the tab at the selected position
 * shows the line and darker text. Clicks go through MyListener to the registered
 * OnItemClickListener, which receives the bound item and its position. A click does not change the
 * selection here, so the caller has to call setSelectPosition to move the underline. Each setter
 * calls notifyDataSetChanged, which rebinds the rows and so refreshes the positions their
 * listeners hold.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.FindGroupModelV3;

import java.util.List;

public class FindGroupListAdapterV3 extends RecyclerView.Adapter<FindGroupListAdapterV3.ViewHolder> {
    /**
     * Public and may be null; clicks are ignored until a listener is set.
     */
    public OnItemClickListener listener;
    List<FindGroupModelV3> findGroupModelV3s;
    private boolean isShowPic = false;
    private Context mContxt;
    /**
     * Selected index, 0 by default, so the first tab starts selected. A value outside the list
     * selects no tab.
     */
    private int mPosition;

    public FindGroupListAdapterV3(List<FindGroupModelV3> findGroupModelV3s, Context mContxt) {
        this.findGroupModelV3s = findGroupModelV3s;
        this.mContxt = mContxt;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws all rows. A null list shows no tabs.
     */
    public void setNewData(List<FindGroupModelV3> findGroupModelV3s) {
        this.findGroupModelV3s = findGroupModelV3s;
        notifyDataSetChanged();
    }


    /**
     * Moves the underline to the given position and rebinds every row, so the old tab loses its
     * line.
     */
    public void setSelectPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    public void setShow(boolean isShow) {
        this.isShowPic = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return findGroupModelV3s == null ? 0 : findGroupModelV3s.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FindGroupModelV3 item = findGroupModelV3s.get(position);
        holder.tvLevelName.setText(item.getGroupName());
        // The selected row shows the line with color_333 text. Other rows use INVISIBLE, which
        // keeps the line's space, together with gray666 text.
        if (mPosition == position) {
            holder.lineCheck.setVisibility(View.VISIBLE);
            holder.tvLevelName.setTextColor(ContextCompat.getColor(mContxt, R.color.color_333));
        } else {
            holder.lineCheck.setVisibility(View.INVISIBLE);
            holder.tvLevelName.setTextColor(ContextCompat.getColor(mContxt, R.color.gray666));
        }
        // A new listener is created on each bind and captures this position and item, so rows
        // rebound after a list change get fresh values.
        holder.relayout.setOnClickListener(new MyListener(position, item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_home_tab, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvLevelName;
        @BindView(R.id.line)
        View lineCheck;
        @BindView(R.id.relayout)
        RelativeLayout relayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyListener implements View.OnClickListener {
        FindGroupModelV3 categoryDto;
        int postion1;

        public MyListener(int position, FindGroupModelV3 findGroupModelV3) {
            postion1 = position;
            categoryDto = findGroupModelV3;
        }

        /**
         * Passes the item and position captured at bind time to the registered listener.
         */
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(categoryDto, postion1);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(FindGroupModelV3 categoryModel, int position);
    }
}

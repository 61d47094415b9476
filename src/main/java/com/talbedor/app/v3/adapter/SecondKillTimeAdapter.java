/*
 * Shows kill time slots as RecyclerView rows, highlights the row whose id equals the selected
 * slot's id, and passes row taps to an outside listener. setNewData swaps the list and redraws
 * every row. setKillTimeDtoSelect only stores the choice, so the caller must refresh the adapter
 * before the highlight moves. The index and move fields are held for callers and are not read by
 * the binding code.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SecondKillGoodsModelV3;

import java.util.List;

public class SecondKillTimeAdapter extends RecyclerView.Adapter<SecondKillTimeAdapter.ViewHolder> {
    /**
     * Only stored and returned here; onBindViewHolder does not read it.
     */
    private int index = 0;
    OnItemClickListener mOnItemClickListener;
    private List<SecondKillGoodsModelV3.KillTimeDto> dataList;
    public Context mContext;
    public boolean move;
    /**
     * The slot drawn as selected. Rows are matched to it by id, and null means no row is
     * highlighted.
     */
    SecondKillGoodsModelV3.KillTimeDto killTimeDtoSelect;

    public void setNewData(List<SecondKillGoodsModelV3.KillTimeDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public SecondKillGoodsModelV3.KillTimeDto getKillTimeDtoSelect() {
        return killTimeDtoSelect;
    }

    public void setKillTimeDtoSelect(SecondKillGoodsModelV3.KillTimeDto killTimeDtoSelect) {
        // Does not notify the adapter, so rows already on screen keep their old look until they
        // are rebound.
        this.killTimeDtoSelect = killTimeDtoSelect;
    }

    public SecondKillTimeAdapter(List<SecondKillGoodsModelV3.KillTimeDto> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public SecondKillTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View o = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_kill_good_top_time, parent, false);

        return new SecondKillTimeAdapter.ViewHolder(o);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemCount reports 0 for a null list, so this guard only matters if binding runs right
        // after the list is set to null.
        if (this.dataList == null) {
            return;
        }

        // Throws if position is outside the list, so dataList must not shrink without a notify
        // call.
        final SecondKillGoodsModelV3.KillTimeDto killTimeDto = this.dataList.get(position);

        // A null entry returns before any view is set, so the recycled row keeps the values from
        // its previous bind.
        if (killTimeDto == null) return;

        holder.tvState.setText(killTimeDto.getName());
        holder.tvTime.setText(killTimeDto.getTime());

        // Both branches set every styled view, visibility, background and both text colors, so a
        // recycled row never keeps another row's selected look.
        if (killTimeDtoSelect != null && killTimeDtoSelect.getId() == killTimeDto.getId()) {
            holder.lineBottom.setVisibility(View.INVISIBLE);
            holder.lineRight.setVisibility(View.INVISIBLE);
            holder.lineBottomSelect.setVisibility(View.VISIBLE);
            holder.layoutContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fd8304_40));
            holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
            holder.lineRight.setVisibility(View.VISIBLE);
            holder.lineBottomSelect.setVisibility(View.INVISIBLE);
            holder.layoutContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_white2));
            holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }

        // A new listener replaces the old one on each bind and captures this bind's position and
        // DTO. The tap is dropped while no listener is set.
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, killTimeDto);
                }
            }
        });
    }

    /**
     * 条目点击事件自定义接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, SecondKillGoodsModelV3.KillTimeDto killTimeDto);
    }

    /**
     * @param listener 设置外部条目点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being called.
        return (this.dataList == null ? 0 : this.dataList.size());
    }

    public List<SecondKillGoodsModelV3.KillTimeDto> getData() {
        return dataList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_right)
        View lineRight;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.line_bottom_select)
        ImageView lineBottomSelect;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;
        @BindView(R.id.allLayout)
        RelativeLayout allLayout;


        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row through the generated binding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}

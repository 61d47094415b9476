/*
 * Shows a vertical category list in which one row is highlighted. Tapping a row moves the
 * highlight, redraws the list and passes the tapped view and position to the listener set through
 * setOnItemClickListener.
 */
package com.talbedor.app.v3.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopDetailsModelV3;

import java.util.List;

public class ShopLeftAdapterV3 extends BaseQuickAdapter<ShopDetailsModelV3.ShopLevelDtosBean, BaseViewHolder> {
    /**
     * Position of the highlighted row; it starts at 0, so the first category is selected before
     * any tap.
     */
    private int selectindex = 0;
    ShopLeftAdapterV3.OnItemClickListener mOnItemClickListener;
    List<ShopDetailsModelV3.ShopLevelDtosBean> shopLevelDtos;
    public ShopLeftAdapterV3(int layoutResId, @Nullable List<ShopDetailsModelV3.ShopLevelDtosBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsModelV3.ShopLevelDtosBean item) {

        ImageView selectImg = helper.getView(R.id.selectImg);
        TextView tv = helper.getView(R.id.goodsCategoryNameTV);
        ConstraintLayout lay = helper.getView(R.id.lay1);


        // Both branches set the indicator, the background and the text colour, so recycled rows
        // never carry another position's highlight.
        if (selectindex == helper.getAdapterPosition()) {
            selectImg.setVisibility(View.VISIBLE);
            lay.setBackgroundColor(Color.parseColor("#ffffff"));
            tv.setTextColor(Color.parseColor("#333333"));
        } else {
            selectImg.setVisibility(View.INVISIBLE);
            lay.setBackgroundColor(Color.parseColor("#fff9f9fb"));
            tv.setTextColor(Color.parseColor("#666666"));
        }
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A redraw happens only when the selection changes, but the listener is still
                // called when the selected row is tapped again.
                if (helper.getPosition() != selectindex) {
                    selectindex = helper.getPosition();
                    notifyDataSetChanged();
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, helper.getPosition());
                }


            }
        });
        helper.setText(R.id.goodsCategoryNameTV, item.getName());
    }

    public interface OnItemClickListener {
        /**
         * level receives the tapped row's position, not a value from the bean.
         */
        void onItemClick(View view, int level);
    }

    public void setOnItemClickListener(ShopLeftAdapterV3.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}

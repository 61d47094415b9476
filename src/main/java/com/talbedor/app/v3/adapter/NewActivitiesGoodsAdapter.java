/*
 * Renders activity product groups. Each row shows a group title and a two-column staggered grid of
 * that group's products, backed by a new LikeGoodAdapter. Taps inside the grid come back through
 * LikeGoodAdapter's listener and are split by view id into detail and add-to-cart callbacks on
 * this adapter's own OnItemClickListener.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.NewActivitiesModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.List;

public class NewActivitiesGoodsAdapter extends BaseQuickAdapter<NewActivitiesModelV3.ActivityProductBean, BaseViewHolder> {
    public Context mContext;
    public boolean move;
    /**
     * Receives the forwarded grid taps. It is read at click time, so it may be set after binding.
     */
    OnItemClickListener mOnItemClickListener;
    private int index = -1;

    public NewActivitiesGoodsAdapter(Context mContext, int layoutResId,
                                     List<NewActivitiesModelV3.ActivityProductBean> list) {
        super(layoutResId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewActivitiesModelV3.ActivityProductBean bean) {
        if (bean == null) {
            return;
        }
        TextView tvTitle2 = baseViewHolder.getView(R.id.tv_title_two);
        RecyclerView rlvList = baseViewHolder.getView(R.id.rlv_list);

        if (!TextUtils.isEmpty(bean.getGroupName())) {
            tvTitle2.setText(bean.getGroupName());
        }

        // Each bind creates a new inner adapter and listener over this group's product list, so
        // the grid matches the bean bound now.
        LikeGoodAdapter goodAdapter = new LikeGoodAdapter(bean.getActivityProductList(), mContext);

        goodAdapter.setOnItemClickListener(new LikeGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean recordsBean) {
                // A linear_layout_click tap maps to onItemAddDetailClick and an addCart tap maps
                // to onItemAddCartClick. Taps on other ids are dropped, and nothing is forwarded
                // while no listener is set.
                switch (view.getId()) {
                    case R.id.linear_layout_click:
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemAddDetailClick(view, position, recordsBean);
                        }
                        break;

                    case R.id.addCart:
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemAddCartClick(view, position, recordsBean);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Two spans laid out vertically. Setting a new manager on each bind replaces any manager
        // left on a recycled row.
        rlvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rlvList.setAdapter(goodAdapter);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * 点击回调
     */
    public interface OnItemClickListener {
        void onItemAddCartClick(View view, int position, ProductModelV3.DataBean.RecordsBean productListsBean);

        void onItemAddDetailClick(View view, int position, ProductModelV3.DataBean.RecordsBean productListsBean);
    }
}

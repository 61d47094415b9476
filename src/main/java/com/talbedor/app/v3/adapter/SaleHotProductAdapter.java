/*
 * Shows pages of hot products, where each data element is itself a list and is drawn as a nested
 * three-column grid by SaleHotGoodAdapter. The click listener set here is handed to each nested
 * adapter only when its page is bound, so it must be set before pages are bound in order to reach
 * them.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SalesListModel;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class SaleHotProductAdapter extends CommonAdapter<List<SalesListModel.HotActivityProBean>> {
    public Context mContext;
    OnItemClickListener mOnItemClickListener;


    public SaleHotProductAdapter(Context context, int layoutId, List<List<SalesListModel.HotActivityProBean>> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, List<SalesListModel.HotActivityProBean> t, int position) {
        if (t==null){
            return;
        }

        RecyclerView rlv_list = holder.getView(R.id.rlv_list);

        // Three vertical spans, so a page of 7 products fills rows of 3, 3 and 1.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        SaleHotGoodAdapter saleHotGoodAdapter = new SaleHotGoodAdapter(t, mContext);
        rlv_list.setLayoutManager(staggeredGridLayoutManager);
        rlv_list.setAdapter(saleHotGoodAdapter);

        saleHotGoodAdapter.setOnItemClickListener(mOnItemClickListener);


    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped product from any nested grid that was given this listener.
     */
    public interface OnItemClickListener {
        void onItemClick(SalesListModel.HotActivityProBean data);

    }
}

/*
 * Binds each element, itself a list of HomeFIxLineBean, into a row that holds a two-column grid of
 * HomeFixProductListAdapter cells, using the marqueeview CommonAdapter base. A tap on a cell goes
 * from the inner adapter's listener up to this adapter's listener, if one is set.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeFIxLineBean;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class HomeFixProductAdapter extends CommonAdapter <List<HomeFIxLineBean>> {

    public Context mContext;

    OnItemClickListener mOnItemClickListener;

    public HomeFixProductAdapter(Context context, int layoutId, List<List<HomeFIxLineBean>> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, List<HomeFIxLineBean> line, int position) {
        // A null element leaves the row's previous grid in place.
        if(line==null){
            return;
        }

        RecyclerView rlvProduct = viewHolder.getView(R.id.rlv_product);

        // Each convert builds a new layout manager and a new inner adapter for the row's list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        HomeFixProductListAdapter adapter = new HomeFixProductListAdapter(mContext, R.layout.item_home_fix_product,line);
        rlvProduct.setLayoutManager(layoutManager);
        rlvProduct.setAdapter(adapter);

        // mOnItemClickListener is read at tap time, so a listener set after binding still receives
        // clicks.
        adapter.setOnItemClickListener(new HomeFixProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeFIxLineBean line) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(line);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeFIxLineBean homeFIxLineBean);
    }
}

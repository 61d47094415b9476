/*
 * Renders promotional products as grid cells with logo, name and price. An add-to-cart icon is
 * shown only when the product's state is 0, and a sold marker is shown otherwise. Both the whole
 * cell and the add icon forward to one OnItemClickListener with the product, so the host tells
 * them apart by the view it receives.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.DoubleElevenModel;

import java.util.List;

public class DoulesListAdapter extends BaseQuickAdapter<DoubleElevenModel.Item7Bean.DoubleElevenProductListBean, BaseViewHolder> {
    private Context mContext;
    public DoulesListAdapter.OnItemClickListener listener;

    public void setOnItemClicksListener(DoulesListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    public DoulesListAdapter(Context context, List<DoubleElevenModel.Item7Bean.DoubleElevenProductListBean> data) {
        super(R.layout.item_doubles_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleElevenModel.Item7Bean.DoubleElevenProductListBean item) {
        ImageView ivAddCards = helper.getView(R.id.ivAddCards);
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView ivSells = helper.getView(R.id.ivSells);
        // Glide loads the logo asynchronously into the reused ImageView, replacing any earlier
        // request on that view.
        Glide.with(mContext).load(item.getLogo()).into(ivLogo);
        helper.setText(R.id.tvproname, "" + item.getProductName())
                .setText(R.id.tvprice, "" + item.getPrice());
        // State 0 is the only value that exposes the add icon. Every other state shows ivSells
        // instead.
        if (item.getState() == 0) {
            ivAddCards.setOnClickListener(new MyListener(item));
            ivAddCards.setVisibility(View.VISIBLE);
            ivSells.setVisibility(View.GONE);
        } else {
            ivAddCards.setVisibility(View.GONE);
            ivSells.setVisibility(View.VISIBLE);
        }
        LinearLayout ln_view = helper.getView(R.id.layclick);
        // The whole cell always gets a listener, whatever the state, so even sold products can be
        // tapped.
        ln_view.setOnClickListener(new MyListener(item));
    }

    public class MyListener implements View.OnClickListener {
        DoubleElevenModel.Item7Bean.DoubleElevenProductListBean vModel;

        public MyListener(DoubleElevenModel.Item7Bean.DoubleElevenProductListBean model) {
            this.vModel = model;
        }

        @Override
        public void onClick(View v) {
            // The listener is called directly, so it must be set before any cell is tapped.
            listener.onClick(v, vModel);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, DoubleElevenModel.Item7Bean.DoubleElevenProductListBean model);
    }

}

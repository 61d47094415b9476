/*
 * Binds flash-sale product rows for a BaseQuickAdapter list and passes row taps on to a single
 * registered listener. convert fills each row's name, sale price, struck-through old price and
 * Glide-loaded logo. It then attaches a fresh MyListener holding that row's item to both the cart
 * icon and the row layout. Taps from either view reach OnItemClickListener.onClick with the tapped
 * view and the bound item, so the receiver tells the two apart by view id.
 */
package com.talbedor.app.secking;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.SecondsListModel;

import java.util.List;

public class SeckGoodAdapter extends BaseQuickAdapter<SecondsListModel.PrsListBean, BaseViewHolder> {
    /**
     * Read by MyListener at tap time, so setOnItemClickListener has to be called before any row is
     * tapped.
     */
    public SeckGoodAdapter.OnItemClickListener listener;
    public Context mcontext;

    public void setOnItemClickListener(SeckGoodAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public SeckGoodAdapter(Context context, List<SecondsListModel.PrsListBean> data) {
        super(R.layout.sy_seck_item, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondsListModel.PrsListBean item) {
        helper.setText(R.id.seckGoodName, item.getProductName() + "")
                .setText(R.id.tvSecPrice, item.getKillPrice() + "");
        TextView tv = helper.getView(R.id.tvprice);
        tv.setText("¥" + item.getOldPrice());
        // setFlags replaces all existing paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageView seckGoodLogo = helper.getView(R.id.seckGoodLogo);
        Glide.with(mcontext).load(item.getProductLogo()).into(seckGoodLogo);

        ImageView ivCars = helper.getView(R.id.ivCars);
        RelativeLayout layClick = helper.getView(R.id.layClick);
        // A new listener is made on each bind, so a recycled row reports the item it shows now and
        // not the one it was bound to earlier.
        ivCars.setOnClickListener(new MyListener(item));
        layClick.setOnClickListener(new MyListener(item));
    }

    public class MyListener implements View.OnClickListener {
        SecondsListModel.PrsListBean itemmodel;

        public MyListener(SecondsListModel.PrsListBean itemmodel) {
            this.itemmodel = itemmodel;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v, itemmodel);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, SecondsListModel.PrsListBean model);
    }
}

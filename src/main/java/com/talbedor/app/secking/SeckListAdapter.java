/*
 * Binds flash-sale goods into list_seck_item rows, choosing which action to show by stock and by
 * the session state given to the constructor. convert fills name, prices and logo, greys out
 * sold-out items and shows at most one of the three action views. The buy icon, the reserve text
 * and the whole row each get a MyListener, which forwards the view and item to the listener set by
 * setOnItemClickListener.
 */
package com.talbedor.app.secking;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

public class SeckListAdapter extends BaseQuickAdapter<SecondsListModel.PrsListBean, BaseViewHolder> {

    public Context mcontext;
    /**
     * Must be set before any row is clicked, since MyListener calls it without a null check.
     */
    public SeckListAdapter.OnItemClickListener listener;
    /**
     * Session state shared by all rows: 0 running, 1 upcoming, 2 ended.
     */
    public int mActivityStated;

    public void setOnItemClickListener(SeckListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View v, SecondsListModel.PrsListBean itemModel);
    }


    public SeckListAdapter(Context mcontext, List<SecondsListModel.PrsListBean> data , final int activityStated) {
        super(R.layout.list_seck_item, data);
        this.mcontext = mcontext;
        this.mActivityStated = activityStated;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondsListModel.PrsListBean item) {

        helper.setText(R.id.seckGoodName, item.getProductName() + "")
                .setText(R.id.killPrice, item.getKillPrice() + "");


        TextView tvOldPrice = helper.getView(R.id.tvOldprice);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the old
        // price is drawn crossed out.
        tvOldPrice.setText("¥"+item.getOldPrice());
        //中间横线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView mLogo = helper.getView(R.id.seckGoodLogo);
        ImageView mSelled = helper.getView(R.id.selledImg);

        Glide.with(mcontext).load(item.getProductLogo()).into(mLogo);

        //立即秒杀
        ImageView mCar = helper.getView(R.id.car);

        //未开抢
        TextView tx = helper.getView(R.id.tx);

        //已约
        TextView tx2 = helper.getView(R.id.tx2);

        RelativeLayout layClick = helper.getView(R.id.layClick);
        // Starts as identity; saturation 0 below gives a grey logo, 1 keeps full colour.
        ColorMatrix cm = new ColorMatrix();

        //已售罄商品和未秒杀商品立即开抢没有点击
        if (item.getKillStock() == 0){
            // Stock 0 shows the sold-out mark, greys the logo and hides all actions, whatever the
            // session state.
            mSelled.setVisibility(View.VISIBLE);
           cm.setSaturation(0);

           mCar.setVisibility(View.GONE);
           tx.setVisibility(View.GONE);
           tx2.setVisibility(View.GONE);

        }else {
            cm.setSaturation(1);
            mSelled.setVisibility(View.GONE);

            //立即秒杀、立即开抢、已约
            if (mActivityStated == 0){
                mCar.setVisibility(View.VISIBLE);

                tx.setVisibility(View.GONE);
                tx2.setVisibility(View.GONE);

            }else if (mActivityStated == 1){

                //即将开抢 判断 是否 已约
                //未约
                if (item.getIsAppointment() == 0){
                    mCar.setVisibility(View.GONE);
                    tx.setVisibility(View.VISIBLE);
                    tx2.setVisibility(View.GONE);

                }else {
                    //已约
                    mCar.setVisibility(View.GONE);
                    tx.setVisibility(View.GONE);
                    tx2.setVisibility(View.VISIBLE);

                }
            }else if (mActivityStated == 2){
                //已结束

                mCar.setVisibility(View.GONE);
                tx.setVisibility(View.GONE);
                tx2.setVisibility(View.GONE);

            }

            //立即秒杀按钮点击
            mCar.setOnClickListener(new MyListener(item));
            // tx forwards clicks like the buy icon; tx2 gets no listener from this adapter.
            tx.setOnClickListener(new MyListener(item));

        }
        // Set on every bind because rows are recycled; otherwise a reused row could keep the
        // previous item's grey filter.
        mLogo.setColorFilter(new ColorMatrixColorFilter(cm));
        // The row stays clickable even when the item is sold out.
        layClick.setOnClickListener(new MyListener(item));
    }

    public class MyListener implements View.OnClickListener {
        SecondsListModel.PrsListBean itemmodel;

        public MyListener(SecondsListModel.PrsListBean item) {
            this.itemmodel = item;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view so the receiver can tell the buy icon, the reserve text and
            // the row apart.
            listener.onClick(v, itemmodel);
        }
    }

}

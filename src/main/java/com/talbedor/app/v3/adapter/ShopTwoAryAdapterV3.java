/*
 * Binds one promotion group of the cart: it shows the group's tips and nests a list of the group's
 * products, driven by ShopTwoAdapterV3, inside the row. Tapping the tips area opens
 * SalesProActivityHomeV3 for that group's activity. The shop id is fixed for the whole adapter,
 * while the activity id comes from each group item.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.activity.SalesProActivityHomeV3;
import com.talbedor.app.v3.bean.model.CardShopModelV3;

import java.util.List;

public class ShopTwoAryAdapterV3 extends BaseQuickAdapter<CardShopModelV3.NaryActivityDtos, BaseViewHolder> {
    public ShopTwoAryAdapterV3(int i, List<CardShopModelV3.NaryActivityDtos> data, int shopId) {
        super(i, data);
        this.shopId = shopId;
    }


    /**
     * Set once in the constructor and read by every row's tips click handler.
     */
    private int shopId;

    @Override
    protected void convert(BaseViewHolder helper, final CardShopModelV3.NaryActivityDtos item) {

        TextView tv_tips = helper.getView(R.id.tv_tips);
        TextView tvToShop = helper.getView(R.id.tv_to_shop);

        RelativeLayout layout_distance_tips = helper.getView(R.id.layout_distance_tips);

        // Empty tips clear the text, so a recycled row does not keep the previous group's tips.
        if (!TextUtils.isEmpty(item.getTips())) {
            tv_tips.setText(item.getTips());
        } else {
            tv_tips.setText("");
        }

        List<CardShopModelV3.EffectiveCartDtoListBean.ProductDtosBean> productDtos = item.getnAryProductDtos();

        // A new LinearLayoutManager and a new ShopTwoAdapterV3 are created on each bind, replacing
        // whatever a recycled row held, so the nested list shows this group's products.
        RecyclerView ShopRlv_two = helper.getView(R.id.ShopRlv_two);
        ShopRlv_two.setLayoutManager(new LinearLayoutManager(mContext));
        ShopTwoAdapterV3 adapter = new ShopTwoAdapterV3(R.layout.item_twolayout, productDtos);
        ShopRlv_two.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        layout_distance_tips.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                Intent intent = new Intent(mContext, SalesProActivityHomeV3.class);
                intent.putExtra("shopId", shopId);
                // The activity id is sent as a String extra under the key "activitId", while
                // shopId goes as an int.
                intent.putExtra("activitId", "" + item.getActivityId());
                mContext.startActivity(intent);

            }

        });
    }

    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {//回调
        void onclick(View view, int i, CardShopModelV3.EffectiveCartDtoListBean cartBean);

        void onclickShop(View view, int i, CardShopModelV3.EffectiveCartDtoListBean cartBean);
    }


}

/*
 * Binds each shop group of the shopping cart. A group shows a checkbox, logo, name, self-run
 * label, exchange-purchase banner, money-off and fee notes, and two nested lists, one for its
 * products and one for its exchange activities. Tapping the name opens shop details, and tapping
 * the banner opens the exchange page with the shop id and pay amount. Taps on the checkbox and the
 * more row go to the single OnItemClick listener set through setOnItemClick, together with the
 * position captured at bind time.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.activity.CartExchangeActivityV3;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.bean.model.CardShopModelV3;

import java.util.List;

public class ShopOneAdapterV3 extends BaseQuickAdapter<CardShopModelV3.EffectiveCartDtoListBean, BaseViewHolder> {
    private ShopOneAdapterV3.OnItemClick onItemClick;

    public ShopOneAdapterV3(int layoutResId, @Nullable List<CardShopModelV3.EffectiveCartDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardShopModelV3.EffectiveCartDtoListBean item) {
        CheckBox ck_one = holder.getView(R.id.shopCheckBox_one);
        // The box mirrors isSelectedShop on every bind, so a tap's toggle lasts past the next
        // rebind only if the bean is updated.
        ck_one.setChecked(item.isSelectedShop());
        ImageView imageView = holder.getView(R.id.shopImg);
        Glide.with(mContext).load(item.getLogo()).into(imageView);
        holder.setText(R.id.shop_name, item.getShopName());

        RelativeLayout layout_exchange = holder.getView(R.id.layout_exchange);
        TextView tv = holder.getView(R.id.tv_exchange_tip);
        TextView tv_to = holder.getView(R.id.tv_to_look);
        // The banner shows only when exchange text exists. Type 0 labels the link as viewing the
        // activity, and any other type as going to exchange.
        if (!TextUtils.isEmpty(item.getExchangeBuyDocument())) {
            if (item.getExchangeBuyType() == 0) {
                tv_to.setText("查看活动");
            } else {
                tv_to.setText("去换购");
            }
            if (!TextUtils.isEmpty(item.getExchangeBuyDocument())) {
                tv.setText(item.getExchangeBuyDocument());
            }

            layout_exchange.setVisibility(View.VISIBLE);
        } else {
            layout_exchange.setVisibility(View.GONE);
        }
        // The listener is attached even while the banner is hidden; the pay amount travels as a
        // string extra.
        layout_exchange.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CartExchangeActivityV3.class);
            intent.putExtra("shopId", item.getShopId());
            intent.putExtra("shopPayMoney", item.getExchangeBuyShopPayMoney() + "");
            mContext.startActivity(intent);
        });

        TextView name = holder.getView(R.id.shop_name);
        TextView tvHint = holder.getView(R.id.mjHint);
        TextView tvExplain = holder.getView(R.id.mjExplainTv);

        // Both money-off views are hidden first and shown together only when there is explanation
        // text, so a recycled row never keeps old text visible.
        tvHint.setVisibility(View.GONE);
        tvExplain.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getShopMoneyOffExplain())) {
            tvExplain.setText(item.getShopMoneyOffExplain());
            tvHint.setVisibility(View.VISIBLE);
            tvExplain.setVisibility(View.VISIBLE);
        }
        name.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShopDetailsActivityV3.class);
            intent.putExtra("shopid", item.getShopId());
            mContext.startActivity(intent);

        });
        TextView stoweTTypeName = holder.getView(R.id.storeType);
        // Type 1 sets and shows the label and 2 hides it; other values keep the recycled view's
        // state.
        if (item.getShopType() == 1) {
            stoweTTypeName.setText("自营");
            stoweTTypeName.setVisibility(View.VISIBLE);
        } else if (item.getShopType() == 2) {
            stoweTTypeName.setVisibility(View.GONE);
        }

        LinearLayout moreLayout = holder.getView(R.id.moreLayout);
        // The more row shows only when the fee explanation contains 再; a null or empty explanation
        // hides it, while the fee text is still set below.
        if (TextUtils.isEmpty(item.getFeeExplain()) || !item.getFeeExplain().contains("再")) {
            moreLayout.setVisibility(View.GONE);
        } else {
            moreLayout.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.feeExplainTv, item.getFeeExplain());

        List<CardShopModelV3.EffectiveCartDtoListBean.ProductDtosBean> shoppintCartItembeanList = item.getProductDtos();
        RecyclerView listProductView = holder.getView(R.id.ShopRlv_two);
        // Fresh layout managers and adapters are built on every bind, so both nested lists always
        // reflect the current bean.
        listProductView.setLayoutManager(new LinearLayoutManager(mContext));
        ShopTwoAdapterV3 adaoter = new ShopTwoAdapterV3(R.layout.item_twolayout, shoppintCartItembeanList);
        listProductView.setAdapter(adaoter);
        adaoter.notifyDataSetChanged();
        //显示换购商品
        RecyclerView listaryView = holder.getView(R.id.ShopRlv_nAry);
        listaryView.setLayoutManager(new LinearLayoutManager(mContext));
        listaryView.setAdapter(new ShopTwoAryAdapterV3(R.layout.item_twolayout_nary, item.getNaryActivityDtos(), item.getShopId()));
        // Captured once per bind; both click handlers below report this value rather than reading
        // the position at tap time.
        final int adapterPosition = holder.getAdapterPosition();
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the more row and the checkbox do nothing beyond
                // the checkbox's own toggle.
                if (onItemClick == null) {
                    return;
                }
                onItemClick.onclickShop(moreLayout, adapterPosition, item);
            }
        });
        ck_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick == null) {
                    return;
                }
                onItemClick.onclick(ck_one, adapterPosition, item);
            }
        });
    }


    public void setOnItemClick(ShopOneAdapterV3.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * onclickShop reports taps on the more row and onclick reports taps on the shop checkbox.
     */
    public interface OnItemClick {
        void onclickShop(View view, int adapterPosition, CardShopModelV3.EffectiveCartDtoListBean item);

        void onclick(View view, int adapterPosition, CardShopModelV3.EffectiveCartDtoListBean item);
    }

}

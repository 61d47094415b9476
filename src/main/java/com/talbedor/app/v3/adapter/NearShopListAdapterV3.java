/*
 * Renders each nearby shop as a card with its logo, name, address, distance, delivery and pickup
 * badges, and three horizontal nested lists for activities, labels and products. A per-item
 * show-more flag picks between the compact info block and the expanded block and swaps the arrow
 * icon to match. Taps on the right arrow area, the map area and the order button all go to one
 * OnItemClicksListener with the tapped view and the shop, so the caller tells them apart by view.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.NearShopInfoModel;

import java.util.List;

/**
 * 附近商家：商家列表适配器
 */
public class NearShopListAdapterV3 extends BaseQuickAdapter<NearShopInfoModel, BaseViewHolder> {

    /**
     * Context for Glide loads, drawable lookups, the nested layout managers and the product
     * adapter.
     */
    private Context mContext;

    /**
     * Single receiver for all three tap targets. It is read at click time, so it may be set after
     * rows are bound, and while it is null taps do nothing.
     */
    OnItemClicksListener onItemClicksListener;

    public void setOnItemClicksListener(OnItemClicksListener onItemClicksListener) {
        this.onItemClicksListener = onItemClicksListener;
    }

    public NearShopListAdapterV3(Context mContext, int layoutResId, List<NearShopInfoModel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Rows are recycled, so every visibility and icon that depends on the item is set in both
     * branches of each check. Dropping an else branch would leave the previous shop's state on the
     * row.
     */
    @Override
    protected void convert(BaseViewHolder helper, final NearShopInfoModel item) {
        if (item == null) {
            return;
        }
        final TextView tvOrderView = helper.getView(R.id.tv_order);
        final TextView tvShopName = helper.getView(R.id.tv_shop_name);
        RecyclerView rlvLabel = helper.getView(R.id.rlv_label);
        ImageView ivShopLogo = helper.getView(R.id.iv_shop_logo);
        ImageView ivActivity = helper.getView(R.id.iv_activity);
        RecyclerView rlvActivity = helper.getView(R.id.rlv_activity);
        final ImageView ivRight = helper.getView(R.id.iv_right);
        final LinearLayout layoutRightView = helper.getView(R.id.layout_right);
        final LinearLayout layoutShopInfo = helper.getView(R.id.layout_shop_info);
        TextView tvDriver = helper.getView(R.id.tv_driver);
        TextView tvPickup = helper.getView(R.id.tv_pickup);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        LinearLayout relayoutShopMore = helper.getView(R.id.relayout_shop_more);
        TextView tvDriver2 = helper.getView(R.id.tv_driver2);
        TextView tvPickup2 = helper.getView(R.id.tv_pickup2);
        TextView tvDistance2 = helper.getView(R.id.tv_distance2);
        TextView tvDistance3 = helper.getView(R.id.tv_distance3);

        Glide.with(mContext).load(item.getLogo()).into(ivShopLogo);
        tvShopName.setText(item.getName());
        tvDistance2.setText(item.getAddress());
        // String concatenation appends the unit, so a distance of 1.5 shows "1.5km". The same text
        // appears in the compact and expanded blocks.
        tvDistance.setText(item.getDistance() + "km");
        tvDistance3.setText(item.getDistance() + "km");

        // Only an isDelivery value of 1 shows both delivery badges. With an expressTime of 30 the
        // expanded text reads 支持下单配送（最快30分钟）.
        if (item.getIsDelivery() == 1) {
            tvDriver2.setText("支持下单配送（最快" + item.getExpressTime() + "分钟）");
            tvDriver.setVisibility(View.VISIBLE);
            tvDriver2.setVisibility(View.VISIBLE);
        } else {
            tvDriver.setVisibility(View.GONE);
            tvDriver2.setVisibility(View.GONE);
        }

        // Pickup follows the same rule: only isMention == 1 shows both pickup badges.
        if (item.getIsMention() == 1) {
            tvPickup.setVisibility(View.VISIBLE);
            tvPickup2.setVisibility(View.VISIBLE);
        } else {
            tvPickup.setVisibility(View.GONE);
            tvPickup2.setVisibility(View.GONE);
        }

        final RelativeLayout relayoutMap = helper.getView(R.id.relayout_map);

        // Three separate managers are needed because a RecyclerView LayoutManager can be attached
        // to only one list at a time. All three scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        rlvActivity.setLayoutManager(layoutManager);
        rlvLabel.setLayoutManager(layoutManager2);

        // A null or empty activity list hides both the icon and the strip instead of showing an
        // empty row. Otherwise a new string adapter is built on every bind.
        if (item.getActivity() != null && item.getActivity().size() > 0) {
            NearShopLableListAdapterV3 nearShopLableListAdapter = new NearShopLableListAdapterV3(R.layout.item_near_shop_activity_list, item.getActivity());
            rlvActivity.setAdapter(nearShopLableListAdapter);
            ivActivity.setVisibility(View.VISIBLE);
            rlvActivity.setVisibility(View.VISIBLE);
        } else {
            ivActivity.setVisibility(View.GONE);
            rlvActivity.setVisibility(View.GONE);
        }

        if (item.getLabel() != null && item.getLabel().size() > 0) {
            NearShopLableListAdapterV3 labelListAdapter = new NearShopLableListAdapterV3(R.layout.item_near_shop_label_list, item.getLabel());
            rlvLabel.setAdapter(labelListAdapter);
            rlvLabel.setVisibility(View.VISIBLE);
        } else {
            rlvLabel.setVisibility(View.GONE);
        }

        RecyclerView rlvProduct = helper.getView(R.id.rlv_product);
        rlvProduct.setLayoutManager(layoutManager3);
        // The product adapter opens the goods detail screen when a product is tapped.
        if (item.getProduct() != null && item.getProduct().size() > 0) {
            NearShopProductListAdapterV3 nearShopProductListAdapter = new NearShopProductListAdapterV3(mContext, R.layout.item_near_shop_product_list, item.getProduct());
            rlvProduct.setAdapter(nearShopProductListAdapter);
            rlvProduct.setVisibility(View.VISIBLE);
        } else {
            rlvProduct.setVisibility(View.GONE);
        }

        // True shows the expanded block and the aov arrow, and false shows the compact block and
        // the aou arrow, so exactly one block is visible. The card changes only when the row is
        // bound again.
        if (item.isShowMore()) {
            ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.aov));
            layoutShopInfo.setVisibility(View.GONE);
            relayoutShopMore.setVisibility(View.VISIBLE);
        } else {
            ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.aou));
            layoutShopInfo.setVisibility(View.VISIBLE);
            relayoutShopMore.setVisibility(View.GONE);
        }


        // Each listener captures this row's item, so the callback gets the shop bound here.
        layoutRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicksListener != null) {
                    onItemClicksListener.onClick(layoutRightView, item);
                }
            }
        });

        relayoutMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicksListener != null) {
                    onItemClicksListener.onClick(relayoutMap, item);
                }
            }
        });

        tvOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicksListener != null) {
                    onItemClicksListener.onClick(tvOrderView, item);
                }
            }
        });

    }

    public interface OnItemClicksListener {
        void onClick(View view, NearShopInfoModel model);
    }
}

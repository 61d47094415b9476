/*
 * Binds HomeFIxLineBean items into product cells that show a picture, an optional price and,
 * unless isFirstLine is set, a title block. Outside first-line mode, tapping a priced item opens
 * GoodsDetailsActivityV3, and tapping an unpriced one hands its type and URL to
 * AppDataTypeJumpUtils. In first-line mode taps do nothing.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.HomeFIxLineBean;

import java.util.List;

public class HomeFixProductAdapter2 extends BaseQuickAdapter<HomeFIxLineBean,BaseViewHolder> {

    public Context mContext;

    /**
     * Set once in the constructor. It both hides the title block and disables click handling.
     */
    public boolean isFirstLine;


    public HomeFixProductAdapter2(Context context, int layoutId, List<HomeFIxLineBean> datas,boolean isFirstLine) {
        super(layoutId, datas);
        this.mContext = context;
        this.isFirstLine = isFirstLine;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, HomeFIxLineBean item) {
        // A null item leaves the cell as it was.
        if(item==null){
            return;
        }

        TextView tv_title_1 = viewHolder.getView(R.id.tv_title_1);
        TextView tv_title_2 = viewHolder.getView(R.id.tv_title_2);
        TextView tv_top_left = viewHolder.getView(R.id.tv_price_top_left);
        ImageView iv_top_left = viewHolder.getView(R.id.iv_top_left);
        ImageView iv_product_top_left = viewHolder.getView(R.id.iv_product_top_left_1);
        RelativeLayout layout = viewHolder.getView(R.id.layout);
        RelativeLayout layout_title = viewHolder.getView(R.id.layout_title);

        // In first-line mode only tv_title_1 and layout_title are hidden; tv_title_2 is neither
        // filled nor changed.
        if(isFirstLine){
            tv_title_1.setVisibility(View.GONE);
            layout_title.setVisibility(View.GONE);
        }else {
            tv_title_2.setText(item.getSecondTitle());
            // Scene 2 shows getFirstTitle as text, and other scenes load it as an image URL.
            // INVISIBLE rather than GONE keeps the hidden view's space, so the title area keeps
            // its size.
            if(item.getScene() == 2){
                tv_title_1.setText(item.getFirstTitle());
                tv_title_1.setVisibility(View.VISIBLE);
                iv_top_left.setVisibility(View.INVISIBLE);
            }else {
                Glide.with(mContext).load(item.getFirstTitle()).into(iv_top_left);
                tv_title_1.setVisibility(View.INVISIBLE);
                iv_top_left.setVisibility(View.VISIBLE);
            }
            layout_title.setVisibility(View.VISIBLE);
            tv_title_2.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(item.getPic()).into(iv_product_top_left);

        // An empty or null price hides the label but keeps its space.
        if(!TextUtils.isEmpty(item.getPrice())) {
            tv_top_left.setText(item.getPrice());
            tv_top_left.setVisibility(View.VISIBLE);
        }else {
            tv_top_left.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind and captures this item, so a recycled cell always
        // acts on its current item.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isFirstLine) {
                    // Whether a price is present decides the route: product details by id, or a
                    // generic jump by type and URL.
                    if (!TextUtils.isEmpty(item.getPrice())) {
                        Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                        // The detail screen receives the product id under "id" and true under
                        // "barcode".
                        intent.putExtra("id", item.getProductId());
                        intent.putExtra("barcode", true);
                        mContext.startActivity(intent);
                    } else {
                        // A HomeDataItem is built from -1, the item's type and its URL, and passed
                        // to the shared jump handler.
                        HomeDataItem clickItem = new HomeDataItem(-1, item.getType(), item.getUrl());
                        AppDataTypeJumpUtils.handleHomeDataJump(mContext, clickItem);
                    }
                }
            }
        });
    }
}

/*
 * Shows one section per HomeListModel in item_home_list: a header image with a fixed aspect and a
 * horizontal product list below it. The constructor derives the header height from the screen
 * width and needs an Activity context. convert sizes and loads the header, then setGridView gives
 * the nested RecyclerView a HomeListProAdapter over the item's products. A header tap goes to the
 * listener from setOnItemClickListener with type 1. A product tap opens GoodsItemActivity for that
 * product.
 */
package com.talbedor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.utils.DensityUtils;

import java.util.List;

public class HomeRecyclerAdapterNew extends BaseQuickAdapter<HomeListModel, BaseViewHolder> {
    /**
     * Declaring mContext here hides the base adapter's field of the same name, so this class
     * always uses the context given to the constructor.
     */
    private Context mContext;
    private float density;
    private int height_headerimg;

    public HomeRecyclerAdapterNew(Context mcontext, List<HomeListModel> mdata) {
        super(R.layout.item_home_list, mdata);

        this.mContext = mcontext;
        // The width is 92% of the screen width, and the height is that width divided by 4.2; a
        // screen width of 360 gives a height of about 78.9 before dp2px.
        float width = GApp.screenWidth *0.92f;
        float height = width/4.2f;
        height_headerimg = DensityUtils.dp2px(mContext, height);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        density  = dm.density;

    }

    public OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(View view, HomeListModel vModel, int ntype);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * 内部类自定义点击事件
     */
    public class MyListener implements View.OnClickListener{
        HomeListModel vModel;
        int ntype;
        public MyListener(HomeListModel vModel, int ntype) {
            super();
            this.vModel = vModel;
            this.ntype = ntype;
        }
        @Override
        public void onClick(View v) {
            //回调基类调用方法
            listener.onClick(v, vModel,ntype);
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeListModel item) {
        ImageView ivHeadImg = viewHolder.getView(R.id.ivHeadImg);

        // Layout params are set again on each bind so recycled rows keep the computed height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_headerimg);
        ivHeadImg.setLayoutParams(lp);
        Glide.with(mContext).load(item.getHeadPic()).apply(ControlActivity.options).into(ivHeadImg);

        RecyclerView recycerview=viewHolder.getView(R.id.productlist);
        //设置商品
        setGridView(recycerview,item.getProductList());
        //点击事件
        ivHeadImg.setOnClickListener(new MyListener(item, 1));
    }


    private void setGridView(RecyclerView rv_content, List<HomeListModel.ProductListBean> glist) {
        rv_content.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(layout);
        HomeListProAdapter mAdapter = new HomeListProAdapter(mContext, glist);
        rv_content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeListProAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, HomeListModel.ProductListBean vModel) {
                Intent intent = new Intent(mContext, GoodsItemActivity.class);
                intent.putExtra("productId", vModel.getProductId());
                intent.putExtra("boolshowImg", true);

                // activityType is 2 for an activity product and 0 otherwise, matching the price
                // HomeListProAdapter shows for that product.
                if (vModel.isActivityProductState()){
                    intent.putExtra("activityType", 2);
                }else {
                    intent.putExtra("activityType", 0);
                }
                // The context was cast to Activity in the constructor, so starting the activity
                // from it needs no new-task flag.
                mContext.startActivity(intent);
            }
        });
    }


}

/*
 * Shows one section per InternalformBean in internalform_item: a header image with a fixed aspect
 * and a nested horizontal list of products below it. The constructor works out the header height
 * from the screen width and reads the display density, casting the context to Activity. convert
 * sizes and loads the header, then gives the item five fixed product beans built as fields. It
 * hands that list to setGridView, which sets a HomeListProAdapters on the nested RecyclerView. A
 * header tap reaches the listener from setOnItemClickListener with type 1, while a product tap
 * shows a toast.
 */
package com.talbedor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.bean.InternalformBean;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerAdapter extends BaseQuickAdapter<InternalformBean, BaseViewHolder> {
    Context mcontext;
    List<InternalformBean> mdata;
    float density;
    int height_headerimg;
    public HomeRecyclerAdapter(Context mcontext, List<InternalformBean> mdata) {
        super(R.layout.internalform_item, mdata);
        this.mcontext=mcontext;
        this.mdata=mdata;
        // The header takes 92% of GApp.screenWidth at a width-to-height ratio of 4.2, then dp2px
        // converts it; a width of 360 gives 331.2 and a height of about 78.9 before conversion.
        float width = GApp.screenWidth *0.92f;
        float height = width/4.2f;
        height_headerimg=DensityUtils.dp2px(this.mcontext,height);

        // The context must be an Activity here, or this cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)this.mcontext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        density  = dm.density;
    }

    OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(View view, InternalformBean vModel, int ntype);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * 内部类自定义点击事件
     */
    public class MyListener implements View.OnClickListener{
        InternalformBean vModel;
        int ntype;
        public MyListener(InternalformBean vModel, int ntype) {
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
    protected void convert(BaseViewHolder viewHolder, final InternalformBean item) {
        ImageView ivHeadImg = viewHolder.getView(R.id.ivHeadImg);

        // Every bind resets the height, so recycled headers keep the same size.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_headerimg);
        ivHeadImg.setLayoutParams(lp);
        Glide.with(mcontext).load(item.getHeadPic()).into(ivHeadImg);
        // The field starts as a list, so this check holds on every call and each bind begins from
        // a new empty list; each item therefore ends up with exactly the five beans below, and
        // rebinding does not grow the list.
        if (productListBeanList1 != null) {
            productListBeanList1 = new ArrayList<InternalformBean.ProductListBean>();
        }
        productListBeanList1.add(productListBeanllsit);
        productListBeanList1.add(productListBeanllsit1);
        productListBeanList1.add(productListBeanllsit2);
        productListBeanList1.add(productListBeanllsit3);
        productListBeanList1.add(productListBeanllsit4);
        // The item's own product list is replaced by these five beans before setGridView reads it
        // back.
        item.setProductList(productListBeanList1);

        RecyclerView recycerview=viewHolder.getView(R.id.productlist);
        //设置商品
        setGridView(recycerview,item.getProductList());
        //点击事件
        ivHeadImg.setOnClickListener(new MyListener(item, 1));
    }

    InternalformBean.ProductListBean productListBeanllsit=new InternalformBean.ProductListBean("http://images.example/shop/sample_1.png","怡宝",0.8d,1.8d);
    InternalformBean.ProductListBean productListBeanllsit1=new InternalformBean.ProductListBean("http://images.example/shop/sample_1.png","怡宝1",1.8d,2.8d);
    InternalformBean.ProductListBean productListBeanllsit2=new InternalformBean.ProductListBean("http://images.example/shop/sample_1.png","怡宝2",2.8d,3.8d);
    InternalformBean.ProductListBean productListBeanllsit3=new InternalformBean.ProductListBean("http://images.example/shop/sample_1.png","怡宝3",3.8d,4.8d);
    InternalformBean.ProductListBean productListBeanllsit4=new InternalformBean.ProductListBean("http://images.example/shop/sample_1.png","怡宝4",4.8d,5.8d);
    List<InternalformBean.ProductListBean> productListBeanList1 = new ArrayList<InternalformBean.ProductListBean>();



    /**
     * A new layout manager and adapter are made on each bind, so the nested list always shows the
     * list just set; mContext here is the base adapter's field, not mcontext.
     */
    private void setGridView(RecyclerView rv_content, List<InternalformBean.ProductListBean> glist) {
        rv_content.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(layout);
        HomeListProAdapters  mAdapter = new HomeListProAdapters(mContext, glist);
        rv_content.setAdapter(mAdapter);

        //设置点击事件
        mAdapter.setOnItemClickListener(new HomeListProAdapters.OnItemClickListener() {
            @Override
            public void onClick(View view, InternalformBean.ProductListBean vModel) {
                Toast.makeText(mcontext, "你点击了物品", Toast.LENGTH_SHORT).show();
            }

            public void onClick(View view, HomeListModel.ProductListBean vModel) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes from the base adapter, so it follows the data and any extra rows.
        return super.getItemCount();
    }
}

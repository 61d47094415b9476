/*
 * Shows a shopping cart screen filled with fixed sample data: each onCreateView rebuilds image URL
 * lists for suggested and unavailable goods, plus three shops holding three, one and two newly
 * built goods entries, then initView binds them to adapters. The edit button flips between normal
 * and edit mode, and the submit button reads that mode to either toast a delete or open the order
 * screen. The select-all box pushes its state down to the shop adapter, and an AllCheckEvent from
 * the event bus pushes state back up to the box. Registration on the default EventBus lasts from
 * onCreate to onDestroy.
 */
package com.talbedor.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.adapter.CartLikeProductAdapter;
import com.talbedor.app.adapter.CartLoseGoodAdapter;
import com.talbedor.app.adapter.CartShopAdapter;
import com.talbedor.app.bean.ShopBean;
import com.talbedor.app.eventBus.AllCheckEvent;
import com.talbedor.app.eventBus.DelEvent;
import com.talbedor.app.fitsystemwindow.MyGridView;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.activity.OrdersActivityV3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends Fragment implements View.OnClickListener {
    private View view;

    private RecyclerView mCartShopRlv;
    private MyGridView mCartLikeRlv;
    private TextView mTvTip;
    private CheckBox mCheAllSelect;
    private TextView mTvpaymoney;
    private TextView mTvDiscountPrice;
    private TextView mTvSubmit;
    private LinearLayout mLaycarts;
    private LinearLayout mTv;
    private RecyclerView mCartLoseRlv;


    private List<String> likeGoodsList = new ArrayList<>();
 private List<String> loseGoodsList = new ArrayList<>();
 private List<ShopBean> shopList = new ArrayList<>();
 /**
  * Kept as a field because onClick drives selection through it after initView has built it.
  */
 private CartShopAdapter cartShopAdapter;
    private TextView mEdit;
/**
 * Goods lists of the three sample shops; each ShopBean receives one of these field lists through
 * setGoodsBeanList.
 */
private List<ShopBean.GoodsBean> shopGoodList1=new ArrayList<>();
    private List<ShopBean.GoodsBean> shopGoodList2=new ArrayList<>();
    private    List<ShopBean.GoodsBean> shopGoodList3=new ArrayList<>();
    //奇数为普通状态，偶数为编辑状态
    private int editFlag=1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        StatusBarUtil.darkMode(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), view.findViewById(R.id.tv));
        // These lists are cleared and refilled on every onCreateView, so a view recreated while the
        // fragment lives shows each entry once.
        likeGoodsList.clear();
        loseGoodsList.clear();
        shopList.clear();
        shopGoodList1.clear();
        shopGoodList2.clear();
        shopGoodList3.clear();
        likeGoodsList.add("https://cdn-pic.example/sku-product/de80af99-00e2-4e07-958e-102c1b703883_0.jpg?x-oss-process\\u003dstyle/logo");
        likeGoodsList.add("https://cdn-pic.example/sku-product/2d28965e-e568-4cbd-a4f0-76a89ce1ec9f_0.jpg?x-oss-process\\u003dstyle/logo");
        likeGoodsList.add("https://cdn-pic.example/sku-product/2367819a-cc13-4580-8fcd-5810fcf64dfc_0.jpg?x-oss-process\\u003dstyle/logo");
        likeGoodsList.add("https://cdn-pic.example/sku-product/6d44c807-7b57-47e3-a1af-83ae80dfac8a_0.jpg?x-oss-process\\u003dstyle/logo");

        loseGoodsList.add("https://cdn-pic.example/sku-product/de80af99-00e2-4e07-958e-102c1b703883_0.jpg?x-oss-process\\u003dstyle/logo");
        loseGoodsList.add("https://cdn-pic.example/sku-product/2d28965e-e568-4cbd-a4f0-76a89ce1ec9f_0.jpg?x-oss-process\\u003dstyle/logo");
        loseGoodsList.add("https://cdn-pic.example/sku-product/2367819a-cc13-4580-8fcd-5810fcf64dfc_0.jpg?x-oss-process\\u003dstyle/logo");
        loseGoodsList.add("https://cdn-pic.example/sku-product/6d44c807-7b57-47e3-a1af-83ae80dfac8a_0.jpg?x-oss-process\\u003dstyle/logo");


        // Three shops built from new GoodsBean entries, three in the first, one in the second and
        // two in the third, six rows in all.
        ShopBean.GoodsBean goodsBean1=new ShopBean.GoodsBean();
        ShopBean.GoodsBean goodsBean2=new ShopBean.GoodsBean();
        ShopBean.GoodsBean goodsBean3=new ShopBean.GoodsBean();
        shopGoodList1.add(goodsBean1);
        shopGoodList1.add(goodsBean2);
        shopGoodList1.add(goodsBean3);
        ShopBean.GoodsBean goodsBean4=new ShopBean.GoodsBean();
        shopGoodList2.add(goodsBean4);
        ShopBean.GoodsBean goodsBean5=new ShopBean.GoodsBean();
        ShopBean.GoodsBean goodsBean6=new ShopBean.GoodsBean();
        shopGoodList3.add(goodsBean5);
        shopGoodList3.add(goodsBean6);
        ShopBean shopBean1=new ShopBean();
        shopBean1.setGoodsBeanList(shopGoodList1);
        ShopBean shopBean2=new ShopBean();
        shopBean2.setGoodsBeanList(shopGoodList2);
        ShopBean shopBean3=new ShopBean();
        shopBean3.setGoodsBeanList(shopGoodList3);
        shopList.add(shopBean1);
        shopList.add(shopBean2);
        shopList.add(shopBean3);
        // initView runs after the lists are filled, so the adapters it creates are handed this
        // data.
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);

    }

    /**
     * Looks up the widgets, makes this fragment the click listener of the edit button, select-all
     * box and submit button, and builds the three adapters.
     */
    private void initView(View view) {
        mEdit = (TextView) view.findViewById(R.id.edit);
        mEdit.setOnClickListener(this);
        mTv = (LinearLayout) view.findViewById(R.id.tv);
        mCartShopRlv = (RecyclerView) view.findViewById(R.id.cartShopRlv);
        mCartLikeRlv = (MyGridView) view.findViewById(R.id.cartLikeRlv);
        mTvTip = (TextView) view.findViewById(R.id.tvTip);
        mCheAllSelect = (CheckBox) view.findViewById(R.id.cheAllSelect);
        mCheAllSelect.setOnClickListener(this);
        mTvpaymoney = (TextView) view.findViewById(R.id.tvpaymoney);
        mTvDiscountPrice = (TextView) view.findViewById(R.id.tvDiscountPrice);
        mTvSubmit = (TextView) view.findViewById(R.id.tvSubmit);
        mTvSubmit.setOnClickListener(this);
        mLaycarts = (LinearLayout) view.findViewById(R.id.laycarts);
        CartLikeProductAdapter likeProductAdapter = new CartLikeProductAdapter(getContext(),likeGoodsList);
        mCartLikeRlv.setAdapter(likeProductAdapter);
        likeProductAdapter.setOnItemClickListener(new CartLikeProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String item, int position) {
                // Only the playBtn and addCart children toast; a click from any other view id does
                // nothing.
                switch (view.getId()){
                    case R.id.playBtn:
                        Toast.makeText(getContext(),"跳到商品详情",Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.addCart:
                        Toast.makeText(getContext(),"添加购物车",Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        mCartLoseRlv = (RecyclerView) view.findViewById(R.id.cartLoseRlv);
        // The unavailable-goods list gives up focus and nested scrolling so it does not run its
        // own nested scroll with a scrolling parent; fixed size tells RecyclerView its own size
        // does not depend on adapter contents.
        mCartLoseRlv.setFocusable(false);
        mCartLoseRlv.setHasFixedSize(true);
        mCartLoseRlv.setNestedScrollingEnabled(false);
        mCartLoseRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        CartLoseGoodAdapter cartLoseGoodAdapter = new CartLoseGoodAdapter(loseGoodsList,getActivity());
        mCartLoseRlv.setAdapter(cartLoseGoodAdapter);
        cartShopAdapter = new CartShopAdapter(shopList, getContext());
        mCartShopRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCartShopRlv.setAdapter(cartShopAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.edit:
                // Incrementing flips parity: 1 to 2 enters edit mode, 2 to 3 leaves it.
                editFlag++;
                if (editFlag%2==0){
                    mEdit.setText("完成");
                    mEdit.setTextColor(Color.parseColor("#3FD15B"));
                    mTvSubmit.setText("删除");
                    mTvSubmit.setBackground(getResources().getDrawable(R.drawable.del_bg));
                    // Entering edit mode unchecks select-all and passes that false to
                    // shopAllChecked before a redraw; leaving edit mode restores the labels only
                    // and does not touch the selection.
                    mCheAllSelect.setChecked(false);
                    cartShopAdapter.shopAllChecked(mCheAllSelect.isChecked());
                    cartShopAdapter.notifyDataSetChanged();
                }else{
                    mEdit.setText("编辑商品");
                    mEdit.setTextColor(Color.parseColor("#333333"));
                    mTvSubmit.setText("结算");
                    mTvSubmit.setBackground(getResources().getDrawable(R.drawable.tx_bg1));
                }
                break;
            case R.id.tvSubmit:
                // Even means edit mode, so the same button deletes there and checks out otherwise;
                // only checkout starts OrdersActivityV3.
                if (editFlag%2 ==0 ){
                    Toast.makeText(getContext(),"删除操作",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(),"结算操作",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), OrdersActivityV3.class));
                }
                break;

            case R.id.cheAllSelect:
                // The box has already toggled when its click listener fires, so isChecked gives
                // the new state to pass down.
                cartShopAdapter.shopAllChecked(mCheAllSelect.isChecked());
                cartShopAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }
    /**
     * Delivered on the main thread because it changes a view; setChecked does not invoke the
     * OnClickListener, so mirroring the adapter's state here does not bounce back into
     * shopAllChecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAllCheck(AllCheckEvent event){

        mCheAllSelect.setChecked(event.check);
    }
    /**
     * Runs on the main thread for any DelEvent posted to the bus and only shows the delete toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delProduct(DelEvent event){
        Toast.makeText(getContext(),"删除操作",Toast.LENGTH_SHORT).show();
    }



}

/*
 * Builds a two-level shopping cart: each ShopBean gets a row holding a nested RecyclerView whose
 * CartchildGoodAdapter shows that shop's GoodsBean list. Check state lives in the beans. Ticking a
 * good updates the good and possibly its shop, and ticking a shop sets all its goods. After either
 * change, checkGroupAll decides whether every shop is checked and changeAllCheck posts the result
 * as an AllCheckEvent on the default EventBus. Delete taps inside a shop post a DelEvent instead,
 * and each check change ends with notifyDataSetChanged so the checkboxes redraw from the beans.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.bean.ShopBean;
import com.talbedor.app.eventBus.AllCheckEvent;
import com.talbedor.app.eventBus.DelEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public  class CartShopAdapter extends RecyclerView.Adapter<CartShopAdapter.ViewHolder> {
    public Context mContext;
    private List<ShopBean> shopList;
    OnItemClickListener mOnItemClickListener;
    public int shopPosition=0;
    public CartShopAdapter(List<ShopBean> dataList,Context context) {
        this.shopList=dataList;
        this.mContext=context;
    }

    @NonNull
    @Override
    public CartShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_shop_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CartShopAdapter.ViewHolder holder, final int position) {
        final ShopBean shopBean= shopList.get(position);//获取名字，图片，
        final List<ShopBean.GoodsBean> shopGoodList=shopBean.getGoodsBeanList();//获取商品列表
        //将商品的list传进去
        final CartchildGoodAdapter cartchildGoodAdapter = new CartchildGoodAdapter(shopGoodList,mContext);
        // A fresh child adapter is built on every bind, so the child rows show this shop's current
        // beans after each notifyDataSetChanged.
        holder.cartGoodRlv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.cartGoodRlv.setAdapter(cartchildGoodAdapter);
        //商家选中状态
        holder.shopCheckImg.setChecked(shopBean.isCheck());
         // The shop box has just been set from its bean; setChecked does not call click listeners,
         // so that restore starts no update. Child taps arrive here with the tapped view and the
         // child position.
         cartchildGoodAdapter.setOnItemClickListener(new CartchildGoodAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(View v, final int childPosition) {
                 switch (v.getId()){
                     case R.id.childCheckImg://商品的选中与不选中事件
                         Toast.makeText(mContext, "条目选中",
                                 Toast.LENGTH_SHORT).show();
                         //判断该商品是否选中
                         CheckBox itemCheckImg= (CheckBox) v.findViewById(R.id.childCheckImg);
                         ShopBean.GoodsBean goodsBean=shopGoodList.get(childPosition);
                         // v is the checkbox itself, and findViewById returns the view itself when
                         // its id matches, so the good takes the box's new state.
                         goodsBean.setCheck(itemCheckImg.isChecked());
                         //本条数目项的选中状态
                         if (itemCheckImg.isChecked()){//改条目被选中
                             //同时判断整个该商家商品是否已经全部选中
                             if (cartchildGoodAdapter.ischeckAllchild()){
                                 //商家条目选中,同时判断
                                 changeGroupstatus(position,true);
                                 // Reached only when the good is checked and ischeckAllchild
                                 // returns true; the shop has just been turned on, so select-all
                                 // is recomputed. A checked good that does not complete its shop
                                 // leaves both the shop and select-all as they were.
                                 boolean holdcheckAll=  checkGroupAll();
                                 changeAllCheck(holdcheckAll);
                             }
                         }else {//本条目不是被选中状态
                             // Unchecking any good clears its shop, so checkGroupAll finds an
                             // unchecked shop and the posted select-all flag is false.
                             changeGroupstatus(position,false);
                             boolean holdcheckAll= checkGroupAll();
                             changeAllCheck(holdcheckAll);

                         }
                         // Rebinding every shop row recreates the child adapters, so the shop
                         // boxes and goods boxes redraw from the updated beans.
                         notifyDataSetChanged();

                         break;
                     // The hidden delete view and the whole row layout both post the same
                     // DelEvent; neither the shop position nor the child position is sent.
                     case R.id.hide_view://通知删除
                         EventBus.getDefault().post(new DelEvent(true));

                         break;
                     case R.id.allLayout://通知删除
                         EventBus.getDefault().post(new DelEvent(true));
                         break;

                 }
             }
         });
        holder.shopCheckImg.setOnClickListener(new View.OnClickListener() {
            //----------------获取选中状态
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "点击的是第"+position+"个"+holder.shopCheckImg.isChecked(),
                        Toast.LENGTH_SHORT).show();
               // The shop's new state is copied to each of its goods before select-all is
               // recomputed; checking a shop with 3 goods checks all 3.
               shopBean.setCheck(holder.shopCheckImg.isChecked());
               changeChildState(position,holder.shopCheckImg.isChecked());
               //再判断是否全选中
                boolean isCheckAllGrourB=checkGroupAll();
                //那么全选中的text是否改变取决其有没有全部被选中
                changeAllCheck(isCheckAllGrourB);
                notifyDataSetChanged();

            }
        });
    }

    /* 加入mOnItemListener */
    public  void setOnItemClickListener(OnItemClickListener l) {

        this.mOnItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public  LinearLayout cdLayout,moreLayout;//商家营业中与商家满打减打布局
        public RecyclerView cartGoodRlv;//商品rlv
        public final TextView shopName,zyTv,jmpsHint,pssmTitle;//左上方商家名称等文本
        public ImageView shopImg;//上方商家标识的照片
        CheckBox shopCheckImg;//商家选中

        public ViewHolder(View itemView){
            super(itemView);
            shopName=(TextView)itemView.findViewById(R.id.shopName);
            zyTv= (TextView) itemView.findViewById(R.id.zy);
            jmpsHint=(TextView) itemView.findViewById(R.id.jmHint);//满赠 配送可享
            pssmTitle=(TextView) itemView.findViewById(R.id.pssmTv);//新户多多配送可享满减
            cdLayout=(LinearLayout) itemView.findViewById(R.id.cdLayout);//新手满打减打的布局
            moreLayout=(LinearLayout) itemView.findViewById(R.id.moreLayout);//配送满减的满打减打

            //设置商品的rlv
            cartGoodRlv=(RecyclerView)itemView.findViewById(R.id.cartGoodRlv);
            shopImg=(ImageView) itemView.findViewById(R.id.shopImg);//商家的的标识符logo

            shopCheckImg=(CheckBox)itemView.findViewById(R.id.shopCheckImg);

        }
    }


	/*
	 * 父类条目选中
	 */

    /*
     *1.本条条目选中与未
     *2.全选中的情况
     * */
    private void changeGroupstatus(int group_position, boolean b) {
        //获取指定位置的组数据并修改
        shopList.get(group_position).setCheck(b);
    }

    /**
     * Sets the check flag of every good in the shop at group_position; an empty goods list changes
     * nothing.
     */
    private void changeChildState(int group_position,boolean b) {
        for (int i = 0; i <shopList.get(group_position).getGoodsBeanList().size(); i++) {
            ShopBean.GoodsBean goodsBean = shopList.get(group_position).getGoodsBeanList().get(i);
            goodsBean.setCheck(b);
        }
    }


	/*
	 * 判断全选中的结果
	 */
    private boolean checkGroupAll() {
        // Returns false at the first unchecked shop; an empty shop list returns true.
        for (int i = 0; i <shopList.size(); i++) {
            if (!shopList.get(i).isCheck()) {
                return false;
            }
        }

        return true;
    }

    /*商家下所有条目的全选商家*/
    public void shopAllChecked(boolean b){
        // Sets every shop and all of its goods without redrawing or posting an event, so the
        // caller must refresh the list afterwards.
        for (int i = 0; i < shopList.size(); i++) {
            changeChildState(i, b);
            changeGroupstatus(i, b);
        }
    }

    //通过EventBus传递全选状态
    public void changeAllCheck(boolean checkAllCheck) {
        //传递一个是否为全选中状态
        EventBus.getDefault().post(new AllCheckEvent(checkAllCheck));
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    @Override
    public long getItemId(int position) {
        // Returns the position as the id; RecyclerView uses item ids only when stable ids are
        // enabled.
        return position;
    }

}

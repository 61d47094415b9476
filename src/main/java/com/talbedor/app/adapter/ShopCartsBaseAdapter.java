/*
 * Drives a shopping-cart RecyclerView from one flat list of CartsBase entries, whose getViewType
 * picks the row kind: 1 and 3 are shop blocks, 2 is a title row and 4 is a clear button. Each shop
 * block is filled by hand with one inflated child view per product whose count is nonzero, rebuilt
 * on every bind. Clicks do not edit the data here; they forward the list, the parent and child
 * positions, the cartId and a type code to listeners registered through the setters, so the caller
 * updates the model and refreshes. Binding also writes back: each product's checked flag is
 * derived from its selected field, and the shop's flag follows its products when they all agree.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.fitsystemwindow.SwipeLayout;
import com.talbedor.app.model.PageGridModel;
import com.talbedor.app.model.carts.CartsBase;
import com.talbedor.app.model.carts.CartsListModel;
import com.talbedor.app.utils.SystemUtils;

import java.util.List;

public class ShopCartsBaseAdapter extends RecyclerView.Adapter{  //购物车适配器
    private Context context;
    private LayoutInflater inflater;
    private OnCheckClickListener onCheckClickListener;
    private OnCheckChangeListener onCheckChangeListener;
    private OnAddMinusListener addMinuslistener;
    private OnItemClickListener listener;
    private OnClearnoableGoodsListener clearListener;

    private List<CartsBase> list;    //数据源
    public ShopCartsBaseAdapter(List<CartsBase> list,Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context may be passed as null to the constructor, so the parent's context is used
        // instead. The inflater is created once and reused.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // 初始化视图

        View view;
        // Types 1 and 3 share the same layout and holder and are bound identically. Entries must
        // report a type from 1 to 4 to get a holder.
        switch (viewType){
            case 1://有效商品
                view = inflater.inflate(R.layout.cart_parent_layout, parent,false);

                return new BodyViewHolder(view);
            case 2: //失效的商品标题行
                view = inflater.inflate(R.layout.cart_list_title, parent,false);
                return new NoableTitleViewHolder(view);


            case 3: //失效的商品购物车
                view = inflater.inflate(R.layout.cart_parent_layout, parent,false);
                return new BodyViewHolder(view);

            case 4: //一键清理按钮
                view = inflater.inflate(R.layout.cart_list_but, parent,false);
                return new ClearButViewHolder(view);

        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's hashCode, so it changes whenever the fields that hashCode depends
        // on change. RecyclerView only uses it when stable ids are enabled.
        return list.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is non-empty, the entry's own view type is used. The fallback branch is
        // only reachable with an empty list.
        if (list.size() > 0)
        {
            return list.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (holder instanceof BodyViewHolder) {
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            // This cast requires every type 1 or type 3 entry to be a CartsListModel.
            CartsListModel cartsListModel = (CartsListModel) list.get(position);
            bodyViewHolder.tvShopName.setText(cartsListModel.getName());
            // The products are laid out before the shop checkbox is set, because addProList may
            // change the shop's checked flag.
            addProList(cartsListModel,position,bodyViewHolder.laychild, cartsListModel.getProducts());
            if (!TextUtils.isEmpty(cartsListModel.getExplain())){
                // When the shop has an explanation text, an activity strip is shown. depotFeeState
                // picks the free-delivery title over the reduced-delivery-fee title.
                if(cartsListModel.isDepotFeeState()){
                    bodyViewHolder.tvActiveTitle.setText("免运费");
                }else{
                    bodyViewHolder.tvActiveTitle.setText("减配送费");
                }
                bodyViewHolder.layActive.setVisibility(View.VISIBLE);
                bodyViewHolder.activeName.setText(""+cartsListModel.getExplain());

            }else {
                bodyViewHolder.layActive.setVisibility(View.GONE);
            }
            bodyViewHolder.cb_select_parent.setChecked(cartsListModel.isChecked());
            // A CheckBox toggles itself before its click listener runs, so the negation of the
            // state captured here equals the new state the user asked for. Item type 1 marks a
            // shop-level click, with cartId and child position both 0.
            bodyViewHolder.cb_select_parent.setOnClickListener(new MyCheckClickListener(0,position,0,1,!bodyViewHolder.cb_select_parent.isChecked()));
        }
        if (holder instanceof NoableTitleViewHolder) {
            NoableTitleViewHolder productHolder = (NoableTitleViewHolder) holder;

        }
        if (holder instanceof ClearButViewHolder) {
            ClearButViewHolder clear = (ClearButViewHolder) holder;
            // A new listener is set on each bind. It does nothing if no clear listener is
            // registered.
            clear.tvclearbut.setOnClickListener(new MyClearNoableGoodsListener());
       }

    }
    /**
     * Rebuilds the shop's product rows from scratch each time. The counter i advances only for
     * shown products, so child positions skip zero-count products. For example, counts [2,0,1]
     * give child positions 0 and 1 to the first and third products, and callers must map them back
     * accordingly.
     */
    public void addProList(CartsListModel cartsListModel, int parentPosition, LinearLayout laychild, List<CartsListModel.ProductsBean> products) {
        laychild.removeAllViews();
        // An empty product list leaves the shop's checked flag untouched. If every product has
        // count 0, the loop still finishes with isunit and oldselected false, so the shop is
        // unchecked.
        if(products.size()==0){
            return;
        }
        int i = 0;
        boolean oldselected=false;
        boolean isunit=false;
        for(CartsListModel.ProductsBean productsBean:products){
            if(productsBean.getCount()==0){
                continue;
            }
            // Product views are inflated fresh with no recycling, so every bind allocates a new
            // view for each product.
            View v = LayoutInflater.from(context).inflate(R.layout.cart_child_layout,null);
            SwipeLayout swipelayout=v.findViewById(R.id.swipelayout);
            ImageView ivProLogo = v.findViewById(R.id.ivProLogo);
            ImageView ivMinus = v.findViewById(R.id.ivMinus);
            ImageView ivAdd = v.findViewById(R.id.ivAdd);
                TextView tvproname = v.findViewById(R.id.tvproname);
            TextView tvPrice = v.findViewById(R.id.tvPrice);
            TextView tvCount = v.findViewById(R.id.tvCount);
            TextView tvAttr = v.findViewById(R.id.tvAttr);
            CheckBox cb_select = v.findViewById(R.id.cb_select_child);
            LinearLayout layMember = v.findViewById(R.id.layMember);  //会员价格
             TextView tvmemberPrice = v.findViewById(R.id.tvmemberPrice);
              LinearLayout layclick = v.findViewById(R.id.layclick);

            LinearLayout layActivePrice = v.findViewById(R.id.layActivePrice);//活动收费
            TextView ActivePrice = v.findViewById(R.id.ActivePrice);
             ImageView ActiveImg = v.findViewById(R.id.ActiveImg);
            LinearLayout layHalf = v.findViewById(R.id.layHalf); //商品支持折扣
            TextView tvHalfExplain = v.findViewById(R.id.tvHalfExplain);
            Glide.with(context).load(productsBean.getProductLogo()).into(ivProLogo);

            tvproname.setText(""+productsBean.getProductName());
            tvPrice.setText("\u00a5"+productsBean.getProductPrice());
            tvCount.setText("" + productsBean.getCount()+"");

            if(TextUtils.isEmpty(productsBean.getAttrValue())){
                tvAttr.setVisibility(View.GONE);
            }else{
                tvAttr.setVisibility(View.VISIBLE);
                tvAttr.setText("【"+productsBean.getAttrValue()+"】");
            }

            int cartId = productsBean.getCartId();
            // 点击类型: 6 减少, 5 增加, 8 点击商品, 7 删除
            ivMinus.setOnClickListener(new MyAddMinusListener(parentPosition,i,cartId, 6));
            // All four product handlers carry the same parent position, child position and cartId.
            // Only the type code differs, so the OnAddMinusListener has to branch on it.
            ivAdd.setOnClickListener(new MyAddMinusListener(parentPosition,i,cartId,5));
            layclick.setOnClickListener(new MyAddMinusListener(parentPosition,i,cartId,8));
            tvproname.setOnClickListener(new MyAddMinusListener(parentPosition,i,cartId,8));

            // A selected value of 0 means unchecked and any other value means checked. The result
            // is stored in the model on every bind.
            if(productsBean.getSelected()==0 )
            {
                productsBean.setChecked(false);
            }
            else{
                productsBean.setChecked(true);
            }
             cb_select.setChecked(productsBean.isChecked());
            // This follows the same toggle rule as the shop box, with item type 2 marking a
            // product-level click.
            boolean misChecked=!cb_select.isChecked();
            cb_select.setOnClickListener(new MyCheckClickListener(cartId,parentPosition,i,2,misChecked));
            // The delete action is the first child of the swipe layout's delete view, which must
            // be a LinearLayout.
            View clickall= ((LinearLayout)swipelayout.getDeleteView()).getChildAt(0);
            clickall.setOnClickListener(new ShopCartsBaseAdapter.MyAddMinusListener(parentPosition,i,cartId,7));
            laychild.addView(v);
            // oldselected holds the first shown product's state, and isunit turns true once any
            // later product differs. For example, states [true,true,false] leave the shop flag as
            // it was, while [true,true] make it checked.
            if(i==0){
                   oldselected=productsBean.isChecked();
            }else{
                if(productsBean.isChecked()!=oldselected)
                    isunit=true;
            }
                   // The activity type picks the price shown: 0 shows the normal price, 1 shows
                   // the activity price only when its text is non-empty and not "null", 2 shows
                   // the activity price unconditionally, 3 shows the new-user price, 4 shows the
                   // kill price, and 5 shows the free-eat member price when isFreeEatProduct
                   // holds. A type 1 entry with no usable price, a type 5 entry that fails that
                   // check, and any other type fall through to the member-price branch.
                   if(productsBean.getActivityType()==0){//正常收费
                layMember.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                layActivePrice.setVisibility(View.GONE);

            }else if((productsBean.getActivityType()==1)&&(!TextUtils.isEmpty(productsBean.getActivityProductPrice())&&(!productsBean.getActivityProductPrice().equals("null")))){
                ActivePrice.setText(""+productsBean.getActivityProductPrice());
                ActiveImg.setImageResource(R.mipmap.img_activity) ;
                layActivePrice.setVisibility(View.VISIBLE);
                layMember.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);

            }else if(productsBean.getActivityType()==2){
                ActivePrice.setText(""+productsBean.getActivityProductPrice());
                ActiveImg.setImageResource(R.mipmap.img_activity) ;
                layActivePrice.setVisibility(View.VISIBLE);
                layMember.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);

            }else if(productsBean.getActivityType()==3){//新人零收费
                ActivePrice.setText(""+productsBean.getNewUserZonePrice());
                ActiveImg.setImageResource(R.mipmap.ic_newuser) ;
                layActivePrice.setVisibility(View.VISIBLE);
                layMember.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);

            }else if (productsBean.getActivityType()==4){  //秒杀
                ActivePrice.setText(""+productsBean.getKillPrice());
                ActiveImg.setImageResource(R.mipmap.seckprice) ;
                layActivePrice.setVisibility(View.VISIBLE);
                layMember.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);

            }else if((productsBean.getActivityType()==5)&&(productsBean.isFreeEatProduct())){//吃货卡
                ActivePrice.setText(""+productsBean.getFreeEatFruitMemberPrice());
                ActiveImg.setImageResource(R.mipmap.img_monthvip) ;
                layActivePrice.setVisibility(View.VISIBLE);
                layMember.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);

            }else{
                // Text that is not a number counts as 0. A member price of 0 hides
                // the member row.
                if (!TextUtils.isEmpty(productsBean.getMemberPrice())&&SystemUtils.getDoubleValue(productsBean.getMemberPrice()) !=0)
                {
                    tvPrice.setVisibility(View.VISIBLE);

                    layMember.setVisibility(View.VISIBLE);
                    tvmemberPrice.setText(""+productsBean.getMemberPrice());
                    layActivePrice.setVisibility(View.GONE);
                }else{
                    tvPrice.setVisibility(View.VISIBLE);
                    layMember.setVisibility(View.GONE);
                    layActivePrice.setVisibility(View.GONE);
                }
            }

            // The half-rate banner and its explanation appear only when the product's half-rate
            // state is set.
            if(productsBean.isHalfRateTickProductState()){
                layHalf.setVisibility(View.VISIBLE);
                tvHalfExplain.setText(""+productsBean.getHalfRateTickProductExplain());
            }else {
                layHalf.setVisibility(View.GONE);
            }
            i++;
        }
        // The shop flag is only written when all shown products share one state, so a mixed shop
        // keeps whatever flag it had.
        if(!isunit){
            cartsListModel.setChecked(oldselected);

        }
    }
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }
    /**
     * OnAddMinusListener is called without a null check, so it must be registered before any
     * product row can be tapped.
     */
    public void setOnAddMinusListener(OnAddMinusListener addMinuslistener) {
        this.addMinuslistener = addMinuslistener;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {   // 选择数据
        this.onCheckClickListener = onCheckClickListener;
    }
    public void setOnClearnoableGoodsListener(OnClearnoableGoodsListener clearListener) {
        this.clearListener = clearListener;
    }
    public interface OnCheckClickListener {
        /**
         * Receives the requested checked state along with item type 1 for a shop box or 2 for a
         * product box. cartId is 0 for shop clicks.
         */
        void onCheckedClick(View view,int cartId,List<CartsBase> modellist,int parentPosition , int childPosition, boolean ischeck, int nViewType);
    }

    public interface OnCheckChangeListener {
        void onCheckedChanged(List<CartsBase> modellist,int parentPosition , int childPosition, boolean ischeck, int nViewType);
    }
    public interface OnAddMinusListener {
        /**
         * ntype is 5 for add, 6 for minus, 7 for delete and 8 for a product tap. position is the
         * shown-product index described in addProList.
         */
        void onClick(View view,List<CartsBase> modellist,int parentPosition , int position,int cartId, int ntype);
    }
    public interface OnItemClickListener {
        void onClick(View view,PageGridModel pageGridModel,int nIndex);
    }
    public interface OnClearnoableGoodsListener { //清理失效商品
        void OnClearNoableGoods();
    }
    private class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int mparentPosition;
        int mchildposition;
        int mItemType;
        public OnCheckedChangeListener(int  parentPosition, int position, int nViewType) {
            this.mparentPosition=parentPosition;
            this.mchildposition=position;
            this.mItemType=nViewType;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (onCheckChangeListener != null) {
                onCheckChangeListener.onCheckedChanged(list,mparentPosition,mchildposition,isChecked,mItemType);
            }
        }
    }
    /**
     * Captures the positions, cartId and requested state at bind time, and passes the whole live
     * list so the caller can locate the entry.
     */
    private class MyCheckClickListener implements View.OnClickListener
    {
        int mcartId;
        int mchildposition;
        boolean misChecked;
        int mItemType;
        int mparentPosition;
        public MyCheckClickListener(int mcartId,int parentPosition, int position, int nViewType,boolean  mchecked) {
            this.mparentPosition=parentPosition;
            this.mchildposition=position;
            this.mItemType=nViewType;
            this.misChecked=mchecked;
            this.mcartId=mcartId;
        }
        // 实现onClick方法
        @Override
        public void onClick(View view) {
            if (onCheckClickListener != null) {
                onCheckClickListener.onCheckedClick(view,mcartId,list,mparentPosition,mchildposition,misChecked,mItemType);
            }
        }
    }
    /**
     * All values are fixed when the row is built. A rebind creates new listeners with fresh
     * positions.
     */
    public class MyAddMinusListener implements View.OnClickListener{
        int mparentPosition,mchildposition,ntype;
        int mcartId;
        public MyAddMinusListener(int parentPosition,int childposition,int cartId,int type) {
            this.mcartId=cartId;
            ntype=type;
            mparentPosition=parentPosition;
            mchildposition=childposition;
        }
        // 实现onClick方法
        @Override
        public void onClick(View view) {
            addMinuslistener.onClick(view,list,mparentPosition,mchildposition,mcartId,ntype);
        }
    }
    public class MyClearNoableGoodsListener implements View.OnClickListener{
        public MyClearNoableGoodsListener() {
            //为了创建内部类的对象
        }
        // 实现onClick方法
        @Override
        public void onClick(View view) {
            if (clearListener != null) {
                clearListener.OnClearNoableGoods(); //执行商品移除
            }
        }
    }
    /**
     * Forwards the stored model and type to the item listener, which is called without a null
     * check.
     */
    public class MyListener implements View.OnClickListener{
        PageGridModel vModel;
        int ntype;
        public MyListener(PageGridModel  vModel,int type) {
            this.vModel = vModel;
            ntype=type;
        }
        // 实现onClick方法
        @Override
        public void onClick(View view) {
            listener.onClick(view,vModel,ntype);
        }
    }
    /**
     * Used for both valid and invalid shop blocks. laychild is the container that addProList
     * clears and refills.
     */
    public static class BodyViewHolder extends ViewHolder {
        public final TextView  tvShopName;
        public final LinearLayout laychild;
        public final LinearLayout layActive;
        public final CheckBox cb_select_parent;
        public final TextView activeName;
        public final TextView tvActiveTitle;
        public final View root;

         public BodyViewHolder (View root) {
            super(root);

            tvShopName= root.findViewById(R.id.tvShopName);
             laychild = root.findViewById(R.id.laychild);
             layActive = root.findViewById(R.id.layActive);
             cb_select_parent=root.findViewById(R.id.cb_select_parent);
             activeName = (TextView)root.findViewById(R.id.activeName);
             tvActiveTitle = (TextView)root.findViewById(R.id.tvActiveTitle);
            this.root = root;
        }
    }

    public static class  NoableTitleViewHolder extends ViewHolder {//标题栏的
        public final View root;
        public NoableTitleViewHolder(View root) {
            super(root);
            this.root = root;
         }
    }
    /**
     * Holds the clear button that MyClearNoableGoodsListener is attached to during binding.
     */
    public static class ClearButViewHolder extends ViewHolder {//清理失效商品的
        public final View root;
         TextView tvclearbut;
        public ClearButViewHolder(View root) {
            super(root);
            tvclearbut=root.findViewById(R.id.tvclearbut);
            this.root = root;
        }
    }
}

/*
 * Binds recommended-product rows in a list and lets the user add one unit of a product to the
 * cart. convert fills each row with a rounded image, name, coupon strip, cart quantity badge and
 * prices, then wires the cart button and the row click. addCart posts to the cart-save endpoint;
 * on code 200 it shows a toast, calls addCount, posts a CartMessage on the default EventBus and
 * calls updataCartNum, which reloads per-spec cart counts, writes the matching count into the item
 * and redraws the list.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.GroupDivideModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendGoodsAdapterV3 extends BaseQuickAdapter<GroupDivideModelV3.ProductDtosBean, BaseViewHolder> {
    //推荐商品
    HashMap<String, Object> map = new HashMap<>();

    public RecommendGoodsAdapterV3(int layoutResId, List<GroupDivideModelV3.ProductDtosBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rows are recycled, so a view state set here stays on the row unless a later bind resets it;
     * the cart badge and the isActiveOpen 0 branch set their views explicitly.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupDivideModelV3.ProductDtosBean item) {
        //商品图片
        ImageView image = helper.getView(R.id.productImg);

        RequestOptions options = new RequestOptions();//图片圆角为35

        // RoundedCorners takes its radius in pixels, so corners are 35 px whatever the screen
        // density.
        options = RequestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(item.getPic()).apply(options).into(image);

        //商品名称
        helper.setText(R.id.productName, item.getName());

        //是否有优惠券
        LinearLayout ll_discount = helper.getView(R.id.ll_discount);
        TextView price = helper.getView(R.id.price);
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // applicationType 0 hides the coupon strip and 1 shows it; any other value leaves the
        // strip as the recycled row had it.
        if (item.getApplicationType() == 0) {
            ll_discount.setVisibility(View.GONE);
        } else if (item.getApplicationType() == 1) {
            ll_discount.setVisibility(View.VISIBLE);
        }
        // For example, cartNum 3 shows the badge with "3"; zero or a negative count hides it in
        // the next check.
        if (item.getCartNum() > 0) {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvgoodsNum, item.getCartNum() + "");
        }
        //购物车中没有该商品时隐藏数量
        if (item.getCartNum() <= 0) {
            helper.getView(R.id.tvgoodsNum).setVisibility(View.GONE);
        }

        //商品活动图片
        ImageView shop_goods_activitypic = helper.getView(R.id.shop_goods_activitypic);
        // With isActiveOpen 0, ProductPrice shows the base price and the struck-through price view
        // is emptied; with 1, price 20 and activePrice 15, ProductPrice shows 15 beside a
        // struck-through 20.
        if (item.getIsActiveOpen() == 0) {
            helper.setText(R.id.ProductPrice, item.getPrice() + "");
            helper.setText(R.id.price, "");
            shop_goods_activitypic.setVisibility(View.GONE);
        }
        if (item.getIsActiveOpen() == 1) {
            // The activity image is loaded and shown only for a non-empty URL; otherwise its
            // visibility is left unchanged.
            if(!TextUtils.isEmpty(item.getActivityPicUrl())){
                shop_goods_activitypic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getActivityPicUrl()).into(shop_goods_activitypic);

            }
            //商品价格
            helper.setText(R.id.ProductPrice, item.getActivePrice() + "");
            helper.setText(R.id.price, item.getPrice() + "");
        }

        ImageView addCart = helper.getView(R.id.addCart);

        // Only shopType "1" sets this label; other values leave the text the view already has.
        if ("1".equals(item.getShopType())) {
            helper.setText(R.id.zy,"自营");
        }

        // 加入购物车
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a valid token the user is sent to LoginActivity and no request is made.
                if (GlobalVariable.TOKEN_VALID) {
                    addCart(item);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        //商品详情
        helper.getView(R.id.allLayout).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View view) {

                // The detail screen receives the product id under "id" and "productbrowse" set to
                // 1.
                Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("productbrowse", 1);
                mContext.startActivity(intent);
            }
        });

    }

    public void addCart(GroupDivideModelV3.ProductDtosBean item) {
        map.put("count", 1);//数量
        map.put("specId", item.getId());
        map.put("addType", 5);//添加购物车的方式
        // Only onResponse acts: 200 runs the success chain, 401 opens the login screen, and any
        // other code shows the server message as a failure toast.
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String error) {


            }

            @Override
            public void onResponse(String result, int code, String msg) {
                if (code == 200) {//添加成功
                    ToastShowImg.showText(mContext, "添加成功", ToastShowImg.TYPE_TRUE);
                    addCount();
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum(item);

                } else if (code == 401) {//未登录token过期
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    ToastShowImg.showText(mContext, msg, ToastShowImg.TYPE_FALSE);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    //修改购物车商品列表数量方法
    public void updataCartNum(GroupDivideModelV3.ProductDtosBean item) {
        // Sends no parameters; on success it parses the result as ShoppingCartNumModelV3 and, for
        // code 200, scans every returned entry.
        HashMap<String, Object> params = new HashMap<>();

        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {
                ShoppingCartNumModelV3 modelV3 = new Gson().fromJson(result, ShoppingCartNumModelV3.class);
                //判断后台返回状态码
                if (modelV3.getCode() == 200) {
                    if (modelV3.getData().size() > 0) {
                        for (int i = 0; i < modelV3.getData().size(); i++) {
                            // For example, item id 42 and an entry with productSpecId 42 and
                            // cartNum 2 set the item's cartNum to 2; notifyDataSetChanged rebinds
                            // the rows, so convert shows badge "2".
                            if (item.getId() == modelV3.getData().get(i).getProductSpecId()) {
                                item.setCartNum(modelV3.getData().get(i).getCartNum());
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onResponse(String result, int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 获取购物车商品数量
     */
    public void addCount() {
        // All four callbacks have empty bodies, so the count returned here is not used by this
        // adapter.
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onResponse(String result, int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

}

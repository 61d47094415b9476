package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.CommentsDetailsAdapterV3;
import com.talbedor.app.v3.adapter.GoodsLabelsAdapterV3;
import com.talbedor.app.v3.adapter.MyLickAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.talbedor.app.v3.event.StockEvent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Product detail screen. initDatas loads one product from "/user/product/detail/info/get/proInfo"
 * and fills the banner, price, stock, shop, label, like and comment sections from the single
 * response.
 */
public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener {

    @BindView(R.id.details_banner)
    Banner detailsBanner;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.im_tx)
    CircleImageView imTx;
    @BindView(R.id.goods_storeName)
    TextView goodsStoreName;
    @BindView(R.id.Layout_records)
    LinearLayout LayoutRecords;
    @BindView(R.id.Rcy_Mylick)
    RecyclerView RcyMylick;
    @BindView(R.id.Layout_vip)
    ConstraintLayout Layoutvipprice;
    @BindView(R.id.tv_goods_sell_empty)
    TextView tvGoodsSellEmpty;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.goods_assign_tv)
    TextView goodsAssignTv;
    @BindView(R.id.goods_assign_view)
    LinearLayout goodsAssignView;
    @BindView(R.id.goods_vip_image)
    ImageView goodsVipImage;
    @BindView(R.id.textw)
    TextView textw;
    @BindView(R.id.txt_vipprice)
    TextView txtVipprice;
    @BindView(R.id.goods_activity_price)
    TextView goodsActivityPrice;
    @BindView(R.id.shop_activity_title)
    TextView shopActivityTitle;
    private GoodsDetailsModelV3.LabelBean label;
    @BindView(R.id.goods_sellPoint)
    TextView goodsSellPoint;
    @BindView(R.id.labelsView)
    ConstraintLayout labelsView;
    @BindView(R.id.Rcy_labelsView)
    RecyclerView RcyLabelsView;
    @BindView(R.id.goods_sellPoint_view)
    LinearLayout goodsSellPointView;
    @BindView(R.id.Coments)
    ConstraintLayout Coments;
    @BindView(R.id.Rcl_Coments_View)
    RecyclerView RclComentsView;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.textkt)
    TextView textkt;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.text_quan)
    TextView textQuan;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.btn_buy)
    LinearLayout btnBuy;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.tvSellOut)
    TextView tvSellOut;
    @BindView(R.id.im_hg)
    ImageView imHg;
    @BindView(R.id.im_vipplay)
    ImageView imVipplay;

    /**
     * Set from the top block in onSuccess: the active price when it is above zero, otherwise the
     * regular price.
     */
    private double price;//商品单价
    /**
     * Starts at 0 and is overwritten only when the label carries a spec; otherwise it keeps the
     * value from an earlier load.
     */
    private double stock;//库存
    private int id;//商品ID
    private String productName;//商品名称
    private String picUrl;//商品图片
    private GoodsDetailsModelV3 goodsDetailsModelV3;
    /**
     * Above zero means the points-exchange mode. Buy then opens the order screen directly, and the
     * points and exchange-button branch replaces the normal price display.
     */
    private int type = 0;//类型
    /**
     * Compared against the item's integral to decide whether the exchange button is enabled. It
     * stays 0 unless assigned elsewhere, so any item needing points shows "小青豆不足".
     */
    private int integral = 0;//积分
    TextView tvprice;
    ImageView ivActivityPic;
    TextView tvPriceActivity;
    TextView btn_add_cart;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.select_type)
    ConstraintLayout selectType;
    @BindView(R.id.tv_shopintegral)
    TextView tvShopIntegral;
    @BindView(R.id.tv_integral_exchange)
    TextView tvIntegralExchange;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Shows the progress dialog, then requests the detail with the stored location and the current
     * label's product id. Every callback dismisses the dialog, so a failed or error response never
     * leaves it on screen.
     */
    public void initDatas() {
        if (getProcessDialog() != null)
            getProcessDialog().show();
        String la = SpUtil.getString(GoodsDetailsActivityV3.this, "latitude");
        String lo = SpUtil.getString(GoodsDetailsActivityV3.this, "longitude");
        labelMap.put("lo", lo);
        labelMap.put("la", la);
        // Reads the product id from the model already held, so goodsDetailsModelV3 and its label
        // must be set before this is called. onSuccess then replaces that model with the server's
        // copy.
        labelMap.put("productId", goodsDetailsModelV3.getLabel().getProductId());
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo", labelMap).subscribe(new BaseServer() {

            @Override
            public void onError() {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }

            @Override
            public void onResponse(String msg, int code, String msgs) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();

            }

            @Override
            public void onSuccess(String result) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
                // The payload is parsed as GoodsDetailsModelV3 but stored in a raw
                // DataReturnModel, so data.data is cast back below.
                DataReturnModel data = JSON.parseObject(result, new TypeReference<DataReturnModel<GoodsDetailsModelV3>>() {
                });

                // Any code other than 200 hides the content and the bottom bar and shows the
                // network placeholder. Parsing still continues if data is present.
                if (data.getCode() != 200) {
                    rlContent.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    latoutNetwork.setVisibility(View.VISIBLE);
                } else {
                    rlContent.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    latoutNetwork.setVisibility(View.GONE);
                }

                // The listener captures this response, so its code decides later taps. 401 sends
                // the user to login, 200 buys, and every other code does nothing.
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getCode() == 401){
                            Intent intent = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                            startActivity(intent);
                        }else if (data.getCode() == 200){
                            // Exchange items skip the quantity popup and go straight to ordering
                            // with id. Normal items need the top block before the popup can open.
                            if (type > 0) {
                                Intent intent = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                                intent.putExtra("id",id);
                                startActivity(intent);
                            } else {
                                if (goodsDetailsModelV3 != null){
                                    if (goodsDetailsModelV3.getTop() != null) {
                                        showGoodsNumPop();
                                    }
                                }
                            }
                        }

                    }
                });

                goodsDetailsModelV3 = (GoodsDetailsModelV3) data.data;
                if (goodsDetailsModelV3 != null) {

                    if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null){
                        if (goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0){
                            selectType.setVisibility(View.VISIBLE);
                        }
                    }

                    if (goodsDetailsModelV3.getLabel() != null) {
                        if (goodsDetailsModelV3.getLabel().getSpecDto() != null) {
                            // Stock comes from the selected spec. The event lets other listeners,
                            // such as the quantity popup, pick up the new value.
                            stock = goodsDetailsModelV3.getLabel().getSpecDto().getStock();
                        }
                    }
                    EventBus.getDefault().post(new StockEvent(stock));
                    // Exact equality with zero counts as out of stock, so a negative stock takes
                    // the in-stock branch.
                    if (stock==0){
                        btn_add_cart.setBackgroundResource(R.drawable.btn_shape_grey);
                        ToastShowImg.showText(GoodsDetailsActivityV3.this, "暂无库存");
                    }else{//有库存
                        btn_add_cart.setBackgroundResource(R.drawable.btn_shape);
                        if (goodsDetailsModelV3!=null){
                            if (goodsDetailsModelV3.getLabel()!=null){
                                // isActiveOpen 0 shows the plain price. 1 shows the activity
                                // price, with the original price struck through and the activity
                                // badge. Any other value leaves these views untouched.
                                if (goodsDetailsModelV3.getLabel().getSpecDto().getIsActiveOpen()==0){
                                    tvprice.setText(goodsDetailsModelV3.getLabel().getSpecDto().getPrice()+"");
                                    tvPriceActivity.setVisibility(View.GONE);
                                }else if (goodsDetailsModelV3.getLabel().getSpecDto().getIsActiveOpen()==1){
                                    tvprice.setText(goodsDetailsModelV3.getLabel().getSpecDto().getActivityPrice()+"");
                                    tvPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvPriceActivity.setText(goodsDetailsModelV3.getLabel().getSpecDto().getPrice()+"");
                                    // Uses the label field, not the fresh model. On the first load
                                    // the field is assigned only further down, so it still points
                                    // to the previous label, or is null.
                                    Glide.with(GoodsDetailsActivityV3.this).load(label.getSpecDto().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                                            .into(ivActivityPic);
                                }
                            }
                        }
                    }

                    if (goodsDetailsModelV3.getLabel() != null){
                        if (goodsDetailsModelV3.getLabel().getSelected() != null){
                            goodsDetailsModelV3.getLabel().getSelected().size();
                        }
                    }

                    if (goodsDetailsModelV3.getLabel() != null) {
                        label = goodsDetailsModelV3.getLabel();
                    }

                    // 补货提醒状态：1 提醒补货，2 已提醒补货，3 已下架，4 店铺已关闭，其余可加入购物车
                    if (goodsDetailsModelV3.getTop() != null) {
                        // Any isRemind value from 1 to 4 replaces the add-to-cart area with a
                        // status text. Every other value restores the cart area.
                        if (goodsDetailsModelV3.getTop().getIsRemind() == 2){
                            tvSellOut.setText("已提醒补货");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else if (goodsDetailsModelV3.getTop().getIsRemind() == 3){
                            tvSellOut.setText("已下架");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else if (goodsDetailsModelV3.getTop().getIsRemind() == 4){
                            tvSellOut.setText("店铺已关闭");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else if (goodsDetailsModelV3.getTop().getIsRemind() == 1){
                            tvSellOut.setText("提醒补货");
                            llAddCart.setVisibility(View.GONE);
                            tvSellOut.setVisibility(View.VISIBLE);
                        }else {
                            llAddCart.setVisibility(View.VISIBLE);
                            tvSellOut.setVisibility(View.GONE);
                        }
                        List<GoodsDetailsModelV3.TopBean.PicsBean> list = goodsDetailsModelV3.getTop().getPics();
                        // banner轮播，滑动
                        String url = null;
                        ArrayList<String> arrayList = new ArrayList<>();
                        // Keeps every picture URL in order for the banner. picUrl ends up holding
                        // the last one, or keeps its old value when the list is empty.
                        for (int i = 0; i < list.size(); i++) {
                            url = list.get(i).getUrl();
                            picUrl = url;
                            arrayList.add(picUrl);
                        }

                        if (detailsBanner != null) {
                            detailsBanner.setAdapter(new ImageAdapter(arrayList)).setIndicator(new RoundLinesIndicator(GoodsDetailsActivityV3.this));
                        }
                    }


                    if (goodsDetailsModelV3.getTop() != null) {
                        // The delivery date appears only when assignState is 1 and the date is
                        // non-empty. In every other case the row is hidden.
                        if (goodsDetailsModelV3.getTop().getAssignState() == 1){
                            if (!goodsDetailsModelV3.getTop().getAssignDate().isEmpty()){
                                goodsAssignTv.setText(goodsDetailsModelV3.getTop().getAssignDate());
                                goodsAssignView.setVisibility(View.VISIBLE);
                            }else {
                                goodsAssignView.setVisibility(View.GONE);
                            }
                        }else {
                            goodsAssignView.setVisibility(View.GONE);
                        }
                    }

                    if (goodsDetailsModelV3.getTop() != null) {
                        int shopType = goodsDetailsModelV3.getTop().getShopType();
                        // Shop type 1 is labeled "自营", and any other positive type hides the tag.
                        // Zero or negative types leave the view as it was.
                        if (shopType > 0){
                            if (shopType == 1){
                                goodsType.setText("自营");
                            }else {
                                goodsType.setVisibility(View.GONE);
                            }
                        }
                    }

                    // 商品名称
                    if (goodsDetailsModelV3.getTop() != null) {
                        if (goodsDetailsModelV3.getTop().getName() != null) {
                            productName = goodsDetailsModelV3.getTop().getName();
                            goodsName.setText(goodsDetailsModelV3.getTop().getName());
                            // price prefers a positive active price. For example, an active price
                            // of 9.9 and a price of 12 give 9.9; an active price of 0 gives 12.
                            if (goodsDetailsModelV3.getTop().getActivePrice() > 0){
                                price = goodsDetailsModelV3.getTop().getActivePrice();
                            }else {
                                price = goodsDetailsModelV3.getTop().getPrice();
                            }
                        }
                    }


                    // 小青豆
                    if (goodsDetailsModelV3.getTop() != null && goodsDetailsModelV3.getTop().getShopIntegral() > 0) {
                        tvShopIntegral.setText(Html.fromHtml("预计送<font color='#FF304A'>" + goodsDetailsModelV3.getTop().getShopIntegral() + "</font>小青豆"));
                        // In exchange mode the estimated points line gets its text but is not made
                        // visible.
                        if (type != 1) {
                            tvShopIntegral.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvShopIntegral.setVisibility(View.GONE);
                    }


                    // 店铺信息
                    if (goodsDetailsModelV3.getShop() != null) {
                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getShop().getName())) {
                            goodsStoreName.setText(goodsDetailsModelV3.getShop().getName());
                            score.setText(goodsDetailsModelV3.getShop().getGrade());
                            distance.setText(goodsDetailsModelV3.getShop().getDistance());
                            Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getShop().getPic())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                                    .into(imTx);
                        }
                    }

                    // 商品卖点
                    if (goodsDetailsModelV3.getTop() != null && !TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSellPoint())) {
                        goodsSellPoint.setText(goodsDetailsModelV3.getTop().getSellPoint());
                    } else {
                        goodsSellPointView.setVisibility(View.GONE);
                    }

                    // The exchange branch hides the sold-out text and disables the button when
                    // integral is below the required points. When payMoney is above 0, the price
                    // reads as cash plus points, for example "5元+100小青豆".
                    if (type > 0){
                        tvSellOut.setVisibility(View.GONE);
                        if (integral < SystemUtils.getIntValue(goodsDetailsModelV3.getTop().getIntegral())){
                            tvIntegralExchange.setEnabled(false);
                            tvIntegralExchange.setClickable(false);
                            tvIntegralExchange.setText("小青豆不足");
                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                        }else {
                            tvIntegralExchange.setText("立即兑换");
                            tvIntegralExchange.setEnabled(true);
                            tvIntegralExchange.setClickable(true);
                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.activite_fruit_month_group_item));
                        }
                        goodsVipImage.setVisibility(View.GONE);
                        if (goodsDetailsModelV3.getTop().getPayMoney() > 0) {
                            goodsPrice.setText(SystemUtils.getPrice(goodsDetailsModelV3.getTop().getPayMoney()+"") + "元+" + goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                        }else {
                            goodsPrice.setText(goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                        }
                        goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                        goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }else if (goodsDetailsModelV3.getTop() != null) {
                        // An activity counts only when activityType is positive and isActiveOpen
                        // is 1. A second-half price is checked under the same condition, so it is
                        // reached only when the first branch fails, which never happens for these
                        // same values.
                        if (goodsDetailsModelV3.getTop().getActivityType() > 0 && goodsDetailsModelV3.getTop().getIsActiveOpen() == 1){  //有活动
                            if (goodsDetailsModelV3.getTop().getActivePrice() > 0){
                                goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());
                                goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getTop().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                                        .into(goodsVipImage);
                            }
                        }else if (!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSecondHalfPrice())
                                && goodsDetailsModelV3.getTop().getActivityType() > 0 && goodsDetailsModelV3.getTop().getIsActiveOpen() == 1){
                            goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());
                            goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                            goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            shopActivityTitle.setVisibility(View.VISIBLE);
                            shopActivityTitle.setText(goodsDetailsModelV3.getTop().getSecondHalfPrice());
                        }else {
                            // Without any activity the VIP price block is hidden and only the
                            // regular price is shown.
                            Layoutvipprice.setVisibility(View.GONE);
                            goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                        }
                        //赠优惠卷
                        if (goodsDetailsModelV3.getTop().getApplicationType() == 0){
                            llDiscount.setVisibility(View.GONE);
                        }else if (goodsDetailsModelV3.getTop().getApplicationType() == 1){
                            llDiscount.setVisibility(View.VISIBLE);
                        }
                    }

                    // A sellable count of zero or less disables exchange and greys the button. The
                    // empty notice is skipped when secondkill is set.
                    if (goodsDetailsModelV3.getTop().getCanSellNum() <= 0){
                        tvIntegralExchange.setEnabled(false);
                        tvIntegralExchange.setClickable(false);
                        if (!secondkill){
                            tvGoodsSellEmpty.setVisibility(View.VISIBLE);
                        }
                        tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                    }else {
                        tvGoodsSellEmpty.setVisibility(View.GONE);
                    }


                    //猜您喜欢
                    if (goodsDetailsModelV3.getLike() != null) {
                        List<GoodsDetailsModelV3.LikeBean.RecordsBean> list1 = goodsDetailsModelV3.getLike().getRecords();
                        // The recommendations use 2 rows by 3 columns per horizontal page, and the
                        // snap helper turns one page per swipe.
                        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3, PagerGridLayoutManager.HORIZONTAL);
                        RcyMylick.setLayoutManager(layoutManager);
                        MyLickAdapterV3 mylickAdapter = new MyLickAdapterV3(GoodsDetailsActivityV3.this, R.layout.item_mylick, list1);
                        RcyMylick.setAdapter(mylickAdapter);

                        // The adapter is created even for a null list. A null list hides the
                        // section, but an empty list still shows it.
                        if (list1 == null) {
                            LayoutRecords.setVisibility(View.GONE);
                        }
                        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
                        pageSnapHelper.attachToRecyclerView(RcyMylick);
                    }

                    //赠优惠卷
                    if (goodsDetailsModelV3.getTop() != null){
                        if (goodsDetailsModelV3.getTop().getApplicationType() == 0){
                            llDiscount.setVisibility(View.GONE);
                        }else if (goodsDetailsModelV3.getTop().getApplicationType() == 1){
                            llDiscount.setVisibility(View.VISIBLE);
                        }
                    }

                    //vip价格
                    if (goodsDetailsModelV3.getTop() != null) {
                        int isVip = goodsDetailsModelV3.getTop().getIsVip();
                        txtVipprice.setText(goodsDetailsModelV3.getTop().getActivePrice()+"");
                        coupons.setText(goodsDetailsModelV3.getTop().getCoupon());//代金劵

                        // isVip 0 hides every VIP price and coupon view. Other values leave them
                        // as laid out.
                        if (isVip == 0){//隐藏
                            imVipplay.setVisibility(View.GONE);
                            imHg.setVisibility(View.GONE);
                            textw.setVisibility(View.GONE);
                            coupons.setVisibility(View.GONE);
                            textkt.setVisibility(View.GONE);
                            textQuan.setVisibility(View.GONE);
                            txtVipprice.setVisibility(View.GONE);
                        }

                        goodsDetailsModelV3.getLabel().getLabels().size();
                    }

                    //商品标签
                    if (goodsDetailsModelV3.getLabel() != null) {
                        List<String> labels = goodsDetailsModelV3.getLabel().getLabels();
                        // An empty label list hides the tag strip; otherwise the tags scroll
                        // horizontally.
                        if (labels.size() > 0) {
                            LinearLayoutManager manager = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            RcyLabelsView.setLayoutManager(manager);
                            GoodsLabelsAdapterV3 labelsAdapterV3 = new GoodsLabelsAdapterV3(R.layout.item_goods_labels, labels);
                            RcyLabelsView.setAdapter(labelsAdapterV3);
                        }else {
                            labelsView.setVisibility(View.GONE);
                        }
                    }


                    //评论内容
                    if (goodsDetailsModelV3.getEval() != null) {
                        if (goodsDetailsModelV3.getEval().getRecords() != null && goodsDetailsModelV3.getEval().getRecords().size() > 0) {
                            // The count text shows the number of returned records followed by "
                            // +", and the rate is shown as a percentage.
                            textView16.setText("好评率" + goodsDetailsModelV3.getEval().getRate() + "%");
                            // Nested scrolling and touch focus are turned off so the list scrolls
                            // with the outer page and does not take focus from it.
                            RclComentsView.setNestedScrollingEnabled(false);
                            RclComentsView.setFocusableInTouchMode(false);
                            textView15.setText(goodsDetailsModelV3.getEval().getRecords().size() + " +");
                            LinearLayoutManager comentsManager = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                            comentsManager.setOrientation(RecyclerView.VERTICAL);
                            RclComentsView.setLayoutManager(comentsManager);
                            // 只展示前两条评论
                            List list2 = new ArrayList<>();
                            // Copies at most the first two records, so the adapter never holds
                            // more than two comments.
                            for (int i = 0; i < goodsDetailsModelV3.getEval().getRecords().size(); i++) {
                                if (i < 2) {
                                    list2.add(goodsDetailsModelV3.getEval().getRecords().get(i));
                                }
                            }
                            CommentsDetailsAdapterV3 commentsDetailsAdapterV3 = new CommentsDetailsAdapterV3(true, GoodsDetailsActivityV3.this, R.layout.item_commentdetails_v3, list2);
                            RclComentsView.setAdapter(commentsDetailsAdapterV3);
                            Coments.setVisibility(View.VISIBLE);
                        } else {
                            Coments.setVisibility(View.GONE);
                        }
                    } else {
                        Coments.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (getProcessDialog() != null)
                    getProcessDialog().dismiss();
            }
        });
    }
}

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
import com.donkingliang.labels.LabelsView;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.UtilsOperation;
import com.talbedor.app.v3.adapter.CommentsDetailsAdapterV3;
import com.talbedor.app.v3.adapter.GoodsLabelTypeAdapterV3;
import com.talbedor.app.v3.adapter.GoodsLabelsAdapterV3;
import com.talbedor.app.v3.adapter.MyLickAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 */
public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener {
    //数据模型
    private GoodsDetailsModelV3 goodsDetailsModelV3;

    private int type = 0;//积分商品类型
    @BindView(R.id.details_banner)
    Banner detailsBanner;//详情轮播图展示
    @BindView(R.id.Coments)
    ConstraintLayout Coments;
    @BindView(R.id.layouShopMoneyLabelTitles)
    RelativeLayout layouShopMoneyLabelTitles;
    @BindView(R.id.Layout_vip)
    ConstraintLayout Layoutvipprice;
    private String picUrl;//产品轮播图-图片地址
    private String productName;
    private int id;//商品id
    ArrayList<String> list_banner;//轮播图图片展示数组
    private double price;//商品价格
    private double stock;//商品库存

    @BindView(R.id.iv_goods_ad)
    ImageView ivGoodsAd;//商品活动广告背景
    @BindView(R.id.iv_goods_buy_tip)
    ImageView ivGoodsBuyTip;//商品购买提示

    //价格
    @BindView(R.id.goods_price)//商品价格
            TextView goodsPrice;
    @BindView(R.id.goods_activity_price)//商品活动原价
            TextView goodsActivityPrice;
    @BindView(R.id.goods_vip_image)//商品VIP
            ImageView goodsVipImage;
    @BindView(R.id.iv_connerPic)//商品图标
            ImageView ivConnerPic;
    @BindView(R.id.goods_name)//商品标题
            TextView goodsName;
    @BindView(R.id.goods_sellPoint)//商品卖点
            TextView goodsSellPoint;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.distance)//距离
            TextView distance;
    @BindView(R.id.goods_sellPoint_view)
    LinearLayout goodsSellPointView;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_assign_view)
    LinearLayout goodsAssignView;
    @BindView(R.id.goods_assign_tv)
    TextView goodsAssignTv;
    //规格信息
    @BindView(R.id.Layout_spec)
    LinearLayout layoutSpec;
    GoodsLabelTypeAdapterV3 labelTypeAdapterV3;

    private int goodsId;

    @BindView(R.id.Layout_records)
    LinearLayout LayoutRecords;
    @BindView(R.id.Rcl_Coments_View)
    RecyclerView RclComentsView;
    @BindView(R.id.Rcy_labelsView)
    RecyclerView RcyLabelsView;
    @BindView(R.id.Rcy_Mylick)
    RecyclerView RcyMylick;
    @BindView(R.id.goods_storeName)
    TextView goodsStoreName;
    @BindView(R.id.im_hg)
    ImageView imHg;
    @BindView(R.id.im_tx)
    CircleImageView imTx;
    @BindView(R.id.im_vipplay)
    ImageView imVipplay;
    private GoodsDetailsModelV3.LabelBean label;
    @BindView(R.id.labels_goods)
    LabelsView labelsGoods;
    @BindView(R.id.labelsView)
    ConstraintLayout labelsView;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.layGoHome)
    LinearLayout layGoHome;
    @BindView(R.id.layout_order_distribution)
    RelativeLayout layoutOrderDistribution;
    @BindView(R.id.layout_order_time)
    RelativeLayout layoutOrderTime;
    @BindView(R.id.lin_1)
    View lin_1;
    @BindView(R.id.lin_2)
    View lin_2;
    @BindView(R.id.lin_3)
    View lin_3;
    @BindView(R.id.lin_4)
    View lin_4;
    @BindView(R.id.lin_6)
    View lin_6;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;

    @Override
    public void initData() {
        // The progress dialog is shown before the request. It is dismissed in every callback
        // below, so no outcome leaves it on screen.
        if (this.getProcessDialog() != null)
            getProcessDialog().show();
        String latitude = SpUtil.getString(GoodsDetailsActivityV3.this, "latitude");
        String longitude = SpUtil.getString(GoodsDetailsActivityV3.this, "longitude");
        Intent intent = getIntent();
        // A missing "id" extra yields 0, and that 0 is still sent to the browse report and the
        // detail request.
        goodsId = intent.getIntExtra("id", 0);
        // When the caller passes no "productbrowse" value, 15 is used as the browse source code.
        productbrowse = intent.getIntExtra("productbrowse", 15);
        boolean barcode = intent.getBooleanExtra("barcode", false);
        goodsmap.put("lo", longitude);
        goodsmap.put("la", latitude);

        // The browse report is sent before the detail request starts and does not depend on its
        // outcome. It is sent even if the detail later fails to load.
        UtilsOperation.sendProductbrowse(goodsId, productbrowse, barcode);//浏览接口
        // The same id is sent under one of two keys. With the barcode flag it goes under
        // "barcode", otherwise under "productSpecId". Only one of the two keys is put in the map
        // here.
        if (barcode) {
            goodsmap.put("barcode", goodsId);
        } else {
            goodsmap.put("productSpecId", goodsId);
        }

        // When type is positive, the page is in points-exchange mode. The exchange button replaces
        // the cart, home, shop-card and service controls, and type is also sent to the server. Any
        // other value restores the normal shopping controls.
        if (type > 0) {
            tvSellOut.setVisibility(View.GONE);
            tvIntegralExchange.setVisibility(View.VISIBLE);
            layGoHome.setVisibility(View.GONE);
            shopCard.setVisibility(View.GONE);
            tvService.setVisibility(View.GONE);
            llAddCart.setVisibility(View.GONE);
            goodsmap.put("type", type);
        } else {
            tvIntegralExchange.setVisibility(View.GONE);
            layGoHome.setVisibility(View.VISIBLE);
            shopCard.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.VISIBLE);
            llAddCart.setVisibility(View.VISIBLE);
        }

        // All four callbacks dismiss the dialog. Only onSuccess touches the page content.
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/get/proInfo", goodsmap)
                .subscribe(new BaseServer() {
                    @Override
                    public void onError() {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onFailed(String body) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onResponse(String temp, int code, String desc) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getProcessDialog() != null)
                            getProcessDialog().dismiss();
                        DataReturnModel<GoodsDetailsModelV3> dataReturnModel = JSON.parseObject(response, new
                                TypeReference<DataReturnModel<GoodsDetailsModelV3>>() {
                                });
                        // The content and bottom bar are shown only for a parsed reply with code
                        // 200. A null parse result or any other code shows the network-error
                        // layout instead.
                        if (dataReturnModel != null && dataReturnModel.getCode() == 200) {
                            rlContent.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            latoutNetwork.setVisibility(View.GONE);
                            goodsDetailsModelV3 = dataReturnModel.data;
                            // Nothing below runs without a top block. In that case the content
                            // area stays visible but is left unfilled.
                            if (goodsDetailsModelV3 != null && goodsDetailsModelV3.getTop() != null) {
                                // id is taken from the top block before the web view, coupon and
                                // refund set-up calls run.
                                id = goodsDetailsModelV3.getTop().getId();
                                initWebView();
                                initCouponData();
                                getGoddsDetailRefundData();//初始化退款信息数据
                                // topBean holds the same top block used throughout the rest of
                                // this method.
                                topBean = goodsDetailsModelV3.getTop();
                                if (!TextUtils.isEmpty(topBean.getCornerPic())) {
                                    // The corner icon is shown only when a URL is present;
                                    // otherwise it is hidden so no stale icon remains.
                                    Glide.with(GoodsDetailsActivityV3.this).load(topBean.getCornerPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivConnerPic);
                                    ivConnerPic.setVisibility(View.VISIBLE);
                                } else {
                                    ivConnerPic.setVisibility(View.GONE);
                                }
                                //规格信息
                                if (goodsDetailsModelV3.getConfigInfo() != null) {
                                    // The barcode row has no divider of its own. Its label and
                                    // value toggle together.
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getBarcode())) {
                                        tvSpecNo.setText(goodsDetailsModelV3.getConfigInfo().getBarcode());
                                        tv_spec1.setVisibility(View.VISIBLE);
                                        tvSpecNo.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_spec1.setVisibility(View.GONE);
                                        tvSpecNo.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getPlaceOrigin())) {
                                        tvSpecPlace.setText(goodsDetailsModelV3.getConfigInfo().getPlaceOrigin());
                                        lin_1.setVisibility(View.VISIBLE);
                                        tv_spec2.setVisibility(View.VISIBLE);
                                        tvSpecPlace.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_1.setVisibility(View.GONE);
                                        tv_spec2.setVisibility(View.GONE);
                                        tvSpecPlace.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getSpecText())) {
                                        tvSpecS.setText(goodsDetailsModelV3.getConfigInfo().getSpecText());
                                        lin_2.setVisibility(View.VISIBLE);
                                        tv_spec3.setVisibility(View.VISIBLE);
                                        tvSpecS.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_2.setVisibility(View.GONE);
                                        tv_spec3.setVisibility(View.GONE);
                                        tvSpecS.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getWeight())) {
                                        tvSpecWeight.setText(goodsDetailsModelV3.getConfigInfo().getWeight());
                                        lin_6.setVisibility(View.VISIBLE);
                                        tv_spec6.setVisibility(View.VISIBLE);
                                        tvSpecWeight.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_6.setVisibility(View.GONE);
                                        tv_spec6.setVisibility(View.GONE);
                                        tvSpecWeight.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getExpiration())) {
                                        tvSpecShelf.setText(goodsDetailsModelV3.getConfigInfo().getExpiration());
                                        lin_3.setVisibility(View.VISIBLE);
                                        tv_spec4.setVisibility(View.VISIBLE);
                                        tvSpecShelf.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_3.setVisibility(View.GONE);
                                        tv_spec4.setVisibility(View.GONE);
                                        tvSpecShelf.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getConfigInfo().getStorage())) {
                                        tvSpecStorage.setText(goodsDetailsModelV3.getConfigInfo().getStorage());
                                        lin_4.setVisibility(View.VISIBLE);
                                        tv_spec5.setVisibility(View.VISIBLE);
                                        tvSpecStorage.setVisibility(View.VISIBLE);
                                    } else {
                                        lin_4.setVisibility(View.GONE);
                                        tv_spec5.setVisibility(View.GONE);
                                        tvSpecStorage.setVisibility(View.GONE);
                                    }
                                    layoutSpec.setVisibility(View.VISIBLE);
                                } else {
                                    layoutSpec.setVisibility(View.GONE);
                                }
                                // 商品标签
                                List<GoodsLabelTypeModelV3> goodsLabels = new ArrayList<>();
                                if (!TextUtils.isEmpty(topBean.getCornerDiscount())) {
                                    goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerDiscount(), 1));
                                }
                                if (!TextUtils.isEmpty(topBean.getCornerDerate())) {
                                    goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerDerate(), 2));
                                }
                                if (topBean.getCornerTicketList() != null && topBean.getCornerTicketList().size() > 0) {
                                    for (int i = 0; i < topBean.getCornerTicketList().size(); i++) {
                                        goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerTicketList().get(i), 3));
                                    }
                                }
                                if (!TextUtils.isEmpty(topBean.getCornerDefined())) {
                                    goodsLabels.add(new GoodsLabelTypeModelV3(topBean.getCornerDefined(), 4));
                                }
                                // The label header row is hidden only when both the label list and
                                // the money-off titles are empty. Either one alone keeps it
                                // visible.
                                if (goodsLabels.size() <= 0 && (goodsDetailsModelV3.getTop().getShopMoneyOffTitles() == null || goodsDetailsModelV3.getTop().getShopMoneyOffTitles().size() <= 0)) {
                                    layouShopMoneyLabelTitles.setVisibility(View.GONE);
                                } else {
                                    layouShopMoneyLabelTitles.setVisibility(View.VISIBLE);
                                }
                                if (goodsDetailsModelV3.getTop().getShopMoneyOffTitles() != null && goodsDetailsModelV3.getTop().getShopMoneyOffTitles().size() > 0) {
                                    labelsGoods.setLabels(goodsDetailsModelV3.getTop().getShopMoneyOffTitles());
                                    labelsGoods.setVisibility(View.VISIBLE);
                                } else labelsGoods.setVisibility(View.GONE);
                                // The adapter gets the new list only when it has entries. An empty
                                // result just hides the list and leaves the adapter's old data in
                                // place.
                                if (goodsLabels.size() > 0) {
                                    labelTypeAdapterV3.setNewData(goodsLabels);
                                    rlvGoodsLabel.setVisibility(View.VISIBLE);
                                } else {
                                    rlvGoodsLabel.setVisibility(View.GONE);
                                }
                                // Delivery text and delivery time toggle independently. Both hide
                                // when there is no send info.
                                if (goodsDetailsModelV3.getSendInfo() != null) {
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getSendInfo().getSendInfo())) {
                                        tvGoodsOrderDistribution.setText(goodsDetailsModelV3.getSendInfo().getSendInfo());
                                        layoutOrderDistribution.setVisibility(View.VISIBLE);
                                    } else {
                                        layoutOrderDistribution.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(goodsDetailsModelV3.getSendInfo().getTime())) {
                                        tvGoodsOrderTime.setText(goodsDetailsModelV3.getSendInfo().getTime());
                                        layoutOrderTime.setVisibility(View.VISIBLE);
                                    } else {
                                        layoutOrderTime.setVisibility(View.GONE);
                                    }
                                } else {
                                    layoutOrderTime.setVisibility(View.GONE);
                                    layoutOrderDistribution.setVisibility(View.GONE);
                                }
                                // The new-user banner pair shows only when newUserInfo exists. The
                                // images load with the application context rather than the
                                // activity.
                                if (goodsDetailsModelV3.getNewUserInfo() != null) {
                                    Glide.with(GoodsDetailsActivityV3.this.getApplication()).load(goodsDetailsModelV3.getNewUserInfo().getUpPic()).into(ivGoodsAd);
                                    Glide.with(GoodsDetailsActivityV3.this.getApplication()).load(goodsDetailsModelV3.getNewUserInfo().getDownPic()).into(ivGoodsBuyTip);
                                    ivGoodsAd.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //点击跳转
                                            AppDataTypeJumpUtils.handleHomeDataJump(GoodsDetailsActivityV3.this, new HomeDataItem(-1, goodsDetailsModelV3.getNewUserInfo().getJumpType(),
                                                    goodsDetailsModelV3.getNewUserInfo().getJumpUrl()));
                                        }
                                    });
                                    ivGoodsAd.setVisibility(View.VISIBLE);
                                    ivGoodsBuyTip.setVisibility(View.VISIBLE);
                                } else {
                                    ivGoodsAd.setVisibility(View.GONE);
                                    ivGoodsBuyTip.setVisibility(View.GONE);
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    if (goodsDetailsModelV3.getLabel().getSpecDto() != null) {
                                        // stock is overwritten only when a spec block exists.
                                        // Otherwise it keeps its previous value.
                                        stock = goodsDetailsModelV3.getLabel().getSpecDto().getStock();
                                    }
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    // The selector row hides only when both kind and attribute
                                    // lists are empty. This check calls size() on both lists
                                    // directly.
                                    if (goodsDetailsModelV3.getLabel().getKind().size() == 0 && goodsDetailsModelV3.getLabel().getAttributeDtos().size() == 0) {
                                        selectType.setVisibility(View.GONE);
                                    } else {
                                        selectType.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    // Kind takes priority over attributes. With kinds present, the
                                    // first selected value is shown; with only attributes, the
                                    // first tag of the first attribute is shown.
                                    if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                                        tvGoodsSelectType.setText(goodsDetailsModelV3.getLabel().getSelected().get(0).getValue());
                                    } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                                        tvGoodsSelectType.setText(goodsDetailsModelV3.getLabel().getAttributeDtos().get(0).getDynamicTags().get(0));
                                    } else if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0 && goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                                        tvGoodsSelectType.setText(goodsDetailsModelV3.getLabel().getSelected().get(0).getValue() + goodsDetailsModelV3.getLabel().getAttributeDtos().get(0).getDynamicTags().get(0));
                                    } else
                                        selectType.setVisibility(View.GONE);
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    GoodsDetailsModelV3.LabelBean label = goodsDetailsModelV3.getLabel();
                                    // The label is kept on the activity so later code can use the
                                    // last loaded label set.
                                    GoodsDetailsActivityV3.this.label = label;
                                }
                                if (goodsDetailsModelV3.getTop() != null) {
                                    // The banner is rebuilt from all picture URLs in order. picUrl
                                    // ends up holding the last one.
                                    if (goodsDetailsModelV3.getTop().getPics().size() > 0) {
                                        //产品轮播图-图片集合
                                        List<GoodsDetailsModelV3.TopBean.PicsBean> beanTop = goodsDetailsModelV3.getTop().getPics();
                                        list_banner = new ArrayList<>();
                                        for (int i = 0; i < beanTop.size(); i++) {
                                            picUrl = beanTop.get(i).getUrl();
                                            list_banner.add(picUrl);//轮播图图片
                                        }
                                        if (detailsBanner != null) {
                                            detailsBanner.setAdapter(new ImageAdapter(list_banner)).setIndicator(new RoundLinesIndicator(GoodsDetailsActivityV3.this));
                                        }
                                    }
                                }
                                if (goodsDetailsModelV3.getTop() != null) {
                                    // The assign date shows only when assignState is 1 and the
                                    // date is non-empty.
                                    if (goodsDetailsModelV3.getTop().getAssignState() == 1) {
                                        if (!goodsDetailsModelV3.getTop().getAssignDate().isEmpty()) {
                                            goodsAssignTv.setText(goodsDetailsModelV3.getTop().getAssignDate());
                                            goodsAssignView.setVisibility(View.VISIBLE);
                                        } else {
                                            goodsAssignView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        goodsAssignView.setVisibility(View.GONE);
                                    }
                                }
                                if (goodsDetailsModelV3.getTop() != null) {
                                    int shopType = goodsDetailsModelV3.getTop().getShopType();
                                    // Shop type 1 shows the self-operated tag, and values above 1
                                    // hide it. Zero or negative values leave the tag as the layout
                                    // set it.
                                    if (shopType > 0) {
                                        if (shopType == 1) {
                                            goodsType.setText("自营");
                                        } else {
                                            goodsType.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                if (goodsDetailsModelV3.getTop() != null) {
                                    if (goodsDetailsModelV3.getTop().getName() != null) {
                                        //商品详细标题
                                        productName = goodsDetailsModelV3.getTop().getName();
                                        goodsName.setText(goodsDetailsModelV3.getTop().getName());
                                        // price keeps the active price when it is positive and
                                        // falls back to the regular price otherwise. For example,
                                        // an active price of 0 and a price of 12.5 give 12.5.
                                        if (goodsDetailsModelV3.getTop().getActivePrice() > 0) {
                                            price = goodsDetailsModelV3.getTop().getActivePrice();
                                        } else {
                                            price = goodsDetailsModelV3.getTop().getPrice();
                                        }
                                    }
                                    if (goodsDetailsModelV3.getTop() != null && goodsDetailsModelV3.getTop().getShopIntegral() > 0) {
                                        // The points reward shows the number in red, for example
                                        // "预计送<red>30</red>小青豆".
                                        tvShopIntegral.setText(Html.fromHtml("预计送<font color='#FF304A'>" + goodsDetailsModelV3.getTop().getShopIntegral() + "</font>小青豆"));
                                        // The reward line is made visible except when type is 1.
                                        if (type != 1) {
                                            tvShopIntegral.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        tvShopIntegral.setVisibility(View.GONE);
                                    }
                                    // Shop details are filled only when the shop has a non-empty
                                    // name.
                                    if (goodsDetailsModelV3.getShop() != null && !TextUtils.isEmpty(goodsDetailsModelV3.getShop().getName())) {
                                        //商铺信息
                                        goodsStoreName.setText(goodsDetailsModelV3.getShop().getName());//店名
                                        score.setText(goodsDetailsModelV3.getShop().getGrade());//评分
                                        distance.setText(goodsDetailsModelV3.getShop().getDistance());//距离
                                        Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getShop().getPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imTx);
                                    }
                                    if (goodsDetailsModelV3.getTop() != null) {
                                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSellPoint())) {
                                            goodsSellPoint.setText(goodsDetailsModelV3.getTop().getSellPoint());
                                            goodsSellPointView.setVisibility(View.VISIBLE);
                                        } else {
                                            goodsSellPointView.setVisibility(View.GONE);
                                        }
                                    }
                                    // isRemind values 1 to 4 each replace the add-to-cart area
                                    // with a status text: 1 is "remind restock", 2 is "already
                                    // reminded", 3 is "removed", and 4 is "shop closed". Any other
                                    // value shows the cart area.
                                    if (goodsDetailsModelV3.getTop().getIsRemind() == 2) {
                                        tvSellOut.setText("已提醒补货");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else if (goodsDetailsModelV3.getTop().getIsRemind() == 3) {
                                        tvSellOut.setText("已下架");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else if (goodsDetailsModelV3.getTop().getIsRemind() == 4) {
                                        tvSellOut.setText("店铺已关闭");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else if (goodsDetailsModelV3.getTop().getIsRemind() == 1) {
                                        tvSellOut.setText("提醒补货");
                                        llAddCart.setVisibility(View.GONE);
                                        tvSellOut.setVisibility(View.VISIBLE);
                                    } else {
                                        llAddCart.setVisibility(View.VISIBLE);
                                        tvSellOut.setVisibility(View.GONE);
                                    }
                                    // In points mode the status text set above is hidden again.
                                    // The exchange button is then judged against the user's
                                    // points.
                                    if (type > 0) {
                                        tvSellOut.setVisibility(View.GONE);
                                        // The item's points value is converted with
                                        // SystemUtils.getIntValue before the comparison. When the
                                        // user holds fewer points, the button is greyed and
                                        // disabled.
                                        if (integral < SystemUtils.getIntValue(goodsDetailsModelV3.getTop().getIntegral())) {
                                            tvIntegralExchange.setEnabled(false);
                                            tvIntegralExchange.setClickable(false);
                                            tvIntegralExchange.setText("小青豆不足");
                                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                                        } else {
                                            tvIntegralExchange.setText("立即兑换");
                                            tvIntegralExchange.setEnabled(true);
                                            tvIntegralExchange.setClickable(true);
                                            tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.activite_fruit_month_group_item));
                                        }
                                        goodsVipImage.setVisibility(View.GONE);
                                        // A positive payMoney shows cash plus points, for example
                                        // payMoney 5 with integral 100 gives the formatted 5
                                        // followed by "元+100小青豆". Otherwise only the points are
                                        // shown.
                                        if (goodsDetailsModelV3.getTop().getPayMoney() > 0) {
                                            goodsPrice.setText(SystemUtils.getPrice("" + goodsDetailsModelV3.getTop().getPayMoney()) + "元+" + goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                                        } else {
                                            goodsPrice.setText(goodsDetailsModelV3.getTop().getIntegral() + "小青豆");
                                        }
                                        // The regular price is shown struck through beside the
                                        // points price.
                                        goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                        goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                    } else if (goodsDetailsModelV3.getTop().getIsActiveOpen() == 1) {
                                        Layoutvipprice.setVisibility(View.VISIBLE);
                                        goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());//活动价
                                        goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());//原价
                                        goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                        goodsVipImage.setVisibility(View.VISIBLE);
                                        Glide.with(GoodsDetailsActivityV3.this).load(goodsDetailsModelV3.getTop().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(goodsVipImage);
                                        // For activity type 4 with second-half text, the badge is
                                        // hidden and that text is shown as the activity title
                                        // instead.
                                        if (!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getSecondHalfPrice()) && goodsDetailsModelV3.getTop().getActivityType() == 4 && goodsDetailsModelV3.getTop().getIsActiveOpen() == 1) {
                                            goodsVipImage.setVisibility(View.GONE);
                                            goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getActivePrice());
                                            goodsActivityPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                            goodsActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                            shopActivityTitle.setVisibility(View.VISIBLE);
                                            shopActivityTitle.setText(goodsDetailsModelV3.getTop().getSecondHalfPrice());
                                        } else {
                                            goodsVipImage.setVisibility(View.VISIBLE);
                                        }
                                        // Application type 0 hides the discount row and 1 shows
                                        // it. Other values leave it unchanged.
                                        if (goodsDetailsModelV3.getTop().getApplicationType() == 0) {
                                            llDiscount.setVisibility(View.GONE);
                                        } else if (goodsDetailsModelV3.getTop().getApplicationType() == 1) {
                                            llDiscount.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Without points mode or an open promotion, only the
                                        // regular price is shown and the VIP price block hides.
                                        Layoutvipprice.setVisibility(View.GONE);
                                        goodsPrice.setText("￥" + goodsDetailsModelV3.getTop().getPrice());
                                    }
                                    // A sellable count of 0 or less always disables the exchange
                                    // button. The sold-out notice is shown only when secondkill is
                                    // false.
                                    if (goodsDetailsModelV3.getTop().getCanSellNum() <= 0) {
                                        tvIntegralExchange.setEnabled(false);
                                        tvIntegralExchange.setClickable(false);
                                        if (!secondkill) {
                                            tvGoodsSellEmpty.setVisibility(View.VISIBLE);
                                        }
                                        tvIntegralExchange.setBackground(ContextCompat.getDrawable(GoodsDetailsActivityV3.this, R.drawable.btn_shape_grey));
                                    } else {
                                        tvGoodsSellEmpty.setVisibility(View.GONE);
                                    }
                                }
                                if (goodsDetailsModelV3.getLike() != null) {
                                    if (goodsDetailsModelV3.getLike().getRecords().size() > 0) {
                                        List<GoodsDetailsModelV3.LikeBean.RecordsBean> recordsBeanList = goodsDetailsModelV3.getLike().getRecords();
                                        // Recommendations page horizontally with 2 rows by 3
                                        // columns, so 6 items per page.
                                        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3,
                                                PagerGridLayoutManager.HORIZONTAL);
                                        RcyMylick.setLayoutManager(layoutManager);
                                        MyLickAdapterV3 myLickAdapter = new MyLickAdapterV3(GoodsDetailsActivityV3.this, R.layout.item_mylick, recordsBeanList);
                                        RcyMylick.setAdapter(myLickAdapter);
                                        if (recordsBeanList != null && recordsBeanList.size() == 0)
                                            LayoutRecords.setVisibility(View.GONE);//没有猜你喜欢商品时隐藏
                                        new PagerGridSnapHelper();
                                    }
                                }
                                // This repeats the discount-row rule for every mode, not only the
                                // promotion branch. Types other than 0 or 1 leave the row as it
                                // was.
                                if (goodsDetailsModelV3.getTop().getApplicationType() == 0) {
                                    llDiscount.setVisibility(View.GONE);
                                } else if (goodsDetailsModelV3.getTop().getApplicationType() == 1) {
                                    llDiscount.setVisibility(View.VISIBLE);
                                }
                                if (goodsDetailsModelV3.getTop() != null) {
                                    int vip = goodsDetailsModelV3.getTop().getIsVip();
                                    // The VIP price and coupon text are always set. They are only
                                    // hidden when isVip is 0; other values leave their visibility
                                    // untouched.
                                    txtVipprice.setText("" + goodsDetailsModelV3.getTop().getActivePrice());
                                    coupons.setText(goodsDetailsModelV3.getTop().getCoupon());
                                    if (vip == 0) {
                                        imVipplay.setVisibility(View.GONE);
                                        imHg.setVisibility(View.GONE);
                                        textw.setVisibility(View.GONE);
                                        coupons.setVisibility(View.GONE);
                                        textkt.setVisibility(View.GONE);
                                        textQuan.setVisibility(View.GONE);
                                        txtVipprice.setVisibility(View.GONE);
                                    }
                                }
                                if (goodsDetailsModelV3.getLabel() != null) {
                                    //商品标签集合
                                    List<String> labels = goodsDetailsModelV3.getLabel().getLabels();
                                    // Labels are read with size() directly, so the label list must
                                    // not be null here. An empty list hides the label area.
                                    if (labels.size() > 0) {
                                        //标签展示
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        RcyLabelsView.setLayoutManager(layoutManager);
                                        GoodsLabelsAdapterV3 labelsAdapter = new GoodsLabelsAdapterV3(R.layout.item_goods_labels,
                                                labels);
                                        RcyLabelsView.setAdapter(labelsAdapter);
                                    } else {
                                        labelsView.setVisibility(View.GONE);
                                    }
                                }
                                //商品评论总数/评论集合
                                if (goodsDetailsModelV3.getEval() != null) {
                                    if (goodsDetailsModelV3.getEval().getRecords() != null && goodsDetailsModelV3.getEval().getRecords().size() > 0) {
                                        // The rate is shown as a percentage, for example a rate of
                                        // 98 gives "好评率98%".
                                        textView16.setText("好评率" + goodsDetailsModelV3.getEval().getRate() + "%");//好评率
                                        RclComentsView.setNestedScrollingEnabled(false);
                                        RclComentsView.setFocusableInTouchMode(false);
                                        // The count is the number of records returned, not a
                                        // server total. For example, 7 records show "7 +".
                                        textView15.setText(goodsDetailsModelV3.getEval().getRecords().size() + " " + "+");//评论条数
                                        //评论
                                        LinearLayoutManager layoutManagerComent = new LinearLayoutManager(GoodsDetailsActivityV3.this);
                                        layoutManagerComent.setOrientation(LinearLayoutManager.VERTICAL);
                                        RclComentsView.setLayoutManager(layoutManagerComent);
                                        // Only the first two comments are passed to the adapter.
                                        // Fewer records are passed as they are.
                                        List<GoodsDetailsModelV3.EvalBean.RecordsBean> recordsBeans = new ArrayList<>();//获取前两条评论
                                        for (int i = 0; i < goodsDetailsModelV3.getEval().getRecords().size(); i++) {
                                            if (i < 2)
                                                recordsBeans.add(goodsDetailsModelV3.getEval().getRecords().get(i));
                                        }
                                        CommentsDetailsAdapterV3 comentsDetailsAdapter = new CommentsDetailsAdapterV3(true, GoodsDetailsActivityV3.this, R.layout.item_commentdetails_v3,
                                                recordsBeans);
                                        RclComentsView.setAdapter(comentsDetailsAdapter);
                                        Coments.setVisibility(View.VISIBLE);
                                    } else {
                                        Coments.setVisibility(View.GONE);
                                    }
                                } else {
                                    Coments.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Any reply other than a parsed code 200 hides the content and bottom
                            // bar and shows the network layout.
                            rlContent.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                            latoutNetwork.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}

/*
 * Drives the shopping cart screen: it loads the cart from the server, shows it with its banners
 * and totals, and sends every change the user makes back to the server. cardShowData fetches the
 * cart and fills effectiveCartDtoList in place, which ShopOneAdapterV3 displays. It also fills the
 * invalid-item list, the coupon, plus-member and free-gift banners, and the pay bar. Changes such
 * as shop or all selection, deletion, clearing and adding are sent as requests, and a success
 * posts a CartMessage on EventBus. The fragment subscribes to CartMessage itself, so
 * updateCartList reloads the cart and the per-spec counts, and the screen is redrawn from the
 * server's reply. A second, paged list of liked products with load-more, and a member free-product
 * picker, share the same screen and the same shared loading-dialog field. Views are bound in
 * onCreateView, EventBus is registered in onStart, and both are released in onDestroy.
 */
package com.talbedor.app.v3.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.eventBus.RefreshMessage;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.CouponV3Activity;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.OrdersActivityV3New;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.adapter.InvalidationListAdapter;
import com.talbedor.app.v3.adapter.LikeGoodAdapter;
import com.talbedor.app.v3.adapter.MemberCartFreeGoodsAdapter;
import com.talbedor.app.v3.adapter.ShopOneAdapterV3;
import com.talbedor.app.v3.bean.model.CardShopModelV3;
import com.talbedor.app.v3.bean.model.MemberPlusFreeGoodsModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.NavigationBarEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Create it through newInstance, and host it in an activity that implements FragmentListener,
 * because onCreateView casts the host to that type.
 */
public class ShopCartFragmentV3 extends Fragment {

    @BindView(R.id.action_btn)
    TextView actionBtn;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.rlv_free_list)
    RecyclerView rlvFreeList;
    @BindView(R.id.empty_logo)
    ImageView emptyLogo;
    @BindView(R.id.tv_del_cart)
    TextView tvDelCart;
    @BindView(R.id.tv_del_edit)
    TextView tvDelEdit;
    @BindView(R.id.iv_del_complete)
    ImageView ivDelComplete;
    /**
     * Not bound by ButterKnife; it is looked up from the delete dialog's custom view the first
     * time dialogShow2Del builds that dialog, and later calls only change its text.
     */
    TextView tvContentDialog;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy; the bound view
     * fields are only usable between those two points.
     */
    private Unbinder bind;
    @BindView(R.id.clear_cart)
    TextView clearCart;
    @BindView(R.id.ShopRlv_one)
    RecyclerView ShopRlvOne;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.laycarts)
    RelativeLayout laycarts;
    @BindView(R.id.PayView)
    LinearLayout PayView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.layout_Invalidation)
    LinearLayout layoutInvalidation;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvPayMoneyAll)
    TextView tvPayMoneyAll;
    @BindView(R.id.tvPlayOrder)
    TextView tvPlayOrder;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvProductCount)
    TextView tvProductCount;
    @BindView(R.id.clear_invalidation_goods)
    TextView clearInvalidationGoods;
    @BindView(R.id.recycler_view_Invalidation)
    RecyclerView recyclerViewInvalidation;
    @BindView(R.id.checkAllSelect)
    CheckBox checkAllSelect;
    @BindView(R.id.iv_free_pic)
    ImageView ivFreePic;
    @BindView(R.id.layout_coupon)
    RelativeLayout layoutCoupon;
    @BindView(R.id.layout_free_product)
    RelativeLayout layoutFreeProduct;
    @BindView(R.id.layout_plus)
    RelativeLayout layoutPlus;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.layoutTipFree)
    RelativeLayout layoutTipFree;
    @BindView(R.id.layout_like_product)
    LinearLayout layout_product;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_coupon_tip)
    TextView tvCouponTip;
    @BindView(R.id.tv_free_btn)
    TextView tvFreeBtn;
    @BindView(R.id.tv_free_tips)
    TextView tvFreeTips;
    @BindView(R.id.tv_plus_tip)
    TextView tvPlusTip;
    @BindView(R.id.tv_to_plus)
    TextView tvToPlus;

    /**
     * Set by newInstance or by a CartMessage whose source is not -1; the value 1 hides the back
     * button and pads the top view for the status bar.
     */
    private int source;
    private ShopOneAdapterV3 shopOneAdapterV3;
    /**
     * Backing list of LikeGoodAdapter; pages are appended to it by getProduct, and updataCartNum
     * patches each record's cart count in place.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * One-based page of the liked-product list; load-more increments it before the request,
     * failures roll it back, and a successful reply overwrites it with the server's current page.
     */
    private int page = 1;
    private int limit = 20;

    /**
     * One handler for the toolbar, edit and delete, pay bar, select-all, clear-cart and free-gift
     * panel buttons; the view id picks the branch.
     */
    @OnClick({2131233053, 2131233061, 2131232935, 2131231747, 2131232816, 2131232820, 2131231084, 2131230788,
            2131232746, 2131231063, 2131233228, 2131233231, 2131232207, 2131232964})
    public void onViewClicked(View view) {
        // This check runs before the switch, so a tap it rejects does nothing for any of the
        // buttons below.
        if (!OnclickUtils.isFastClick2()) {
            return;
        }
        switch (view.getId()) {
            // Both buttons toggle the same free-gift panel, and isShowFree mirrors its visibility
            // so that either button can close what the other opened.
            case R.id.plus_close:
            case R.id.tv_to_plus:
                if (isShowFree) {
                    isShowFree = false;
                    layoutFreeProduct.setVisibility(View.GONE);
                } else {
                    isShowFree = true;
                    layoutFreeProduct.setVisibility(View.VISIBLE);
                }
                break;
            // The panel closes whether or not a gift was picked; the claim result comes back
            // through the CartMessage that drawPlusProduct posts on success.
            case R.id.tv_free_btn:
                if (freeGoodsModelV3Select != null) {
                    drawPlusProduct(freeGoodsModelV3Select.getId());
                }
                isShowFree = false;
                layoutFreeProduct.setVisibility(View.GONE);
                break;
            //查看优惠券
            case R.id.tv_to_coupon:
                startActivity(new Intent(getActivity(), CouponV3Activity.class));
                break;
            // isShowDel true is the normal mode with the price area showing; one tap swaps the
            // price area for the delete button, and a second tap swaps it back.
            case R.id.layout_del_edit:
                //编辑状态->完成状态
                if (isShowDel) {
                    isShowDel = false;
                    layoutPrice.setVisibility(View.GONE);
                    tvDelCart.setVisibility(View.VISIBLE);
                    ivDelComplete.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_cart_del_complete));
                    tvDelEdit.setText("完成");
                    tvDelEdit.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3EBE62));
                } else {
                    //完成状态->编辑状态
                    isShowDel = true;
                    layoutPrice.setVisibility(View.VISIBLE);
                    tvDelCart.setVisibility(View.GONE);
                    ivDelComplete.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_cart_del_edit));
                    tvDelEdit.setText("编辑");
                    tvDelEdit.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999));
                }
                break;
            // Both conditions come from the last cart snapshot: the server's buttonState flag and
            // a selected count above zero; with no snapshot yet, the tap is ignored.
            case R.id.tv_del_cart:
                //删除购物车
                if (cardShopModelV3 != null && cardShopModelV3.isButtonState()) {
                    if (cardShopModelV3.getSelectCount() > 0) {
                        dialogShow2Del(cardShopModelV3.getSelectCount());
                    }
                }
                break;
            case R.id.tv_no_need:
                layoutTipFree.setVisibility(View.GONE);
                break;
            // Adds the spec of the first free-product tip, the same entry whose picture and text
            // cardShowData shows in the tip bar.
            case R.id.tv_need:
                //加入购物车
                if (cardShopModelV3 != null && cardShopModelV3.getFreeProductTips() != null && cardShopModelV3.getFreeProductTips().size() > 0) {
                    addCart2(cardShopModelV3.getFreeProductTips().get(0).getSpecId());
                }
                break;
            case R.id.toolbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.PayView:
                //收单
                RxView.clicks(PayView).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        Log.i("dianjijijj", "d");
                        // The order screen opens only for a valid token and a cart whose
                        // buttonState is true; without a token, the login screen opens instead. No
                        // extras are passed.
                        if (GlobalVariable.TOKEN_VALID) {
                            if (cardShopModelV3 != null && cardShopModelV3.isButtonState()) {
                                if (cardShopModelV3 != null) {
                                    Intent intent = new Intent(getContext(), OrdersActivityV3New.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // The subscription (posted to the main thread) replaces this handler with the
                // throttled listener, so the tap that wired it is passed on to it once it is in
                // place; later taps reach it directly.
                PayView.post(new Runnable() {
                    @Override
                    public void run() {
                        PayView.performClick();
                    }
                });
                break;
            // The loading dialog goes into the shared dialog field and is dismissed in each
            // callback except onSuccess.
            case R.id.checkAllSelect:
                //全选和不全选
                dialog = DialogUIUtils.showLoading(getContext(), "", false, true, true, false).show();
                // Sends the opposite of the cached state: if selectAll is true (the last cart load
                // reported all selected), 2 is sent, otherwise 1. This matches the per-shop toggle
                // below.
                int selected = selectAll ? 2 : 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("selected", selected);
                HttpMoths.getIntance().startServerRequest("/user/cart/selected/all", map).subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String data, int code, String message) {
                        DialogUIUtils.dismiss(dialog);
                        // Nothing is changed locally here; the posted CartMessage reaches
                        // updateCartList, which reloads the cart, so the checkbox ends up showing
                        // the server's isSelectAll.
                        if (code == 200) {
                            EventBus.getDefault().post(new CartMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errorInfo) {
                        DialogUIUtils.dismiss(dialog);
                    }

                    @Override
                    public void onSuccess(String json) {

                    }

                    @Override
                    public void onError() {
                        DialogUIUtils.dismiss(dialog);
                    }
                });
                break;
            // The delete-all request is sent only from the positive button; cancelling the dialog
            // sends nothing.
            case R.id.clear_cart:
                //清空购物车
                materialdialog = new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                clearCart();
                            }
                        })
                        .content("确定清空购物车吗？")
                        .build();
                materialdialog.show();
                break;
        }
    }

    //设置dialog
    MaterialDialog materialDialog2del;

    private void setSource(int source) {
        this.source = source;
    }

    /**
     * Factory for the fragment; source is stored in a field instead of being passed through a
     * constructor argument.
     */
    public static ShopCartFragmentV3 newInstance(int source) {
        ShopCartFragmentV3 addressFragmentV3 = new ShopCartFragmentV3();
        addressFragmentV3.setSource(source);
        return addressFragmentV3;
    }

    /**
     * The order of steps matters: views must be bound before toolbarTitle is touched, and
     * shopOneAdapterV3 must exist before initView, whose logged-out branch calls
     * notifyDataSetChanged on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.shopcartfragmentv3, container, false);
        //绑定
        bind = ButterKnife.bind(this, inflate);
        toolbarTitle.setText("购物车");
        // Source 1 pads the top view for the status bar and hides the back button; any other value
        // shows the back button.
        if (source == 1) {
            StatusBarUtil.setPaddingSmart(getContext(), inflate.findViewById(R.id.top_view));
            toolbarBack.setVisibility(View.INVISIBLE);
        } else {
            toolbarBack.setVisibility(View.VISIBLE);
        }
        // A plain cast, so a host activity that does not implement FragmentListener makes this
        // throw ClassCastException.
        fragmentListener = (FragmentListener) getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ShopRlvOne.setLayoutManager(layoutManager);
        // The adapter is given the effectiveCartDtoList instance itself; cardShowData clears and
        // refills that same list and calls notifyDataSetChanged, so the field must not be
        // reassigned.
        shopOneAdapterV3 = new ShopOneAdapterV3(R.layout.item_onelayout, effectiveCartDtoList);
        initView();
        ShopRlvOne.setAdapter(shopOneAdapterV3);
        shopOneAdapterV3.setOnItemClick(new ShopOneAdapterV3.OnItemClick() {
            @Override
            public void onclick(View view, int position, CardShopModelV3.EffectiveCartDtoListBean GoodsdataBean) {
                //选中或者取消
                int select = GoodsdataBean.isSelectedShop() ? 2 : 1;
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("shopId", GoodsdataBean.getShopId());
                map1.put("selected", select);
                dialog = DialogUIUtils.showLoading(getContext(), "", false, true, true, false).show();
                HttpMoths.getIntance().startServerRequest("/user/cart/selected/shop", map1).subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String data, int code, String message) {
                        DialogUIUtils.dismiss(dialog);
                        if (code == 200) {
                            EventBus.getDefault().post(new CartMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errorInfo) {
                        DialogUIUtils.dismiss(dialog);
                    }

                    @Override
                    public void onSuccess(String json) {

                    }

                    @Override
                    public void onError() {
                        DialogUIUtils.dismiss(dialog);
                    }
                });
            }

            // Opens the shop's page with isAddOnItem set to true, so that page can tell the visit
            // came from the cart.
            @Override
            public void onclickShop(View view, int i, CardShopModelV3.EffectiveCartDtoListBean posititon) {
                Intent intent = new Intent(getActivity(), ShopDetailsActivityV3.class);
                intent.putExtra("shopid", posititon.getShopId());
                intent.putExtra("isAddOnItem", true);
                startActivity(intent);
            }

        });
        //加载更多
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getProduct(false);
            }
        });
        goodAdapter = new LikeGoodAdapter(recordsBeanList, getContext());
        goodAdapter.setOnItemClickListener(new LikeGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean recordsBean) {
                switch (view.getId()) {
                    //加入购物车
                    case R.id.addCart:
                        // Adding from the liked list needs a valid token; without one, the tap
                        // opens the login screen and sends no request.
                        if (GlobalVariable.TOKEN_VALID) {
                            addCart(recordsBean);
                        } else {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.linear_layout_click:
                        Intent intent = new Intent(ShopCartFragmentV3.this.getContext(), GoodsDetailsActivityV3.class);
                        intent.putExtra("id", recordsBean.getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // Two columns with items of varying height.
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvProduct.setLayoutManager(layoutManager1);
        rlvProduct.setAdapter(goodAdapter);

        // Initial fetch; passing true resets page to 1 and, on success, replaces the list.
        getProduct(true);
        return inflate;
    }

    //加入购物车
    public void addCart(ProductModelV3.DataBean.RecordsBean recordsBean) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("count", 1);
        param.put("specId", recordsBean.getId());
        param.put("addType", 5);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", param).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                if (code == 200) {
                    ToastShowImg.showText(ShopCartFragmentV3.this.getContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum();
                } else {
                    ToastShowImg.showText(ShopCartFragmentV3.this.getContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                ToastShowImg.showText(ShopCartFragmentV3.this.getContext(), errorInfo, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Copies per-spec cart counts onto the liked products. Each record looks for the first reply
     * entry whose productSpecId equals its id. For example, records with ids 5 and 9 and a reply
     * of [{spec 9, count 3}] set record 9 to 3 and leave record 5 as it was. An empty reply
     * instead sets every record's count to 0.
     */
    public void updataCartNum() {
        if (recordsBeanList == null) {
            return;
        }
        HashMap<String,Object> maps = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", maps).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {

            }

            @Override
            public void onFailed(String errorInfo) {

            }

            @Override
            public void onSuccess(String json) {
                ShoppingCartNumModelV3 shoppingCartNumModel = new Gson().fromJson(json, ShoppingCartNumModelV3.class);
                if (shoppingCartNumModel.getCode() == 200) {
                    if (shoppingCartNumModel.getData().size() > 0) {
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                // The inner loop stops at the first match, so if the reply holds
                                // the same spec twice, only the earlier count is used.
                                for (int j = 0; j < shoppingCartNumModel.getData().size(); j++) {
                                    if (recordsBeanList.get(i).getId() == shoppingCartNumModel.getData().get(j).getProductSpecId()) {
                                        recordsBeanList.get(i).setCartNum(shoppingCartNumModel.getData().get(j).getCartNum());
                                        break;
                                    }
                                }
                            }
                            // The same list instance is passed back to the adapter to redraw the
                            // changed counts.
                            goodAdapter.setNewData(recordsBeanList);
                        }
                    } else {
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            for (int i = 0; i < recordsBeanList.size(); i++) {
                                recordsBeanList.get(i).setCartNum(0);
                            }
                        }
                        goodAdapter.setNewData(recordsBeanList);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * With sh true, the page is reset to 1 and the list is replaced; with sh false, the caller has
     * already advanced page, and results are appended. Location strings from SpUtil are added to
     * the query as they are stored.
     */
    public void getProduct(boolean sh) {
        if (sh) {
            page = 1;
        }
        latitude = SpUtil.getString(getContext(), "latitude");
        longitude = SpUtil.getString(getContext(), "longitude");
        HttpMoths.getIntance().startServerRequests("/user/activity/like/product/list?la=" + latitude + "&lo=" + longitude + "&page=" + page + "&limit=" + limit).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                // onResponse only stops the load-more spinner; list handling happens in onSuccess.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String errorInfo) {
                smartRefreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the next pull asks for the same page
                // again; page never goes below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(String json) {
                ProductModelV3 productModel = new Gson().fromJson(json, ProductModelV3.class);
                // The list is cleared only after a reply arrives, so a failed first-page fetch
                // keeps the items already shown.
                if (sh) {
                    recordsBeanList.clear();
                }
                smartRefreshLayout.finishLoadMore();
                if (productModel.getCode() == 200) {
                    if (productModel.getData() != null) {
                        // The server's current page replaces the local counter, keeping the next
                        // increment in step with what was actually returned.
                        page = productModel.getData().getCurrent();
                        List<ProductModelV3.DataBean.RecordsBean> products = productModel.getData().getRecords();
                        if (products != null && products.size() > 0) {
                            recordsBeanList.addAll(products);
                        }

                        //列表页总页数
                        int pages = productModel.getData().getPages();
                        // Example: current 3 with pages 3 turns load-more off, while current 2 of
                        // 3 keeps it on; a reply reporting zero pages also turns it off.
                        if (page >= pages) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        // A 200 reply without data, or a non-200 code, is treated like a failure
                        // and rolls page back.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                } else {
                    if (page > 1) {
                        page = page - 1;
                    }
                }
                LogUtils.i("json", recordsBeanList.size() + "---" + page);
                goodAdapter.setNewData(recordsBeanList);
            }

            @Override
            public void onError() {
                smartRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * Created in onCreateView; getProduct and updataCartNum redraw it through setNewData.
     */
    LikeGoodAdapter goodAdapter;

    /**
     * Applies the current source to the back button only; the status-bar padding is set just once,
     * in onCreateView.
     */
    public void updateView() {
        if (source == 1) {
            toolbarBack.setVisibility(View.INVISIBLE);
        } else {
            toolbarBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for every CartMessage, including those this fragment posts after its
     * own requests. A source of -1 leaves the toolbar as it is; any other value replaces source
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCartList(CartMessage message) {
        if (-1 != message.getSource()) {
            source = message.getSource();
            updateView();
        }
        updataCartNum();
        cardShowData();
    }


    /**
     * The isRegistered check matters because onStart runs each time the fragment is started again,
     * while unregistering happens only in onDestroy. Each start also reloads the cart.
     */
    @Override
    public void onStart() {
        super.onStart();
        //判断是否注册
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
        }
        cardShowData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The fragment stays subscribed from onStop until here, so CartMessage events posted by other
     * screens keep reloading this cart while it is hidden.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
        //判断是否注册
        if (EventBus.getDefault().isRegistered(this)) {
            //注销EventBus
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared with ShopOneAdapterV3; only cardShowData and the logged-out branch of initView change
     * it.
     */
    private List<CardShopModelV3.EffectiveCartDtoListBean> effectiveCartDtoList = new ArrayList<>();
    /**
     * Shared by all loading indicators in this fragment; a new showLoading call replaces the
     * reference, and each dismiss acts on whichever dialog it holds at that moment.
     */
    private Dialog dialog;
    private int i = 1;
    /**
     * Last cart snapshot from the server, null until the first 200 reply. Delete, pay, the
     * free-tip add, and parts of initView read it.
     */
    private CardShopModelV3 cardShopModelV3;
    private String latitude;
    private String longitude;
    /**
     * The host activity, cast in onCreateView; initView uses it to open the login screen with
     * request code 0.
     */
    private FragmentListener fragmentListener;
    private HashMap<String, Object> map;

    /**
     * Loads the cart and redraws every section from the reply. A 401 code hides the cart, the tip
     * and the invalid-item sections. A 200 code first requests the free-product list, then, if
     * data is present, updates banners, totals, lists and the pay bar, and finally dismisses the
     * loading dialog.
     */
    public void cardShowData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/list", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                // For non-200 codes the dialog is closed here, because onSuccess returns early or
                // skips those paths.
                if (code != 200) {
                    DialogUIUtils.dismiss(dialog);
                }
            }

            @Override
            public void onFailed(String errorInfo) {

            }

            @Override
            public void onSuccess(String json) {
                // The anonymous TypeReference subclass keeps the generic argument, so fastjson
                // builds a CardShopModelV3 for data instead of a plain map.
                DataReturnModel<CardShopModelV3> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<CardShopModelV3>>() {});
                if (dataReturnModel.getCode() == 401) {
                    DialogUIUtils.dismiss(dialog);
                    tvTip.setVisibility(View.GONE);
                    laycarts.setVisibility(View.GONE);
                    layoutInvalidation.setVisibility(View.GONE);
                    return;
                }

                if (dataReturnModel.getCode() == 200) {

                    //获取会员免费领商品列表
                    getPlusFreeProductList();
                    cardShopModelV3 = dataReturnModel.data;
                    if (cardShopModelV3 == null) {
                        DialogUIUtils.dismiss(dialog);
                        return;
                    }

                    //免费领提示
                    if (cardShopModelV3.getFreeProductTips() != null && cardShopModelV3.getFreeProductTips().size() > 0) {
                        Glide.with(getActivity()).load(cardShopModelV3.getFreeProductTips().get(0).getPic()).into(ivFreePic);
                        tvFreeTips.setText(cardShopModelV3.getFreeProductTips().get(0).getTips());
                        layoutTipFree.setVisibility(View.VISIBLE);
                    } else {
                        layoutTipFree.setVisibility(View.GONE);
                    }

                    //优惠券
                    if (cardShopModelV3.getCouponQuantity() > 0) {
                        tvCouponTip.setText("我的优惠券（共" + cardShopModelV3.getCouponQuantity() + "张）");
                        layoutCoupon.setVisibility(View.VISIBLE);
                    } else {
                        layoutCoupon.setVisibility(View.GONE);
                    }

                    //plus活动
                    if (!TextUtils.isEmpty(cardShopModelV3.getPlusMemberTips())) {
                        tvPlusTip.setText(cardShopModelV3.getPlusMemberTips());
                        layoutPlus.setVisibility(View.VISIBLE);
                    } else {
                        layoutPlus.setVisibility(View.GONE);
                    }

                    // 2 gives the confirm button the active look and sets its caption from
                    // plusType (1 and anything else have different captions); 1 gives the
                    // already-claimed look; any other value leaves the button as it was.
                    if (cardShopModelV3.getIsBuyPlusMemberProduct() == 2) {
                        updateFreeView(true);

                        if (cardShopModelV3.getPlusType() == 1) {
                            //立即查看
                            tvToPlus.setText("立即查看");
                        } else {
                            //替换商品
                            tvToPlus.setText("替换商品");
                        }
                    } else if (cardShopModelV3.getIsBuyPlusMemberProduct() == 1) {
                        updateFreeView(false);
                    }


                    // An empty payMoney leaves the previous total on screen instead of clearing
                    // it.
                    if (!TextUtils.isEmpty(cardShopModelV3.getPayMoney())) {
                        if (tvPayMoneyAll != null) {//支付金额
                            tvPayMoneyAll.setText(cardShopModelV3.getPayMoney());
                        }
                    }

                    if (cardShopModelV3.getSelectCount() > 0) {
                        if (tvProductCount != null) {//选择产品的数量
                            tvProductCount.setText(cardShopModelV3.getSelectCount() + "");
                        }
                    } else {
                        if (tvProductCount != null) {
                            tvProductCount.setText("0");
                        }
                    }
                    if (checkAllSelect != null) {//全选
                        checkAllSelect.setChecked(cardShopModelV3.isSelectAll() ? true : false);
                    }
                    // The empty-state layout appears only when both the valid and the invalid
                    // lists are empty.
                    if (cardShopModelV3.getEffectiveCartDtoList().size() == 0 && cardShopModelV3.getInvalidCartDtoList().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    if (cardShopModelV3.getEffectiveCartDtoList().size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    }

                    // With no valid items, the clear button is made INVISIBLE rather than GONE, so
                    // it keeps its space in the toolbar.
                    if (cardShopModelV3.getEffectiveCartDtoList().size() == 0) {
                        if (laycarts != null) {//有效购物车商品
                            laycarts.setVisibility(View.GONE);
                            tvTip.setVisibility(View.GONE);
                            clearCart.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (cardShopModelV3.getEffectiveCartDtoList().size() > 0) {
                        if (laycarts != null) {
                            laycarts.setVisibility(View.VISIBLE);
                            clearCart.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(cardShopModelV3.getTips())) {
                            if (tvTip != null) {
                                tvTip.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvTip != null) {
                                tvTip.setVisibility(View.VISIBLE);
                                tvTip.setText(cardShopModelV3.getTips());
                            }
                        }
                    }
                    // The same buttonState flag that picks this background also gates the pay and
                    // delete taps in onViewClicked.
                    if (cardShopModelV3.isButtonState()) {
                        if (PayView != null) {///设置背景
                            PayView.setBackgroundResource(R.drawable.js_bg);
                        }
                    } else {
                        if (PayView != null) {
                            PayView.setBackgroundResource(R.drawable.js_bgs);
                        }

                    }
                    // Cached for the select-all button, which sends the opposite of this value.
                    selectAll = cardShopModelV3.isSelectAll();

                    // Refilled in place, because shopOneAdapterV3 holds this exact list instance.
                    if (cardShopModelV3 != null && cardShopModelV3.getEffectiveCartDtoList() != null && effectiveCartDtoList != null) {
                        effectiveCartDtoList.clear();
                        effectiveCartDtoList.addAll(cardShopModelV3.getEffectiveCartDtoList());
                        if (shopOneAdapterV3 != null) {
                            shopOneAdapterV3.notifyDataSetChanged();
                        }
                    }

                    // The server's invalid-item list is kept in its own field and handed to a
                    // fresh InvalidationListAdapter below.
                    invalidCartDtoLists = cardShopModelV3.getInvalidCartDtoList();
                    invalidCartDtoList.addAll(invalidCartDtoList);

                    if (cardShopModelV3.getInvalidCartDtoList() != null && cardShopModelV3.getInvalidCartDtoList().size() > 0) {
                        layoutInvalidation.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are created on each load that has
                        // invalid items.
                        InvalidationListAdapter invalidationAdapter = new InvalidationListAdapter(R.layout.item_invalidation_view, invalidCartDtoLists);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        recyclerViewInvalidation.setLayoutManager(linearLayoutManager);
                        recyclerViewInvalidation.setAdapter(invalidationAdapter);

                        // The ids are collected and joined with commas and no trailing comma. For
                        // example, ids 12, 15 and 20 become "12,15,20": the first two get a comma
                        // after them, and the last does not.
                        invalidDataList.clear();
                        for (int i = 0; i < invalidCartDtoLists.size(); i++) {
                            int id = invalidCartDtoLists.get(i).getId();
                            invalidDataList.add(id);
                        }

                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < invalidDataList.size(); i++) {
                            if (i < invalidDataList.size() - 1) {
                                sb.append(invalidDataList.get(i)).append(",");
                            } else {
                                sb.append(invalidDataList.get(i));
                            }
                        }
                        Log.i("iddddddd", sb + "");
                        // The listener is replaced on each such load and captures this load's sb,
                        // so a later confirm deletes exactly the ids shown at that time.
                        clearInvalidationGoods.setOnClickListener(new CustomClickListener() {
                            @Override
                            public void onClick2(View v) {
                                materialdialog = new MaterialDialog.Builder(getContext())
                                        .title("提示")
                                        .negativeText("取消")
                                        .positiveText("确定")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                clearInvalidationGoods(sb);
                                            }
                                        })
                                        .content("确定要清空失效商品吗？")
                                        .build();
                                materialdialog.show();
                            }
                        });
                    } else {
                        layoutInvalidation.setVisibility(View.GONE);
                    }

                    // Reached only after a complete 200 reply; the early returns above dismiss the
                    // dialog on their own.
                    DialogUIUtils.dismiss(dialog);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Mirrors the server's isSelectAll from the last cart load; it is false before any load.
     */
    boolean selectAll;

    /**
     * Handed to the invalid-item adapter; it is replaced on each 200 load instead of being filled
     * in place.
     */
    private List<CardShopModelV3.InvalidCartDtoListBean> invalidCartDtoLists;

    /**
     * Cleared before each fill, so the joined id string holds only the current invalid items.
     */
    private List<Integer> invalidDataList = new ArrayList<>();
    private List<CardShopModelV3.InvalidCartDtoListBean> invalidCartDtoList = new ArrayList<>();

    /**
     * Shared by the clear-cart and clear-invalid confirmations; each click builds a new dialog
     * into it.
     */
    MaterialDialog materialdialog;

    /**
     * 清空失效商品
     */
    public void clearInvalidationGoods(StringBuffer sb) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", sb);
        HttpMoths.getIntance().startServerRequest("/user/cart/delete", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                if (code == 200) {
                    EventBus.getDefault().post(new CartMessage());
                }
            }

            @Override
            public void onFailed(String errorInfo) {

            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Opened from the clear-cart confirmation. A 200 reply posts a CartMessage, so the empty state
     * comes from the reload; other codes show the server's message. Each callback dismisses
     * whatever loading dialog the shared field holds.
     */
    public void clearCart() {
        HttpMoths.getIntance().startServerRequest("/user/cart/delete/all", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                DialogUIUtils.dismiss(dialog);
                if (code == 200) {
                    EventBus.getDefault().post(new CartMessage());
                } else {
                    ToastShowImg.showText(getActivity(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError() {
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    /**
     * Runs after the delete dialog's confirm button and uses the delete-method request variant. On
     * failure it shows a toast with the server's message, the error text, or a fixed retry
     * message, depending on which callback fires.
     */
    public void delOtherCart() {
        HttpMoths.getIntance().startServerDelRequest("/user/cart/checkedDo/delete", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                DialogUIUtils.dismiss(dialog);
                if (code == 200) {
                    EventBus.getDefault().post(new CartMessage());
                } else {
                    ToastShowImg.showText(getActivity(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(getActivity(), errorInfo, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError() {
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(getActivity(), "删除失败,请稍后再试~", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    /**
     * True is the normal mode with the price area showing; false is the edit mode with the delete
     * button showing.
     */
    boolean isShowDel = true;

    /**
     * Sticky, so the last RefreshMessage posted before this fragment registered is delivered as
     * soon as onStart registers it. Type 0 rebuilds the login-dependent state through initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMessage message) {
        if (message.getMessageType() == 0) {
            initView();
        }
    }

    /**
     * Tracks whether the free-gift panel is visible, so that its buttons can toggle it.
     */
    boolean isShowFree = false;

    MemberCartFreeGoodsAdapter memberCartFreeGoodsAdapter;

    /**
     * Called from onCreateView and from refreshData. It rebuilds the free-gift adapter on each
     * call and sets the visible sections from GlobalVariable.TOKEN_VALID. The logged-in branch
     * shows the empty-cart message with a shopping button. The logged-out branch clears the cart
     * list and shows a login button.
     */
    public void initView() {
        memberCartFreeGoodsAdapter = new MemberCartFreeGoodsAdapter(freeGoodsModelV3List, getActivity());
        memberCartFreeGoodsAdapter.setOnItemClickListener(new MemberCartFreeGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MemberPlusFreeGoodsModelV3 freeGoodsModelV3) {
                // Only stored here; the confirm button reads this later and sends its id to
                // drawPlusProduct.
                freeGoodsModelV3Select = freeGoodsModelV3;
                memberCartFreeGoodsAdapter.setIndex(position,true);
            }
        });
        rlvFreeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvFreeList.setAdapter(memberCartFreeGoodsAdapter);

        // The tip is shown again only if an earlier load left text in it.
        if (effectiveCartDtoList != null && effectiveCartDtoList.size() > 0) {
            laycarts.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tvTip.getText().toString())) {
                tvTip.setVisibility(View.VISIBLE);
            }
        } else {
            laycarts.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }

        if (GlobalVariable.TOKEN_VALID) {

            if (msgTv != null) {
                msgTv.setText("您的购物车空空如也~");
            }
            Glide.with(this).load(R.mipmap.cart_empty).into(emptyLogo);
            actionBtn.setText("去逛逛");
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //主页
                    EventBus.getDefault().post(new NavigationBarEvent(0));
                }
            });


            //优惠券
            if (cardShopModelV3 != null && cardShopModelV3.getCouponQuantity() > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
            }

            //plus活动
            if (cardShopModelV3 != null && !TextUtils.isEmpty(cardShopModelV3.getPlusMemberTips())) {
                tvPlusTip.setText(cardShopModelV3.getPlusMemberTips());
                layoutPlus.setVisibility(View.VISIBLE);
            } else {
                layoutPlus.setVisibility(View.GONE);
            }

            if (cardShopModelV3 != null && cardShopModelV3.getInvalidCartDtoList() != null && cardShopModelV3.getInvalidCartDtoList().size() > 0) {
                layoutInvalidation.setVisibility(View.VISIBLE);
            }

            if (effectiveCartDtoList.size() > 0) {
                Log.i("kkkkkkkkk", effectiveCartDtoList.size() + "");
                emptyLayout.setVisibility(View.GONE);
            }

            if (effectiveCartDtoList.size() == 0 && invalidCartDtoList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            // When logged out, the visible cart is emptied locally without a request, and the
            // adapter is told to redraw.
            if (effectiveCartDtoList != null) {
                effectiveCartDtoList.clear();
                shopOneAdapterV3.notifyDataSetChanged();
            }
            layoutCoupon.setVisibility(View.GONE);
            layoutPlus.setVisibility(View.GONE);
            layoutInvalidation.setVisibility(View.GONE);
            if (msgTv != null) {
                msgTv.setText("请登录~");
            }
            clearCart.setVisibility(View.INVISIBLE);
            Glide.with(this).load(R.mipmap.cart_empty).into(emptyLogo);
            actionBtn.setText("立即登录");
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragmentListener != null) {
                        // Launched through the host with request code 0, so the host activity
                        // handles the login result.
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
            });
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until a row is tapped, and reset on each successful free-list load, so confirming right
     * after a reload claims nothing.
     */
    MemberPlusFreeGoodsModelV3 freeGoodsModelV3Select = null;
    List<MemberPlusFreeGoodsModelV3> freeGoodsModelV3List = new ArrayList<>();

    /**
     * Called from each 200 cart load. Only a 200 reply replaces the list and clears the selection;
     * failures leave the previous list on screen.
     */
    public void getPlusFreeProductList() {
        String latitude = SpUtil.getString(getContext(), "latitude");
        String longitude = SpUtil.getString(getContext(), "longitude");
        HttpMoths.getIntance().startServerRequests("/user/personal/member/free/product/list?la=" + latitude + "&lo=" + longitude).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {

            }

            @Override
            public void onFailed(String errorInfo) {

            }

            @Override
            public void onSuccess(String json) {
                DataReturnModel<List<MemberPlusFreeGoodsModelV3>> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<List<MemberPlusFreeGoodsModelV3>>>() {});
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    freeGoodsModelV3Select = null;
                    // The adapter's index is reset together with the selection field, so the list
                    // and freeGoodsModelV3Select agree after the reload.
                    memberCartFreeGoodsAdapter.setIndex(-1,false);
                    freeGoodsModelV3List.clear();
                    List<MemberPlusFreeGoodsModelV3> dataRecords = dataReturnModel.data;
                    if (dataRecords != null) {
                        freeGoodsModelV3List.addAll(dataRecords);
                    }
                    memberCartFreeGoodsAdapter.setNewData(freeGoodsModelV3List);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * A 200 reply posts a CartMessage; the cart reload that follows also refetches the free list
     * and updates the confirm button. Other replies show the server's msg, or a fixed failure text
     * when msg is empty.
     */
    public void drawPlusProduct(int id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpMoths.getIntance().startServerRequest("/user/personal/member/free/product/draw", param).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
            }

            @Override
            public void onFailed(String errorInfo) {

            }

            @Override
            public void onSuccess(String json) {
                DataReturnModel<String> dataReturnModel = JSON.parseObject(json, new TypeReference<DataReturnModel<String>>() {});
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    EventBus.getDefault().post(new CartMessage());
                } else {
                    if (dataReturnModel != null && !TextUtils.isEmpty(dataReturnModel.msg)) {
                        ToastShowImg.showText(getActivity(), dataReturnModel.msg, ToastShowImg.TYPE_KULIAN);
                    } else {
                        ToastShowImg.showText(getActivity(), "领取失败", ToastShowImg.TYPE_KULIAN);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 更新免费View
     */
    public void updateFreeView(boolean isFree) {
        if (isFree) {
            tvFreeBtn.setText("确定");
            tvFreeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvFreeBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_3fd15b_3ebe62_135_20_bg));
        } else {
            tvFreeBtn.setText("已领取,明日再来");
            tvFreeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_a0a0a0));
            tvFreeBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_e4e4e4_20));
        }
    }


    /**
     * 删除弹窗
     */
    public void dialogShow2Del(int selectCount) {
        //删除
        if (materialDialog2del == null) {
            materialDialog2del = new MaterialDialog.Builder(getActivity()).canceledOnTouchOutside(false).customView(R.layout.dialog_cart_del_tips_layout, false).build();
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            materialDialog2del.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvCancel = (TextView) materialDialog2del.getView().findViewById(R.id.tv_cancel);
            TextView tvBtn = (TextView) materialDialog2del.getView().findViewById(R.id.tv_btn);
            tvContentDialog = (TextView) materialDialog2del.getView().findViewById(R.id.tv_content);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog2del.dismiss();
                }
            });
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed first, and the result then arrives through the
                    // CartMessage or the toast from delOtherCart.
                    materialDialog2del.dismiss();
                    delOtherCart();
                }
            });
        }
        if (materialDialog2del != null && !materialDialog2del.isShowing()) {
            tvContentDialog.setText("确认将已选择的" + selectCount + "件商品删除吗？");
            materialDialog2del.show();
        }
    }

    /**
     * Same request as addCart, but it takes the spec id directly and adds type 4; it is used by
     * the free-tip add button.
     */
    public void addCart2(int specId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("count", 1);
        param.put("specId", specId);
        param.put("addType", 5);
        param.put("type", 4);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", param).subscribe(new BaseServer() {
            @Override
            public void onResponse(String data, int code, String message) {
                if (code == 200) {
                    ToastShowImg.showText(ShopCartFragmentV3.this.getContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum();
                } else {
                    ToastShowImg.showText(ShopCartFragmentV3.this.getContext(), message, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                ToastShowImg.showText(ShopCartFragmentV3.this.getContext(), errorInfo, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError() {
            }
        });
    }

}

/*
 * Shows one shop's home tab: a left list of shop levels from the ShopTabBean's ShopDetailsModelV3,
 * a horizontal strip of the chosen level's sub-categories, and a paged product list under a
 * SmartRefreshLayout. Tapping a sub-category stores its id in goodsmap and reloads products from
 * page one through smartData. A load-more fetches the next page into recordsBeanList, the same
 * list that typeGoodAdapter displays. Add-to-cart goes straight to addCart, or through the
 * typeSelct attribute dialog when the product has attributes, and both paths share the map field.
 * After each successful add and on every resume, updataCartNum copies cart counts onto the loaded
 * products.
 */
package com.talbedor.app.v3.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.adapter.TypeGoodAdapter;
import com.talbedor.app.event.ProductSpecIdEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.ShopDetailsActivityV3;
import com.talbedor.app.v3.adapter.ShopLeftAdapterV3;
import com.talbedor.app.v3.adapter.ShopRightAdapterV3;
import com.talbedor.app.v3.adapter.TotalsTypeAdapterV3;
import com.talbedor.app.v3.adapter.VFPTLlistAdapterV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShopDetailsModelV3;
import com.talbedor.app.v3.bean.model.ShopGoodsModelV3;
import com.talbedor.app.v3.bean.model.ShopTabBean;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopHomeFragment extends Fragment {

    @BindView(R.id.type_list)
    RecyclerView typeList;
    @BindView(R.id.totalsTypeRlv)
    RecyclerView totalsTypeRlv;
    ShopDetailsModelV3.ShopLevelDtosBean shopLevelDtosBean;
    /**
     * Levels taken from data; set only when leftData finds a non-empty list, and read again by the
     * left list's click handler.
     */
    List<ShopDetailsModelV3.ShopLevelDtosBean> shopLevelDtos;
    private Unbinder bind;
    /**
     * Sub-categories of the level handled last by the loop in leftData; the strip adapter is built
     * over this list.
     */
    List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> sps;
    /**
     * Adapter for the horizontal sub-category strip; it is created inside leftData's loop, and the
     * left list's click handler uses it.
     */
    TotalsTypeAdapterV3 totalsTypeAdapterV3;
    /**
     * Loading dialog shown while addCart waits for the server; onDestroy can set it to null, so
     * callers go through getProcessDialog with a null check.
     */
    private MaterialDialog processDialog;
    @BindView(R.id.shopgoodsview)
    RecyclerView shopgoodsview;

    ShopRightAdapterV3 shopRightAdapterV3;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built over recordsBeanList itself, so adding to or clearing that list and then calling
     * notifyDataSetChanged updates the product rows.
     */
    private TypeGoodAdapter typeGoodAdapter;
    /**
     * Query for the product list; it is kept across calls, so the "id" of the last tapped
     * sub-category stays in it for later load-more pages.
     */
    private HashMap<String, Object> goodsmap = new HashMap<>();
    /**
     * Page number sent as "page", starting at 1; raised before each load-more and lowered again on
     * error or failure, but never below 1.
     */
    private int page = 1;

    /**
     * Extra body fields for addCart; cleared on each add-to-cart tap and given "attributes" only
     * by the attribute dialog.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Tags picked in the attribute dialog, cleared each time the dialog opens; map holds this same
     * list object under "attributes".
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Attributes of the product whose dialog is open; refilled by typeSelct and shared with the
     * dialog's list adapter.
     */
    private List<ProductModelV3.DataBean.RecordsBean.AttributeDtosBean> attributeDtosBeanList = new ArrayList<>();
    private TextView tv_select_true;
    /**
     * Loaded products in display order, created in ininData and shared with typeGoodAdapter;
     * updataCartNum sets cartNum on each of them.
     */
    private List<ProductModelV3.DataBean.RecordsBean> recordsBeanList;
    /**
     * Shop details from the ShopTabBean; leftData builds the level list and the sub-category strip
     * from it.
     */
    private ShopDetailsModelV3 data;

    /**
     * Sent as "productSpecId" with every product-list request.
     */
    int productSpecId;
    int id;
    /**
     * Sent as "shopId" with every product-list request.
     */
    int shopId;
    boolean isAddOnItem;

    /**
     * Copies the tab's data and ids into fields, which the view built later reads.
     */
    public ShopHomeFragment(ShopTabBean shopTabBean, boolean isAddOnItem) {
        data= (ShopDetailsModelV3) shopTabBean.getData();
        productSpecId=shopTabBean.getProductSpecId();
        id=shopTabBean.getId();
        shopId=shopTabBean.getShopId();
        this.isAddOnItem=isAddOnItem;
    }

    /**
     * With this constructor data stays null and the ids stay 0, so leftData builds no lists;
     * Android uses the no-argument constructor when it recreates a fragment.
     */
    public ShopHomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.shop_home_fragment, container, false);
        // Binding has to come before ininData and leftData, because both use the bound
        // RecyclerViews and the SmartRefreshLayout.
        bind = ButterKnife.bind(this, inflate);
        processDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();
        // A transparent window background means only the custom loading layout shows. With
        // setCancelable(false) and no cancel on outside touch, the user cannot dismiss it while a
        // cart request runs.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        processDialog.setCancelable(false);
        //商品数据
        ininData();
        //Left数据+右商品数据+分类
        leftData();





        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again each time the fragment returns to the foreground, so cart
        // changes made while it was hidden appear on the rows.
        updataCartNum();
    }

    /**
     * Fetches per-spec cart counts with an empty body and writes them onto recordsBeanList. With a
     * non-empty reply, every product is first reset to 0 and then takes the count of each matching
     * entry, and a later match overwrites an earlier one. With an empty reply every product goes
     * to 0. A reply whose code is not 200 leaves the counts unchanged.
     */
    public void updataCartNum() {
        String path = "/user/cart/proSpecNum";
        HashMap<String, Object> hashMap = new HashMap<>();
        HttpMoths.getIntance().startServerRequest(path, hashMap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                ShoppingCartNumModelV3 shoppingCartNumModel = new Gson().fromJson(data, ShoppingCartNumModelV3.class);
                if (shoppingCartNumModel.getCode() == 200) {
                    if (shoppingCartNumModel.getData().size() > 0) {
                        if (recordsBeanList != null) {
                            // For example, products with ids 7 and 9 and a single entry with
                            // productSpecId 9 and cartNum 3 end with counts 0 and 3.
                            for (int j = 0; j < recordsBeanList.size(); j++) {
                                recordsBeanList.get(j).setCartNum(0);
                                for (int i = 0; i < shoppingCartNumModel.getData().size(); i++) {
                                    // Products are matched by spec id, so a product id equal to a
                                    // cart entry's productSpecId receives that entry's cartNum;
                                    // unmatched products are reset to 0.
                                    if (recordsBeanList.get(j).getId() == shoppingCartNumModel.getData().get(i).getProductSpecId()) {
                                        recordsBeanList.get(j).setCartNum(shoppingCartNumModel.getData().get(i).getCartNum());
                                        Log.i("numshop", "" + shoppingCartNumModel.getData().get(i).getCartNum());
                                    }
                                }
                            }
                            // A single redraw after all counts are set.
                            typeGoodAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (recordsBeanList != null) {
                            for (int j = 0; j < recordsBeanList.size(); j++) {
                                recordsBeanList.get(j).setCartNum(0);
                                typeGoodAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponse(String data, int errCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Sets up the product list: pull-to-refresh off, load-more on, and the row click handler. It
     * loads no products itself; in this class the first request comes from a sub-category tap or a
     * load-more.
     */
    public void ininData() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so smartData sends the next page; the
                // error paths in smartData undo this.
                page++;
                smartData(false);
            }
        });
        recordsBeanList = new ArrayList<>();

        // The cast holds because the list was created as an ArrayList on the line above.
        typeGoodAdapter = new TypeGoodAdapter((ArrayList<ProductModelV3.DataBean.RecordsBean>) recordsBeanList, shopgoodsview, getActivity(),false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        shopgoodsview.setLayoutManager(linearLayoutManager);
        shopgoodsview.setAdapter(typeGoodAdapter);


        typeGoodAdapter.setOnItemClickListener(new TypeGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean bean) {
                // Each clickable part of a row has its own view id; any other id does nothing.
                switch (view.getId()){
                    case R.id.goShopLayout:
                        // 跳转店铺详情
                        Intent intent = new Intent(getActivity(), ShopDetailsActivityV3.class);
                        intent.putExtra("shopid", bean.getShopId());
                        // A sticky post keeps the product id available to a subscriber that
                        // registers after the shop details screen starts.
                        EventBus.getDefault().postSticky(new ProductSpecIdEvent(bean.getId()));
                        startActivity(intent);
                        break;
                    case R.id.allLayout:
                        Intent intent2 = new Intent(getActivity(), GoodsDetailsActivityV3.class);
                        intent2.putExtra("id", bean.getId());
                        intent2.putExtra("productbrowse",2);
                        startActivity(intent2);

                        break;
                    case R.id.addCart:
                        // Adding needs a valid token; otherwise the login screen opens and nothing
                        // is added.
                        if (GlobalVariable.TOKEN_VALID) {
                            // Clearing map drops attributes left from an earlier add, so a product
                            // without attributes is sent without them.
                            map.clear();
                            // Products with at least one attribute go through the picker dialog;
                            // all others are added straight away.
                            if (bean.getAttributeDtos() != null && bean.getAttributeDtos().size() > 0) {
                                typeSelct(bean);
                            } else {
                                addCart(bean);
                            }
                        }else {
                            Intent login = new Intent(getActivity(), LoginActivity.class);
                            startActivity(login);
                        }
                }
            }
        });


    }

    /**
     * Adds exactly one unit of the spec to the cart, with the "attributes" the selection dialog put
     * in map. Success toast, cart broadcast and count refresh happen in onResponse on code 200;
     * any other code shows the server message.
     */
    public void addCart(ProductModelV3.DataBean.RecordsBean bean) {

        // Copies map's entries so the request body is a separate map; the value under "attributes"
        // is still the selectList object.
        HashMap<String, Object> bodymap = new HashMap<>(map);
        // The dialog is dismissed in onSuccess, onError and onFailed, but not in onResponse.
        if (getProcessDialog()!=null) getProcessDialog().show();
        bodymap.put("count", 1);
        bodymap.put("specId", bean.getId());
        bodymap.put("addType", 3);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", bodymap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String data, int errCode, String message) {

                if (errCode == 200) {
                    ToastShowImg.showText(getActivity(), "添加成功", ToastShowImg.TYPE_TRUE);
                    EventBus.getDefault().post(new CartMessage());
                    updataCartNum();
                } else {
                    ToastShowImg.showText(getActivity(), message, ToastShowImg.TYPE_TRUE);
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }
        });


    }
    /**
     * Shows the attribute picker; the add button dismisses it, fills selectList with the tag picked
     * for each attribute, stores it under "attributes" in map, then adds the product.
     */
    public void typeSelct(ProductModelV3.DataBean.RecordsBean recordsBean) {
        // Cleared here so tags from an earlier dialog are not sent again.
        selectList.clear();
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_type_select, false)
                .build();
        materialDialog.show();
        TextView goods_name = (TextView) materialDialog.getView().findViewById(R.id.goods_name);
        RecyclerView typenamelist = (RecyclerView) materialDialog.getView().findViewById(R.id.typename_list);
        TextView btn_add_cart = materialDialog.getView().findViewById(R.id.btn_add_cart);
        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes before the cart request starts, so the loading dialog from
                // addCart is the only one left on screen.
                materialDialog.dismiss();
                // Reads each attribute's selectTags at click time and leaves out attributes with
                // no tag; picking tags for 2 of 3 attributes sends a list of 2.
                for (ProductModelV3.DataBean.RecordsBean.AttributeDtosBean attributeDtosBean : attributeDtosBeanList) {
                    if (!TextUtils.isEmpty(attributeDtosBean.getSelectTags())) {
                        selectList.add(attributeDtosBean.getSelectTags());
                    }
                }
                map.put("attributes", selectList);
                addCart(recordsBean);
            }
        });

        tv_select_true = (TextView) materialDialog.getView().findViewById(R.id.tv_select_true);
        if (recordsBean.getName() != null) {
            goods_name.setText(recordsBean.getName());
        }

        // In this class typeSelct is only called for products with attributes, but this check also
        // keeps a null list away from the adapter.
        if (recordsBean.getAttributeDtos() != null) {
            List<ProductModelV3.DataBean.RecordsBean.AttributeDtosBean> attributeDtos = recordsBean.getAttributeDtos();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            typenamelist.setLayoutManager(linearLayoutManager);
            // Refilled in place so the field, the add button's handler and the adapter all see the
            // same list.
            attributeDtosBeanList.clear();
            attributeDtosBeanList.addAll(attributeDtos);
            typenamelist.setAdapter(new VFPTLlistAdapterV3(R.layout.item_type_name, attributeDtosBeanList));
        }

    }

    /**
     * Requests one page of products for this shop, spec and chosen sub-category. With init true it
     * goes back to page 1 and replaces recordsBeanList; otherwise it appends the page. Location
     * comes from the saved "latitude" and "longitude" strings, and the four filter fields are
     * always sent as empty strings.
     */
    public void smartData(boolean init){
        if (init){
            page=1;
        }
        String latitude = SpUtil.getString(getContext(), "latitude");
        String longitude = SpUtil.getString(getContext(), "longitude");


        goodsmap.put("productSpecId", productSpecId);
        // Ten products per page, so page 3 covers products 21 to 30.
        goodsmap.put("limit", 10);
        goodsmap.put("page", page);
        goodsmap.put("shopId", shopId);
        goodsmap.put("la", latitude);
        goodsmap.put("lo", longitude);
        //设置默认条件
        goodsmap.put("shopTag", "");
        goodsmap.put("groupId", "");
        goodsmap.put("price", "");
        goodsmap.put("sell", "");

        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/product/show", goodsmap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                // Parsed with fastjson; the TypeReference keeps ShopGoodsModelV3 as the type of
                // the generic data field.
                DataReturnModel<ShopGoodsModelV3> shopGoodsModelV3DataReturnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<ShopGoodsModelV3>>() {
                });
                ShopGoodsModelV3 shopGoodsModel = shopGoodsModelV3DataReturnModel.data;
                if (shopGoodsModel != null) {
                    List<ProductModelV3.DataBean.RecordsBean> records = shopGoodsModel.getRecords();
                    // A null record list ends the load-more spinner and leaves the shown products
                    // unchanged, even on an init load.
                    if (records == null) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        return;
                    }
                    // An init load replaces the list, while a load-more appends and ends the
                    // spinner.
                    if (init) {
                        recordsBeanList.clear();
                    } else if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    recordsBeanList.addAll(records);
                    typeGoodAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onResponse(String data, int errCode, String message) {

                // This null check and the ones below cover replies that arrive after onDestroy,
                // when unbinding has set smartRefreshLayout to null.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError() {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String message) {
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds the left level list and the sub-category strip from data. It does nothing when data
     * is null or has no levels.
     */
    public void leftData() {

        if (data!= null&&data.getShopLevelDtos()!=null&&data.getShopLevelDtos().size()>0){
            shopLevelDtos = data.getShopLevelDtos();
            Log.i("33333", shopLevelDtos.get(0).getName() + "数据");

            ShopLeftAdapterV3 shopLeftAdapter = new ShopLeftAdapterV3(R.layout.item_shop_left, shopLevelDtos);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            typeList.setLayoutManager(linearLayoutManager);
            typeList.setAdapter(shopLeftAdapter);



            // Tapping a level only shows its sub-categories in the strip; products are not
            // reloaded until a sub-category is tapped.
            shopLeftAdapter.setOnItemClickListener(new ShopLeftAdapterV3.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    if (shopLevelDtos != null&&shopLevelDtos.size()>position) {
                        List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> sps = shopLevelDtos.get(position).getSps();
                        totalsTypeAdapterV3.setsdData(sps);

                    }

                }
            });

            if (shopLevelDtos!=null){
                // Each pass builds a new layout manager and strip adapter. After the loop the
                // strip uses the adapter and click handler from the last level's pass.
                for (ShopDetailsModelV3.ShopLevelDtosBean shopLevelDtosBean : shopLevelDtos) {
                    for (int i = 0; i < shopLevelDtosBean.getSps().size(); i++) {

                        shopLevelDtosBean.getSps().get(0).setCheck(true);
                    }

                    sps = shopLevelDtosBean.getSps();
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
                    linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    totalsTypeRlv.setLayoutManager(linearLayoutManager2);
                    totalsTypeAdapterV3 = new TotalsTypeAdapterV3(sps, getContext());
                    totalsTypeRlv.setAdapter(totalsTypeAdapterV3);
                    totalsTypeAdapterV3.setsdData(sps);
                    totalsTypeAdapterV3.setCheckPosition(0);

                    totalsTypeAdapterV3.setOnItemClickListener(new TotalsTypeAdapterV3.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> sps) {
                            // Stored in goodsmap so later load-more pages keep this sub-category.
                            goodsmap.put("id", sps.get(position).getId());
                            // init true resets page to 1 and replaces the product list.
                            smartData(true);

                        }
                    });

                    // Every pass then sets the strip's data to the first level's sub-categories,
                    // so the strip opens on level one with position 0 checked.
                    if (shopLevelDtos.get(0) != null) {
                        if (shopLevelDtos.get(0).getSps().size() > 0) {
                            if (totalsTypeAdapterV3!=null){
                                List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> sps = shopLevelDtos.get(0).getSps();
                                totalsTypeAdapterV3.setsdData(sps);
                            }
                        }
                    }

                }
            }




        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the four bound views to null and throws if it has already run.
        bind.unbind();
        // Only a dialog that is showing is dismissed and set to null; a hidden one stays assigned.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    /**
     * Can return null after onDestroy, so callers check before calling show or dismiss.
     */
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }
}

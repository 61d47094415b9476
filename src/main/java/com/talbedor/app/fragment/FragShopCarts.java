/*
 * Shows the user's shopping cart: loadEnableList posts to "user/cart/newInfo", and updateData
 * rebuilds parentList, the totals, the submit button and the freight banner from the returned
 * CartsModel. The adapter reports store, item, quantity, delete and detail clicks through three
 * listeners, and each action posts its own request. A reply then either feeds updateData directly
 * or posts a CartsEvent, which this fragment also subscribes to, so a full reload follows.
 * parentList is the same instance the adapter displays and is refilled in place. ArrDepotIds,
 * strPayMoney, strRule and intentMergeMoney carry server values to the bill, add/minus and rule
 * screens. initView must run before any load, because every callback touches the views and the
 * list it creates.
 */
package com.talbedor.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.adapter.ShopCartsBaseAdapter;
import com.talbedor.app.event.CartsEvent;
import com.talbedor.app.event.PayCanelEvent;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.event.UserInfoEvent;
import com.talbedor.app.fragmentitem.GoodsItemActivity;
import com.talbedor.app.intentpage.CollectBillActivity;
import com.talbedor.app.model.CartAddMinusModel;
import com.talbedor.app.model.ItemSelectedModel;
import com.talbedor.app.model.carts.CartsBase;
import com.talbedor.app.model.carts.CartsListModel;
import com.talbedor.app.model.carts.CartsModel;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.newsearch.GoodsCarNum;
import com.talbedor.app.order.orderSubmitShopCartsAct;
import com.talbedor.app.secking.SeckInfoActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：购物车
 */
public class FragShopCarts extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; initView and changeSubmitBut look up children from it,
     * so it must be set before either runs.
     */
    View view;
    CheckBox cheAllSelect;
    public TextView tvSubmit,tvpaymoney;
    private RecyclerView shoprecyc;
    private LinearLayout layNoEmpty,layReduction,layBill;
    private TextView tvNoEmptyBut,tvDiscountPrice,tvTip,tvHint,tvCartInfos;
    private ImageView noDataImg,ivCartInfo;
    /**
     * Last payMoney from a successful updateData, starting at "0"; doAddMinusCarts sends it back
     * as the "payMoney" parameter.
     */
    public String strPayMoney="0";
    /**
     * Shared with ShopCartsBaseAdapter by reference; updateData clears and refills this same
     * instance, so notifyDataSetChanged is enough to redraw. Each initView call replaces it
     * together with the adapter.
     */
    private List<CartsBase> parentList;
    ShopCartsBaseAdapter baseAdapter;
    /**
     * Rule text from the last successful updateData, shown by showRule; it keeps the previous
     * value until a new success arrives.
     */
    private String strRule;
    /**
     * Set only when the freight banner is shown, and passed as a string to CollectBillActivity; a
     * later update that hides the banner leaves the old value in place.
     */
    private Double intentMergeMoney;
    /**
     * Loading dialog of the current add/minus request, held in a field so the async callback can
     * dismiss it; a newer request replaces the reference.
     */
    private Dialog diaMsg=null;
    //已选中商品所在店铺的id
    private Map<Integer, Integer> ArrDepotIds;
    // recycle中状态分类目，1：有效商品，2：无效商品
    public static  final  int CARTS_BODY=1;          //有效商品体
    /**
     * View-type codes for parentList entries; updateData tags every enabled store with CARTS_BODY.
     */
    public static  final  int CARTS_NOABLE_TITLE=2;  //无效商品标题
    public static  final  int CARTS_NOABLE_BODY=3;   //无效商品体
    public static  final  int CARTS_CLEAR_BUT=4;     //失效清空按钮
    /**
     * Values 5 to 8 match the clickflag that OnAddMinusListener receives: 7 deletes, 8 opens the
     * product, 5 adds (type 1) and any other value is sent as a minus (type 0).
     */
    public static  final  int ADD_BUT=5;             //添加按钮
    public static  final  int MINUS_BUT=6;           //减按钮
    public static  final  int DEL_BUT=7;             //删除按钮
    public static  final  int CLICK_BUT=8;           //点击节点事件

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        view = inflater.inflate(R.layout.fragment_shopcart, container, false);
        // 注册eventBus
        EventBus.getDefault().register(this);
        //设置状态栏字体颜色为黑色
        StatusBarUtil.darkMode(getActivity());
        // Pads the title bar by the status bar height so the dark-text status bar does not overlap
        // it.
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.layTitle));
        // Views and parentList must exist before loadEnableList, since its callbacks write to
        // them.
        initView();
        //初始化装订数据，请求服务器获取数据
        loadEnableList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so events stop reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // A fresh list and map each time; loadInitData relies on this to start from empty state
        // before reloading.
        parentList =new ArrayList<>();
        ArrDepotIds  = new HashMap<>();
        shoprecyc = view.findViewById(R.id.shoprecyc);
        cheAllSelect = view.findViewById(R.id.cheAllSelect);
        tvSubmit= view.findViewById(R.id.tvSubmit);
        tvpaymoney= view.findViewById(R.id.tvpaymoney);
        layNoEmpty= view.findViewById(R.id.layNoEmpty);
        tvNoEmptyBut= view.findViewById(R.id.tvNoEmptyBut);
        tvDiscountPrice= view.findViewById(R.id.tvDiscountPrice);
        tvTip= view.findViewById(R.id.tvTip);
        noDataImg= view.findViewById(R.id.nodataLayout);
        tvHint= view.findViewById(R.id.tvHint);
        layReduction= view.findViewById(R.id.layReduction);
        ivCartInfo= view.findViewById(R.id.ivCartInfo);
        tvCartInfos= view.findViewById(R.id.tvCartInfos);
        layBill= view.findViewById(R.id.layBill);
        
        ivCartInfo.setOnClickListener(this);
        layBill.setOnClickListener(this);
        cheAllSelect.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvNoEmptyBut.setOnClickListener(this);
        //初始化时设置结算按钮置灰
        tvSubmit.setClickable(false);
        tvSubmit.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.but_bg_gray));
        initRefresh();
    }

    /**
     * 显示RecycleView，设置监听
     */
    public void initRefresh(){
        shoprecyc.setItemAnimator(new DefaultItemAnimator());
        shoprecyc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter keeps this list reference; after this point, changes must go through
        // parentList and a notify call, not a new list.
        baseAdapter = new ShopCartsBaseAdapter(parentList,getActivity());
        shoprecyc.setAdapter(baseAdapter);

        baseAdapter.setOnCheckClickListener(new ShopCartsBaseAdapter.OnCheckClickListener() {
            @Override
            public void onCheckedClick(View view, int depotId, List<CartsBase> parentList, int formPosition, int childPosition, boolean aChecked, int clickflag) {
                // Flag 1 is a store checkbox and 2 is a product checkbox; any other flag is
                // ignored.
                switch (clickflag){
                    case 1:     //店铺点击
                        doShopSelected(view,parentList,formPosition,aChecked);
                        break;
                    case 2:    //项目点击
                        // The listener's depotId argument is what doItemSelected posts as cateId.
                        doItemSelected(view,depotId,parentList,formPosition,childPosition,aChecked);
                        break;
                }

            }
        });

        baseAdapter.setOnClearnoableGoodsListener(new ShopCartsBaseAdapter.OnClearnoableGoodsListener() {
            @Override
            public void OnClearNoableGoods() {
                doClearNoableGoods();
            }
        });

        baseAdapter.setOnAddMinusListener(new ShopCartsBaseAdapter.OnAddMinusListener() {
            @Override
            public void onClick(View view, List<CartsBase> parentList, int formPosition, int position, int cateId, int clickflag) {
                if (clickflag == 7){    //删除
                    delItem(parentList,formPosition,position,cateId);
                }else if(clickflag == 8){  //点击商品进入商品详情
                    // Assumes the entry at formPosition is a CartsListModel; every store entry
                    // added by updateData is one.
                    List<CartsListModel.ProductsBean> products = ((CartsListModel) parentList.get(formPosition)).getProducts();
                    int productId = products.get(position).getProductId();
                    // Order of checks matters. A new-user-zone product goes to the regular detail
                    // page even if it also has a kill id; otherwise a non-zero kill id opens the
                    // flash-sale page, which takes the id as a string. Everything else opens the
                    // regular detail page.
                    if( products.get(position).isNewUserZoneProduct()){
                        Intent intent=new Intent();
                        intent.setClass( getActivity(),  GoodsItemActivity.class);
                        intent.putExtra("activityType", products.get(position).getActivityType());
                        intent.putExtra("productId", products.get(position).getProductId());
                        startActivity(intent);
                    } else if (products.get(position).getKillProductId() != 0){
                        Intent intent = new Intent(getActivity(), SeckInfoActivity.class);
                        intent.putExtra("KillProductId", "" + products.get(position).getKillProductId());
                        getActivity().startActivity(intent);
                    } else{
                        Intent intent=new Intent(getActivity(), GoodsItemActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("activityType", products.get(position).getActivityType());
                        getActivity().startActivity(intent);
                    }
                }else{   //加减
                    // Flags 5 and 6, plus anything that is not 7 or 8, end up here as quantity
                    // changes.
                    doAddMinusCarts(parentList,formPosition,position,cateId,clickflag);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                getActivity().finish();
                break;
            // Reached only when changeSubmitBut has made the button clickable; the order screen is
            // opened with no extras.
            case R.id.tvSubmit:
                Intent intent=new Intent(getActivity(), orderSubmitShopCartsAct.class);
                startActivity(intent);
                break;
            case R.id.cheAllSelect:
                // The CheckBox has already toggled before onClick runs, so this is the requested
                // state; doAllSelected reverts it if the server refuses.
                boolean allChecked=cheAllSelect.isChecked();
                doAllSelected(view,allChecked);
                break;
            case R.id.ivCartInfo:
                showRule();
                break;
            case R.id.layBill:
                // Joins the selected store ids with commas, e.g. keys 3 and 7 give "3,7"; HashMap
                // iteration order decides the sequence.
                String depotId="";
                for (int key : ArrDepotIds.keySet()) {
                    if(TextUtils.isEmpty(depotId)){
                        depotId+=key;
                    }else{
                        depotId+=","+key;
                    }
                }
                Intent intents=new Intent();
                intents.setClass(getActivity(), CollectBillActivity.class);
                intents.putExtra("paymoney",""+intentMergeMoney);
                intents.putExtra("depotId",depotId);
                startActivity(intents);
                break;
            case R.id.tvNoEmptyBut:
                // Dispatch depends on the exact label: updateData sets "去逛逛" (go home via
                // ShowHomeEvent) and nologin sets "去登录" (open login).
                String str=tvNoEmptyBut.getText().toString();
                if("去逛逛".equals(str)){
                    EventBus.getDefault().post(new ShowHomeEvent(true));
                }else if("去登录".equals(str)){
                    Intent login=new Intent();
                    login.setClass(getActivity(), LoginActivity.class);
                    startActivity(login);
                }
                break;
        }
    }

    /*
     *  重新初始化页面并加载购物车数据
     * */
    public void loadInitData(){
        // Recreates the list, the map and the adapter, then fetches again; any reference to the
        // old list is dropped.
        initView();
        loadEnableList();
    }
    /**
     * 获取购物车商品列表 （直接对parentList赋值影响条目更改）
     */
    public void loadEnableList(){
        // No parameters; the server identifies the cart from the session that NetUtil sends.
        Map<String, Object> ps = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/newInfo", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                        // Any parse or UI error is caught and printed, and the screen keeps its
                        // previous content; a null model is skipped silently.
                        CartsModel infoModel = new Gson().fromJson(result, new TypeToken<CartsModel>() {}.getType());
                        if (infoModel == null) return;
                        updateData(infoModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }

            @Override
            public void nologin(String result) {
                super.nologin(result);
                // In the not-logged-in state the empty layout doubles as a login prompt; the
                // button's label routes the later click.
                tvNoEmptyBut.setText("去登录");
                tvHint.setText("登录后查看订单~");
                layNoEmpty.setVisibility(View.VISIBLE);
                noDataImg.setImageResource(R.mipmap.img_nodata);
            }
        });
    }
    /**
     * 更新底部结算相关、全选按钮、购物车相关
     * @param str 支付全款
     * @param num 商品种类数量
     */
    public void changeSubmitBut(boolean isEnable,String str,int num){
        try{
            // Falls back to a lookup in case the field was cleared; view must already be inflated.
            if(tvSubmit == null)
                tvSubmit = view.findViewById(R.id.tvSubmit);
            // The count is the number of selected products, e.g. num 3 gives "结算(3)"; it is shown
            // whether or not the button is enabled.
            tvSubmit.setText("结算("+num+")");
            if(isEnable){
                tvSubmit.setClickable(true);
                tvSubmit.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.activity_bg7));
            }else {
                tvSubmit.setClickable(false);
                tvSubmit.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.but_bg_gray));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置底部提醒
     */
    public void changewarn(String str){
        // Null or empty hides the tip; any other text is shown as is.
        if (!TextUtils.isEmpty(str)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(""+str);
        }else{
            tvTip.setVisibility(View.GONE);
        }
    }
    /**
     * 子项单选 models,formPosition,position,aChecked
     */
    public void childCheckChange(List<CartsBase> parentList,int formpos,int chipos,boolean aChecked){
        try{
            // Cast and index errors are caught below, leaving the checkbox state as it was
            // clicked.
            CartsListModel pbean = (CartsListModel) parentList.get(formpos);
            List<CartsListModel.ProductsBean> beans = pbean.getProducts();
            beans.get(chipos).setChecked(aChecked);
            // Checking a product records its store id; unchecking does not remove it, and the map
            // is only rebuilt in updateData.
            if (aChecked) {
                beans.get(chipos).setSelected(1);
                ArrDepotIds.put(pbean.getId(), pbean.getId());
            } else {
                beans.get(chipos).setSelected(0);
            }
            //循环判断该商品分类下商品是否全部选中
            for (int i = 0; i < beans.size(); i++) {
                if (!beans.get(i).isChecked()) {
                    if (pbean.isChecked() && !aChecked) {
                        pbean.setChecked(false);//改变店铺组状态
                        baseAdapter.notifyItemChanged(formpos);
                    }
                    doAllCheckChange();
                    return;
                }
            }
            //该商品分类下商品都为选中，改变店铺选中状态
            pbean.setChecked(true);
            baseAdapter.notifyItemChanged(formpos);
            //判断所有店铺商品项是否全选
            doAllCheckChange();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 组Check点击事件
     * */
    public void parentCheckChange(List<CartsBase> parentList,int formpos,boolean aChecked){
        // Applies a store checkbox locally: the store and each product whose state differs are set
        // to aChecked, and selected mirrors it as 1 or 0.
        try{
            //获取该条目模型
            CartsListModel pbean = (CartsListModel) parentList.get(formpos);
            //获取该条store下所有商品详情
            List<CartsListModel.ProductsBean> beans = pbean.getProducts();
            //改变店铺选中状态
            pbean.setChecked(aChecked);
            //通过商品选中状态，计算该店铺选中的商品
            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).isChecked()!= aChecked) {
                    beans.get(j).setChecked(aChecked);
                    if (aChecked){
                        beans.get(j).setSelected(1);
                    }else{
                        beans.get(j).setSelected(0);
                    }
                    // Runs once per changed product but always redraws the same store row.
                    baseAdapter.notifyItemChanged(formpos);
                }
            }
            //判断所有店铺商品项是否全选
            doAllCheckChange();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全选点击
     */
    public void doAllCheck(boolean aChecked){
        // Sets every store and product to aChecked purely in memory, with no request, and redraws
        // the whole list once at the end.
        try{
            //循环遍历所有商城组,不刷新
            for (int i = 0; i <parentList.size() ; i++) {
                if(parentList.get(i) instanceof CartsListModel){
                    CartsListModel pbean = (CartsListModel) parentList.get(i) ;
                    pbean.setChecked(aChecked);
                    List<CartsListModel.ProductsBean> beans = pbean.getProducts();
                    //循环遍历每组中的商品表项,不刷新
                    for (int j = 0; j < beans.size(); j++) {
                        beans.get(j).setChecked(aChecked);
                        if (aChecked){
                            beans.get(j).setSelected(1);
                        }else{
                            beans.get(j).setSelected(0);
                        }
                    }
                }
            }
            // 最后刷新所有表项
            baseAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 判断所有店铺商品项是否全选
     * */
    public void doAllCheckChange(){
        try{
            // The first store sets the reference state, and every later store and its products
            // must match it. Products of the first store are not inspected. Example: stores
            // [checked, unchecked] returns false at the second store. An empty list leaves the box
            // unchecked.
            boolean isAllChecked=false;
            for (int i = 0; i <parentList.size() ; i++) {
                if(parentList.get(i) instanceof CartsListModel){
                    CartsListModel pbean = (CartsListModel) parentList.get(i) ;
                    // Index 0 is the reference only if it is a store; if it is not, isAllChecked
                    // stays false, so all-select can never turn on.
                    if(i==0){
                        isAllChecked=pbean.isChecked(); //取得第一个店铺是否选中
                    }else{
                        //循环判断店铺是否全选
                        if(pbean.isChecked() != isAllChecked){
                            cheAllSelect.setChecked(false);
                            return ;
                        } else {
                            //循环判断该商品分类下商品是否全部选中
                            List<CartsListModel.ProductsBean> beans = pbean.getProducts();
                            for (int j = 0; j <beans.size(); j++) {
                                if(beans.get(j).isChecked() !=isAllChecked   ){
                                    cheAllSelect.setChecked(false);
                                    return ;
                                }
                            }
                        }
                    }


                }
            }
            cheAllSelect.setChecked(isAllChecked);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 清除失效商品
     */
    public void doClearNoableGoods(){
        Map<String, Object> ps = new HashMap<>();
        // Deletes every invalid product on the server; on success the cart is reloaded rather than
        // edited locally.
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/new/delFailed", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);

                String state = null;
                try {
                    JSONObject json1 = new JSONObject(result);
                    state = json1.getString("state");
                    if(("success").equals(state)){
                        loadEnableList();
                    }else {
                        ToastShowImg.showText(getActivity(), "清空失败，稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试!");
            }
        });
    }
    /*
     *  购物车加减
     * */
    public void doAddMinusCarts(List<CartsBase> parentList,int formpos,int chipos,int cateId,int clickflag){
        diaMsg = DialogUIUtils.showLoading(getActivity(), "", false, true, false,false).show();
        Map<String, Object> ps = new HashMap<String, Object>();
        ps.put("cateId", cateId);
        // clickflag 5 means add (type 1); 6, and any other value routed here, means minus (type
        // 0).
        if(clickflag == 5){
            ps.put("type", 1);
        }else{
            ps.put("type", 0);
        }
        // Sends the total from the last update along with the change.
        ps.put("payMoney", strPayMoney);
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/newMinusDo", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(diaMsg);
                try {
                    CartAddMinusModel baseModel = new Gson().fromJson(result, new TypeToken<CartAddMinusModel>() {}.getType());
                    if (baseModel == null) return;
                    if(("success").equals(baseModel.state)){
                        // Posting CartsEvent also reaches this fragment's own CartsEvent handler,
                        // which calls loadEnableList, so a full reload follows in addition to the
                        // handling below.
                        EventBus.getDefault().post(new CartsEvent(true));
                        // Code 0 applies the returned cart, or reloads if none came back; any
                        // other code goes to DataInfo.checkCode together with limitBuyCount.
                        if(baseModel.code==0){
                            CartsModel infoModel= baseModel.data;
                            if(infoModel==null){
                                loadEnableList();
                            }else{
                                updateData(infoModel);
                            }
                        }else{
                            DataInfo.checkCode(getActivity(), baseModel.code, baseModel.limitBuyCount);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(diaMsg);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试!");
            }
        });
    }

    /**
     * 删除商品事件
     * @param cateId
     */
    public void delItem( List<CartsBase> parentList,int formpos,int chipos,int cateId) {
        // Local-scoped dialog, so each delete dismisses its own dialog.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", false, true, false,false).show();
        Map<String, Object> ps = new HashMap<String, Object>();
        ps.put("cateId", cateId);
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/new/del", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(dialog);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state=jsonObject.getString("state");

                    if("success".equals(state)){
                        // No local removal; the list refreshes only through the CartsEvent
                        // handler's reload.
                        EventBus.getDefault().post(new CartsEvent(true));
                    }else{
                        ToastShowImg.showText(getActivity(), "删除失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");

            }
        });
    }

    /*
    * 商品item点击
    * @param cateId   点击商品id
    * @param formpos  店铺位置
    * @param chipos   商品位置
    * @param aChecked 选中状态
    * */
    public void doItemSelected(View view,int cateId,List<CartsBase> parentList,int formpos,int chipos,boolean aChecked){
        // The request carries only the id, not the new state, so the local change from aChecked is
        // applied after the server confirms. On a non-success state the CheckBox is flipped back.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false,false).show();
        Map<String, Object> ps = new HashMap<String, Object>();
        ps.put("cateId", cateId);
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/selected", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(dialog);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String state=jsonObject.getString("state");
                    if("success".equals(state)){
                        ItemSelectedModel baseModel = new Gson().fromJson(result, new TypeToken<ItemSelectedModel>() {}.getType());
                        EventBus.getDefault().post(new CartsEvent(true));
                        // Runs after CartsEvent is posted; the reload the event triggers finishes
                        // later and then overwrites this local state with server data.
                        childCheckChange(parentList,formpos,chipos,aChecked);
                    }else{
                        ((CheckBox) view).setChecked(!aChecked);
                        ToastShowImg.showText(getActivity(), "操作失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }

    /*
    * 店铺点击
    * */
    public void doShopSelected(View view,List<CartsBase> parentList,int formpos,boolean aChecked){
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false,false).show();
        // Placeholder that the cast below replaces; if the entry is not a CartsListModel, the
        // exception is printed and the placeholder's values are sent.
        CartsListModel pbean=new CartsListModel();
        try{
            //获取该条目模型
            pbean = (CartsListModel) parentList.get(formpos) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(pbean==null)return;
        Map<String, Object> ps = new HashMap<String, Object>();
        // type and id identify the store, and state is 1 to select all of its products or 0 to
        // clear them.
        ps.put("type", pbean.getType());      //店铺操作时，方便查找选中店铺
        ps.put("id", pbean.getId());          // store
        ps.put("state", (aChecked == true ? 1 : 0));
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/selected_shop", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(dialog);
                try {
                    CartsModel infoModel = new Gson().fromJson(result, new TypeToken<CartsModel>() {}.getType());
                    if (infoModel == null) return;
                    if(("success").equals(infoModel.state)){
                        // The local change is applied first, but updateData then clears parentList
                        // and rebuilds it from the reply, so the server's view wins.
                        parentCheckChange(parentList,formpos,aChecked);
                        updateData(infoModel);
                    }else{
                        ((CheckBox) view).setChecked(!aChecked);
                        ToastShowImg.showText(getActivity(), "操作失败");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }
    /**
     * 全选
     * */
    public void doAllSelected(View view,boolean chedt){
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "", true, true, false,false).show();
        Map<String, Object> ps = new HashMap<String, Object>();
        // 1 selects every product in the cart and 0 clears them; the reply is a full CartsModel.
        ps.put("state", (chedt == true ? 1 : 0));
        NetUtil.post(getActivity(), DataInfo.URL + "user/cart/selectedAll", ps, new NetUtil.CallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                DialogUIUtils.dismiss(dialog);
                try {
                    CartsModel infoModel = new Gson().fromJson(result, new TypeToken<CartsModel>() {}.getType());
                    if (infoModel == null) return;
                    if("success".equals(infoModel.state)){
                        updateData(infoModel);
                    }else{
                        ((CheckBox) view).setChecked(!chedt);
                        ToastShowImg.showText(getActivity(), "操作失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }
    /**
     * 更新UI方法 只刷新购物车列表、价格等
     * */
    public void updateData(CartsModel bean){
        // Only a "success" state rebuilds the screen; otherwise the empty layout is shown and
        // parentList keeps its old contents.
        if(("success").equals(bean.state)){
            layNoEmpty.setVisibility(View.GONE);
            strPayMoney=bean.payMoney;
            // Empty payMoney leaves the previous amount on screen, although strPayMoney has
            // already taken the new value.
            if(!TextUtils.isEmpty(bean.payMoney)){
                tvpaymoney.setText(""+bean.payMoney);
            }
            strRule=bean.rule;
            parentList.clear();
            // Counts selected products across enabled stores and rebuilds ArrDepotIds. Example:
            // store 4 with selected values 1, 0, 1 and store 9 with 1 gives num 3 and ids {4, 9}.
            int num = 0;
            ArrDepotIds.clear();
            //设置有效商品及类目
            for (CartsListModel pbean : bean.enable) {
                pbean.setViewType(CARTS_BODY);
                //统计选中商品数量
                for (int j = 0; j < pbean.getProducts().size(); j++) {
                    if(pbean.getProducts().get(j).getSelected() == 1) {
                        num += 1;
                        ArrDepotIds.put(pbean.getId(), pbean.getId());
                    }
                }
                parentList.add(pbean);
            }
            //判断全空页面刷新
            if(parentList.size()==0){
                layNoEmpty.setVisibility(View.VISIBLE);
                tvNoEmptyBut.setText("去逛逛");
                tvHint.setText("你的购物车空空如也~");
                noDataImg.setImageResource(R.mipmap.img_nodata2);
            }
            baseAdapter.notifyDataSetChanged();
            // The server's submitDo alone decides whether checkout is enabled; num only feeds the
            // label.
            changeSubmitBut(bean.submitDo,strPayMoney,num);
            if(!TextUtils.isEmpty(bean.disCountMoney)){
                tvDiscountPrice.setText("" + bean.disCountMoney);
            }
            changewarn(bean.warn);     //未达标提醒
            // 凑单减免运费提示
            if( bean.afterDepotSize > 0 &&bean.mergeMoney > 0){
                layReduction.setVisibility(View.VISIBLE);
                tvCartInfos.setText("已减免"+bean.beforeDepotSize+"仓运费)再买"+bean.mergeMoney+"元可减免"+bean.afterDepotSize+"仓基础运费");
                intentMergeMoney=bean.mergeMoney;
            }else {
                layReduction.setVisibility(View.GONE);
            }
        }else{
            // The empty layout is shown with the go-shopping label, but the hint and image keep
            // their previous values.
            layNoEmpty.setVisibility(View.VISIBLE);
            tvNoEmptyBut.setText("去逛逛");
        }

    }

    /*
    * 查看拼单规则
    * */
    public void showRule(){
        // Inflates a fresh rule layout on each call, so each tap opens a new dialog showing the
        // current strRule.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.laycart_rule, null);
        TextView tvClosed = view.findViewById(R.id.tvClosed);
        TextView tvRule = view.findViewById(R.id.tvRule);
        tvRule.setText(""+strRule);
        // The animation style is set on the window after show(), because the window the Dialog
        // returns is used for this.
        Dialog diaYouhui= DialogUIUtils.showCustomAlert(getActivity(), view, Gravity.CENTER,true,true).show();
        diaYouhui.getWindow().setWindowAnimations(R.style.DialogAnimation);
        tvClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaYouhui.dismiss();
            }
        });
    }
    /*
     * 支付完成刷新购物车
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        // Each subscriber below simply reloads the cart; ThreadMode.MAIN delivers on the UI
        // thread, so the view updates in the callbacks are allowed.
        loadEnableList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayCanelEvent event) {
        loadEnableList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoEvent event) {
        loadEnableList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartsEvent event) {
        loadEnableList();
    }
    /*
     * 更新购物车数量
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoodsCarNum event) {
       loadEnableList();
    }
}

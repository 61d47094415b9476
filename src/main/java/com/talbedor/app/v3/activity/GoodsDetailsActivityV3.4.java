package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.google.gson.Gson;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.event.SelectDataSpecificationsEvent;
import com.talbedor.app.eventBus.RefreshMessage;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.LogUtils;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.TvSpecificationnameModelV3;
import com.talbedor.app.v3.adapter.TvSpecificationnameTwoModelV3;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener{

    private MaterialDialog dialogs;
    private View dialogView;
    TextView btn_add_cart;
    ImageView ivClose;
    ImageView ivpic;
    TextView tvprice;
    TextView tvPriceActivity;
    ImageView ivActivityPic;
    RecyclerView tvspecificationname;
    RecyclerView tvspecifications_name;
    ImageView IvcountReduction;
    EditText EdCount;
    ImageView IvcountAdd;
    @BindView(R.id.tv_goods_select_type)
    TextView tvGoodsSelectType;

    private TextView tvchecktype;
    private TextView tvchecktypes;
    private double stock;

    private int id;
    private int type = 0;
    private GoodsDetailsModelV3.LabelBean label;
    private HashMap<String, Object> labelMap = new HashMap<>();
    private List<String> specificationsDataList = new ArrayList<>();

    private GoodsDetailsModelV3 goodsDetailsModelV3;
    private List<GoodsDetailsModelV3.LabelBean.KindBean> kindlist = new ArrayList<>();
    private List<GoodsDetailsModelV3.LabelBean.AttributeDtosBean> attributeDtoslist = new ArrayList<>();
    private String jumpType = "";

    HashMap<String, Object> map = new HashMap<>();
    private int count = 1;
    /**
     * Builds the bottom-anchored, full-width specification dialog and binds its views. It must run
     * before diaLogData, which dereferences every view bound here. The chosen-tags list is cleared
     * so a reopened dialog starts with no selection.
     */
    private void goodsSpecificationSelect() {
        specificationsDataList.clear();
        dialogs = new MaterialDialog.Builder(this).customView(R.layout.select_goods_type, false).build();
        dialogs.show();
        // The background is made transparent so the layout's own shape shows instead of the
        // default dialog frame.
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置dialog背景透明
        WindowManager.LayoutParams attributes = dialogs.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogs.getWindow().setGravity(Gravity.BOTTOM);
        // Width and gravity only take effect once written back through setAttributes, after show()
        // has created the window.
        dialogs.getWindow().setAttributes(attributes);
        dialogView = dialogs.getView();
        btn_add_cart = dialogView.findViewById(R.id.btn_add_cart);
        ivClose = dialogView.findViewById(R.id.ivClose);
        ivpic = dialogView.findViewById(R.id.iv_pic);
        tvprice = dialogView.findViewById(R.id.tv_price);
        tvPriceActivity = dialogView.findViewById(R.id.tv_price_activity);
        tvchecktype = dialogView.findViewById(R.id.tv_check_type);
        tvchecktypes = dialogView.findViewById(R.id.tv_check_types);
        ivActivityPic = dialogView.findViewById(R.id.iv_activity_pic);
        tvspecificationname = dialogView.findViewById(R.id.tvspecification_name);
        tvspecifications_name = dialogView.findViewById(R.id.tvspecifications_name);
        IvcountReduction = dialogView.findViewById(R.id.countReduction);
        IvcountAdd = dialogView.findViewById(R.id.countAdd);
        EdCount = dialogView.findViewById(R.id.tvCount);

    }

    /**
     * 弹出数据
     */

    public void diaLogData() {
        // The quantity persists in the field count across dialog openings; it is not reset to 1
        // here.
        EdCount.setText(count + "");

        IvcountReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrementing stops at 0, so a quantity of 0 can be displayed; increments have no
                // upper bound and ignore stock.
                if (count > 0) {
                    count--;
                    EdCount.setText(count + "");
                }
            }
        });

        IvcountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                EdCount.setText(count + "");
            }
        });

        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive stock proceeds; with zero or negative stock a toast is shown and
                // nothing is sent.
                if (stock > 0) {
                    // jumpType "1" goes straight to ordering with the goods id and chosen tags;
                    // "2" adds to cart. Any other value makes the button do nothing.
                    if (jumpType.equals("1")) {
                        Intent intent2 = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                        intent2.putExtra("id",id);
                        intent2.putStringArrayListExtra("attribute", (ArrayList<String>) specificationsDataList);
                        startActivity(intent2);

                    } else if (jumpType.equals("2")) {
                        // Parameters go into the shared field map, so keys from earlier calls
                        // remain unless overwritten.
                        map.put("specId", label.getSpecDto().getId());
                        map.put("attributes", specificationsDataList);
                        addCart();
                    }
                }else {
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "暂无库存，请重新选择商品");
                }
            }
        });

        // override(0, 0) passes a target size of zero in both dimensions instead of using the
        // view's measured size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override( 0, 0);
        if (label.getSpecDto() != null) {
            if (label.getSpecDto().getPic() != null) {
                Glide.with(getApplicationContext()).load(label.getSpecDto().getPic()).apply(options).into(ivpic);
            }
            // isActiveOpen 0 shows the plain price and hides the activity views. For 1 with a
            // non-zero activityType, the activity price is shown and the regular price is struck
            // through beside it. Other combinations leave both fields untouched.
            if (label.getSpecDto().getIsActiveOpen() == 0) {
                tvprice.setText(label.getSpecDto().getPrice() + "");
                tvPriceActivity.setVisibility(View.GONE);
                ivActivityPic.setVisibility(View.GONE);
            } else if (label.getSpecDto().getIsActiveOpen() == 1) {
                // activityType is compared with equals(0), so it must be non-null, boxed as
                // Integer, when the activity is open.
                if (!label.getSpecDto().getActivityType().equals(0)) {
                    tvprice.setText(label.getSpecDto().getActivityPrice() + "");
                    tvPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPriceActivity.setText(label.getSpecDto().getPrice() + "");
                    Glide.with(this).load(label.getSpecDto().getActivityPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActivityPic);
                }
            }

        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });

        // The kind list is copied into kindlist, which the adapter and getData read. Clearing it
        // first prevents entries from a previous opening from being duplicated.
        if (label.getKind() != null && label.getKind().size() > 0) {
            List<GoodsDetailsModelV3.LabelBean.KindBean> kindBeanList = label.getKind();

            LinearLayoutManager manager1 = new LinearLayoutManager(getApplicationContext());
            tvspecificationname.setLayoutManager(manager1);
            kindlist.clear();
            kindlist.addAll(kindBeanList);
            List<GoodsDetailsModelV3.LabelBean.SelectedBean> selectedBeanList = goodsDetailsModelV3.getLabel().getSelected();
            //创建适配器对象
            TvSpecificationnameModelV3 adapter2 = new TvSpecificationnameModelV3(R.layout.item_specificationname, kindlist,selectedBeanList);
//设置点击事件
            tvspecificationname.setAdapter(adapter2);
            // Picking a tag stores only that single key/value as JSON under "selected" and reloads
            // through initDatas; earlier picks are not merged into the map.
            adapter2.setOnItemClickListener(new TvSpecificationnameModelV3.OnItemClickListener() {
                @Override
                public void onItemClick(String key, String value) {
                     HashMap<String, String> selectedsMap = new HashMap<>();
                     selectedsMap.put(key, value);
                     labelMap.put("selected", new Gson().toJson(selectedsMap));
                     labelMap.put("class", "label");
                     initDatas();
                }
            });
        }
        // Attribute rows are copied into attributeDtoslist for the same reason, so getData sees
        // the current rows. If the label has none, the list keeps whatever it held before.
        if (label.getAttributeDtos() != null && label.getAttributeDtos().size() > 0) {
            List<GoodsDetailsModelV3.LabelBean.AttributeDtosBean> attributeDtosBeans = label.getAttributeDtos();
            attributeDtoslist.clear();
            attributeDtoslist.addAll(attributeDtosBeans);
            TvSpecificationnameTwoModelV3 adapter3 = new TvSpecificationnameTwoModelV3(R.layout.item_specificationname_two, attributeDtoslist);
            LinearLayoutManager manager2 = new LinearLayoutManager(getApplicationContext());
            tvspecifications_name.setLayoutManager(manager2);
            tvspecifications_name.setAdapter(adapter3);
        }
    }

    /**
     * Rebuilds the chosen-tags list from the current kind and attribute selections, kinds first
     * and then attributes, skipping empty tags. It shows the result in the dialog and on the page.
     * Each tag is followed by a comma, so "红,L" is shown as "红,L,".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(SelectDataSpecificationsEvent event) {
        specificationsDataList.clear();
        for (GoodsDetailsModelV3.LabelBean.KindBean kindBean : kindlist) {
            if (kindBean != null && !TextUtils.isEmpty(kindBean.getSelectTags())) {
                specificationsDataList.add(kindBean.getSelectTags());
            }
        }
        for (GoodsDetailsModelV3.LabelBean.AttributeDtosBean attributeDtosBean : attributeDtoslist) {
            if (attributeDtosBean != null && !TextUtils.isEmpty(attributeDtosBean.getSelecteTag())) {
                specificationsDataList.add(attributeDtosBean.getSelecteTag());
            }
        }
        StringBuffer buffer = new StringBuffer();
        for (String s : specificationsDataList) {
            buffer.append(s);
            buffer.append(",");
        }
        // tvchecktype exists only after goodsSpecificationSelect has run, so this handler depends
        // on the dialog having been built.
        tvchecktype.setText(buffer);
        tvGoodsSelectType.setText(buffer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 posts a sticky RefreshMessage, so subscribers registered later still
        // receive it.
        if(requestCode==0){
            LogUtils.d("tongcheng3.0","ACTION_LOGIN_PROFILE");
            RefreshMessage refreshMessage = new RefreshMessage(0);
            EventBus.getDefault().postSticky(refreshMessage);
        }
    }

    /**
     * Sticky subscription: it is delivered the last RefreshMessage on registration as well as new
     * ones. The body only reads the type.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMessage refreshMessage) {

        refreshMessage.getMessageType();

    }
    /**
     * 到货提醒
     *
     */
    public void doProductRemind(int productSpecId) {
        if (getProcessDialog()!=null){
            getProcessDialog().show();
        }
        // This local map shadows the field map, so reminder parameters never mix with cart
        // parameters.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productSpecId",productSpecId);
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/remind", map).subscribe(new BaseServer(){
            @Override
            public void onSuccess(String jsonStr) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this,"提醒成功", 0);
                if(type==1){
                    initMoneyData();
                }else {
                    initData();
                }
            }

            @Override
            public void onResponse(String responseData, int code, String message) {

            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this,message, 2);
            }

            @Override
            public void onError() {
                if (getProcessDialog()!=null){
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * The numeric ids are generated resource ids that each match one R.id case in the switch
     * below; every view handled there must have its id in this list or its clicks never arrive.
     */
    @OnClick({2131231818, 2131231198, 2131233024, 2131232913, 2131230741, 2131231573, 2131233152, 2131231705,
            2131232987, 2131231389, 2131233015, 2131231007, 2131230721, 2131232510, 2131231698, 2131231497, 2131231470,
            2131232824})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_security:
                showGoodsRefundInfoPop();
                break;
            case R.id.tv_label_click:
            case R.id.tv_coupon_click:
                showGoodsTypePop();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.item_shop_detail:
                Intent intent = new Intent(GoodsDetailsActivityV3.this, ShopDetailsActivityV3.class);
                intent.putExtra("shopid", goodsDetailsModelV3.getShop().getId());
                startActivity(intent);
                break;
            case R.id.editSearch:
                Intent intent2 = new Intent(GoodsDetailsActivityV3.this, SearchActivityV3.class);
                startActivity(intent2);
                break;
            case R.id.shopCard:
                Intent intent1 = new Intent(GoodsDetailsActivityV3.this, CartV3Activity.class);
                startActivity(intent1);
                break;
                //商品评论
            case R.id.Coments:
                Intent intent3=new Intent(GoodsDetailsActivityV3.this,CommentsDetailsActivityV3.class);
                intent3.putExtra("productSpecId",id);
                startActivity(intent3);
                break;
            case R.id.tv_shopintegral:
                if (goodsDetailsModelV3!=null&&goodsDetailsModelV3.getTop()!=null&&!TextUtils.isEmpty(goodsDetailsModelV3.getTop().getIntegralRule())){
                    dialogShow();
                }
                break;
            case R.id.layGoHome:
                finish();
                break;
            case R.id.tvSellOut:
                // Reminders require a valid token and a top section whose isRemind equals 1;
                // without a token the login screen opens instead.
                if(GlobalVariable.TOKEN_VALID){
                    if(goodsDetailsModelV3!=null&&goodsDetailsModelV3.getTop()!=null&&goodsDetailsModelV3.getTop().getIsRemind()==1){
                        doProductRemind(goodsDetailsModelV3.getTop().getId());
                    }
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.lay_service:
                if(GlobalVariable.TOKEN_VALID){
                    if(goodsDetailsModelV3!=null&&goodsDetailsModelV3.getTop()!=null){
                        CustomerServiceUtils.goToCustomerService(this, SpUtil.getString(this, "user_logo"), SpUtil.getString(this, "user_name"), SpUtil.getString(this, "user_tel"), goodsDetailsModelV3.getTop().getName());
                    }

                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_goods_select_type:
                // Guards the dialog against the page data not having loaded yet. getLabel() itself
                // is still assumed non-null.
                if(goodsDetailsModelV3==null){
                    Toast.makeText(this,"数据加载失败！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(GlobalVariable.TOKEN_VALID){
                    // The dialog opens only if the label has kinds or attributes. Either way
                    // jumpType is "2", so confirming adds to cart. A goods item with neither does
                    // nothing on click.
                    if(goodsDetailsModelV3.getLabel().getKind()!=null&&goodsDetailsModelV3.getLabel().getKind().size()>0){
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    }else if(goodsDetailsModelV3.getLabel().getAttributeDtos()!=null&&goodsDetailsModelV3.getLabel().getAttributeDtos().size()>0){
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    }
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }
}

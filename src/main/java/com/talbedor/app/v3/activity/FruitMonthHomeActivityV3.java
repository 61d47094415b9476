/*
 * Drives a monthly fruit-membership screen: each resume posts location and paging parameters to
 * the member-info endpoint, stores the parsed model, then fans out to the product grid, the
 * refueling-pack grid, the member or non-member header and a second request for group-booking
 * data. Product taps update one map keyed by product spec id, which feeds the selected-items
 * panel, the cart badge and an order hand-off that needs exactly three entries. Refueling-pack
 * taps and the membership purchase share one lazily built pay-type dialog, whose submit button
 * calls a WeChat or Alipay recharge request chosen by the shared paytype field. Alipay runs on a
 * worker thread and reports back to the main thread through a Handler message.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.PayResult;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.FruitMonthHomeProductListAdapter;
import com.talbedor.app.v3.adapter.FruitMonthHomeRefuelingListAdapter;
import com.talbedor.app.v3.adapter.FruitMonthHomeSelectProductListAdapter;
import com.talbedor.app.v3.bean.model.AddOrderModelV3;
import com.talbedor.app.v3.bean.model.FruitMonthHomeDataModelV3;
import com.talbedor.app.v3.bean.model.FruitMonthHomeGroupDataModelV3;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class FruitMonthHomeActivityV3 extends BaseV3Activity {

    /**
     * Banner image, filled from getBannerPic in updateMemberView after each member-info reply.
     */
    @BindView(R.id.iv_fruit_home_adlb)
    ImageView ivFruitAD;
    @BindView(R.id.tv_fruit_refueling_time)
    TextView tvFruitrefuelingTime;
    /**
     * Three-column grid for refueling packs; updateRefueLingList feeds its adapter either lessList
     * or allList.
     */
    @BindView(R.id.rlv_fruit_refueling_list)
    RecyclerView rlvRefueling;
    @BindView(R.id.rlv_fruit_product_list)
    RecyclerView rlvProduct;
    /**
     * Text counter of selected specs; updateNumView keeps it in step with the badge on the cart
     * icon.
     */
    @BindView(R.id.tv_fruit_month_cart_num)
    TextView tvCartNum;
    @BindView(R.id.iv_cart)
    LinearLayout ivCart;
    /**
     * Overlay listing the selected products; it consumes every touch so the product grid
     * underneath does not react, and the cart row toggles it.
     */
    @BindView(R.id.rl_select_pro)
    RelativeLayout rl_select_pro;
    @BindView(R.id.rlv_fruit_month_shopping_cart_detail)
    RecyclerView rlvSlectPro;
    @BindView(R.id.tv_refueling_more)
    TextView tvRefuelingMore;
    @BindView(R.id.ll_fruit_jyb)
    LinearLayout llJYB;
    /**
     * Expand/collapse row for refueling packs; updateMemberView hides it when fewer than three
     * packs exist, because lessList then already holds them all.
     */
    @BindView(R.id.ll_fruit_jyb_down)
    LinearLayout llJYBMore;

    /**
     * Adapter for the refueling grid; it is built around lessList, and updateRefueLingList later
     * swaps its data between lessList and allList.
     */
    FruitMonthHomeRefuelingListAdapter fruitMonthHomeRefuelingListAdapter;
    FruitMonthHomeProductListAdapter fruitMonthHomeProductListAdapter;
    FruitMonthHomeSelectProductListAdapter fruitMonthHomeSelectProductListAdapter2;

    List<FruitMonthHomeDataModelV3.Refueling> allList = new ArrayList<>();//所有加油包列表
    List<FruitMonthHomeDataModelV3.Refueling> lessList = new ArrayList<>();//最多显示3个加油包列表
    /**
     * Product records gathered across pages; a fresh load clears it first, while a non-fresh load
     * appends the new page to what is already there.
     */
    List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> productSpecList = new ArrayList<>();
    /**
     * Refilled in place from hashMap.values() after every selection change, so its order follows
     * the map's iteration order rather than the order of taps; the order builder reads it.
     */
    List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> productSpecList2 = new ArrayList<>();//已选择的商品列表
    /**
     * Selected products keyed by product spec id, so selecting the same spec twice keeps a single
     * entry; its size drives the badge, the overlay toggle and the three-item order rule.
     */
    HashMap<Integer, FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> hashMap = new HashMap<>();

    /**
     * A fresh load resets page to 1, and a reply with null data steps it back when it is above 1;
     * limit is sent as the page size, here 9 records.
     */
    int page = 1;
    int limit = 9;
    FruitMonthHomeDataModelV3 fruitMonthHomeDataModelV3;

    QBadgeView qBadgeView;

    /**
     * When true the refueling grid shows allList, otherwise the trimmed lessList; isShowSelect
     * tracks whether the selected-items overlay is open.
     */
    boolean isShowRefueMore = false;
    boolean isShowSelect = false;

    @BindView(R.id.ivGroup)
    ImageView ivGroup;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Group-booking state from getGroupBookingLoginData: status 1 opens the group screen, status 2
     * shows an already-joined toast, and any status above 0 makes ivGroup visible.
     */
    FruitMonthHomeGroupDataModelV3 fruitMonthHomeGroupDataModelV3;
    private Context mContext;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.mememberLayout)
    LinearLayout mememberLayout;

    @BindView(R.id.noMememberLayout)
    RelativeLayout noMememberLayout;

    @BindView(R.id.originalPriceTv)
    TextView originalPriceTv;
    @BindView(R.id.nowPriceTv)
    TextView nowPriceTv;
    @BindView(R.id.buyNum)
    TextView tvBuyNumNotMember;
    @BindView(R.id.cardview_jyb)
    CardView cardViewJyb;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.tvRemake)
    TextView tvRemake;
    @BindView(R.id.price_line)
    View viewPriceLine;
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * Built on the first rule tap using the rule text present at that moment, then reused for
     * every later tap.
     */
    MaterialDialog remarkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit_month_home_v3);
        // Binding must happen before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        this.mContext=this;
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Pads the top view so its content sits below the status bar.
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        // Stores the WeChat API object in a static slot; wxPay later sends its PayReq through
        // SystemUtils.api, so this must run before any WeChat payment.
        SystemUtils.api = WXAPIFactory.createWXAPI(FruitMonthHomeActivityV3.this, "YOUR_WECHAT_APP_ID");
        SystemUtils.api.registerApp("YOUR_WECHAT_APP_ID");// 将应用的appid注册到微信
        // Only wiring happens here; the first data request comes from onResume, which runs after
        // onCreate.
        initView();
    }

    /**
     * Wires the badge and the three lists once; their contents arrive later through setNewData
     * calls made from the network callbacks and click handlers.
     */
    public void initView() {
        qBadgeView = new QBadgeView(this);
        qBadgeView.bindTarget(ivCart);
        qBadgeView.setBadgeText("0");
        qBadgeView.setBadgeTextSize(12, true);
        qBadgeView.setBadgeTextColor(ContextCompat.getColor(this, R.color.white));
        qBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        qBadgeView.setBadgePadding(5, true);
        ivFruitAD.setVisibility(View.VISIBLE);
        //加油版
        fruitMonthHomeRefuelingListAdapter = new FruitMonthHomeRefuelingListAdapter(this, lessList);
        rlvRefueling.setLayoutManager(new GridLayoutManager(this, 3));
        rlvRefueling.setAdapter(fruitMonthHomeRefuelingListAdapter);
        fruitMonthHomeRefuelingListAdapter.setListener(new FruitMonthHomeRefuelingListAdapter.OnItemClickListener() {
            @Override
            public void onDialog(boolean rush) {
            }

            @Override
            public void onClick(FruitMonthHomeDataModelV3.Refueling b,  int position, boolean isSelect) {
            // Packs without a price are ignored; otherwise the pack price string becomes the
            // amount in the pay dialog and the pack id becomes the refueling target.
            if(b!=null&&!TextUtils.isEmpty(b.getPrice())){
                gotoPay(b.getPrice(),true,b.getId());
            }
            }
        });
        //商品列表
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        fruitMonthHomeProductListAdapter = new FruitMonthHomeProductListAdapter(this, productSpecList);
        rlvProduct.setLayoutManager(manager);
        rlvProduct.setAdapter(fruitMonthHomeProductListAdapter);
        fruitMonthHomeProductListAdapter.setListener(new FruitMonthHomeProductListAdapter.OnItemClickListener() {
            @Override
            public void onDialog(boolean rush) {
                // When the adapter reports rush, the membership purchase starts with whatever
                // price nowPriceTv currently shows, so that text must hold the payable amount.
                if(rush){
                    gotoPay(nowPriceTv.getText().toString().trim(),false,0);
                }

            }

            @Override
            public void onClick(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords b, int position, boolean isSelect) {
                // Select adds or replaces by spec id and deselect removes it; for example,
                // selecting specs 7 and 9 gives two entries, and deselecting 7 leaves only 9.
                if (isSelect) {
                    hashMap.put(b.getProductSpecId(), b);
                } else {
                    hashMap.remove(b.getProductSpecId());
                }
                ArrayList<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> list = new ArrayList<>(hashMap.values());
                // The selected-items adapter field is assigned further down in initView, but this
                // listener only runs on taps after initView returns, so the field is set by then.
                if (productSpecList2 != null) {
                    productSpecList2.clear();
                    productSpecList2.addAll(list);
                    fruitMonthHomeSelectProductListAdapter2.setNewData(productSpecList2);
                }
                updateNumView();
            }
        });
        //已选商品列表
        fruitMonthHomeSelectProductListAdapter2 = new FruitMonthHomeSelectProductListAdapter(mContext,null);
        rlvSlectPro.setAdapter(fruitMonthHomeSelectProductListAdapter2);
        rlvSlectPro.setLayoutManager(new LinearLayoutManager(this));
        fruitMonthHomeSelectProductListAdapter2.setNewData(productSpecList2);
        fruitMonthHomeSelectProductListAdapter2.setListener(new FruitMonthHomeSelectProductListAdapter.OnItemClickListener() {
            @Override
            public void onClick(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords b, int position) {
                // Removes the row from the selected list by position and from hashMap by spec id,
                // then tells the product adapter through removeHashMap to clear its own mark so
                // the grid stops showing the item as selected.
                productSpecList2.remove(position);
                fruitMonthHomeSelectProductListAdapter2.setNewData(productSpecList2);
                //移除记录
                hashMap.remove(b.getProductSpecId());
                fruitMonthHomeProductListAdapter.removeHashMap(b,false);
                // Once the last selection is removed the overlay hides itself.
                if (hashMap.size() <= 0) {
                    rl_select_pro.setVisibility(View.GONE);
                }
                updateNumView();
            }
        });
        rl_select_pro.setClickable(true);
        //拦截触摸事件，不向下层传递
        rl_select_pro.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                return true;

            }

        });

        rlvProduct.setNestedScrollingEnabled(false);
    }

    /**
     * Both the badge and the counter read hashMap.size(), so this must follow every map change;
     * three selections show a badge of 3 and the text 已选3件.
     */
    public void updateNumView() {
        qBadgeView.setBadgeText(hashMap.size() + "");
        tvCartNum.setText("已选" + hashMap.size() + "件");
    }

    /**
     * Runs on every resume, so returning from the pay, order or login screens reloads page 1 and
     * resets the product list.
     */
    public void initData() {
        getFruitMemberInfoShowData(true);
    }

    @OnClick({R.id.ivBack, R.id.ivGroup, R.id.layfruit,R.id.ll_cart, R.id.ll_fruit_jyb_down, R.id.tv_fruit_month_to_order,R.id.tvRemake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivGroup:
                // Reads merchantId from the member model; group data is only requested after that
                // model is non-null, so it is set whenever the status here is 1.
                if (fruitMonthHomeGroupDataModelV3 != null && fruitMonthHomeGroupDataModelV3.getStatus() == 1) {
                    Intent intent_group = new Intent(mContext, FruitMonthGroupHomeV3.class);
                    intent_group.putExtra("merchantId", fruitMonthHomeDataModelV3.getMerchantId());
                    startActivity(intent_group);
                } else if (fruitMonthHomeGroupDataModelV3 != null && fruitMonthHomeGroupDataModelV3.getStatus() == 2) {
                    Toast.makeText(mContext, "您已参与包月活动!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layfruit:
                // The membership purchase opens only when there is no member object or
                // isFruitMember is 2; when TOKEN_VALID is false the user is sent to the login
                // screen instead.
                if (fruitMonthHomeDataModelV3 != null && (fruitMonthHomeDataModelV3.getFruitMemberDto()==null|| fruitMonthHomeDataModelV3.getIsFruitMember()==2)) {
                    if(GlobalVariable.TOKEN_VALID){
                        gotoPay(nowPriceTv.getText().toString().trim(),false,0);
                    }else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.ll_cart:
                // The cart row toggles the overlay only when at least one spec is selected; with
                // none selected it shows a please-select toast.
                if (hashMap != null && hashMap.size() > 0) {
                    if (isShowSelect) {
                        isShowSelect = false;
                        rl_select_pro.setVisibility(View.GONE);
                    } else {
                        isShowSelect = true;
                        rl_select_pro.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(mContext, "请选择商品！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvRemake:
                // The dialog appears only when activityRule is non-empty; its content is read from
                // tvRemake, which updateMemberView fills with that same rule.
                if (fruitMonthHomeDataModelV3!=null&&!TextUtils.isEmpty(fruitMonthHomeDataModelV3.getActivityRule())) {
                    if(remarkDialog==null){
                        remarkDialog=new MaterialDialog.Builder(this).title("活动规则")
                                .negativeText("关闭")
                                .content(tvRemake.getText().toString().trim())
                                .build();
                    }
                    if(remarkDialog.isShowing()){
                        remarkDialog.dismiss();
                    }else{
                        remarkDialog.show();
                    }

                }
                break;
            case R.id.ll_fruit_jyb_down:
                // Flips the expand state, then updateRefueLingList swaps the label, the arrow and
                // the adapter data to match.
                if (isShowRefueMore) {
                    isShowRefueMore = false;
                } else {
                    isShowRefueMore = true;
                }
                updateRefueLingList();
                break;
            case R.id.tv_fruit_month_to_order:
                // Checks run in order: 1 or 2 selections warn that three are needed, 0 asks the
                // user to choose, and exactly 3 builds the order; a size above 3 matches no branch
                // and falls through with no action.
                if (hashMap != null && hashMap.size() < 3 && hashMap.size() > 0) {
                    Toast.makeText(mContext, "要选3种商品!", Toast.LENGTH_SHORT).show();
                } else if (hashMap != null && hashMap.size() == 0) {
                    Toast.makeText(mContext, "请选择商品！", Toast.LENGTH_SHORT).show();
                } else if (hashMap != null && hashMap.size() == 3) {
                    // Builds {specParams: [{specId, attributes}, …]} from productSpecList2 and
                    // passes it as a serializable HashMap extra, together with the fruitmonth
                    // flag, to the order screen.
                    HashMap<String, Object> map = new HashMap<>();
                    ArrayList<HashMap<String, Object>> speclist = new ArrayList<>();
                    for (FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords b : productSpecList2) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("specId", b.getProductSpecId());
                        map1.put("attributes", b.getAttributes());
                        speclist.add(map1);
                    }
                    map.put("specParams", speclist);
                    Intent intent = new Intent(mContext, OrderNewActivityV3.class);
                    intent.putExtra("fruitmonth", true);
                    intent.putExtra("fruitmonthmap", map);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Posts its work with runOnUiThread so the view changes run on the main thread whichever
     * thread the network callback uses.
     */
    public void updateMemberView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(mContext).load(fruitMonthHomeDataModelV3.getBannerPic()).into(ivFruitAD);
                tvRemake.setText(fruitMonthHomeDataModelV3.getActivityRule());
                // The member branch needs both a non-null member object and isFruitMember equal to
                // 1; a null member object or any other value takes the non-member branch.
                if (fruitMonthHomeDataModelV3.getFruitMemberDto() != null && fruitMonthHomeDataModelV3.getIsFruitMember() == 1) {//会员
                    mememberLayout.setVisibility(View.VISIBLE);
                    noMememberLayout.setVisibility(View.GONE);
                    numTv.setText(fruitMonthHomeDataModelV3.getFruitMemberDto().getRemainingSize() + "");
                    tvEndTime.setText("有效期："+fruitMonthHomeDataModelV3.getFruitMemberDto().getExpireTime());
                    List<FruitMonthHomeDataModelV3.Refueling> list = fruitMonthHomeDataModelV3.getRefuelings();
                    if (list != null && list.size() > 0) {
                        // Both lists are cleared before the refill so that repeated resumes do not
                        // pile up duplicate packs.
                        if (allList != null) {
                            allList.clear();
                        }
                        if (lessList != null) {
                            lessList.clear();
                        }
                        allList.addAll(list);
                        tvFruitrefuelingTime.setText("(请在" + fruitMonthHomeDataModelV3.getFruitMemberDto().getExpireTime() + "前购买使用）");
                        // Fewer than three packs go straight into lessList and the expand row is
                        // hidden; three or more are trimmed by getRefueLingList, so with 5 packs
                        // lessList gets the first 3 and allList keeps all 5.
                        if(allList.size()<3){
                            lessList.addAll(allList);
                            llJYBMore.setVisibility(View.GONE);
                        }else{
                            getRefueLingList();
                        }
                        // Applies the current expand state to the freshly filled lists, so an
                        // expanded grid stays expanded after a reload.
                        updateRefueLingList();
                        llJYB.setVisibility(View.VISIBLE);
                        cardViewJyb.setVisibility(View.VISIBLE);
                    } else {
                        llJYB.setVisibility(View.GONE);
                        cardViewJyb.setVisibility(View.GONE);
                    }
                } else {//非会员
                    // Non-members see no packs, so both lists are emptied and the pack section is
                    // hidden.
                    if (allList != null) {
                        allList.clear();
                    }
                    if (lessList != null) {
                        lessList.clear();
                    }
                    llJYB.setVisibility(View.GONE);
                    cardViewJyb.setVisibility(View.GONE);
                    mememberLayout.setVisibility(View.GONE);
                    noMememberLayout.setVisibility(View.VISIBLE);//未开通会员 显示开通活动模板
                    tvBuyNumNotMember.setText(fruitMonthHomeDataModelV3.getNotFruitMemberDto().getOrderSize() + "次");//显示已购买多少次
                    if (!TextUtils.isEmpty(fruitMonthHomeDataModelV3.getNotFruitMemberDto().getMarkingPrice())) {
                        // stripTrailingZeros().toPlainString() turns "59.900" into "59.9" and
                        // "60.00" into "60" without switching to scientific notation; text that is
                        // not a number makes the BigDecimal constructor throw
                        // NumberFormatException.
                        originalPriceTv.setText(new BigDecimal(fruitMonthHomeDataModelV3.getNotFruitMemberDto().getMarkingPrice()).stripTrailingZeros().toPlainString() + "");
                    }else{
                        // With no marking price, the struck-through price, its line and tv2 are
                        // all hidden.
                        originalPriceTv.setVisibility(View.GONE);
                        viewPriceLine.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                    }
                    // The first-activity price is parsed only when it is present. This text is later
                    // read back as the membership payment amount.
                    if (!TextUtils.isEmpty(fruitMonthHomeDataModelV3.getNotFruitMemberDto().getFirstActivityPrice())) {
                        nowPriceTv.setText(new BigDecimal(fruitMonthHomeDataModelV3.getNotFruitMemberDto().getFirstActivityPrice()).stripTrailingZeros().toPlainString() + "");
                    }
                }
            }
        });
    }

    /**
     * Appends the first three entries of allList to lessList rather than replacing its contents,
     * so the caller must clear lessList first, as updateMemberView does.
     */
    public void getRefueLingList() {
        if (allList != null && allList.size() > 0) {
            for (int i = 0; i < allList.size(); i++) {
                if (i < 3) {
                    lessList.add(allList.get(i));
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Sets the label, the arrow icon and the adapter data from isShowRefueMore in a single place.
     */
    public void updateRefueLingList() {
        if (isShowRefueMore) {
            tvRefuelingMore.setText("收起");
            Drawable drawable_up = ContextCompat.getDrawable(this, R.mipmap.iv_fruit_jyb_up);
            // setCompoundDrawables draws a drawable using its bounds, which start out empty, so
            // without setBounds the arrow would not appear.
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            tvRefuelingMore.setCompoundDrawables(null, null, drawable_up, null);
            // Passes the list instance itself, so later changes to allList or lessList reach the
            // adapter only after setNewData is called again.
            fruitMonthHomeRefuelingListAdapter.setNewData(allList);
        } else {
            tvRefuelingMore.setText("展开");
            Drawable drawable_down = ContextCompat.getDrawable(this, R.mipmap.iv_fruit_jyb_down);
            drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
            tvRefuelingMore.setCompoundDrawables(null, null, drawable_down, null);
            fruitMonthHomeRefuelingListAdapter.setNewData(lessList);
        }
    }

    /**
     * The group image shows only when status is above 0 and the picture URL is non-empty; a null
     * model or a status of 0 or below hides it.
     */
    public void updateViewGroup() {
        if (fruitMonthHomeGroupDataModelV3 != null && fruitMonthHomeGroupDataModelV3.getStatus() > 0) {
            if (!TextUtils.isEmpty(fruitMonthHomeGroupDataModelV3.getPic())) {
                Glide.with(mContext).load(fruitMonthHomeGroupDataModelV3.getPic()).into(ivGroup);
                ivGroup.setVisibility(View.VISIBLE);
            }
        } else {
            ivGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Chained from the member-info reply using that reply's merchantId; it runs again on each
     * resume.
     */
    public void getGroupBookingLoginData(int merchantId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("merchantId", merchantId);
        HttpMoths.getIntance().startServerRequest("/user/group/booking/login", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<FruitMonthHomeGroupDataModelV3> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<FruitMonthHomeGroupDataModelV3>>() {
                });
                // Any code other than 200 clears the group state so a stale status cannot open the
                // group screen; onError and onFailed leave the previous state untouched.
                if (dataReturnModel.code == 200) {
                    fruitMonthHomeGroupDataModelV3 = dataReturnModel.data;
                } else {
                    fruitMonthHomeGroupDataModelV3 = null;
                }
                updateViewGroup();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(String response) {

            }

            @Override
            public void onResponse(String response, int code, String result) {

            }
        });
    }

    /**
     * 获取果粒会会员信息
     */
    public void getFruitMemberInfoShowData(boolean fresh) {
        // The progress dialog comes from the base activity and may be null, hence the check around
        // each show and dismiss.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        if (fresh) {
            page = 1;
        }
        //参数
        HashMap<String, Object> map = new HashMap<>();
        // Coordinates are read from shared preferences through SpUtil and sent as strings under
        // the keys la and lo.
        String la = SpUtil.getString(this, "latitude");
        String lo = SpUtil.getString(this, "longitude");
        map.put("la", la);
        map.put("lo", lo);
        map.put("limit", limit);
        map.put("page", page);
        HttpMoths.getIntance().startServerRequest("/user/activity/fruit/member/info", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<FruitMonthHomeDataModelV3> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<FruitMonthHomeDataModelV3>>() {
                });
                // Replaces the stored model even when data is null; the null case only adjusts the
                // page counter below.
                fruitMonthHomeDataModelV3 = dataReturnModel.data;
                if (fruitMonthHomeDataModelV3 != null) {
                    // Gives the product adapter the flag, its message and the member status before
                    // it binds new records.
                    fruitMonthHomeProductListAdapter.setMemberInfo(fruitMonthHomeDataModelV3.isFalg(), fruitMonthHomeDataModelV3.getFalgMsg(), fruitMonthHomeDataModelV3.getIsFruitMember());
                    getGroupBookingLoginData(fruitMonthHomeDataModelV3.getMerchantId());
                    updateMemberView();
                    if (fruitMonthHomeDataModelV3.getFruitProductDtoList() != null && fruitMonthHomeDataModelV3.getFruitProductDtoList().getRecords() != null && fruitMonthHomeDataModelV3.getFruitProductDtoList().getRecords().size() > 0) {
                        List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> fruitProductRecords = fruitMonthHomeDataModelV3.getFruitProductDtoList().getRecords();
                        // A fresh load clears the accumulated records first; a non-fresh load
                        // appends the new page to them.
                        if (fresh) {
                            productSpecList.clear();
                        }
                        productSpecList.addAll(fruitProductRecords);
                        fruitMonthHomeProductListAdapter.setNewData(productSpecList);
                        if (fresh) {
                            // After a fresh load the product grid is scrolled to position 1.
                            rlvProduct.scrollToPosition(1);
                        }
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                } else {
                    // Stepping the page back means the next non-fresh call requests the same page
                    // again; for example, page 3 becomes 2.
                    if (page > 1) {
                        page--;
                    }
                }

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String response, int code, String result) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Both dialogs are dismissed when the screen pauses so they are not left open over another
        // screen.
        super.onPause();
        if(remarkDialog!=null){
            remarkDialog.dismiss();
        }
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Reloads the data every time the screen comes back into view, including the first start.
        super.onResume();
        initData();
    }

    private float money;
    private View dialogView;
    /**
     * The pay dialog is built once by gotoPay; tvSubmit and tvPrice are kept as fields so later
     * calls can update them without looking them up again.
     */
    private MaterialDialog dialog;
    TextView tvSubmit;
    private TextView tvPrice;

    /**
     * Builds the pay-type dialog on the first call and reuses it afterwards; each call writes the
     * amount into tvPrice and, when the dialog is not already open, rebinds tvSubmit so submitting
     * uses this call's isRefue flag and id.
     */
    public void gotoPay(String money, boolean isRefue, int merchantFruitFillProductId) {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_paytype, false)
                    .build();
            dialogView = dialog.getView();
            LinearLayout laywechatpay = dialogView.findViewById(R.id.laywechatpay);//微信支付
            LinearLayout layzhifubaopay = dialogView.findViewById(R.id.layzhifubaopay);//支付宝支付
            RelativeLayout laybalance = dialogView.findViewById(R.id.laybalance);//余额支付
            RadioButton radiowechat = dialogView.findViewById(R.id.radiowechat);
            RadioButton radiozhifubao = dialogView.findViewById(R.id.radiozhifubao);
            RadioButton radiobalance = dialogView.findViewById(R.id.radiobalance);
            // The balance row is hidden, so only WeChat and Alipay can be picked even though a
            // handler for paytype 3 is still set.
            laybalance.setVisibility(View.GONE);
            tvSubmit = dialogView.findViewById(R.id.tvSubmit);
            ImageView ivClose = dialogView.findViewById(R.id.ivClose);
            tvPrice = dialogView.findViewById(R.id.tvPrice);
            // Each row sets the shared paytype and checks its own radio button while unchecking
            // the other two by hand; the choice persists into later openings of the dialog.
            laywechatpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytype = 2;
                    radiowechat.setChecked(true);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(false);
                }
            });
            layzhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytype = 1;
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(true);
                    radiobalance.setChecked(false);
                }
            });
            laybalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytype = 3;
                    radiowechat.setChecked(false);
                    radiozhifubao.setChecked(false);
                    radiobalance.setChecked(true);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        tvPrice.setText(money);
        if (dialog != null && !dialog.isShowing()) {
            // A new listener replaces the previous one on each opening, so a pack payment followed
            // by a membership payment does not reuse the pack id.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payData runs only when OnclickUtils.isFastClick2 returns true for this tap.
                    if (OnclickUtils.isFastClick2()) {
                        payData(isRefue,merchantFruitFillProductId);
                    }
                }
            });
            dialog.show();
            // Each time the dialog is shown, its window gets a transparent background, full width
            // and bottom gravity.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setAttributes(params);
        }
    }

    //支付方式：2微信，1支付宝，3余额
    private int paytype = 2;

    /**
     * Dispatches on the shared paytype: 2 goes to WeChat and 1 to Alipay, while any other value
     * sends no request.
     */
    public void payData(boolean isRefueLing,int merchantFruitFillProductId) {
        if (paytype == 2) {//微信支付
            wxPay(isRefueLing,merchantFruitFillProductId);
        } else if (paytype == 1) {//支付宝支付
            initAliPay(isRefueLing,merchantFruitFillProductId);
        }
    }

    /**
     * Shared request body that wxPay and initAliPay clear and refill before each payment request.
     */
    private HashMap<String, Object> paymap = new HashMap<>();

    public void wxPay(boolean isRefueLing,int merchantFruitFillProductId) {
        if (paymap != null) {
            paymap.clear();
        }
        // Refueling sends the pack id with os 3 to the refueling endpoint; membership sends
        // merchantId to the member recharge endpoint, and both send payType.
        if(isRefueLing){
            paymap.put("id", merchantFruitFillProductId);
            paymap.put("os", 3);
        }else{
            paymap.put("merchantId", fruitMonthHomeDataModelV3.getMerchantId());
        }
        paymap.put("payType", paytype);
        HttpMoths.getIntance().startServerRequest(isRefueLing?"/user/activity/fruit/member/refueling/recharge":"/user/activity/fruit/member/recharge", paymap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<AddOrderModelV3> datareturn = JSON.parseObject(response, new TypeReference<DataReturnModel<AddOrderModelV3>>() {
                });
                if (datareturn.getCode() == 200) {
                    AddOrderModelV3 addOrderModel = datareturn.data;
                    if (addOrderModel != null) {
                        // Builds a WeChat PayReq from the fields the server returns; packageValue
                        // is the fixed Sign=WXPay value that the WeChat SDK expects for app
                        // payments.
                        PayReq req = new PayReq();
                        req.appId = addOrderModel.getAppid();
                        req.partnerId = addOrderModel.getPartnerid();
                        req.prepayId = addOrderModel.getPrepayid();
                        req.nonceStr = addOrderModel.getNoncestr();
                        req.timeStamp = addOrderModel.getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = addOrderModel.getSign();
                        // Sent through the API object registered in onCreate.
                        SystemUtils.api.sendReq(req);
                    }
                } else {
                    // On any code other than 200 the server message is shown as a toast, and no
                    // payment starts.
                    Toast.makeText(FruitMonthHomeActivityV3.this, datareturn.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String response) {

            }

            @Override
            public void onResponse(String response, int code, String result) {

            }
        });

    }

    /**
     * 阿里支付逻辑实现
     */
    private static final int ALIPAY_PAY = 1;
    /**
     * Created with no looper argument while the activity is being constructed on the main thread,
     * so handleMessage runs there and can show toasts.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_PAY: {//支付宝支付
                    // Wraps the map that payV2 returned on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     对于支付结果，请商户以服务器异步通知结果为准
                     */
                    String resultInfo = payResult.getResult();

                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status 9000 shows a success toast and 6001 a cancelled toast; any other
                        // status shows nothing.
                        ToastShowImg.showText(FruitMonthHomeActivityV3.this, "支付成功", ToastShowImg.TYPE_FALSE);

                    } else if(TextUtils.equals(resultStatus, "6001")){
                        ToastShowImg.showText(FruitMonthHomeActivityV3.this, "支付取消", ToastShowImg.TYPE_FALSE);
                    }
                    break;
                }
            }
        }
    };


    /**
     * Sends the same parameters as wxPay, but here the reply's data is a single string passed to
     * payV2 as the order info.
     */
    public void initAliPay(boolean isRefueLing,int merchantFruitFillProductId) {
        if (paymap != null) {
            paymap.clear();
        }
        if(isRefueLing){
            paymap.put("id", merchantFruitFillProductId);
            paymap.put("os", 3);
        }else{
            paymap.put("merchantId", fruitMonthHomeDataModelV3.getMerchantId());
        }
        paymap.put("payType", paytype);
        HttpMoths.getIntance().startServerRequest(isRefueLing?"/user/activity/fruit/member/refueling/recharge":"/user/activity/fruit/member/recharge", paymap).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {

                DataReturnModel<String> addOrderReturn = JSON.parseObject(response, new TypeReference<DataReturnModel<String>>() {
                });

                if (addOrderReturn.getCode() == 200) {
                    final String resultMap = addOrderReturn.data;
                    // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and
                    // hands its result to mHandler as an ALIPAY_PAY message.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //新建任务
                            PayTask alipay = new PayTask(FruitMonthHomeActivityV3.this);
                            //获取支付结果
                            if (resultMap != null) {
                                // When the order string is null no message is sent, so the user
                                // sees no result toast.
                                Map<String, String> result = alipay.payV2(resultMap, true);
                                android.os.Message msg = new android.os.Message();
                                msg.what = ALIPAY_PAY;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        }
                    };
                    //创建线程
                    Thread payThread = new Thread(payRunnable);
                    //开启
                    payThread.start();
                } else {
                    // On any code other than 200 the server message is shown as a toast, and no
                    // pay thread starts.
                    Toast.makeText(FruitMonthHomeActivityV3.this, addOrderReturn.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String response) {

            }

            @Override
            public void onResponse(String response, int code, String result) {

            }
        });
    }

}

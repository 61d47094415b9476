package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.GoodsDetailRefundAdapterV3;
import com.talbedor.app.v3.bean.model.GoodsDetailCouponListModel;
import com.talbedor.app.v3.bean.model.GoodsDetailRefundInfoModel;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.youth.banner.adapter.BannerAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener{
    /**
     * Resizes relayoutDialog to full width, with a height of 460dp when isTop is true and 400dp
     * when it is false. relayoutDialog must already be assigned before this is called.
     */
    public void setLayoutHight(boolean isTop){
        ViewGroup.LayoutParams layoutParams = relayoutDialog.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        if (isTop){
            layoutParams.height = DisplayUtil.dp2px(GoodsDetailsActivityV3.this,460);
        }else{
            layoutParams.height = DisplayUtil.dp2px(GoodsDetailsActivityV3.this,400);
        }
        relayoutDialog.setLayoutParams(layoutParams);
    }
    @Override
    public void onPageSizeChanged(int showPageSize) {

    }

    View discountViewGoodNUm;
    RelativeLayout relayoutDialog;
    /**
     * popupwindow
     */
    PopupWindow popupWindowGoodNUm;
    /**
     * 小图片
     */
    ImageView ivPicGoodNUm;
    /**
     * 价格
     */
    TextView tvPriceGoodNUm;
    /**
     * 确定按钮
     */
    TextView tvConfirmGoodNUm;
    /**
     * 关闭按钮
     */
    ImageView ivCloseGoodNUm;
    /**
     * 减法
     */
    ImageView countReductionGoodNUm;
    /**
     * 加法
     */
    ImageView countAddGoodNUm;
    /**
     * 数量输入框
     */
    EditText tvCountGoodNUm;
    /**
     * 数量
     */
    int countCartNum;



    /**
     * Claims the given coupon by its id. The progress dialog is closed in onResponse, onError and
     * onFailed, and onSuccess does nothing. Only state 200 reloads the coupon data; any other
     * state shows the server description.
     */
    public void confirmCoupon(GoodsDetailCouponListModel goodsDetailCouponListModel) {
        if (getProcessDialog()!=null){
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", goodsDetailCouponListModel.getId());
        HttpMoths.getIntance().startServerRequest("/user/activity/coupon/get/receive",
                map
        ).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String err) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(GoodsDetailsActivityV3.this,err,2);
            }

            @Override
            public void onResponse(String data, int state, String description) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                if (state==200){
                    initCouponData();
                }else{
                    ToastShowImg.showText(GoodsDetailsActivityV3.this,description,2);
                }
            }
        });
    }
    @BindView(R.id.tv_security_tips)
    TextView tvSecurityTips;
    @BindView(R.id.layout_security)
    RelativeLayout layoutSecurity;
    ArrayList<String> list_banner;
    private GoodsDetailsModelV3 goodsDetailsModelV3;
    /**
     * 显示选择商品数量的popup
     */
    private void showGoodsNumPop(){
        // The popup and its child views are inflated once and kept in fields, and later calls
        // reuse them. The listeners and the price below are set again on every show, so they pick
        // up the current goodsDetailsModelV3 and list_banner.
        if (null == popupWindowGoodNUm) {
            discountViewGoodNUm = LayoutInflater.from(this).inflate(R.layout.dialog_order_single_cartnum, null);
            ivPicGoodNUm =discountViewGoodNUm.findViewById(R.id.iv_pic);
            tvPriceGoodNUm =discountViewGoodNUm.findViewById(R.id.tv_price);
            tvConfirmGoodNUm =discountViewGoodNUm.findViewById(R.id.tv_confirm);
            ivCloseGoodNUm =discountViewGoodNUm.findViewById(R.id.iv_close);
            countReductionGoodNUm =discountViewGoodNUm.findViewById(R.id.countReduction);
            tvCountGoodNUm =discountViewGoodNUm.findViewById(R.id.tvCount);
            countAddGoodNUm =discountViewGoodNUm.findViewById(R.id.countAdd);
            popupWindowGoodNUm = new PopupWindow(discountViewGoodNUm);
            // PopupWindow needs a background drawable so that a touch outside the window dismisses
            // it together with setOutsideTouchable(true).
            popupWindowGoodNUm.setBackgroundDrawable(new BitmapDrawable());
            popupWindowGoodNUm.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowGoodNUm.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowGoodNUm.setFocusable(true);
            popupWindowGoodNUm.setTouchable(true);
            popupWindowGoodNUm.setOutsideTouchable(true);
        }
        if (null != popupWindowGoodNUm) {
            // Nothing happens while the popup is already showing, so a repeated tap neither
            // rebinds it nor shows it twice.
            if (!popupWindowGoodNUm.isShowing()) {
                ivCloseGoodNUm.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View v) {
                        popupWindowGoodNUm.dismiss();
                    }
                });
                if (list_banner!=null){
                    if (list_banner.size()>0){
                        // The first banner image serves as the thumbnail. If there are no banner
                        // images, the previous image stays.
                        Glide.with(this).load(list_banner.get(0).toString()).into(ivPicGoodNUm);
                    }
                }
                if (goodsDetailsModelV3!=null){
                    if (goodsDetailsModelV3.getTop()!=null){
                        // getActivePrice() is shown when getIsActiveOpen() is 1, and getPrice()
                        // otherwise. The value is only set when the model and its top part are
                        // present.
                        if (goodsDetailsModelV3.getTop().getIsActiveOpen()==1){
                                tvPriceGoodNUm.setText(""+goodsDetailsModelV3.getTop().getActivePrice());
                        }else{
                                tvPriceGoodNUm.setText(""+goodsDetailsModelV3.getTop().getPrice());
                        }
                    }
                }
                countReductionGoodNUm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty field counts as 1. Because the count only drops while above 1,
                        // the minus button never goes below 1.
                        if (TextUtils.isEmpty(tvCountGoodNUm.getText().toString())){
                            countCartNum=1;
                        }
                        if (countCartNum>1) {
                            --countCartNum;
                            tvCountGoodNUm.setText("" + countCartNum);
                        }
                    }
                });
                tvCountGoodNUm.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // String.matches must match the whole text, so only a lone "0" is cleared:
                        // "0" becomes empty, while "05" stays and is parsed as 5 in
                        // afterTextChanged.
                        if (tvCountGoodNUm.getText().toString().matches("^0")){//输入为0时清空
                            tvCountGoodNUm.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if(!TextUtils.isEmpty(editable.toString())) {
                            // countCartNum takes the typed value only when it is above 1 and below
                            // getCanSellNum(). With a stock of 5, typing 3 sets it to 3, typing 1
                            // keeps the previous value, and typing 5 or more only shows the stock
                            // toast. Empty text leaves the value unchanged.
                            int countNum  = Integer.valueOf(editable.toString());
                            if (goodsDetailsModelV3.getTop().getCanSellNum() > countNum) {
                                if (countNum > 1) {
                                    countCartNum = countNum;
                                }
                            }else{
                                Toast.makeText(GoodsDetailsActivityV3.this, "库存不足", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                countAddGoodNUm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Incrementing is allowed only while the count is below getCanSellNum(),
                        // so the highest count the plus button can reach equals getCanSellNum().
                        // With a stock of 5, a count of 4 goes to 5, and a count of 5 shows the
                        // toast.
                        if (goodsDetailsModelV3.getTop().getCanSellNum() > countCartNum) {
                            // An empty field restarts from 0, so this press shows 1.
                            if (TextUtils.isEmpty(tvCountGoodNUm.getText().toString())){
                                countCartNum = 0;
                            }
                            ++countCartNum;
                            tvCountGoodNUm.setText("" + countCartNum);
                        }else{
                            Toast.makeText(GoodsDetailsActivityV3.this, "库存不足", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                tvConfirmGoodNUm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if(!TextUtils.isEmpty(tvCountGoodNUm.getText().toString())){
                            // The stock check reads countCartNum before it is overwritten with the
                            // field's text on the next line, so the value checked is the one from
                            // the last listener update.
                            if (goodsDetailsModelV3.getTop().getCanSellNum() > countCartNum) {
                                // The count sent to the order screen is the trimmed field text,
                                // not the value the listeners kept.
                                countCartNum = Integer.valueOf(tvCountGoodNUm.getText().toString().trim());
                                Intent order_orders = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                                order_orders.putExtra("id", id);
                                order_orders.putExtra("count", countCartNum);
                                startActivity(order_orders);
                                popupWindowGoodNUm.dismiss();
                            }else{
                                Toast.makeText(GoodsDetailsActivityV3.this, "库存不足", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(GoodsDetailsActivityV3.this, "请输入购物车数量", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The popup is anchored to the bottom of the window's decor view, so it does not
                // depend on any particular child view.
                popupWindowGoodNUm.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }

    }
    PopupWindow popupWindowRefundInfo;
    View discountViewRefundInfo;
    private void showGoodsRefundInfoPop(){
        // The refund popup is built once. Its adapter starts with whatever refundInfoModels holds
        // at that moment, which may still be null.
        if (null == popupWindowRefundInfo) {
            discountViewRefundInfo = LayoutInflater.from(this).inflate(R.layout.dialog_good_detail_refund_tips, null);
            RelativeLayout rl_bean_confirm=discountViewRefundInfo.findViewById(R.id.rl_bean_confirm);
            RecyclerView rvInfo = discountViewRefundInfo.findViewById(R.id.rlv_info);
            refundAdapterV3 = new GoodsDetailRefundAdapterV3(R.layout.item_goods_detail_refund_tips, refundInfoModels);
            rvInfo.setAdapter(refundAdapterV3);
            rvInfo.setLayoutManager(new LinearLayoutManager(this));
            ImageView ivClose = discountViewRefundInfo.findViewById(R.id.iv_close);
            popupWindowRefundInfo = new PopupWindow(discountViewRefundInfo);
            popupWindowRefundInfo.setBackgroundDrawable(new BitmapDrawable());
            popupWindowRefundInfo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowRefundInfo.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowRefundInfo.setFocusable(true);
            popupWindowRefundInfo.setTouchable(true);
            popupWindowRefundInfo.setOutsideTouchable(true);
            ivClose.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View v) {
                    popupWindowRefundInfo.dismiss();
                }
            });
            rl_bean_confirm.setOnClickListener(new CustomClickListener() {
                @Override
                public void onClick2(View v) {
                    popupWindowRefundInfo.dismiss();
                }
            });
        }
        if (null != popupWindowRefundInfo) {
            if (!popupWindowRefundInfo.isShowing()) {
                // Data is pushed into the adapter again on every show, because refundInfoModels is
                // replaced as a new list each time the refund data loads.
                refundAdapterV3.setNewData(refundInfoModels);
                popupWindowRefundInfo.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }
    HashMap<String, Object> map = new HashMap<>();

    /**
     * Spec id that is sent both as the refund query parameter and as the "id" extra of the order
     * screen.
     */
    private int id;
    GoodsDetailRefundAdapterV3 refundAdapterV3;
    List<GoodsDetailRefundInfoModel> refundInfoModels;

    /**
     * Loads the refund and guarantee texts for this spec id. On code 200 with a non-empty list,
     * the titles are joined with "·", so ["A","B","C"] becomes "A·B·C", and the security row is
     * shown. A null list, an empty list, another code, an error or a failure hides the row.
     */
    public void getGoddsDetailRefundData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/product/detail/info/returnTextByProduct?specId=" + id
        ).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String data) {
                // The progress dialog is not dismissed here. onResponse, onError and onFailed take
                // care of it.
                DataReturnModel<List<GoodsDetailRefundInfoModel>> dataReturnModel = JSON.parseObject(data, new TypeReference<DataReturnModel<List<GoodsDetailRefundInfoModel>>>() {
                });
                if (dataReturnModel != null && dataReturnModel.code == 200) {
                    refundInfoModels = dataReturnModel.data;
                    if (refundInfoModels!=null&&refundInfoModels.size()>0){
                        String tips=refundInfoModels.get(0).getTitle();
                        // The loop starts at 1 because the first title already seeds the string,
                        // which avoids a leading separator.
                        for (int i = 1; i < refundInfoModels.size(); i++) {
                            tips=tips+"·"+ refundInfoModels.get(i).getTitle();
                        }
                        tvSecurityTips.setText(tips);
                        layoutSecurity.setVisibility(View.VISIBLE);
                    }else {
                        layoutSecurity.setVisibility(View.GONE);
                    }
                } else {
                    layoutSecurity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                layoutSecurity.setVisibility(View.GONE);
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String err) {
                layoutSecurity.setVisibility(View.GONE);

                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onResponse(String data, int state, String description) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }
    /**
     * Simple holder for a single specification text.
     */
    class SpecificationsData{
        private String Specifications;

        public SpecificationsData(String specifications) {
            Specifications = specifications;
        }

        public String getSpecifications() {
            return Specifications;
        }

        public void setSpecifications(String specifications) {
            Specifications = specifications;
        }
    }
    /**
     * Banner adapter that takes image URLs and shows each one as a full-size ImageView cropped to
     * fill.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ViewHolder> {

        public ImageAdapter(List<String> mDatas) {
            super(mDatas);
        }

        @Override
        public ImageAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindView(ImageAdapter.ViewHolder holder, String data, int position, int size) {
            // Glide is given the application context, so the load is not bound to this activity's
            // lifecycle.
            Glide.with(getApplication()).load(data).into(holder.imageView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}

/*
 * Lists refundable goods from a refund detail, each row showing name, picture, price, refundable
 * count and a checkbox. A tap on a row's select area hands that row's bean to OnItemClick. convert
 * sets the checkbox only from item.isSelected, so the box reflects the bean each time the row is
 * bound.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.RefundMoneyDetails;

import java.util.List;

public class RefundMoneyAdapterV3 extends BaseQuickAdapter<RefundMoneyDetails.RefundProductDtoListBean, BaseViewHolder> {
    /**
     * Must be set through setOnItemClick before any tap on a select area, since the click calls it
     * without a null check.
     */
    OnItemClick onItemClick;

    public RefundMoneyAdapterV3(int layoutResId, List<RefundMoneyDetails.RefundProductDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundMoneyDetails.RefundProductDtoListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.im_product);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.ck_select);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.layout_select);
        helper.getPosition();
        // The whole select layout, not just the checkbox, receives the tap.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onClick(item);
            }
        });
        // Empty fields clear the view, so a reused holder does not show the previous item's
        // name, picture, price or count.
        if(!TextUtils.isEmpty(item.getProductSpecName())){
            helper.setText(R.id.procuct_name,item.getProductSpecName());
        } else {
            helper.setText(R.id.procuct_name,"");
        }
        if(!TextUtils.isEmpty(item.getProductSpecPic())){
            Glide.with(mContext).load(item.getProductSpecPic()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        if(!TextUtils.isEmpty(item.getProductPrice())){
            helper.setText(R.id.product_price,item.getProductPrice());
        } else {
            helper.setText(R.id.product_price,"");
        }
        // A refundable count of zero or less shows as an empty label; for example, 3 shows "3" and
        // 0 shows "".
        if(item.getCanRefundNum()>0){
            helper.setText(R.id.product_num,""+item.getCanRefundNum());
        } else {
            helper.setText(R.id.product_num,"");
        }
        checkBox.setChecked(item.isSelected());
    }

    /**
     * Only the bean overload is called from this adapter; the CheckBox-and-position overload is
     * not invoked here.
     */
    public interface OnItemClick {
        void onClick(CheckBox view, int position);
        void onClick(RefundMoneyDetails.RefundProductDtoListBean listBean);

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}

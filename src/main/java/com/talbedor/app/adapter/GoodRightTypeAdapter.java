/*
 * Fills each grid cell for the chosen category's subcategories with its name and a logo loaded by
 * Glide.
 */
package com.talbedor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ClassificationAllDataModelV3;

import java.util.List;

/**
 * Right grid of the selected category's children: logo and name per cell.
 */
public class GoodRightTypeAdapter extends BaseQuickAdapter<ClassificationAllDataModelV3.DataBean.ChildrenBeanX, BaseViewHolder> {

    /**
     * The caller picks the cell layout, which must contain tvTypeName and ivTypeLogo.
     */
    public GoodRightTypeAdapter(int layoutResId, @Nullable List<ClassificationAllDataModelV3.DataBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationAllDataModelV3.DataBean.ChildrenBeanX item) {
        helper.setText(R.id.tvTypeName, item.getName());
        ImageView logo = helper.getView(R.id.ivTypeLogo);
        // Glide is bound to the adapter's mContext, and loading into a recycled ImageView replaces
        // the request made for its previous cell.
        Glide.with(mContext).load(item.getLogo()).into(logo);
    }
}

/*
 * Binds LeftTypeAdapter to the v3 category model; all row drawing and selection come from the base
 * class, and getName supplies only the row text.
 */
package com.talbedor.app.adapter;

import android.content.Context;

import com.talbedor.app.v3.bean.model.ClassificationAllDataModelV3;

import java.util.List;

/**
 * Left list of top-level categories: the rows show each category's name.
 */
public class GoodLeftTypeAdapter extends LeftTypeAdapter<ClassificationAllDataModelV3.DataBean> {

    public GoodLeftTypeAdapter(List<ClassificationAllDataModelV3.DataBean> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    protected String getName(ClassificationAllDataModelV3.DataBean bean) {
        return bean.getName();
    }
}

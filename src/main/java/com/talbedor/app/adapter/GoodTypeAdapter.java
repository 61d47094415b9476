/*
 * Binds LeftTypeAdapter to HomeTypeModel, reading its public name field directly; everything else
 * comes from the base class.
 */
package com.talbedor.app.adapter;

import android.content.Context;

import com.talbedor.app.model.HomeTypeModel;

import java.util.List;

/**
 * Left list of categories (v2): the rows show each category's name.
 */
public class GoodTypeAdapter extends LeftTypeAdapter<HomeTypeModel> {

    public GoodTypeAdapter(List<HomeTypeModel> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    protected String getName(HomeTypeModel bean) {
        return bean.name;
    }
}

/*
 * Backs a GridView with one text cell per label, reusing recycled cells and looking up the
 * TextView on every call.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.model.SatisfyBean;

import java.util.List;

/**
 * Grid of evaluation labels; each cell is one TextView (tv_gridview) showing the label text. The
 * screen restyles a cell itself when it is tapped.
 */
public class MyGridViewAdapter extends BaseAdapter {
    private List<SatisfyBean> list;
    private Context mContext;

    public MyGridViewAdapter(List<SatisfyBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when the GridView has no recycled cell to hand over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evel_grid, parent, false);
        }
        TextView tvGrid = convertView.findViewById(R.id.tv_gridview);
        // Only the text is set; the cell's other appearance stays as the layout or the screen last
        // left it.
        tvGrid.setText(list.get(position).getContent());
        return convertView;
    }
}

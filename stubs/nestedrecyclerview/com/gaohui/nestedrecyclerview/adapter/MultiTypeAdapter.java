// Replacement for the NestedRecyclerView demo classes (com.gaohui.nestedrecyclerview; never published): only what this app calls.
package com.gaohui.nestedrecyclerview.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item of the list as a row of text (its toString).
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> dataSet;

    public MultiTypeAdapter(List<Object> dataSet) {
        this.dataSet = dataSet == null ? new ArrayList<>() : dataSet;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = dataSet.get(position);
        ((TextView) holder.itemView).setText(item == null ? "" : item.toString());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}

// Replacement for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter; not served by any registry): only what this app calls.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Lays groups out as rows: for each group its header (if it has one), its children, then its
 * footer (if it has one). Each row is inflated from the layout the subclass names for its view
 * type and bound by the matching onBind*ViewHolder.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0x10000001;
    public static final int TYPE_FOOTER = 0x10000002;
    public static final int TYPE_CHILD = 0x10000003;

    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    protected Context mContext;

    /** Which kind of row each view type handed out so far is. */
    private final SparseIntArray kinds = new SparseIntArray();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /** The groups changed: lays the rows out again. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private int countGroupItems(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            count += countGroupItems(i);
        }
        return count;
    }

    /**
     * The row at an adapter position as {kind, group, child}; child is -1 for headers and
     * footers. Null past the last row.
     */
    private int[] locate(int position) {
        int groups = getGroupCount();
        int start = 0;
        for (int group = 0; group < groups; group++) {
            int size = countGroupItems(group);
            if (position < start + size) {
                int offset = position - start;
                boolean header = hasHeader(group);
                if (header && offset == 0) {
                    return new int[]{KIND_HEADER, group, -1};
                }
                int child = offset - (header ? 1 : 0);
                if (child < getChildrenCount(group)) {
                    return new int[]{KIND_CHILD, group, child};
                }
                return new int[]{KIND_FOOTER, group, -1};
            }
            start += size;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = locate(position);
        if (row == null) {
            return super.getItemViewType(position);
        }
        int viewType;
        if (row[0] == KIND_HEADER) {
            viewType = getHeaderViewType(row[1]);
        } else if (row[0] == KIND_FOOTER) {
            viewType = getFooterViewType(row[1]);
        } else {
            viewType = getChildViewType(row[1], row[2]);
        }
        kinds.put(viewType, row[0]);
        return viewType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = kinds.get(viewType, KIND_CHILD);
        int layoutId;
        if (kind == KIND_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (kind == KIND_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] row = locate(position);
        if (row == null) {
            return;
        }
        if (row[0] == KIND_HEADER) {
            onBindHeaderViewHolder(holder, row[1]);
        } else if (row[0] == KIND_FOOTER) {
            onBindFooterViewHolder(holder, row[1]);
        } else {
            onBindChildViewHolder(holder, row[1], row[2]);
        }
    }
}

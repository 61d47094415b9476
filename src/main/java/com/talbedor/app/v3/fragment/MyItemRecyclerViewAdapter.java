/*
 * Adapter that shows DummyContent.DummyItem rows using fragment_coupon_item and forwards row taps
 * to a CouponItemFragment listener. Binding only stores the item on the holder and sets a click
 * handler; no item data is written into the row view.
 */
package com.talbedor.app.v3.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.v3.fragment.dummy.DummyContent;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DummyContent.DummyItem} and makes a call to the
 * specified {@link CouponItemFragment.OnListFragmentInteractionListener}.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is stored as given, not copied, so changes made by the caller show up after a
     * notify call.
     */
    private final List<DummyContent.DummyItem> mValues;
    /**
     * May be null, in which case taps are ignored.
     */
    private final CouponItemFragment.OnListFragmentInteractionListener mListener;

    public MyItemRecyclerViewAdapter(List<DummyContent.DummyItem> items, CouponItemFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_coupon_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Keeping the item on the holder lets the click handler report the item bound at tap time,
        // since holders are reused for other positions.
        holder.mItem = mValues.get(position);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Keeps the row's root view, which receives the click listener, along with the item currently
     * bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public DummyContent.DummyItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }
}

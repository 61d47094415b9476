// Replacement for the NestedRecyclerView demo classes (com.gaohui.nestedrecyclerview; never published): only what this app calls.
package com.gaohui.nestedrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An inner list placed inside a ParentRecyclerView's row.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The nearest ParentRecyclerView around this list, or null when there is none. */
    @Nullable
    public ParentRecyclerView getMParentRecyclerView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ParentRecyclerView) {
                return (ParentRecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}

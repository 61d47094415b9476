/*
 * Subclasses SearchView without adding behaviour; the three constructors pass their arguments
 * straight through, so the view can be built in code or inflated from layout XML.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

public class CustomSearchView extends SearchView {

    public CustomSearchView(Context context) {
        super(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

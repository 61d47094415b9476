/*
 * Adds nothing to LinearLayoutManager; this constructor gives the default vertical, non-reversed
 * layout.
 */
package com.talbedor.app.memeber;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The member centre's LinearLayoutManager.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}

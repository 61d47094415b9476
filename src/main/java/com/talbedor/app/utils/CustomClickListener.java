/*
 * Every click goes through ClickHelper.onlyFirstSameView before reaching onClick2; onClick is
 * final, so subclasses cannot skip that step.
 */
package com.talbedor.app.utils;

import android.view.View;

public  abstract class CustomClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        ClickHelper.onlyFirstSameView(v, new ClickHelper.Callback() {
            @Override
            public void onClick(View view) {
                onClick2(view);
            }
        });
    }

    public abstract void onClick2(View view);
}

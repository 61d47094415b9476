/*
 * Builds its whole window in the constructor: no title, the caller's view as content, then a
 * transparent, bottom-aligned window stretched to full width. The two flags take separate paths:
 * outside taps go through the dialog's own touch-outside setting, while back presses go through
 * the onBackPressed override.
 */
package com.talbedor.app.fitsystemwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows the given view along the bottom of the screen at full width.
 * isCancelable: a tap outside closes it; isBackCancelable: the back key closes it.
 */
public class ButtomDialogView extends Dialog {

    private final boolean isBackCancelable;

    public ButtomDialogView(Context context, View view, boolean isCancelable, boolean isBackCancelable) {
        super(context);
        this.isBackCancelable = isBackCancelable;
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Cancelable stays true so that an outside tap can close it; the back key is handled in
        // onBackPressed.
        setCancelable(true);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the content view's own background and shape are seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, the back press is swallowed and the dialog stays open.
        if (isBackCancelable) {
            super.onBackPressed();
        }
    }
}

/*
 * Holds one loading dialog per screen, built on first use and dismissed in onDestroy. The two
 * hooks are empty here, so a subclass that does not override them gets nothing from calling them.
 */
package com.talbedor.app.v3.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talbedor.app.R;

/**
 * Base of the v3 screens: one shared loading dialog and the initView/initData hooks that
 * subclasses override and call themselves.
 */
public class BaseV3Activity extends AppCompatActivity {

    /**
     * Null until getProcessDialog first runs; after that, every request of the screen reuses this
     * one dialog, so one request's dismiss also hides it for another still running.
     */
    private MaterialDialog processDialog;

    /**
     * The loading dialog, built on first use like the screens that build their own: the
     * dialog_loading layout on a transparent window, and the user cannot dismiss it, so each
     * request's callbacks must close it.
     */
    public MaterialDialog getProcessDialog() {
        if (processDialog == null) {
            processDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_loading, false)
                    .canceledOnTouchOutside(false)
                    .build();
            // The transparent window background leaves only the dialog_loading layout visible,
            // without the default dialog card.
            processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            processDialog.setCancelable(false);
        }
        return processDialog;
    }

    /**
     * Does nothing here; onCreate of this class never calls either hook.
     */
    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Closed here so a request still running cannot leave it attached to a finished screen.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
        super.onDestroy();
    }
}

/*
 * Base for screens sharing a title bar: a subclass finds its title views after setContentView,
 * passes them to setBaseTitle, and must supply initLayout.
 */
package com.talbedor.app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbedor.app.utils.StatusBarUtil;

/**
* 页面基类 (v2 screens): the shared title bar.
*/
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Sets up the title bar: the screen draws under a transparent status bar with dark icons, the
     * bar is padded below it, shows the title, and the back image closes the screen.
     */
    public void setBaseTitle(String title, TextView titleTv, LinearLayout layTitle, ImageView ivBack) {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, layTitle);
        // The title and back views are optional and skipped when null, while layTitle is always
        // passed on to the padding step.
        if (titleTv != null) {
            titleTv.setText(title);
        }
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back only finishes the screen; no result is set here.
                    finish();
                }
            });
        }
    }

    public abstract void initLayout();
}

/*
 * Chooses at start-up between the consent screen and the home screen using one stored flag. It
 * finishes itself in both cases, so it never stays in the back stack.
 */
package com.talbedor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talbedor.app.HomePagerActivity;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.activity.UserPrivActivityV3;

/**
 * The launcher. Until the user has agreed once to the user agreement and privacy policy, it opens
 * the consent screen (UserPrivActivityV3) for a result: RESULT_OK1 keeps the agreement (SpUtil
 * "agree") and opens HomePagerActivity, RESULT_CANCEL1 (cancel button or back) closes the app.
 * Once agreed it opens HomePagerActivity at once.
 */
public class SplashActivity extends Activity {
    /** The user agreed to the user agreement and privacy policy. */
    public static final int RESULT_OK1 = 1001;
    /** The user declined (cancel button or back). */
    public static final int RESULT_CANCEL1 = 1002;
    /**
     * Ties the consent screen's result to this screen in onActivityResult.
     */
    private static final int ACTION_USER_PRIV = 0x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only presence is checked, so any stored value, not just "1", counts as agreed.
        if (SpUtil.getString(this, "agree") == null) {
            startActivityForResult(new Intent(this, UserPrivActivityV3.class), ACTION_USER_PRIV);
        } else {
            toHome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_USER_PRIV) {
            if (resultCode == RESULT_OK1) {
                SpUtil.putString(this, "agree", "1");
                toHome();
            } else {
                finish();
            }
        }
    }

    private void toHome() {
        startActivity(new Intent(this, HomePagerActivity.class));
        // Finishing after starting home means back from home does not return to this screen, which
        // has no content.
        finish();
    }
}

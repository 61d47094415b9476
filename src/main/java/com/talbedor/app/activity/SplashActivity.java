package com.talbedor.app.activity;

/**
 * What is left of the old launcher: the result codes that the consent screen
 * (UserPrivActivityV3) returns to the screen that started it for a result. The app starts at
 * HomePagerActivity.
 */
public class SplashActivity {
    /** The user agreed to the user agreement and privacy policy. */
    public static final int RESULT_OK1 = 1001;
    /** The user declined (cancel button or back). */
    public static final int RESULT_CANCEL1 = 1002;
}

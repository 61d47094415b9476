/*
 * Throttles repeated taps using static timestamps and a 1000 ms window.
 */
package com.talbedor.app.utils;

public class OnclickUtils {
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean isClick = false;
        // Returns true once 1000 ms have passed since the previous call. Every call resets the
        // time, so a steady stream of taps keeps returning false.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            isClick = true;
        }
        lastClickTime = curClickTime;
        return isClick;
    }
    private static long lastClickTime2;

    public static boolean isFastClick2() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime2) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            // Only accepted calls move this time, so steady tapping passes once per second.
            lastClickTime2 = currentTime;
        } else {
            flag = false;
        }
        return flag;
    }
}

package com.talbedor.app.utils;

import android.content.pm.PackageManager;

/**
 * Permission result checks.
 */
public class CheckPermissUtils {

    /**
     * True when every result is PERMISSION_GRANTED (and there is at least one).
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

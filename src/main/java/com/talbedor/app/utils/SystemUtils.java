/*
 * Collects small helpers that the v3 screens share: lenient number parsing, a device id, clipboard
 * and bitmap conversion, plus one static WeChat API handle. The parsers never throw on bad text.
 * getPrice gives the text back unchanged, and getDoubleValue and getIntValue give 0.
 */
package com.talbedor.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small shared helpers of the v3 screens, and the WeChat API object that the pay and share
 * screens create (WXAPIFactory.createWXAPI) and register before they use it.
 */
public class SystemUtils {
    /**
     * A process-wide holder: whichever screen assigns it last replaces it for all others, and it
     * is null in a fresh process.
     */
    public static IWXAPI api;

    /**
     * A money amount as text without trailing zeros, at most two decimals ("5.0" gives "5",
     * "5.50" gives "5.5"). Text that is no number comes back as it is.
     */
    public static String getPrice(Object value) {
        if (value == null) {
            return "";
        }
        String text = String.valueOf(value).trim();
        try {
            // Rounds half up to cents before dropping zeros, e.g. "12.345" gives 12.35 and "3.10"
            // gives 3.1; 100 strips to 1E+2, which toPlainString prints back as "100".
            BigDecimal price = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            // Any zero result, such as "0.004" rounded to 0.00, prints as "0".
            return price.signum() == 0 ? "0" : price.toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * The value as a double; 0 when it is no number.
     */
    public static double getDoubleValue(Object value) {
        try {
            // parseDouble also accepts text such as "NaN", "Infinity" or "1e3", which come back as
            // those values, not 0.
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value as an int; 0 when it is no number.
     */
    public static int getIntValue(Object value) {
        if (value == null) {
            return 0;
        }
        String text = String.valueOf(value).trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // The decimal fallback truncates toward zero ("12.9" gives 12, "-1.5" gives -1);
                // values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN"
                // gives 0.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * An id for this device (the Android ID; no permission needed), or "" when there is none.
     */
    public static String getIMEI(Context context) {
        try {
            // ANDROID_ID changes after a factory reset, and from API 26 it differs for each app
            // signing key and user.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isDestroy(Activity activity) {
        // Returns true for null as well, so a callback can pass a reference that may already be
        // cleared.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("Label", content));
        }
    }

    /**
     * PNG bytes of the bitmap (WeChat thumbnails); recycles it when asked.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality of 100; recycling happens after compress, so
        // when needRecycle is true the caller must not use the bitmap afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

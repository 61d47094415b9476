/*
 * Lets a screen draw under a see-through status bar and then pushes its top view down by the bar's
 * height. darkMode and setPaddingSmart belong together: once the layout runs under the bar, the
 * padding is what keeps the top content visible. Both return without doing anything below API 21.
 */
package com.talbedor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: the screen draws under a transparent status bar with dark icons, and top
 * views are padded by the status bar height so their content starts below it.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with dark (black) icons; the layout is drawn under it.
     */
    public static void darkMode(Activity activity) {
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // With the translucent flag set, the bar ignores setStatusBarColor, so that flag is
        // cleared before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status icons exist only from API 23; on API 21 and 22 the icons stay light on
            // the transparent bar.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is fixed.
     */
    public static void setPaddingSmart(Context context, View view) {
        if (context == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and make room for the padding by themselves. E.g. a 48dp bar at density 3 with a 72px
        // status bar: height 144 becomes 216.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        // Nothing records that the padding was added, so calling this twice on one view adds the
        // height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimen by name; when it is missing, 24dp is converted with
        // rounding, e.g. density 1.33 gives 31.92, plus 0.5, truncated to 32.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

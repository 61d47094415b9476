/*
 * Runs once at process start. It keeps the application context for static access, sets up Fresco
 * and records the screen size in dp. It can also move the v2 base URL to another host named by a
 * system property.
 */
package com.talbedor.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.DataInfo;

import java.net.URI;

/**
 * The Application: holds the application context and the screen size in dp, and sets up Fresco.
 * When the system property "talbedor.api.base" is set, the v2 base URL (DataInfo.URL) is moved to
 * that host, keeping its own path (e.g. "/api/"); the v3 layer reads the property itself.
 */
public class GApp extends Application {
    private static Context appContext;
    // Screen width and height in dp.
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Layouts inflate Fresco's SimpleDraweeView, which needs Fresco set up before any screen
        Fresco.initialize(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixels divided by density, rounded to the nearest value: 1080 px at density 2.75 gives
        // 392.7 + 0.5 = 393.2, stored as 393.
        screenWidth = (int) (metrics.widthPixels / metrics.density + 0.5f);
        screenHeight = (int) (metrics.heightPixels / metrics.density + 0.5f);

        String base = System.getProperty(HttpMoths.BASE_PROPERTY);
        if (base != null && base.length() > 0) {
            if (base.endsWith("/")) {
                // One trailing slash is cut so that joining the base to a path that starts with
                // "/" does not double the slash.
                base = base.substring(0, base.length() - 1);
            }
            String path = URI.create(DataInfo.URL).getPath();
            // A URL with no path gets "/". URI.create throws IllegalArgumentException if
            // DataInfo.URL is not a valid URI.
            DataInfo.URL = base + (path == null || path.length() == 0 ? "/" : path);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}

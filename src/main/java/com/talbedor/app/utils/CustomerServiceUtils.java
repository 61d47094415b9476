/*
 * Builds a customer-service address from the user's details and opens it in WebViewV3Activity,
 * passing it under the "URL" extra with "service" set to true.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talbedor.app.v3.activity.WebViewV3Activity;

import java.net.URLEncoder;

public class CustomerServiceUtils {
    public static void goToCustomerService(Context context, String avatarUrl, String nickName, String mobile, String source) {
        // Null or empty arguments become empty values, so all four parameters always appear; only
        // nickName goes through URLEncoder, the others are inserted as given.
        String url = "https://s.zhimakf.com/s/YOUR_SERVICE_ID?avatarUrl="
                + (TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl) + "&nickName="
                + URLEncoder.encode(TextUtils.isEmpty(nickName) ? "" : nickName) + "&mobile="
                + (TextUtils.isEmpty(mobile) ? "" : mobile) + "&source="
                + (TextUtils.isEmpty(source) ? "" : source);
        Intent intent = new Intent(context, WebViewV3Activity.class);
        intent.putExtra("URL", url);
        intent.putExtra("service", true);
        context.startActivity(intent);
    }
}

/*
 * Forwards two analytics events, "vip" and "orderPay", to Umeng's MobclickAgent, each carrying the
 * caller's attribute map as its details.
 */
package com.talbedor.app.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Records the old screens' analytics events with their details.
 */
public class MobclickAgentUtils {
    public static void doVip(Context context, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, "vip", map);
    }

    public static void doOrderPay(Context context, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, "orderPay", map);
    }
}

/*
 * ThreadFlag is checked before the first round, so it must be set to true before an OrderThread is
 * built, or run returns at once. Only the sleep runs on this thread. The request, keyed by "id",
 * and the Message sent from its callback both go through the handler's looper.
 */
package com.talbedor.app.order;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Polls the order detail while the order screen needs it: it starts itself, and every few seconds
 * asks for the order again and hands the reply text to the screen's handler as msg.obj. It stops
 * when interrupted or when ThreadFlag is cleared.
 */
public class OrderThread extends Thread {
    /** Cleared by the order screen when it closes, so no thread keeps polling. */
    public static boolean ThreadFlag = false;
    /**
     * 5000 ms, so the first request goes out five seconds after construction, not immediately.
     */
    private static final long INTERVAL = 5000;
    private final Context context;
    private final Handler handler;
    private final String orderId;

    public OrderThread(Context context, Handler handler, String orderId) {
        this.context = context;
        this.handler = handler;
        this.orderId = orderId;
        start();
    }

    @Override
    public void run() {
        while (ThreadFlag && !isInterrupted()) {
            try {
                sleep(INTERVAL);
            } catch (InterruptedException e) {
                // sleep clears the interrupt status when it throws, so returning here is what ends
                // the loop; isInterrupted alone would read false again.
                return;
            }
            // Rechecked after the sleep, so a flag cleared mid-wait sends no further request.
            if (!ThreadFlag) {
                return;
            }
            // The request is sent from the main thread, where the handler lives.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", orderId);
                    NetUtil.post(context, DataInfo.URL + "new/order", map, new NetUtil.CallBack() {
                        @Override
                        public void success(String result) {
                            Message msg = handler.obtainMessage();
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    });
                }
            });
        }
    }
}

/*
 * Adds no behaviour of its own: the constructor hands the raw result map straight up to the order
 * package's parsing.
 */
package com.talbedor.app.utils;

import java.util.Map;

/**
 * The same Alipay result as {@link com.talbedor.app.order.PayResult}, under the second name that
 * some screens use.
 */
public class PayResult extends com.talbedor.app.order.PayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}

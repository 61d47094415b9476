/*
 * Callback pair that ScanManager reports to. Each gallery decode ends in exactly one of the two
 * calls, made on the UI thread.
 */
package com.talbedor.app.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * What a ScanManager reports to its screen: a decoded code (with, under "barcode_bitmap", the
 * picture it was read from as compressed bytes when there is one), or an error.
 */
public interface ScanListener {

    void scanResult(Result rawResult, Bundle bundle);

    void scanError(Exception e);
}

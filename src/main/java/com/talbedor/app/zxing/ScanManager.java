// Stand-in for the camera scanner: no camera can be had here, so the live preview never scans
// (onResume reports the camera as unavailable and the light switch does nothing). A picture
// picked from the gallery is still decoded, with zxing's core reader.
package com.talbedor.app.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan for a scanner screen. scanMode: 256 bar codes, 512 QR codes, 768 both.
 */
public class ScanManager {

    /**
     * Only a scanMode of exactly 256 or exactly 512 restricts the formats; any other value, such
     * as 768, lets the reader try every format it supports.
     */
    private static final int MODE_BARCODE = 256;
    private static final int MODE_QRCODE = 512;

    /**
     * Used only to post results back to the UI thread.
     */
    private final Activity activity;
    private final int scanMode;
    private final ScanListener listener;

    public ScanManager(Activity activity, SurfaceView scanPreview, View scanContainer, View scanCropView,
                       ImageView scanLine, int scanMode, ScanListener listener) {
        this.activity = activity;
        this.scanMode = scanMode;
        this.listener = listener;
    }

    /**
     * Reports this error on every resume, so the screen prompts the user to pick a picture each
     * time it comes back.
     */
    public void onResume() {
        listener.scanError(new Exception("相机不可用，请从相册选择二维码图片"));
    }

    public void onPause() {
    }

    /** The camera never runs here, so a live scan is never in progress. */
    public boolean isScanning() {
        return false;
    }

    public void reScan() {
    }

    public void switchLight() {
    }

    /** Decodes the code in the picture at the given path and reports the result or an error. */
    public void scanningImage(final String photoPath) {
        // Decoding runs on a new background thread because reading and binarising a full-size
        // picture can take a while; results come back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap picture = null;
                Result result = null;
                Exception error = null;
                try {
                    picture = readPicture(photoPath);
                    if (picture == null) {
                        error = new Exception("图片读取失败");
                    } else {
                        result = decode(picture);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // A file that cannot be read fails inside readPicture with picture still null
                    // and gets the read-failure message. A readable picture without a code fails
                    // in decode and gets the not-recognised message.
                    error = new Exception(picture == null ? "图片读取失败" : "未识别到二维码或条码");
                }
                // Copied into final locals so that the UI-thread runnable can capture them.
                final Bitmap bitmap = picture;
                final Result finalResult = result;
                final Exception finalError = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalResult != null) {
                            Bundle bundle = new Bundle();
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // The picture is compressed to JPEG at quality 80 on the UI thread and
                            // handed over as bytes under barcode_bitmap.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            bundle.putByteArray("barcode_bitmap", out.toByteArray());
                            listener.scanResult(finalResult, bundle);
                        } else {
                            listener.scanError(finalError);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap readPicture(String path) throws IOException {
        // A null path, as Utils.getPath returns for an address it cannot resolve, counts as an
        // unreadable picture.
        if (path == null) {
            return null;
        }
        InputStream in = new FileInputStream(path);
        try {
            // decodeStream returns null for data it cannot decode; scanningImage reports that as a
            // read failure.
            return BitmapFactory.decodeStream(in);
        } finally {
            // Closed in finally, so the file is released even when decoding throws.
            in.close();
        }
    }

    private Result decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 3000 by 4000 photo needs 12 million ints, about 48 MB, which is why
        // OutOfMemoryError is caught in scanningImage.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching for a code, which suits a single still picture.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (scanMode == MODE_QRCODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        } else if (scanMode == MODE_BARCODE) {
            // The one-dimensional formats the reader may try in bar-code mode.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        MultiFormatReader reader = new MultiFormatReader();
        // The ARGB pixels become luminance values, HybridBinarizer thresholds them locally, and
        // decode throws when no code in an allowed format is found.
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
    }
}

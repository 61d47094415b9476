/*
 * Saves an image into the DCIM/Camera folder on external storage on a background thread, then
 * reports the outcome with a tip dialog. donwloadImg stores the context and path in static fields
 * and starts a thread running saveFileRunnable. That runnable downloads and decodes the image when
 * a path is given, or otherwise uses mBitmap, and then calls saveFile. It records a status string
 * and signals messageHandler, which reads that string to choose an error or a success dialog. All
 * state is static, so overlapping calls share and overwrite the same fields.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class saveBitmapUtils {
    private static final String TAG = "PictureActivity";
    /**
     * Status passed from the worker thread to messageHandler; its initial value contains the same
     * marker the handler tests for.
     */
    private static String mSaveMessage = "失败";
    private static String filePath;
    private static Bitmap mBitmap;
    private static Context context;
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With a null or empty path nothing is downloaded and whatever bitmap mBitmap
                // already holds is saved.
                if (!TextUtils.isEmpty(filePath)){
                    InputStream inputStream = new URL(filePath).openStream();
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                saveFile(mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }catch (Exception e){
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }

            // The message carries no data; the handler reads mSaveMessage, so the status must be
            // set before this send.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }

    };

    public static void donwloadImg(Context context,String filePath){
        saveBitmapUtils.context = context;
        saveBitmapUtils.filePath = filePath;
        new Thread(saveFileRunnable).start();
    }

    private static Handler messageHandler = new Handler() {@Override
    public void handleMessage(Message msg) {
        Log.d(TAG, mSaveMessage);
        if (mSaveMessage.contains("失败")){
            TipDialog.show(mSaveMessage, WaitDialog.TYPE.ERROR);
        }else {
            TipDialog.show(mSaveMessage, WaitDialog.TYPE.SUCCESS);
        }
    }};

    public static void saveFile(Bitmap bm) throws IOException {
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        // A random UUID name keeps each save from overwriting an earlier file.
        String saveName = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"+ saveName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        // 最后通知图库更新
        Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent2.setData(Uri.fromFile(myCaptureFile));
        context.sendBroadcast(intent2);
    }
}

/*
 * Drives a ScanManager that owns the camera preview, crop area and scan-line animation, and turns
 * its callbacks into the activity result. onCreate binds the views, reads the scan mode and builds
 * the ScanManager in initView, and onResume and onPause forward to the manager. A picture picked
 * from the gallery is handed to scanManager.scanningImage. A decode that reaches scanResult
 * returns its text under ScanCode with result code 5, while the back key returns 6.
 */
package com.talbedor.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.zxing.ScanListener;
import com.talbedor.app.zxing.ScanManager;
import com.talbedor.app.zxing.decode.Utils;

/**
 * Scans a bar code or QR code with the camera or from a gallery picture and
 * returns the decoded text as the activity result.
 */
public final class CommonScanActivity extends Activity implements ScanListener, View.OnClickListener {

  static final String TAG = CommonScanActivity.class.getSimpleName();

  SurfaceView scanPreview = null;
  View scanContainer;
  View scanCropView;
  ImageView scanLine;

  /**
   * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
   */
  @BindView(R.id.service_register_rescan)
  Button rescan;
  @BindView(R.id.scan_image)
  ImageView scan_image;
  @BindView(R.id.txtTitle)
  TextView title;
  @BindView(R.id.scan_hint)
  TextView scan_hint;
  @BindView(R.id.comIvBack)
  ImageView comIvBack;

  private boolean isNeedCheck = true;
  TextView qrcode_g_gallery;
  TextView qrcode_ic_back;
  TextView iv_light;

  ScanManager scanManager;

  /**
   * Request code for the gallery picker, matched again in onActivityResult.
   */
  final int PHOTOREQUESTCODE = 1111;

  private int scanMode;

  /**
   * Custom result codes, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller must
   * compare against these constants.
   */
  public static final int SCANCODE_RETURN_OK = 5;
  public static final int RETURN_CANCEL = 6;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE); // 无title
    setContentView(R.layout.activity_scan_code);
    StatusBarUtil.darkMode(this);
    StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title_bar));
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Binding must follow setContentView so the views exist, and must come before initView, which
    // uses title, scan_hint, rescan and comIvBack.
    ButterKnife.bind(this);

    // Without a ScanMode extra the activity scans all code types.
    scanMode = getIntent().getIntExtra("ScanMode", 768);

    initView();
  }

  /**
   * A mode other than 256, 512 or 768 leaves the title and hint unset but is still passed on to
   * ScanManager.
   */
  public void initView() {
    // 256: bar code, 512: QR code, 768: all codes
    switch ((scanMode)) {
      case 256:
        title.setText(R.string.scan_barcode_title);
        scan_hint.setText(R.string.scan_barcode_hint);
        break;
      case 512:
        title.setText(R.string.scan_qrcode_title);
        scan_hint.setText(R.string.scan_qrcode_hint);
        break;
      case 768:
        title.setText(R.string.scan_allcode_title);
        scan_hint.setText(R.string.scan_allcode_hint);
        break;
    }

    scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
    scanContainer = findViewById(R.id.capture_container);
    scanCropView = findViewById(R.id.capture_crop_view);
    scanLine = (ImageView) findViewById(R.id.capture_scan_line);

    qrcode_g_gallery = (TextView) findViewById(R.id.qrcode_g_gallery);
    qrcode_g_gallery.setOnClickListener(this);
    qrcode_ic_back = (TextView) findViewById(R.id.qrcode_ic_back);
    qrcode_ic_back.setOnClickListener(this);
    iv_light = (TextView) findViewById(R.id.iv_light);
    iv_light.setOnClickListener(this);
    rescan.setOnClickListener(this);
    comIvBack.setOnClickListener(this);

    // Created last because it takes the preview, container, crop view and scan line found above,
    // plus this activity as its listener.
    scanManager = new ScanManager(this, scanPreview, scanContainer,
        scanCropView, scanLine, scanMode, this);
  }

  private static final int PERMISSON_REQUESTCODE = 0;

  @Override
  public void onResume() {
    super.onResume();
    // Each resume resets the screen to the live preview, with the rescan button and the still
    // image hidden.
    scanManager.onResume();
    rescan.setVisibility(View.INVISIBLE);
    //还原图片，进入就是拍照
    scan_image.setVisibility(View.GONE);
    //GONE：不占有位置，不可见
    //VISIBLE：可见
    //INVISIBLE：占有位置，不可见
  }

  @Override
  public void onPause() {
    super.onPause();
    scanManager.onPause();
  }

  @Override
  public void scanResult(Result rawResult, Bundle bundle) {
    // The captured frame, if the bundle carries one under barcode_bitmap, is shown only when the
    // manager has stopped scanning; a mutable ARGB_8888 copy of the decoded bitmap is set.
    if (!scanManager.isScanning()) {
      byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
      Bitmap bitmap = null;
      if (null != compressedBitmap) {
        bitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length,
            null);
        // Mutable copy:
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
      }
      scan_image.setImageBitmap(bitmap);
    }
    // The text is returned whether or not an image was shown.
    startresult(rawResult.getText());
  }

  /**
   * Acts only while the rescan button is visible, which is never the case right after onResume.
   */
  public void startScan() {
    // 扫描结束，重新扫描
    if (rescan.getVisibility() == View.VISIBLE) {
      rescan.setVisibility(View.INVISIBLE);
      scan_image.setVisibility(View.GONE);
      scanManager.reScan();
    }
  }

  @Override
  public void scanError(Exception e) {
    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    // Messages starting with 相机 also hide the preview surface; other errors only show the toast.
    if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
      scanPreview.setVisibility(View.INVISIBLE);
    }
  }

  //外部app相册
  public void showPictures(int code) {
    Intent i = new Intent(Intent.ACTION_PICK);
    i.setType("image/*");
    startActivityForResult(i, code);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
    super.onActivityResult(requestCode, resultCode, imageReturnIntent);

    // Cancelled picks are ignored; otherwise the DATA column of the picked image gives its file
    // path, and Utils.getPath is tried when that column is null.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PHOTOREQUESTCODE:
          // 获取选中图片的路径
          Cursor cursor = getContentResolver().query(
              imageReturnIntent.getData(), new String[]{MediaStore.Images.Media.DATA},
              null, null, null);

          if (cursor.moveToFirst()) {
            String photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            if (photoPath == null) {
              photoPath = Utils.getPath(
                  getApplicationContext(), imageReturnIntent.getData());
            }
            scanManager.scanningImage(photoPath);
          }
          break;

        default:
          break;
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_light: {
        scanManager.switchLight(); //闪光灯切换状态
        break;
      }
      case R.id.qrcode_g_gallery: {
        showPictures(PHOTOREQUESTCODE);
        break;
      }
      case R.id.qrcode_ic_back: {
        finish();
        break;
      }
      case R.id.service_register_rescan:
        startScan();
        break;
      case R.id.comIvBack:
        finish();
        break;
      default:
        break;
    }
  }

  public void showDialog(String str) {
    AlertDialog.Builder customBuilder = new AlertDialog.Builder(this);
    customBuilder.setTitle("信息");
    customBuilder.setMessage(str);

    customBuilder.setPositiveButton("确 定",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            scanManager.reScan();
          }
        });
    customBuilder.show();
  }

  //处理扫描结果
  public void startresult(String result) {
    // The result text goes under ScanCode with code SCANCODE_RETURN_OK, and the activity finishes
    // at once.
    Intent intent = new Intent();
    intent.putExtra("ScanCode", result);
    setResult(SCANCODE_RETURN_OK, intent);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {//监听实体返回键事件
      setResult(RETURN_CANCEL);
      finish();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}

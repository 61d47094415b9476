/*
 * Lets a user file a feedback report: pick a category label, describe the problem in up to 100
 * characters, add photos from the camera or the album, and submit them with a name and phone
 * number. Each picture goes through UpadateAliyunPic, and the upload result arrives at handler,
 * which on success adds a thumbnail and records the picture in imageMap. commit sends the keys of
 * imageMap, the text fields and the chosen label, and closes the screen on code 200. A loading
 * dialog opens when a photo source is picked and is closed by whichever step ends that flow.
 */
package com.talbedor.app.v3.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.aliyun.AliyunOSSClientUtil;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ImgBitmapUtil;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.PictureSelectorConfig;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FeedBackActivityV3 extends BaseV3Activity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.editcontent)
    EditText editcontent;
    @BindView(R.id.editname)
    EditText editname;//姓名
    @BindView(R.id.editnum)
    EditText editnum;//联系电话
    @BindView(R.id.layPhotos)
    LinearLayout EditLayPhotos;
    @BindView(R.id.ivitemempty)
    ImageView ivitemempty;//添加图片
    @BindView(R.id.textCount)
    TextView textCount;//输入字符记录

    /**
     * Set in onCreate and used for the toasts shown from the commit callbacks.
     */
    private Context mContext;
    /**
     * Category sent as sort; starts as the first label and then follows the last changed label.
     */
    private String selectLabelS;

    /**
     * Directory under external storage where camera shots are saved, ending in a separator; filled
     * in by intiView.
     */
    public String photoPath;//图片路径
    /**
     * Name of the next camera shot; built in ToPhoto and read back when a CAMERA_CODE result
     * arrives.
     */
    public String photoName;//图片命名
    /**
     * Request code matched in onActivityResult for the shot stored at photoPath + photoName.
     */
    public static final int CAMERA_CODE = 3;

    public static final int PERMISSION_1 = 1;
    /**
     * Request code used for the camera permission; onRequestPermissionsResult acts only on this
     * code.
     */
    public static final int PERMISSION_2 = 2;

    /**
     * Loading dialog opened in ToPhoto when a source is picked; an upload result, a cancelled pick
     * or an error dismisses it.
     */
    private Dialog dialog;

    private String mPicturePath;
    /**
     * Maps each uploaded object name (file name without extension) to its full image URL. Its size
     * limits how many more album pictures may be picked, and its keys are what commit sends.
     */
    private Map<String, String> imageMap;

    /**
     * Handed to the upload call in UpadateAliyunPic. A bundle whose state is success carries the
     * object name under pic and gets a thumbnail; any other state, or no state at all, shows a
     * toast and closes the loading dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Exceptions here are only logged, and on that path the loading dialog is not
            // dismissed.
            try {
                Bundle data = msg.getData();
                if (data != null && data.containsKey("state")) {
                    if (data.getString("state").equals("success")) {
                        //添加图片
                        addUpdatePhotos(data.getString("pic"));
                    } else {
                        ToastShowImg.showText(FeedBackActivityV3.this, "图片上传到服务器失败，请重新上传");
                        //上传异常，关闭加载动画
                        DialogUIUtils.dismiss(dialog);
                    }

                } else {
                    ToastShowImg.showText(FeedBackActivityV3.this, "图片上传y有误，请重新上传");
                    //上传异常，关闭加载动画
                    DialogUIUtils.dismiss(dialog);
                }
            } catch (Exception e) {
                Log.d("EvelEditActivity", e.getMessage());

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_v3);
        // Must come after setContentView so the annotated views exist when ButterKnife looks them
        // up.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        mContext = this;
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        titleTv.setText("反馈问题");


        // intiView uses the bound views, so it runs only after ButterKnife.bind.
        intiView();
    }

    public void intiView() {

        imageMap = new HashMap<>();

        // mkdir creates only the last folder, tcxgphoto, under the external storage root.
        String sdRoot = Environment.getExternalStorageDirectory() + File.separator;
        String Destination = "tcxgphoto";
        photoPath = sdRoot + Destination + File.separator;
        File path = new File(photoPath);
        if (!path.exists()) {
            path.mkdir();
        }

        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("账号/登录问题");
        stringList.add("投诉骑手");
        stringList.add("投诉门店");
        stringList.add("配送");
        stringList.add("活动");
        stringList.add("商品");
        stringList.add("发票");
        stringList.add("其他问题");

        labels.setLabels(stringList);
        // The first label is the default, so sort has a value even if the user never touches the
        // list.
        selectLabelS = stringList.get(0);

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Takes the text of whichever label changed, whether it was selected or
                // deselected, so the last touched label wins.
                if (data != null) {
                    selectLabelS = (String) data;

                }
            }

        });

        ivitemempty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 the camera permission is checked at run time. If it is missing it is
                // requested, and onRequestPermissionsResult reopens ToPhoto once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(FeedBackActivityV3.this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(FeedBackActivityV3.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_2);
                        return;
                    } else {
                        ToPhoto();
                    }
                } else {
                    ToPhoto();
                }
            }
        });


        // Caps input at 100 characters to match the counter below.
        editcontent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        editcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100; for example, typing hello shows 5/100.
                if (TextUtils.isEmpty(editcontent.getText())) {
                    textCount.setText("0/100");
                } else {
                    String s1 = editcontent.getText().toString();
                    textCount.setText(s1.length() + "/100");
                }
            }
        });

    }

    /**
     * Shows a bottom sheet with the camera at position 0 and the album at position 1. The loading
     * dialog opens on either pick and stays open until a result, a cancel or an error closes it.
     */
    public void ToPhoto() {

        final List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("拍照"));
        items.add(new TieBean("相册"));
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                //选择后先展示加载动画
                dialog = DialogUIUtils.showLoading(FeedBackActivityV3.this, "", false, true, false, false).show();
                if (position == 0) {
                    // Builds the name from the first 5 characters of a random UUID, then the
                    // current milliseconds, then .png, e.g. ab12c + 12345 + .png gives
                    // ab12c12345.png.
                    String uuid = UUID.randomUUID().toString();
                    String substringString = uuid.substring(0, 5);
                    photoName = substringString + System.currentTimeMillis() + ".png";
                    PictureSelectorConfig.initCameraConfig(FeedBackActivityV3.this);
                }
                if (position == 1) {
                    // Allows three pictures in total: with one already uploaded, the album allows
                    // 3 - 1 = 2 more.
                    if (imageMap != null && imageMap.size() != 0) {
                        PictureSelectorConfig.initSingleConfig(FeedBackActivityV3.this, 3 - imageMap.size());
                    } else {
                        PictureSelectorConfig.initSingleConfig(FeedBackActivityV3.this, 3);
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();

    }

    @OnClick({R.id.ivBack, R.id.tv_commit})
    public void onViewClicked(View view) {
        // For tv_commit, checks the description, then the name, then the phone field, stopping at
        // the first empty one with a toast. commit runs only when all three are filled and
        // OnclickUtils.isFastClick2 returns true.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(editcontent.getText().toString())) {
                    Toast.makeText(FeedBackActivityV3.this, "请描述问题！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(editname.getText().toString())) {
                    Toast.makeText(FeedBackActivityV3.this, "联系不能为空！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(editnum.getText().toString())) {
                    Toast.makeText(FeedBackActivityV3.this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
                } else if (OnclickUtils.isFastClick2()) {
                    commit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a thumbnail from the object name and inserts it at index 0 of layPhotos, so the
     * newest picture comes first. It then records the picture in imageMap and closes the loading
     * dialog.
     */
    public void addUpdatePhotos(String PictureName) {

        int count = EditLayPhotos.getChildCount();
        final View item = LayoutInflater.from(this).inflate(R.layout.pic_grid_item, null);
        ImageView ivAdd = (ImageView) item.findViewById(R.id.pic_iv);
        ImageView ivDelete = (ImageView) item.findViewById(R.id.ivDelete);
        String url = "https://images.oss.example/" + PictureName;
        Glide.with(this).load(url).into(ivAdd);
        // count is read before the new item is added, so the add button hides once the container
        // already held three or more children.
        if (count >= 3) {
            ivitemempty.setVisibility(View.GONE);

        }
        EditLayPhotos.addView(item, 0);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((LinearLayout) (v.getParent().getParent().getParent())).removeView(item);

                // Removing a picture frees a slot, so the add button is shown again.
                ivitemempty.setVisibility(View.VISIBLE);

                //删除图片集合
                delItemData(PictureName);
            }
        });

        //添加到图片集合
        addItemData(url, PictureName);

        //关闭加载动画
        DialogUIUtils.dismiss(dialog);

    }

    public void addItemData(String mPicturePath, String pictureName) {
        // Keyed by object name, so adding the same name again replaces its URL instead of adding a
        // second entry.
        imageMap.put(pictureName, mPicturePath + "");
    }


    public void delItemData(String pictureName) {

        Set<String> keySet = imageMap.keySet();
        for (String key : keySet) {
            if (key.equals(pictureName)) {
                // The loop breaks right after remove, so the key set is not iterated again after
                // the map has changed.
                imageMap.remove(pictureName);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户允许授权，调用拍照的功能
                    ToPhoto();
                } else {
                    //用户拒绝授权
                    Toast.makeText(FeedBackActivityV3.this, "您拒绝了权限，拍照无法继续！请手动修改权限！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Three result paths feed UpadateAliyunPic. CAMERA_CODE uses the file named by photoPath and
     * photoName, CHOOSE_REQUEST uploads the compressed album picks, and REQUEST_CAMERA uploads the
     * pictures PictureSelector returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_CODE:
                // This local mPicturePath shadows the field of the same name.
                String mPicturePath = photoPath + photoName;
                File mPic = new File(mPicturePath);

                try {
                    Bitmap bitmap = ImgBitmapUtil.getBitmapFormUri(this, ImgBitmapUtil.getUriForFile(FeedBackActivityV3.this, mPic));
                    // Reads the rotation angle from the saved file. A non-zero angle is applied,
                    // the corrected bitmap overwrites the same file, and that file is then
                    // uploaded.
                    int degree = ImgBitmapUtil.getBitmapDegree(mPic.getAbsolutePath());
                    if (degree != 0) {
                        Bitmap bitmap1 = ImgBitmapUtil.rotateBitmapByDegree(bitmap, degree);
                        ImgBitmapUtil.saveFile(bitmap1, photoPath, photoName);
                    } else {
                        ImgBitmapUtil.saveFile(bitmap, photoPath, photoName);
                    }
                    //上传至阿里云
                    UpadateAliyunPic(mPicturePath);
                } catch (FileNotFoundException e) {
                    //处理失败，结束dialog
                    DialogUIUtils.dismiss(dialog);//关闭加载动画
                    e.printStackTrace();
                } catch (IOException e) {
                    //处理失败，结束dialog
                    DialogUIUtils.dismiss(dialog);//关闭加载动画
                    e.printStackTrace();
                }

                break;

            case PictureConfig.CHOOSE_REQUEST:
                try {
                    // 选择图片回调，只上传压缩后的图片
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);

                    // An empty result means the pick was cancelled; no upload starts, so the
                    // dialog is closed here.
                    if (localMedias.size() == 0) {
                        //点击取消，关闭dialog
                        DialogUIUtils.dismiss(dialog);//关闭加载动画
                    } else {
                        for (LocalMedia media : localMedias) {
                            // Only compressed items are uploaded; an uncompressed pick is skipped
                            // without closing the dialog.
                            if (media.isCompressed()) {
                                String compressPath = media.getCompressPath();
                                Log.d("compressPath>>", "" + compressPath);
                                UpadateAliyunPic(compressPath);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case PictureConfig.REQUEST_CAMERA:

                List<LocalMedia> localMedia = null;
                try {
                    //图片结果回调，优先使用压缩后的路径
                    String photoPath;
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia != null && localMedia.size() >= 0) {
                        for (LocalMedia media : localMedia
                        ) {
                            // Prefers the compressed path and falls back to the original; this
                            // local photoPath shadows the field.
                            if (media.isCompressed()) {
                                photoPath = media.getCompressPath();
                            } else {
                                photoPath = media.getOriginalPath();
                            }

                            UpadateAliyunPic(photoPath);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Dismissed as soon as the uploads have been started, before the handler reports
                // any result.
                DialogUIUtils.dismiss(dialog);

                break;
            default:
                break;
        }
    }

    //上传阿里云图片，以不带扩展名的文件名作为对象名
    public void UpadateAliyunPic(String path) {
        // The object name is the text between the last slash and the last dot, e.g.
        // /a/tcxgphoto/ab12c42.png gives ab12c42. The path must contain a dot after its last
        // slash.
        String sub = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));

        AliyunOSSClientUtil.upPutImage(this, sub, path, handler);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Shows the base activity's process dialog, if it has one, and then posts the form. Each of
     * the four callbacks closes that dialog.
     */
    public void commit() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("description", editcontent.getText().toString() + "");

        String pictures = "";

        // Joins the keys with commas and then cuts off the trailing comma, e.g. keys a and b give
        // a,b. The order follows HashMap iteration, not the order added. With no pictures, the
        // image parameter is left out.
        if (imageMap != null && imageMap.size() > 0) {
            Set<String> keySet = imageMap.keySet();
            for (String key : keySet) {
                pictures = pictures + key + ",";
            }
            params.put("image", pictures.substring(0, pictures.length() - 1) + "");
        }

        params.put("name", editname.getText().toString() + "");


        params.put("sort", "" + selectLabelS);
        params.put("tel", editnum.getText().toString() + "");

        HttpMoths.getIntance().startServerRequest("/user/personal/feedBack", params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String s) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

                DataReturnModel<String> dataReturn = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                });

                // Only code 200 closes the screen. Any other code shows the server message and
                // keeps the form open for another try.
                if (dataReturn.code == 200) {
                    Toast.makeText(mContext, dataReturn.msg, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, dataReturn.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String s) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String s, int i, String s1) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });

    }


}

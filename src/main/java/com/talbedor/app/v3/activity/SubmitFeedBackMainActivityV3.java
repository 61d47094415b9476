/*
 * Lets the user write feedback text of up to 100 characters, attach up to three photos and post
 * both to the server. Photos come from the camera or the gallery through a bottom sheet and are
 * uploaded one by one through AliyunOSSClientUtil. Each upload result comes back as a Message to
 * handler. A successful upload adds a thumbnail to EditLayPhotos and an entry to imageMap, and
 * deleting a thumbnail removes both. commit then sends the text, the URLs in imageMap and a stored
 * address, and closes the screen when the server answers with code 200.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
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
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.ImgBitmapUtil;
import com.talbedor.app.utils.OnclickUtils;
import com.talbedor.app.utils.PictureSelectorConfig;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SubmitFeedBackMainActivityV3 extends BaseV3Activity {


    @BindView(R.id.editcontent)
    EditText editcontent;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ivitemempty)
    ImageView ivitemempty;
    @BindView(R.id.layPhotos)
    LinearLayout EditLayPhotos;
    /**
     * Keyed by the picture name that the upload handler reports, with the full image URL as value;
     * its size decides how many gallery picks are still allowed, and commit reads its values.
     */
    private Map<String, String> imageMap;
    /**
     * PERMISSION_2 is the request code for the camera permission asked for by the add-photo
     * button; CAMERA_CODE is the result code for a capture read back from the file at photoPath
     * followed by photoName.
     */
    public final static int PERMISSION_1 = 1;
    public final static int PERMISSION_2 = 2;
    public final static int CAMERA_CODE = 3;
    private Dialog dialog;//弹框
    /**
     * Rebuilt on every commit; each entry is a URL with a trailing comma.
     */
    ArrayList<String> list_pic;//图片地址列表
    public String photoName;
    public String photoPath;
    private Context mContext;
    /**
     * Text passed in by the caller under the extra "saveName" and used to prefill the content box;
     * a null extra leaves the box empty.
     */
    String saveName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initData runs last because it uses those bound views.
        setContentView(R.layout.activity_submit_feed_back_main_v3);
        //绑定视图
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);//状态栏黑字
        mContext = this;
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        titleTv.setText("提交反馈");
        saveName = getIntent().getStringExtra("saveName");
        initData();

    }

    //初始化数据
    public void initData() {
        // Created fresh here, so the map starts empty each time the screen opens.
        imageMap = new HashMap();
        editcontent.setText(saveName);
        // Set after the prefill, so it limits later typing; the counter below starts from the
        // prefilled length, e.g. a 12-character saveName shows 12/100.
        editcontent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});//最多输入100个字
        textCount.setText(editcontent.getText().toString().length() + "/100");
        // Puts the cursor after the prefilled text.
        editcontent.setSelection(editcontent.getText().length());
        editcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter after every change: an empty box shows 0/100, otherwise
                // the length over 100, e.g. 37/100.
                if (TextUtils.isEmpty(editcontent.getText())) {
                    textCount.setText("0/100");
                } else {
                    textCount.setText(editcontent.getText().toString().length() + "/100");
                }
            }
        });

        ivitemempty.setOnClickListener(new CustomClickListener() {

            @Override
            public void onClick2(View v) {
                // Below Android 6.0 permissions are granted at install, so the sheet opens
                // directly. On 6.0 and up a missing camera permission is requested first, and
                // onRequestPermissionsResult opens the sheet once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
                    if (ContextCompat.checkSelfPermission(SubmitFeedBackMainActivityV3.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SubmitFeedBackMainActivityV3.this,
                                new String[]{Manifest.permission.CAMERA}, PERMISSION_2);
                    } else {
                        ToPhoto();
                    }
                } else {
                    ToPhoto();
                }
            }
        });
    }

    /**
     * Shows a bottom sheet with the camera at position 0 and the gallery at position 1. Picking
     * either first shows a loading dialog, which is later closed by addUpdatePhotos, by handler or
     * by an error path in onActivityResult.
     */
    public void ToPhoto() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("拍照"));
        items.add(new TieBean("相册"));
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                dialog = DialogUIUtils.showLoading(SubmitFeedBackMainActivityV3.this, "", false, true, false, false).show();
                if (position == 0) {
                    PictureSelectorConfig.initCameraConfig(SubmitFeedBackMainActivityV3.this);
                }
                if (position == 1) {
                    if (imageMap != null) {
                        if (imageMap.size() != 0) {
                            // The gallery is told how many slots remain out of three, e.g. two
                            // stored images pass 1.
                            PictureSelectorConfig.initSingleConfig(SubmitFeedBackMainActivityV3.this, 3 - imageMap.size());
                        } else {
                            PictureSelectorConfig.initSingleConfig(SubmitFeedBackMainActivityV3.this, 3);
                        }
                    } else {
                        PictureSelectorConfig.initSingleConfig(SubmitFeedBackMainActivityV3.this, 3);
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    /**
     * Called from handler after a successful upload with the stored picture name. Builds the
     * thumbnail from the image URL, inserts it at index 0 so the newest photo comes first, and
     * records the name and URL in imageMap.
     */
    public void addUpdatePhotos(final String PictureName) {
        int count = EditLayPhotos.getChildCount();
        View newView = LayoutInflater.from(this).inflate(R.layout.pic_grid_item, null);
        ImageView ImgThum = newView.findViewById(R.id.pic_iv);
        ImageView imgDelete = newView.findViewById(R.id.ivDelete);
        String imageUrl = "https://sipaote-pic.oss-cn-shanghai.aliyuncs.com/" + PictureName;
        Log.i("dizhiurl", imageUrl);
        Glide.with(this).load(imageUrl).into(ImgThum);
        // count is the child count before the new thumbnail is added, so the add button is hidden
        // only when three or more children were already present.
        if (count >= 3) {
            ivitemempty.setVisibility(View.GONE);
        }
        EditLayPhotos.addView(newView, 0);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks three levels up from the delete icon to reach the container that holds
                // newView, so the item layout must keep that nesting depth.
                LinearLayout layout = (LinearLayout) v.getParent().getParent().getParent();
                layout.removeView(newView);
                // Removing any photo frees a slot, so the add button is shown again.
                ivitemempty.setVisibility(View.VISIBLE);
                delItemData(PictureName);
            }
        });
        addItemData(imageUrl, PictureName);
        // Closes the loading dialog opened in ToPhoto once the photo is shown.
        DialogUIUtils.dismiss(dialog);
    }

    //删除图片
    public void delItemData(String PictureName) {
        // Removes by key. Breaking right after the removal stops the loop from advancing an
        // iterator over a map it has just changed, which would throw
        // ConcurrentModificationException.
        for (String key : imageMap.keySet()) {
            if (key.equals(PictureName)) {
                imageMap.remove(PictureName);
                break;
            }
        }
    }

    public void addItemData(String url, String PictrueName) {
        // A second upload with the same picture name overwrites the earlier URL instead of adding
        // an entry.
        imageMap.put(PictrueName, url + "");
        Log.i("osspicurl", url);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the camera request code is handled. An empty grantResults array, as when the
            // request is cancelled, counts as a refusal and shows a toast.
            case PERMISSION_2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToPhoto();
                } else {
                    Toast.makeText(this, "您拒绝了权限，拍照无法继续！请手动修改权限！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_CODE:
                // The capture is read back, rotated by the angle that
                // ImgBitmapUtil.getBitmapDegree reports for the file, and saved over the same path
                // before the upload, so the upload sends the rotated image.
                String filePath = photoPath + photoName;
                File file = new File(filePath);
                try {
                    Bitmap mBitmap = ImgBitmapUtil.getBitmapFormUri(this, ImgBitmapUtil.getUriForFile(this, file));
                    //修改图片的旋转角度
                    int degree = ImgBitmapUtil.getBitmapDegree(file.getAbsolutePath());
                    if (degree != 0) {//需要旋转
                        mBitmap = ImgBitmapUtil.rotateBitmapByDegree(mBitmap, degree);
                    }
                    //保存bitmap到本地
                    ImgBitmapUtil.saveFile(mBitmap, photoPath, photoName);
                    //上传服务器
                    UpadateAliyunPic(filePath);
                } catch (FileNotFoundException e) {
                    // No upload starts after a read or write failure, so the loading dialog is
                    // closed here instead.
                    DialogUIUtils.dismiss(dialog);
                    e.printStackTrace();
                } catch (IOException e) {
                    DialogUIUtils.dismiss(dialog);
                    e.printStackTrace();
                }
                break;
            case PictureConfig.CHOOSE_REQUEST://相册选择
                //图片选择结果回调
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection means no upload callback will arrive, so the loading
                    // dialog is closed here; only items the picker marked as compressed are
                    // uploaded, from their compressed path.
                    if (selectList.size() == 0) {
                        DialogUIUtils.dismiss(dialog);
                    } else {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {//判断图片是否被压缩
                                String compressPath = media.getCompressPath();//压缩图片路径
                                Log.d("compressPath>>", compressPath + "");
                                UpadateAliyunPic(compressPath);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PictureConfig.REQUEST_CAMERA:
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each item is uploaded from its compressed path if it has one, otherwise from
                    // its original path.
                    if (selectList == null || selectList.size() < 0) {
                    } else {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                UpadateAliyunPic(media.getCompressPath());
                            } else {
                                UpadateAliyunPic(media.getOriginalPath());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is closed as soon as the uploads start, without waiting for handler;
                // each upload still reports its own result there.
                DialogUIUtils.dismiss(dialog);
                break;
        }

    }

    public void UpadateAliyunPic(String AudioLocal) {
        // Uses the file name without folder or extension as the upload name, e.g.
        // /storage/DCIM/IMG_01.jpg gives IMG_01. The path must hold a dot after its last slash, or
        // substring throws.
        String OSSName = AudioLocal.substring(AudioLocal.lastIndexOf("/") + 1, AudioLocal.lastIndexOf("."));
        AliyunOSSClientUtil.upPutImage(this, OSSName, AudioLocal, handler);
    }

    /**
     * Created on the thread that constructs the activity, so upload results arrive on the main
     * thread, where views may be changed. A Bundle with state "success" carries the stored name
     * under "pic". Any other state, or a missing one, shows a toast and closes the loading dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                Bundle data = msg.getData();
                if (data != null && data.containsKey("state")) {
                    if (data.getString("state").equals("success")) {
                        String PictureName = data.getString("pic");
                        addUpdatePhotos(PictureName);
                    } else {
                        ToastShowImg.showText(SubmitFeedBackMainActivityV3.this, "图片上传到服务器失败，请重新上传");
                        DialogUIUtils.dismiss(dialog);
                    }
                } else {
                    ToastShowImg.showText(SubmitFeedBackMainActivityV3.this, "图片上传y有误，请重新上传");
                    DialogUIUtils.dismiss(dialog);
                }
            } catch (Exception e) {
                Log.d("EvelEditActivity", e.getMessage());
            }
        }
    };


    /**
     * Both clicks arrive through the binder's debounced listeners; commit also runs only when
     * OnclickUtils.isFastClick2 returns true.
     */
    @OnClick({R.id.ivBack, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_commit:
                if (OnclickUtils.isFastClick2()) {
                    commit();//提交
                }

                break;
        }
    }

    /**
     * Shows the shared progress dialog, builds the request body and posts it to the feedback
     * endpoint. Every callback closes the dialog. Only a parsed code of 200 finishes the activity;
     * other codes show the server message and keep the screen open.
     */
    public void commit() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", editcontent.getText().toString());

        list_pic = new ArrayList<>();//图片地址池
        if (imageMap != null && imageMap.size() > 0) {
            Iterator iter1 = imageMap.values().iterator();
            while (iter1.hasNext()) {
                // Each URL gets a trailing comma, so two images give "u1,u2,". The order follows
                // the HashMap, not the order in which the photos were added.
                String image_url = (String) iter1.next() + ",";
                list_pic.add(image_url);
                Log.i("imageaddress", list_pic + "");
            }

            StringBuffer buffer = new StringBuffer();
            for (String s : list_pic) {
                buffer.append(s);
            }
            // Stored as the StringBuffer itself; with no photos the pic key is left out entirely.
            params.put("pic", buffer);
        }
        // Address saved earlier in preferences under searchAddressName.
        params.put("address", SpUtil.getString(this, "searchAddressName"));
        params.put("platform",null);
        HttpMoths.getIntance().startServerRequest("/user/category/noneProInfo",params).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String t) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                DataReturnModel<String> ret = JSON.parseObject(t, new TypeReference<DataReturnModel<String>>() {
                });
                if (ret.code == 200) {
                    Toast.makeText(mContext, ret.msg, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, ret.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String err_msg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onResponse(String url, int id, String response) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }
}

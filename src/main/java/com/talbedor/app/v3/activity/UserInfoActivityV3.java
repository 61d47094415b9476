/*
 * Shows and edits the user's name and avatar. initData loads the profile into the views and into
 * picUrl. Picking a picture runs onActivityResult and then uploadLogo, which calls the role
 * endpoint before handing the file to AliyunOSSClientUtil; the outcome arrives on handler and
 * replaces picUrl. saveInfo sends the trimmed name with whatever picUrl holds at that moment, so
 * an upload must finish before its address can be saved. All three requests and the upload share
 * one progress dialog.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.aliyun.AliyunOSSClientUtil;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.eventBus.RefreshMessage;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.PictureSelectorConfig;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息: the user's avatar and name (/user/user/getInfo), saved with /user/user/setInfo. A new
 * avatar is picked from the album, and uploaded to OSS after /user/sts/assume/role grants the
 * upload; its address is then the uploaded object's. A save updates the profile's SpUtil cache
 * and tells the profile to reload.
 */
public class UserInfoActivityV3 extends BaseV3Activity {
    /**
     * The request code of PictureSelectorConfig's album.
     */
    private static final int CHOOSE_REQUEST = 188;
    /**
     * Joined directly to the uploaded object name with no separator added, so the trailing slash
     * must stay; object "abc" becomes this prefix followed by "abc".
     */
    private static final String OSS_HOST = "https://images.oss.example/";

    private ImageView ivLogo;
    private EditText edtName;
    private TextView tvPhone;
    /**
     * Avatar address that saveInfo sends. updateView sets it from the server, and handler replaces
     * it after a successful upload. It may stay null, which saveInfo sends as an empty string.
     */
    private String picUrl;

    /**
     * Receives AliyunOSSClientUtil's outcome: "state" "success" with "pic" the object name.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The upload result can arrive after the screen has closed; returning here keeps the
            // views and the dialog from being touched then.
            if (SystemUtils.isDestroy(UserInfoActivityV3.this)) {
                return;
            }
            // The dialog opened in uploadLogo stays up through the OSS transfer, because
            // uploadLogo's callbacks leave it open once the role request succeeds; this is where
            // it closes.
            if (getProcessDialog() != null) {
                getProcessDialog().dismiss();
            }
            Bundle data = msg.getData();
            if (data != null && "success".equals(data.getString("state"))) {
                // On failure picUrl keeps its previous value, so a later save sends the old
                // avatar.
                picUrl = OSS_HOST + data.getString("pic");
                Glide.with(UserInfoActivityV3.this).load(picUrl).into(ivLogo);
            } else {
                ToastShowImg.showText(UserInfoActivityV3.this, "图片上传到服务器失败，请重新上传");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_v3);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
        initData();
    }

    @Override
    public void initView() {
        ivLogo = findViewById(R.id.iv_logo);
        edtName = findViewById(R.id.edt_name);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The avatar and the change-logo text share this listener, so both open the same
        // single-picture album; its result returns through onActivityResult with CHOOSE_REQUEST.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectorConfig.initSingleConfig(UserInfoActivityV3.this, 1);
            }
        };
        ivLogo.setOnClickListener(pick);
        findViewById(R.id.tv_change_logo).setOnClickListener(pick);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    @Override
    public void initData() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/user/getInfo").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<UserInfoV3> model = JSON.parseObject(response, new TypeReference<DataReturnModel<UserInfoV3>>() {
                });
                // 200 fills the views, but only when data is present. 401 opens LoginActivity and
                // closes this screen. Any other code shows the server's msg.
                if (model.code == 200) {
                    if (model.data != null) {
                        updateView(model.data);
                    }
                } else if (model.code == 401) {
                    startActivity(new Intent(UserInfoActivityV3.this, LoginActivity.class));
                    finish();
                } else {
                    ToastShowImg.showText(UserInfoActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                // The dialog is closed here and in onError, but not in onSuccess or onFailed.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(UserInfoActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(UserInfoActivityV3.this, "数据加载失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }

    private void updateView(UserInfoV3 userInfo) {
        // picUrl is overwritten with the server's value even when that value is empty. An empty or
        // null value shows the R.mipmap.im_ql placeholder instead.
        picUrl = userInfo.getPicUrl();
        edtName.setText(TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
        tvPhone.setText(TextUtils.isEmpty(userInfo.getTel()) ? "" : userInfo.getTel());
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(this).load(picUrl).into(ivLogo);
        } else {
            Glide.with(this).load(R.mipmap.im_ql).into(ivLogo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album's own result with RESULT_OK and non-null data goes on; cancelling the
        // picker leaves picUrl and the shown avatar unchanged.
        if (requestCode != CHOOSE_REQUEST || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.isEmpty()) {
            return;
        }
        // Only the first selection is used. The compressed file is preferred when the picker made
        // one, and an empty path uploads nothing.
        LocalMedia media = medias.get(0);
        String path = media.isCompressed() ? media.getCompressPath() : media.getOriginalPath();
        if (!TextUtils.isEmpty(path)) {
            uploadLogo(path);
        }
    }

    /**
     * Asks the server for the OSS upload role, then uploads the picture; the handler gets the
     * outcome.
     */
    public void uploadLogo(final String path) {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequests("/user/sts/assume/role").subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<Object> model = JSON.parseObject(response, new TypeReference<DataReturnModel<Object>>() {
                });
                if (model.code == 200) {
                    // The object name is the file name without its extension, as the feedback
                    // screens upload theirs.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    // Example: path "/sdcard/DCIM/IMG_01.jpg" gives "IMG_01.jpg", then "IMG_01".
                    // The test is > 0, so a name whose only dot is first, such as ".jpg", stays
                    // whole. A path with no "/" gives index -1 and is used whole. Equal file names
                    // give equal object names.
                    if (name.lastIndexOf(".") > 0) {
                        name = name.substring(0, name.lastIndexOf("."));
                    }
                    AliyunOSSClientUtil.upPutImage(UserInfoActivityV3.this, name, path, handler);
                } else {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(UserInfoActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
            }

            @Override
            public void onFailed(String message) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(UserInfoActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(UserInfoActivityV3.this, "图片上传到服务器失败，请重新上传");
            }
        });
    }

    public void saveInfo() {
        // Trimmed first, so a name of only spaces counts as empty and no request is sent.
        final String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastShowImg.showText(this, "请填写昵称", ToastShowImg.TYPE_KULIAN);
            return;
        }
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("picUrl", picUrl == null ? "" : picUrl);
        HttpMoths.getIntance().startServerRequest("/user/user/setInfo", map).subscribe(new BaseServer() {
            @Override
            public void onSuccess(String response) {
                DataReturnModel<Object> model = JSON.parseObject(response, new TypeReference<DataReturnModel<Object>>() {
                });
                if (model.code == 200) {
                    // The cache is written only after a 200 answer. name is the captured value
                    // that was sent, while picUrl is read again at this point.
                    SpUtil.putString(UserInfoActivityV3.this, "user_name", name);
                    SpUtil.putString(UserInfoActivityV3.this, "user_logo", picUrl == null ? "" : picUrl);
                    // Posted sticky, so a subscriber that registers after this screen finishes
                    // still receives the latest RefreshMessage.
                    EventBus.getDefault().postSticky(new RefreshMessage(0));
                    ToastShowImg.showText(UserInfoActivityV3.this, "保存成功", ToastShowImg.TYPE_TRUE);
                    finish();
                } else {
                    ToastShowImg.showText(UserInfoActivityV3.this, model.msg, ToastShowImg.TYPE_KULIAN);
                }
            }

            @Override
            public void onResponse(String response, int code, String message) {
                // As in initData, the dialog closes here and in onError, not in onSuccess or
                // onFailed.
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastShowImg.showText(UserInfoActivityV3.this, message, ToastShowImg.TYPE_KULIAN);
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                ToastShowImg.showText(UserInfoActivityV3.this, "保存失败", ToastShowImg.TYPE_KULIAN);
            }
        });
    }
}

/*
 * Runs the screen where a user rates a finished order. It loads the order named by the "orderId"
 * extra, builds one editable row per visible product, and fetches the rider tag lists. Each change
 * to the rider rating swaps the tag grid between the satisfied and unsatisfied lists, and picked
 * tags are joined into driverTxt. A photo from the camera or the album is uploaded through
 * AliyunOSSClientUtil, and the result comes back through handler, which adds a thumbnail to the
 * row whose add button was tapped last. Submit collects each row's stars, text, anonymity flag and
 * pictures, checks the ratings, and posts everything after a confirm dialog.
 */
package com.talbedor.app.eveluate;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.adapter.MyGridViewAdapter;
import com.talbedor.app.aliyun.AliyunOSSClientUtil;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fitsystemwindow.StarView;
import com.talbedor.app.model.DriverLabelModel;
import com.talbedor.app.model.SatisfyBean;
import com.talbedor.app.order.OrderInfoModel;
import com.talbedor.app.order.RefundEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.ImgBitmapUtil;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.PictureSelectorConfig;
import com.talbedor.app.utils.ToastShowImg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

//编辑评论
public class EvelEditActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Request code for the camera intent; onActivityResult matches it to find the captured file.
     */
    public static final int CAMERA_CODE = 3;
    /**
     * Request code for the camera permission; onRequestPermissionsResult reacts only to this code.
     */
    public static final int PERMISSION_2 = 2;
    public static final int PERMISSION_1 = 1;
    /**
     * Ends with a path separator (set in initView), so photoPath + photoName is the full path of a
     * captured file.
     */
    public String photoPath;//照相存储路径
    /**
     * One loading dialog reference shared by all steps; each step that shows a dialog overwrites
     * it, and the dismiss calls close whichever one is current.
     */
    private Dialog dialog;
    /**
     * Generated fresh in ToPhoto for each capture; it must still hold that name when
     * onActivityResult runs, because the captured file is located from it.
     */
    public String photoName;
    private String mPicturePath; //选择照片路径
    private StarView driverstar_view,shopStar;
    private GridView evelgridview;
    private LinearLayout layProList;
    private List<OrderInfoModel.OrderInfoProduct> products;//产品列表
    /**
     * Maps a product id to a map of picture name → picture URL. addItemData fills it, delItemData
     * prunes it, ToPhoto reads it to cap album picks, and submit reads it to attach pic1..picN.
     */
    private Map<String, HashMap<String, String>> EditProductMap;//传递回来的上传图片集合
    /**
     * The id of the product row whose add-image button was tapped last; every upload that finishes
     * is credited to this product.
     */
    private String EditProductId;//当前添加图片的商品id
    /**
     * The photo strip of that same row; addUpdatePhotos inserts thumbnails here and counts its
     * children to enforce the three-photo limit.
     */
    private LinearLayout EditLayPhotos;
    private TextView starstates,starinfo,tvSumbit;//驴评星级及说明
    /**
     * Filled from grade "2" labels (unsatisfied), while satisfylist comes from grade "1";
     * selectedList holds the tags picked in whichever grid is showing.
     */
    private List<SatisfyBean> unsatisfylist = new ArrayList<>();
    private List<SatisfyBean> satisfylist = new ArrayList<>();
    private ArrayList<SatisfyBean> selectedList = new ArrayList<>();
    /**
     * Picked tag texts concatenated with no separator. driverTxt mirrors it and is reset to null
     * whenever the rating changes, so submit can tell that no tag is picked.
     */
    private StringBuilder driverContent = new StringBuilder();
    /**
     * The last rider rating reported by the star listener; changeTextView reads it to choose the
     * colour of a picked tag.
     */
    private int starValue=0;//评价星级
    private String driverTxt;
    private String id;
    public ImageView driverLogo;
    public TextView driverName;
    public TextView drivertel;
    /**
     * Taken from the order details and sent as "orderCode" on submit, so submitting before the
     * order loads sends no code.
     */
    private String orderNo;//订单号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eveluate);
        final TextView textView = (TextView) findViewById(R.id.titleTv);
        final LinearLayout layTitle = (LinearLayout) findViewById(R.id.layTitle);
        final ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        setBaseTitle("评价", textView, layTitle, ivBack);
        // Views must be bound first, because both network callbacks write into them.
        initView();
        // id must be set before getOrderInfo, since that request sends it as the "id" parameter.
        id = getIntent().getStringExtra("orderId");
        getOrderInfo();
        // Runs in parallel with the order request; its success fills the tag lists and presets the
        // rider rating to five stars.
        getDriverLabel();

    }

    @Override
    public void initLayout() {

    }

    public void initView() {
        products=new ArrayList<>();
        EditProductMap =new HashMap<>();
        // The folder sits directly under external storage; mkdir creates only this last level.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "tcxgphoto");
        photoPath = dir + File.separator;
        if (!dir.exists())
            dir.mkdir();
        tvSumbit = (TextView) findViewById(R.id.tvSumbit);
        driverLogo = (ImageView) findViewById(R.id.driverLogo);
        driverName = (TextView) findViewById(R.id.driverName);
        drivertel = (TextView) findViewById(R.id.drivertel);
        evelgridview = (GridView) findViewById(R.id.evelgridview);
        driverstar_view = (StarView) findViewById(R.id.driverstar_view);
        shopStar = (StarView) findViewById(R.id.shopStar);
        layProList = (LinearLayout) findViewById(R.id.layProList);
        starstates = (TextView) findViewById(R.id.starstates);
        starinfo = (TextView) findViewById(R.id.starinfo);
        tvSumbit.setOnClickListener(this);
        //动态获取星星值
        driverstar_view.setOnSeletedListener(new StarView.OnSeletedListener() {
            @Override
            public void onSeleted(int value) {
                starValue=value;
                starstates.setVisibility(View.VISIBLE);
                if (value == 1) {
                    starstates.setText("非常差");
                    starstates.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor3));
                    starinfo.setVisibility(View.VISIBLE);
                    driverstar_view.setSelectedDrawable(ContextCompat.getDrawable(EvelEditActivity.this,R.mipmap.starimg3));
                } else if (value == 2) {
                    starstates.setText("差");
                    starstates.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor3));
                    starinfo.setVisibility(View.VISIBLE);
                    driverstar_view.setSelectedDrawable(ContextCompat.getDrawable(EvelEditActivity.this,R.mipmap.starimg3));

                } else if (value == 3) {
                    starstates.setText("一般");
                    starstates.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor2));
                    starinfo.setVisibility(View.GONE);
                    driverstar_view.setSelectedDrawable(ContextCompat.getDrawable(EvelEditActivity.this,R.mipmap.starimg2));
                } else if (value == 4) {
                    starstates.setText("满意");
                    starstates.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor2));
                    starinfo.setVisibility(View.GONE);
                    driverstar_view.setSelectedDrawable(ContextCompat.getDrawable(EvelEditActivity.this,R.mipmap.starimg2));
                } else if (value == 5) {
                    starstates.setText("超赞");
                    starstates.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor1));
                    starinfo.setVisibility(View.GONE);
                    driverstar_view.setSelectedDrawable(ContextCompat.getDrawable(EvelEditActivity.this,R.mipmap.starimg));
                }
                // Every rating change rebuilds the grid and clears picked tags, even inside one
                // band. For example, going from 4 to 5 still calls doSatisfy and drops the
                // satisfied tags already picked.
                if (value>=3){
                    doSatisfy();
                }else{
                    doUnsatisfy();
                }
                }
        });
    }
    /**
     * 相关权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera permission code is handled. An empty grantResults, which happens when
        // the request is cancelled, counts as a denial.
        switch (requestCode) {
            case PERMISSION_2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToPhoto();
                } else {
                    Toast.makeText(this, "您拒绝了权限，拍照无法继续！请手动修改权限！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
        }
    }

    /**
     * 拍照及相册回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The branches are chosen by requestCode alone. The camera branch reads the file that the
        // capture intent was told to write at photoPath + photoName.
        switch (requestCode) {
            case CAMERA_CODE: // 照相
                String strFilePath = photoPath + photoName;
                File file = new File(strFilePath);
                try {
                    Uri uri = ImgBitmapUtil.getUriForFile(this, file);
                    Bitmap bitmap = ImgBitmapUtil.getBitmapFormUri(this, uri);
                    // The EXIF rotation is applied and the result written back over the same file,
                    // so the upload, which reads from the path, sends an upright image.
                    int degree = ImgBitmapUtil.getBitmapDegree(file.getAbsolutePath());//判断方向
                    if (degree != 0)
                        bitmap = ImgBitmapUtil.rotateBitmapByDegree(bitmap, degree);

                    //保存到照片存储路径
                    ImgBitmapUtil.saveFile(bitmap, photoPath, photoName);
                    //上传阿里云
                    UpadateAliyunPic(strFilePath);
                } catch (FileNotFoundException e) {
                    DialogUIUtils.dismiss(dialog);
                    e.printStackTrace();
                } catch (IOException e) {
                    DialogUIUtils.dismiss(dialog);
                    e.printStackTrace();
                }
                break;
            // Album picks: only compressed items are uploaded, one upload per item, and each
            // success arrives in handler as its own message.
            case PictureConfig.CHOOSE_REQUEST:
                try {//表示的是相册的情况(选择图片)
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    // An empty selection closes the loading dialog, because nothing will be
                    // uploaded.
                    if (selectList.size() == 0) {
                       DialogUIUtils.dismiss(dialog);
                    } else {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                String compressPath = media.getCompressPath();
                                Log.d("compressPath>>", "" + compressPath);
                                UpadateAliyunPic(compressPath);//压缩过的
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //获取订单详情
    public void getOrderInfo(){
        // The loading dialog is dismissed on both the success and the error path.
        dialog = DialogUIUtils.showLoading(EvelEditActivity.this, "", false, true, false, false).show();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        NetUtil.post(EvelEditActivity.this, DataInfo.URL + "new/order", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    DialogUIUtils.dismiss(dialog);
                    // fastjson maps the whole response to OrderInfoModel; the rows are built only
                    // when its state is "success".
                    OrderInfoModel model = JSONObject.parseObject(response, OrderInfoModel.class);
                    if ("success".equals(model.getState())) {
                        //司机信息
                        if (model.getDriverInf()!=null) {
                            driverName.setText(model.getDriverInf().getDriverName());//姓名
                            drivertel.setText(model.getDriverInf().getDriverTel());//电话
                        }
                        final RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.bg_load).error(R.mipmap.bg_load).fallback(R.mipmap.bg_load );
                        //动态添加订单信息
                        orderNo=model.getNo();//订单号
                        // Rebuilds the product rows from scratch; orderNo is set first, so it is
                        // ready by the time the user can submit.
                        addProductList(layProList,model.getProducts());
                    }
                } catch (Exception ex) {
                    Toast.makeText(EvelEditActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(getApplicationContext(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //动态获取标签
    public void getDriverLabel(){
        HashMap<String, String> params = new HashMap<>();
        // Role "2" matches the role that addComment sends.
        params.put("role", "2");
         NetUtil.post(EvelEditActivity.this, DataInfo.URL + "commenTags", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    String code = jsonObject.getString("respCode");
                    // Only respCode "0" is parsed; other codes are ignored without a message.
                    if ("0".equals(code)) {
                        try {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<DriverLabelModel>>() {
                            }.getType();
                             List<DriverLabelModel> labelModelList = gson.fromJson(jsonObject.getString("data"), listType);
                            // An empty label list returns before setValue(5), leaving both tag
                            // lists empty and no default rating.
                            if (labelModelList != null && labelModelList.size() == 0) {
                                 return;
                            }
                            // Grade "1" labels go to the satisfied list and grade "2" to the
                            // unsatisfied list; labels with any other grade are dropped.
                            for (DriverLabelModel labelModel : labelModelList) {
                                if (labelModel.grade.equals("1")) {
                                    for (String label : labelModel.list) {
                                        satisfylist.add(new SatisfyBean(label, false));
                                    }
                                }
                                if (labelModel.grade.equals("2")) {
                                    for (String label : labelModel.list) {
                                        unsatisfylist.add(new SatisfyBean(label, false));
                                    }
                                }
                            }
                            // Presets the rider rating to five stars once the labels are in place.
                            driverstar_view.setValue(5);//设置默认五星
                        } catch (Exception e) {
                            Toast.makeText(EvelEditActivity.this, "数据解析错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(EvelEditActivity.this, "数据格式错误！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String response) {
                super.error(response);
                Toast.makeText(getApplicationContext(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
    * 驴评动态生成标签
    * 不满意的时候
    * */
    public void doUnsatisfy(){
        // Picks from the previous grid must not carry over, so the selection, driverTxt and the
        // concatenated text are reset.
        selectedList.clear();
        driverTxt=null;
        driverContent.delete(0, driverContent.length());//先清空再append
        // Clears the flags on the satisfied tags, so a later move back to a high rating shows them
        // unpicked.
        for (int i = 0; i < satisfylist.size(); i++) {
            SatisfyBean coverSatisfyBean = satisfylist.get(i);
            coverSatisfyBean.setFlag(false);//把满意时的标签设置为false
            satisfylist.set(i, coverSatisfyBean);//根据下标写回
        }
        // A new adapter over unsatisfylist replaces the old one; each tag's flag decides what a
        // tap does next.
        MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(unsatisfylist, EvelEditActivity.this);
        evelgridview.setAdapter(myGridViewAdapter);
        evelgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Kept across clicks; after the loop below it holds the last element of selectedList,
            // which is the tag just added.
            SatisfyBean unsatisfyBean;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SatisfyBean initSatisfyBean = unsatisfylist.get(position);
                TextView tv_grid = (TextView) view.findViewById(R.id.tv_gridview);
                // A flagged tag is being unpicked. Its text is cut at its first match in
                // driverContent. Example: picks "A" then "BC" give "ABC"; unpicking "BC" finds
                // index 1 and deletes 1..3, leaving "A".
                if (initSatisfyBean.isFlag()) {//点击变回原来的颜色并且把数据删除
                    initSatisfyBean.setFlag(false);
                    if (selectedList.contains(initSatisfyBean)) {
                        int deleteBeanPosition = selectedList.indexOf(initSatisfyBean);//得到要删除的对象
                        SatisfyBean deleteSatisfyBean = selectedList.get(deleteBeanPosition);
                        selectedList.remove(deleteBeanPosition);
                        String deleteContent = deleteSatisfyBean.getContent();
                        int delLength = deleteContent.length();//计算删除对象字符串的长度（表现在内容长度）
                        int deletePositon = driverContent.toString().indexOf(deleteContent);//删掉评价的内容
                        driverContent = driverContent.delete(deletePositon, deletePositon + delLength);
                        driverTxt=driverContent.toString();
                        tv_grid.setBackground(ContextCompat.getDrawable(EvelEditActivity.this, R.drawable.textbg));
                        tv_grid.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.black3));
                    }
                } else {
                    initSatisfyBean.setFlag(true);
                    selectedList.add(initSatisfyBean);
                    // The loop leaves the last selected entry in unsatisfyBean, which is the tag
                    // appended just above.
                    for (int i = 0; i < selectedList.size(); i++) {
                        unsatisfyBean = selectedList.get(i);
                    }
                    // Texts are appended with no separator, so driverTxt for picks "A" then "BC"
                    // is "ABC".
                    driverTxt=driverContent.append(unsatisfyBean.getContent()).toString();
                    com.tencent.mm.opensdk.utils.Log.i(" driverTxt", driverTxt.toString());
                    changeTextView(tv_grid);//改变TextView的选中样式
                }
                // Writes the same object back at its index; its flag was already changed in place.
                unsatisfylist.set(position, initSatisfyBean);
            }
        });
    }

    //当司机星级很高时动态生成Satisfy的GridView(满意的时候)
    public void doSatisfy() {
        // Same reset as in doUnsatisfy, but here the unsatisfied tags have their flags cleared and
        // the satisfied list drives the grid.
        selectedList.clear();
        driverTxt=null;
        driverContent.delete(0, driverContent.length());//先清空再append
        for (int i = 0; i < unsatisfylist.size(); i++) {
            SatisfyBean unSatisfyBean = unsatisfylist.get(i);
            unSatisfyBean.setFlag(false);
            unsatisfylist.set(i, unSatisfyBean);
        }
        MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(satisfylist, EvelEditActivity.this);
        evelgridview.setAdapter(myGridViewAdapter);
        evelgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            SatisfyBean satisfyBean;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SatisfyBean initSatisfyBean = satisfylist.get(position);
                TextView tv_grid = (TextView) view.findViewById(R.id.tv_gridview);
                // Unpicking works the same way as in doUnsatisfy: the first match of the tag text
                // is removed from driverContent and the cell style is reset.
                if (initSatisfyBean.isFlag()) {//点击变回原来的颜色并且把数据删除
                    initSatisfyBean.setFlag(false);
                    if (selectedList.contains(initSatisfyBean)) {
                        int deleteBeanPosition = selectedList.indexOf(initSatisfyBean);//得到要删除的对象
                        SatisfyBean deleteSatisfyBean = selectedList.get(deleteBeanPosition);
                        selectedList.remove(deleteBeanPosition);
                        String deleteContent = deleteSatisfyBean.getContent();
                        int delLength = deleteContent.length();//计算删除对象字符串的长度（表现在内容长度）
                        int deletePositon = driverContent.toString().indexOf(deleteContent);//删掉评价的内容
                        driverContent = driverContent.delete(deletePositon, deletePositon + delLength);
                        driverTxt=driverContent.toString();
                        tv_grid.setBackground(ContextCompat.getDrawable(EvelEditActivity.this, R.drawable.textbg));
                        tv_grid.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.black3));
                    }
                 } else {
                    initSatisfyBean.setFlag(true);
                    selectedList.add(initSatisfyBean);
                    // Here the picked style is applied before the text is appended; the order has
                    // no effect on the result.
                    changeTextView(tv_grid);
                    for (int i = 0; i < selectedList.size(); i++) {
                        satisfyBean = selectedList.get(i);
                    }
                    // satisfyBean holds the tag just added, because the loop above ends on the
                    // last element of selectedList.
                    driverTxt=driverContent.append(satisfyBean.getContent()).toString();
                    com.tencent.mm.opensdk.utils.Log.i(" driverTxt", driverTxt);
                }
                satisfylist.set(position, initSatisfyBean);
            }
        });
    }

    // 根据星级设置选中标签的样式
    public void changeTextView(TextView tv_grid) {
        // The style follows the current rating: below 3 is the low style, 3–4 the middle, 5 the
        // top. For example, starValue 4 gives textbg2 and statecolor2.
        if(starValue<3){
            tv_grid.setBackground(ContextCompat.getDrawable(EvelEditActivity.this,R.drawable.textbg6));
            tv_grid.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor3));
        }else if(starValue<5){
            tv_grid.setBackground(ContextCompat.getDrawable(EvelEditActivity.this,R.drawable.textbg2));
            tv_grid.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor2));
        }else{
            tv_grid.setBackground(ContextCompat.getDrawable(EvelEditActivity.this,R.drawable.textbg5));
            tv_grid.setTextColor(ContextCompat.getColor(EvelEditActivity.this,R.color.statecolor1));
        }

    }

    //调用拍照接口
    public void ToPhoto() {
        // Sheet position 0 is the camera and position 1 is the album.
        ArrayList<TieBean> lists = new ArrayList<>();
        lists.add(new TieBean("拍照"));
        lists.add(new TieBean("相册"));
        DialogUIUtils.showSheet(this, lists, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {

            @Override
            public void onItemClick(CharSequence text, int position) {
                // Either choice opens a loading dialog. It is closed by handler, by the failure
                // branches of onActivityResult, or by an empty album result.
                dialog = DialogUIUtils.showLoading(EvelEditActivity.this, "", false, true, false, false).show();
                //调用系统相机
                if (position == 0) {
                    // The name is the first five characters of a random UUID plus the epoch
                    // milliseconds, ending in ".png".
                    photoName = UUID.randomUUID().toString().substring(0,5) + System.currentTimeMillis() + ".png";
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to this file instead of
                    // returning a thumbnail; the Uri comes from ImgBitmapUtil.
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, ImgBitmapUtil.getUriForFile(EvelEditActivity.this, new File(photoPath + photoName)));
                    startActivityForResult(camera, CAMERA_CODE);
                }
                //调用相册
                if (position == 1) {
                    // Album picks are capped at 3 minus the pictures already stored for the
                    // current product. For example, 2 stored leaves 1 pick.
                    HashMap<String, String> HaspicturePath = EditProductMap.get(EditProductId);
                    if (HaspicturePath != null && HaspicturePath.size() != 0) {
                        PictureSelectorConfig.initSingleConfig(EvelEditActivity.this, 3 - HaspicturePath.size());
                    } else {
                        PictureSelectorConfig.initSingleConfig(EvelEditActivity.this, 3);
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    //上传图片到阿里云
    public void UpadateAliyunPic(String mPicturePath){
         // The object key is the file name with the folder and the extension removed. For example,
         // "/a/b/photo1.png" gives "photo1". The path needs a '.' after its last '/', or substring
         // throws.
         String objkey=mPicturePath.substring(mPicturePath.lastIndexOf("/")+1,mPicturePath.lastIndexOf("."));
         // The upload result comes back through handler, not as a return value.
         AliyunOSSClientUtil.upPutImage(EvelEditActivity.this,objkey,mPicturePath,handler);
    }

    //动态添加产品列表
    public void addProductList(LinearLayout layProList,List<OrderInfoModel.OrderInfoProduct> productList){
        // Clears the old rows so that calling this again does not duplicate them.
        layProList.removeAllViews();
        for (final  OrderInfoModel.OrderInfoProduct productMdel:productList){
            // Products with isShow 1 get no row, so submit, which walks the rows, never sends
            // them.
            if (productMdel.getIsShow() == 1)
            {
                continue;
            }
            final View view = LayoutInflater.from(EvelEditActivity.this).inflate(R.layout.item_evels, null);
            TextView proname=(TextView)view.findViewById(R.id.proname);
            final TextView proId=(TextView)view.findViewById(R.id.proId);
            ImageView prologo=(ImageView)view.findViewById(R.id.prologo);
            final ImageView ivitemempty=(ImageView)view.findViewById(R.id.ivitemempty);
            final LinearLayout layPhotos=(LinearLayout)view.findViewById(R.id.layPhotos);
            final EditText editcontent=(EditText)view.findViewById(R.id.editcontent);
            final TextView textCount = (TextView) view.findViewById(R.id.textCount);

            Glide.with(EvelEditActivity.this).load(productMdel.getLogo()).apply(ControlActivity.options).into(prologo);//请求图片
            proname.setText(productMdel.getName()+"");
            // proId holds the product id that onClick reads back at submit time.
            proId.setText(productMdel.getId()+"");

            layProList.addView(view);
            //点击添加图片
            ivitemempty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditLayPhotos=(LinearLayout)view.findViewById(R.id.layPhotos);
                    EditProductId=productMdel.getId();
                    // Below Android M the camera permission is granted at install time, so the
                    // sheet opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//版本动态获取权限
                        if (ContextCompat.checkSelfPermission(EvelEditActivity.this,
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EvelEditActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, PERMISSION_2);
                        } else {
                            ToPhoto();
                        }
                    } else {
                        ToPhoto();
                    }

                }
            });
            // The length filter caps input at 100 characters, which keeps the counter at most
            // "100/100".
            editcontent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});//最多只能输入100字符
            editcontent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(TextUtils.isEmpty(editcontent.getText())){
                        textCount.setText("0/100");
                    }else{
                        textCount.setText(editcontent.getText().toString().length()+"/100");
                    }

                }
            });
        }
    }

    //添加已上传图片UI
    public  void  addUpdatePhotos(final  String pictureName){
          // The count is taken before adding and includes the add button. Strip contents of 1, 2,
          // 3 before the first, second and third photo mean the button is hidden once the third
          // photo goes in.
          int childcount=EditLayPhotos.getChildCount();
            final View view= LayoutInflater.from(EvelEditActivity.this).inflate(R.layout.pic_grid_item, null);
            final  ImageView ivitemempty= (ImageView) EditLayPhotos.findViewById(R.id.ivitemempty);
            ImageView pic_iv=(ImageView)view.findViewById(R.id.pic_iv);
            ImageView ivDelete=(ImageView)view.findViewById(R.id.ivDelete);
            final TextView tvId=(TextView)view.findViewById(R.id.tvId);
            // Stores the product id as it was at upload time, so a later delete targets the right
            // product even after EditProductId moves to another row.
            tvId.setText(""+EditProductId);
            // The display URL is the picture name appended to a fixed base address; addItemData
            // stores this same URL.
            String picUrl= "https://comment-pics.example/comment/"+pictureName;
            Glide.with(EvelEditActivity.this).load(picUrl).into(pic_iv);//请求图片
            if(childcount>=3){//最多3张
                ivitemempty.setVisibility(View.GONE);
            }
            // Index 0 puts the new photo at the front of the strip.
            EditLayPhotos.addView(view,0);
            //删除
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Climbs three parents from the delete icon to reach the strip; this depends
                    // on how pic_grid_item is nested.
                    LinearLayout layout = (LinearLayout) v.getParent().getParent().getParent();//向上拿三级
                    layout.removeView(view);
                    // After a removal the strip holds fewer than three photos, so the add button
                    // is shown again.
                    ivitemempty.setVisibility(View.VISIBLE);
                    delItemData(tvId.getText().toString(),pictureName);
                }
            });
            // The loading dialog opened in ToPhoto is closed only after the picture is recorded.
            addItemData(picUrl,pictureName);
            DialogUIUtils.dismiss(dialog);
    }

    //添加商品 数据
    public void addItemData(String picUrl,String pictureName){
        // If the product already has an entry, the picture goes into its inner map; otherwise a
        // new inner map is created. A repeated picture name overwrites its URL.
        if(EditProductMap.size()!=0){
            boolean bool=true;
            for(String proId:EditProductMap.keySet()){
                if (proId.equals(EditProductId)){
                    HashMap<String, String> picturePhotoMap=EditProductMap.get(proId);
                    picturePhotoMap.put(pictureName,""+picUrl);
                    EditProductMap.put(EditProductId,picturePhotoMap);
                    bool=false;//已存在
                    break;
                }
                continue;
            }
            if(bool){//查找不到，新增进去
                HashMap<String, String> picturePhotoMap=new HashMap<>();
                picturePhotoMap.put(pictureName,""+picUrl);
                EditProductMap.put(EditProductId,picturePhotoMap);
            }
        }else{
            HashMap<String, String> picturePhotoMap=new HashMap<>();
            picturePhotoMap.put(pictureName,""+picUrl);
            EditProductMap.put(EditProductId,picturePhotoMap);
        }
        Log.d("String",""+ EditProductMap);
    }

    //删除商品 数据
    public void delItemData(String proId,String pictureName){
        // Removes the picture from the product's inner map. The product key stays even when its
        // map becomes empty; submit skips empty maps.
        for(String proIdKey:EditProductMap.keySet()){
            if (proIdKey.equals(proId)){
                HashMap<String, String> picturePhotoMap=EditProductMap.get(proIdKey);
                for (String picname:picturePhotoMap.keySet()){//遍历图片集合，key为图片默认名称
                    if (picname.equals(pictureName)){
                        // The loop breaks right after the removal, so the key set is never
                        // iterated again after it changes.
                        picturePhotoMap.remove(pictureName); //图片名称为key，不需要更新
                        break;
                    }
                }
                }
        }
        Log.d("String",""+ EditProductMap);

    }

    //upData AliyunPic handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {//获取数据
                Bundle data = msg.getData();
                if (data != null && data.containsKey("state")) {
                    // Only "success" adds the thumbnail; any other state shows a toast and closes
                    // the loading dialog.
                    if (data.getString("state").equals("success")) {
                           addUpdatePhotos(data.getString("pic"));
                    }else{
                        ToastShowImg.showText(EvelEditActivity.this,"图片上传到服务器失败，请重新上传");
                        DialogUIUtils.dismiss(dialog);
                     }
                } else {
                    ToastShowImg.showText(EvelEditActivity.this,"图片上传y有误，请重新上传");
                    DialogUIUtils.dismiss(dialog);
                }
            }catch (Exception ex){
                // Exceptions are only logged; no toast is shown.
                Log.d("EvelEditActivity",ex.getMessage());
            }
        }
    };

    //评论传参
    private void addComment(String driverScore,String shopscore,String jsonArrayData){
        // This loading dialog cannot be cancelled and stays up until the request succeeds or
        // fails.
        dialog  = DialogUIUtils.showLoading(EvelEditActivity.this, "", false, false, false, false).show();
        HashMap<String, String> params = new HashMap<>();
        params.put("role","2");
        params.put("orderCode",orderNo);
        params.put("score",driverScore);//司机星级
        // "label" is sent only when at least one tag is picked.
        if(!TextUtils.isEmpty(driverTxt)) {
            params.put("label", driverTxt);
        }
        params.put("id",id);
        params.put("shopScore",shopscore);//商家星级
        params.put("jsonArray",jsonArrayData);//参数jsonArray
        NetUtil.post(EvelEditActivity.this, DataInfo.URL + "comment", params, new NetUtil.CallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    String code = jsonObject.getString("respCode");
                    // On respCode "0", posts RefundEvent(false) on EventBus, sets result code 0
                    // and finishes; otherwise the server's "msg" is shown.
                    if ("0".equals(code)) {
                        Toast.makeText(EvelEditActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new RefundEvent(false));
                        Intent intent = new Intent();
                        setResult(0, intent);
                        finish();
                    }else{
                        Toast.makeText(EvelEditActivity.this, ""+jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
                // Closes the dialog after both the success and the failure branch.
                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void error(String response) {
                super.error(response);
                DialogUIUtils.dismiss(dialog);
                Toast.makeText(getApplicationContext(), "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSumbit:
                 // Each child of layProList is one product row built by addProductList.
                 int size=layProList.getChildCount();
                 List<HashMap<String ,String>> listProductEalMap=new ArrayList<>();
                 for (int i=0;i<size;i++){
                     HashMap<String ,String> productEvalMap=new HashMap<>();
                     View view=layProList.getChildAt(i);
                     StarView prostar_view=(StarView) view.findViewById(R.id.prostar_view);
                     EditText editcontent=(EditText)view.findViewById(R.id.editcontent);
                     TextView proId=(TextView)view.findViewById(R.id.proId);
                     CheckBox cbIsShowName = (CheckBox) view.findViewById(R.id.isCheckShowName);
                     //参数
                    final  String  product_id=proId.getText().toString();
                     int  starScore=prostar_view.getValue();
                    final  String editxt=editcontent.getText().toString();
                    final int anonymous=cbIsShowName.isChecked()?1:0;//是否匿名
                    //非空判断
                    if(starScore==0){
                        ToastShowImg.showText(EvelEditActivity.this,"请将星级评价完整", ToastShowImg.TYPE_KULIAN);
                        return;
                    }
                    //图片修改判断
                    HashMap<String, String> Haspicture=EditProductMap.get(product_id);
                    if(Haspicture!=null&&Haspicture.size()>0){
                        int index=1;
                        for(String value:Haspicture.values()){
                            productEvalMap.put("pic"+index,value);//图片key为pic1 pic2 pic3
                            index++;
                        }
                    }
                    productEvalMap.put("productId",product_id);
                    productEvalMap.put("score",starScore+"");
                    productEvalMap.put("txt",editxt);//内容
                    productEvalMap.put("anonymous",anonymous+"");
                    listProductEalMap.add(productEvalMap);
                 }
                //驴评来啦
                int driverScore=driverstar_view.getValue();//驴评分值
                 int shopscore=shopStar.getValue();//商家分值
                // A rider score of 1 or 2 needs at least one tag. For example, score 2 with no
                // pick shows the reason toast and stops.
                final  int scoreLimit=3;
                if(driverScore==0){
                    ToastShowImg.showText(EvelEditActivity.this,"请对骑手进行评价", ToastShowImg.TYPE_KULIAN);
                    return;
                }
                if(driverScore<scoreLimit&&TextUtils.isEmpty(driverTxt)){//小于3分时必须取一个
                    ToastShowImg.showText(EvelEditActivity.this,"请选择对骑手不满意的原因", ToastShowImg.TYPE_KULIAN);
                    return;
                }
                final Gson gson=new Gson();
                // The list of product maps is serialized to one JSON array string and sent as
                // "jsonArray".
                final String listMsg =gson.toJson(listProductEalMap);
                // The request is sent from onNegative; onPositive does nothing.
                DialogUIUtils.showAlert(EvelEditActivity.this, "提 示", "确定评价？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {//请求后台
                        addComment(driverScore+"", shopscore+"",listMsg);
                    }
                }).show();

                break;
        }
    }
}

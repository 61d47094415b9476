/*
 * Shows one group-buy product and lets the user share it or start a group order. onCreate reads
 * the product id and group size from the Intent, binds the views and starts a countdown to
 * midnight. loadColl then posts both values to the server and, on a "success" state, fills the
 * banner list, prices, group type, stock, labels and HTML detail from the parsed CollageProModel.
 * The same response sets the fields that later clicks read: sharing builds a mini-program message
 * from name, prices and logo, and the group button forwards shop, product, price, limit and member
 * flag to OrderSubmitCollActivity. Open groups show two per scrolling row, each with a
 * self-starting countdown kept in groupTimers for onDestroy to cancel; a failed request or parse
 * error closes the page with a toast.
 */
package com.talbedor.app.collage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.banner.BannerLayout;
import com.android.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.event.CollHomeEvent;
import com.talbedor.app.fitsystemwindow.UPMarqueeView;
import com.talbedor.app.model.CollOrderGroModel;
import com.talbedor.app.model.CollageLogoModel;
import com.talbedor.app.model.CollageProModel;
import com.talbedor.app.model.ShopPropertyItemModel;
import com.talbedor.app.model.SimpleBannerModel;
import com.talbedor.app.order.OrderSubmitCollActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.utils.WarpLinearLayout;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives every registered view click through onClick and the banner click callback through
 * onBannerClick.
 */
public class CollageProInfoActivity extends BaseActivity implements View.OnClickListener ,OnBannerClickListener<SimpleBannerModel>{

    private BannerLayout collinfoBanner;
    private TextView tvrule,tvCollName,tvbutorigoprice,tvbutgroupprice;
    private TextView tvprice,tvOldprice,tvtimehour,tvtimeminute,tvtimesecond;
    public TextView tvstock,tvtotalNum,tvtypegroup,tvlabelLimit,tvlimittxt;
    public LinearLayout layshare,laymember,layLimit,laySellout;
    public LinearLayout layupview,laybanner,layorigobut,laygroupbut;
    public RecyclerView recyclerView;//拼团菜单
    public ShowCollAdapter showCollAdapter;
    private ImageView ivshare,ivruleimg;
    public ImageView ivmember,ivSell,ivBackHome;
    /**
     * Holds the open groups from the last successful response, assigned from result.orderGroup in
     * loadColl.
     */
    public List<CollOrderGroModel> aorderGroup;

    private WebView webImg;
    /**
     * strresult and isLoadUrl are read only by MyWebViewClient: strresult is handed to the page's
     * loadImg script, and isLoadUrl lets a single URL be reloaded by that client.
     */
    private String strresult="";
    private Boolean isLoadUrl=false;
    /**
     * Counts down to the next midnight; created and started by doCounTTimes and cancelled in
     * onDestroy.
     */
    CountDownTimer mTimer;
    /**
     * One entry per open group shown, appended by initUpSelect; each timer starts itself, so this
     * list is the only handle for cancelling them.
     */
    private List<CountDownTimer> groupTimers=new ArrayList<>();
    private UPMarqueeView upview;                       //滚动团单
    private List<View> views;                           //拼团滚动视图数据
    private WarpLinearLayout layLabel;                  //热卖标签
    public int isMember=1; //判断是否是新会员。0是新会员，1非新会员

    /**
     * Points at the most recently created instance, assigned in onCreate so other classes can
     * reach this page.
     */
    public static CollageProInfoActivity PROINFO;

    public List<SimpleBannerModel> bannerSimpleDatas;//轮播集合

    /**
     * Both come from Intent extras and default to 0 when missing; totalNum is sent in the request,
     * shown as the group size label, put into the share path and forwarded to the order page.
     */
    private int productId,totalNum;
    /**
     * These keep their initial values until a successful response fills them; toShare and the
     * group-buy click read them.
     */
    private String strProName="",strOrigPrice="";
    private String strGroupPrice="",strLogo="";
    private String sshopId="",sproductId="";
    public int nlimit;                                      //开团类型。0：全民团，1：老带新团

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collproinfo_page);
        // Assigned before any view or network work so the static reference is already set when
        // callbacks run.
        PROINFO=this;
        setBaseTitle("拼团详情", (TextView)findViewById(R.id.titleTv), (LinearLayout)findViewById(R.id.layTitle), (ImageView)findViewById(R.id.ivBack));
        // A missing extra gives 0, which is still posted to the server as the product id.
        productId=getIntent().getIntExtra("productId",0);
        totalNum=getIntent().getIntExtra("totalNum",0);
        // initview must run before loadColl because the success callback writes into the views it
        // looks up; it also starts the midnight countdown.
        initview();
        loadColl();
    }

    @Override
    public void initLayout() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All timers are cancelled here so their ticks stop updating views after the page is
        // gone.
        if (showCollAdapter!=null){
            showCollAdapter.cancelAllTimers();
        }
        if (mTimer!=null){
            mTimer.cancel();
        }
        for (CountDownTimer timer:groupTimers){
            timer.cancel();
        }
        groupTimers.clear();
    }

    public void  initview(){
        layupview=(LinearLayout)findViewById(R.id.layupview);
        ivshare=(ImageView)findViewById(R.id.ivshare);
        upview=(UPMarqueeView)findViewById(R.id.upview);
        tvCollName=(TextView)findViewById(R.id.tvCollName);
        webImg=(WebView)findViewById(R.id.webImg);
        ivruleimg=(ImageView)findViewById(R.id.ivruleimg);
        tvprice=(TextView)findViewById(R.id.tvprice);
        tvOldprice=(TextView)findViewById(R.id.tvOldprice);
        tvbutorigoprice=(TextView)findViewById(R.id.tvbutorigoprice);
        tvbutgroupprice=(TextView)findViewById(R.id.tvbutgroupprice);
        layorigobut=(LinearLayout)findViewById(R.id.layorigobut);
        laygroupbut=(LinearLayout)findViewById(R.id.laygroupbut);
        tvtotalNum=(TextView)findViewById(R.id.tvtotalNum);
        tvtypegroup=(TextView)findViewById(R.id.tvtypegroup);
        tvlabelLimit=(TextView)findViewById(R.id.tvlabelLimit);
        tvlimittxt=(TextView)findViewById(R.id.tvlimittxt);
        layLabel=(WarpLinearLayout)findViewById(R.id.layLabel);
        tvrule=(TextView)findViewById(R.id.tvrule);
        tvtimehour=(TextView)findViewById(R.id.tvtimehour);
        tvtimeminute=(TextView)findViewById(R.id.tvtimeminute);
        tvtimesecond=(TextView)findViewById(R.id.tvtimesecond);
        collinfoBanner=(BannerLayout)findViewById(R.id.collinfoBanner);
        laybanner=(LinearLayout)findViewById(R.id.laybanner);
        layshare=(LinearLayout)findViewById(R.id.layshare);
        ivBackHome=(ImageView)findViewById(R.id.ivBackHome);
        ivSell=(ImageView)findViewById(R.id.ivSell);
        laySellout=(LinearLayout)findViewById(R.id.laySellout);
        tvstock=(TextView)findViewById(R.id.tvstock);
        laymember=(LinearLayout)findViewById(R.id.laymember);
        ivmember=(ImageView)findViewById(R.id.ivmember);
        layLimit=(LinearLayout)findViewById(R.id.layLimit);
        tvtotalNum.setText(totalNum+"人团");

        /**
         * 设置图片宽度
         */
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(this, GApp.screenWidth));
        laybanner.setLayoutParams(layoutParams);

        // Same height rule for the rule image, using LinearLayout params for its LinearLayout
        // parent.
        LinearLayout.LayoutParams riplayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, GApp.screenWidth));
        ivruleimg.setLayoutParams(riplayoutParams);

        layorigobut.setOnClickListener(this);
        laygroupbut.setOnClickListener(this);
        ivshare.setOnClickListener(this);
        tvrule.setOnClickListener(this);
        layshare.setOnClickListener(this);
        ivBackHome.setOnClickListener(this);
        // The midnight countdown starts here, independent of whether the product request succeeds.
        doCounTTimes();
    }

    private void loadColl(){
        // The loading dialog is dismissed first in both callbacks, so it never stays up after a
        // reply.
        final Dialog dialog= DialogUIUtils.showLoading (this, "", true, true,false, false).show();
        // Both lists are recreated on each call, so a repeated load starts from empty rows and
        // banner entries.
        views=new ArrayList<>();
        bannerSimpleDatas=new ArrayList<>();
        Map<String,Object> map=new HashMap<>();
        map.put("productId",productId);
        map.put("totalNum",totalNum);
        // Posts productId and totalNum; success and error run the page updates below.
        NetUtil.post(this, DataInfo.URL+"order/new/orderGroupsForProduct",map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                DialogUIUtils.dismiss(dialog);
                try {
                    Gson gson=new Gson();
                    Type typ = new TypeToken<CollageProModel>() {}.getType();
                    // A null or empty body, or any state other than "success", leaves the page as
                    // initview left it, with only the dialog dismissed.
                    if (s!=null && !"".equals(s)){
                        CollageProModel result = gson.fromJson(s, typ);
                        if ("success".equals(result.state)){
                            List<CollageLogoModel> collageLogoMode=result.productLogos;            //商品logo
                            // When no logo list comes back (null or empty), the single productLogo
                            // becomes the only banner entry.
                            if (collageLogoMode!=null && collageLogoMode.size()>0){
                                for (CollageLogoModel model:collageLogoMode){
                                    bannerSimpleDatas.add(new SimpleBannerModel(model.logo,"","","",""));
                                }
                            }else{
                                bannerSimpleDatas.add(new SimpleBannerModel(result.productLogo,"","","",""));
                            }
                            doImgBanner();
                            tvCollName.setText(result.productName+"");
                            tvprice.setText(""+result.groupPrice);
                            tvOldprice.setText("原价¥"+result.originalPrice);
                            // setFlags replaces all paint flags, so only strike-through and
                            // anti-aliasing stay on the old price.
                            tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG  | Paint.ANTI_ALIAS_FLAG);
                            tvbutorigoprice.setText(""+result.originalPrice);
                            tvbutgroupprice.setText(""+result.groupPrice);
                            // Only limit 1 selects the old-brings-new texts; 0 or any other value
                            // shows the open-to-all texts.
                            if (result.limit==1){
                                tvtypegroup.setText("老带新团");
                                tvlabelLimit.setText("老带新团");
                                tvlimittxt.setText("开团后只能新用户参加");
                            }else{
                                tvtypegroup.setText("全民团");
                                tvlabelLimit.setText("全民团");
                                tvlimittxt.setText("开团后新老用户均可参加");
                            }

                            // String concatenation turns a null field into the text "null", so
                            // these fields are never null afterwards; shopId and productId are
                            // assigned without this and can stay null.
                            strLogo=result.productLogo+"";
                            strProName=result.productName+"";
                            strOrigPrice=result.originalPrice+"";
                            strGroupPrice=result.groupPrice+"";
                            nlimit=result.limit;
                            sshopId=result.shopId;
                            sproductId=result.productId;
                            aorderGroup=result.orderGroup;//团单
                            isMember=result.isMember;//用于判断是否是新会员。0时是新会员
                            // A null orderGroup throws here; the catch below then closes the page
                            // with a format-error toast.
                            if (result.orderGroup.size()>0){
                                layupview.setVisibility(View.VISIBLE);
                                initUpSelect(result.orderGroup);
                            }else{
                                layupview.setVisibility(View.GONE);
                            }

                            // The detail WebView is set up and loaded only when the response
                            // carries detail HTML.
                            if (!TextUtils.isEmpty(result.detailHtmlText)){
                                WebSettings settings = webImg.getSettings();
                                settings.setSupportZoom(true);
                                settings.setBuiltInZoomControls(false);
                                // LOAD_NO_CACHE makes each load fetch resources from the network
                                // rather than the WebView cache.
                                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                                settings.setJavaScriptEnabled(true);
                                settings.setDomStorageEnabled(true);
                                settings.setDefaultTextEncodingName("UTF-8");
                                settings.setUseWideViewPort(true);
                                settings.setLoadWithOverviewMode(true);

                                // Returning true after loadUrl keeps link navigation inside webImg
                                // instead of handing the URL to another app.
                                webImg.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        view.loadUrl(url);
                                        return true;
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                    }
                                });

                                // replaceAll treats its first argument as a regex, here a literal,
                                // so every "max-width" becomes "width"; for example
                                // "max-width:100%" becomes "width:100%".
                                String sta = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body style=\"width:100%,overflow:hidden\">"+result.detailHtmlText.replaceAll("max-width","width")+"</body></html>";
                                // Empty base and history URLs; the HTML is given directly with a
                                // UTF-8 encoding.
                                webImg.loadDataWithBaseURL("", sta, "text/html","UTF-8", "");
                            }

                            // The rule image is loaded from a fixed address, whatever the response
                            // contains.
                            Glide.with(CollageProInfoActivity.this).load("https://pic.example/app/notice.png").into(ivruleimg);

                            List<ShopPropertyItemModel> shopPropert=result.shopPropertys;  //属性标签

                            layLabel.removeAllViews();
                            // A null list hides the label row; an empty list leaves it visible
                            // with no labels.
                            if (shopPropert!=null){
                                addLabelView(CollageProInfoActivity.this,layLabel,shopPropert);
                            }else{
                                layLabel.setVisibility(View.GONE);
                            }

                            tvstock.setText(""+result.stock);
                            // Stock 0 shows the sold-out marks and hides the group-buy button;
                            // other values leave the initial visibility as it was.
                            if (result.stock==0){
                                ivSell.setVisibility(View.VISIBLE);
                                laySellout.setVisibility(View.VISIBLE);
                                laygroupbut.setVisibility(View.GONE);
                            }

                            // isMember 0 shows the member badge, hides the group-type row and
                            // prefixes spaces to the product name; any other value shows the
                            // group-type row instead.
                            if (result.isMember==0){
                                laymember.setVisibility(View.VISIBLE);
                                ivmember.setVisibility(View.VISIBLE);
                                layLimit.setVisibility(View.GONE);
                                tvCollName.setText("               "+result.productName);
                            }else{
                                laymember.setVisibility(View.GONE);
                                ivmember.setVisibility(View.GONE);
                                layLimit.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    finish();
                    Toast.makeText(CollageProInfoActivity.this,"格式错误！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String s) {
                super.error(s);
                DialogUIUtils.dismiss(dialog);
                // Any request failure closes the page, so there is no retry here.
                finish();
                Toast.makeText(CollageProInfoActivity.this,"服务器请求失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化滚动信息
     */
    public void initUpSelect(List<CollOrderGroModel> lists){
        // Steps by two so each inflated row holds two groups; with 5 groups rows start at i=0, 2
        // and 4, and the last row hides its second slot.
        for (int i=0,n=lists.size();i<n;i+=2){
            LinearLayout upviewlayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_showcoll, null);
            ImageView ivcapLogo=(ImageView)upviewlayout.findViewById(R.id.ivlogo);
            TextView tvcapName=(TextView)upviewlayout.findViewById(R.id.tvname);
            TextView tvlackNum=(TextView)upviewlayout.findViewById(R.id.tvpernum);
            TextView tvtimes=(TextView)upviewlayout.findViewById(R.id.tvtimes);
            TextView tvbutDo=(TextView)upviewlayout.findViewById(R.id.tvbutdo);

            // Copied into final locals so the click listeners capture the id of their own group.
            final String sorderGroupId = lists.get(i).orderGroupId;
            LinearLayout laycoll=(LinearLayout)upviewlayout.findViewById(R.id.laycoll);
            ImageView ivcapLogo2=(ImageView)upviewlayout.findViewById(R.id.ivlogo2);
            TextView tvcapName2=(TextView)upviewlayout.findViewById(R.id.tvname2);
            TextView tvlackNum2=(TextView)upviewlayout.findViewById(R.id.tvpernum2);
            TextView tvtimes2=(TextView)upviewlayout.findViewById(R.id.tvtimes2);
            TextView tvbutDo2=(TextView)upviewlayout.findViewById(R.id.tvbutdo2);

            Glide.with(this).load(lists.get(i).captainLogo).into(ivcapLogo);
            tvcapName.setText(""+lists.get(i).captainName);
            tvlackNum.setText(""+lists.get(i).remainNum);
            // remainTime is read as whole seconds and multiplied by 1000 for the timer; "90"
            // becomes 90000 ms. A non-numeric value throws NumberFormatException.
            groupTimers.add(new countDownTimer<>((Long.parseLong(lists.get(i).remainTime) * 1000), tvtimes));
            // The second slot is filled only when a group exists at i+1; otherwise its container
            // is hidden.
            if (lists.size()>i+1){
                laycoll.setVisibility(View.VISIBLE);
                final String sorderGroupId2 = lists.get(i+1).orderGroupId;
                Glide.with(this).load(lists.get(i+1).captainLogo).into(ivcapLogo2);
                tvcapName2.setText(lists.get(i+1).captainName);
                tvlackNum2.setText(""+lists.get(i+1).remainNum);
                groupTimers.add(new countDownTimer<>((Long.parseLong(lists.get(i+1).remainTime) * 1000), tvtimes2));
                tvbutDo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent();
                        intent.setClass(CollageProInfoActivity.this,CollageTakeActivity.class);
                        // The group id is parsed with Integer.valueOf only when the button is
                        // clicked, so a non-numeric id throws at click time.
                        intent.putExtra("orderGroupId",Integer.valueOf(sorderGroupId2));
                        startActivity(intent);
                    }
                });
            }else{
                laycoll.setVisibility(View.GONE);
            }

            tvbutDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setClass(CollageProInfoActivity.this,CollageTakeActivity.class);
                    intent.putExtra("orderGroupId",Integer.valueOf(sorderGroupId));
                    startActivity(intent);
                }
            });
            views.add(upviewlayout);
        }
        // The marquee receives the full row list once, after every row is built.
        upview.setViews(views);
    }
    @Override
    public void onClick(View view) {
        // Both share controls lead to the same toShare call.
        switch (view.getId()){
            case R.id.tvrule:
                showRule();
                break;
            case R.id.layshare:
                toShare();
                break;
            case R.id.ivshare:
                toShare();
                break;
            case R.id.ivBackHome:
                Intent intent = new Intent(this, CollageActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing CollageActivity in the task,
                // finishing the activities above it and delivering the intent to onNewIntent
                // instead of creating a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // The event goes out on the default EventBus so any subscriber can react to the
                // return home.
                EventBus.getDefault().post(new CollHomeEvent(true));
                break;
            case R.id.layorigobut:
                // Buying alone only shows a notice; no order page opens.
                ToastShowImg.showText(CollageProInfoActivity.this,"暂未开放单独购买...");
                break;
            case R.id.laygroupbut:
                // Forwards the values stored by loadColl; before a successful response they hold
                // their initial values.
                Intent taintent=new Intent();
                taintent.setClass(CollageProInfoActivity.this, OrderSubmitCollActivity.class);
                taintent.putExtra("nlimit",nlimit);
                taintent.putExtra("sshopId", sshopId);
                taintent.putExtra("sproductId", sproductId);
                taintent.putExtra("sgroupPrice", strGroupPrice);
                taintent.putExtra("totalNum",totalNum);
                taintent.putExtra("isMember",isMember);//判断是不是新会员。0时是新会员
                startActivity(taintent);
                break;
            default:
                break;
        }
    }

    /**
     * Encodes the bitmap as PNG (quality is ignored for lossless PNG) and optionally recycles it
     * afterwards; compress must come before recycle, since a recycled bitmap cannot be drawn or
     * encoded.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 分享
     */
    public void toShare(){
        Log.d("strLogo",""+strLogo);
        // Glide loads the logo asynchronously; the share request is built only once the bitmap
        // arrives, and a failed load sends nothing because no failure callback is overridden.
        Glide.with(this).asBitmap().load(strLogo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (bitmap!=null){//小程序
                    WXMiniProgramObject programObject=new WXMiniProgramObject();
                    programObject.webpageUrl="http://www.qq.com"; // 兼容低版本的网页链接
                    programObject.miniprogramType= WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    programObject.userName="gh_xxxxxxxxxxxx";     // 小程序原始id
                    // Query built from the current fields; productId 12, shop "3" and group size 5
                    // give "/pages/shop/ptproduct?pid=12&sid=3&totalNum=5".
                    programObject.path="/pages/shop/ptproduct?pid="+productId+"&sid="+sshopId+"&totalNum="+totalNum;            //小程序页面路径
                    WXMediaMessage message = new WXMediaMessage(programObject);
                    message.title="拼了就赚了!原价"+strOrigPrice+"的"+strProName+"仅需"+strGroupPrice+"元！！！！";        //自定义标题
                    // The thumbnail is scaled to 200x200 pixels, then encoded and recycled by
                    // bmpToByteArray.
                    Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    message.thumbData=bmpToByteArray(bmp,true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message=message;
                    req.scene=SendMessageToWX.Req.WXSceneSession; //同SendMessageToWX.Req.WXSceneSession

                    // The request goes through the api object held on ControlActivity.
                    ControlActivity.api.sendReq(req);
                }
            }
        });
    }

    @Override
    public void onBannerClick(View view, int position, SimpleBannerModel model) {//轮播事件

    }

    public void doImgBanner(){
    }

    /**
     * 增加热卖标签
     */
    public void addLabelView(Context context, WarpLinearLayout warpLinearLayout, List<ShopPropertyItemModel> proPertyItems){
        warpLinearLayout.removeAllViews();
        for (ShopPropertyItemModel property:proPertyItems){
            View view = LayoutInflater.from(context).inflate(R.layout.item_listitems5, null);
            TextView tname=(TextView)view.findViewById(R.id.tname);
            tname.setText(property.shopProperty);
            warpLinearLayout.addView(view);
        }
    }


    /**
     * 填写须知
     */
    public void showRule(){
        // Inflates the rule layout and shows it centered; the window animation is set on the
        // returned dialog after show, and the close icon dismisses it.
        final  View dialogview=LayoutInflater.from(this).inflate(R.layout.layout_rule,null);
        ImageView ivColse=(ImageView)dialogview.findViewById(R.id.ivColse);
        Dialog sdialog=DialogUIUtils.showCustomAlert(this, dialogview, Gravity.CENTER,true,true).show();
        sdialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sdialog.dismiss();
            }
        });
    }
    /**
     * 倒计时
     */
    public void doCounTTimes(){
       // Ticks every second until midnight. With 5,400,000 ms left: day 0, hour 1, minute 30,
       // second 0.
       mTimer= new CountDownTimer(getEndTime(), 1000){
            @Override
            public void onTick(long l) {
                long day = l / (24 * 60 * 60 * 1000);
                long date = l - day * (24 * 60 * 60 * 1000);
                long hour = (date / (60 * 60 * 1000));
                long hourc = date - hour * (60 * 60 * 1000);
                long minute = hourc / (60 * 1000);
                long minutec = hourc - minute * (60 * 1000);
                long second = minutec / 1000;

                // The hour box shows the computed hour plus 24, so the example above shows 25;
                // minutes and seconds are zero-padded to two digits.
                tvtimehour.setText(""+(hour+24));
                tvtimeminute.setText(String.format("%02d",minute));
                tvtimesecond.setText(String.format("%02d",second));
            }
            @Override
            public void onFinish() {
            }
        };
        mTimer.start();
    }

    private static Long getEndTime(){
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day. At
        // 22:30:00 this returns about 5,400,000 ms.
        c.set(Calendar.HOUR_OF_DAY, 24);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return  c.getTimeInMillis() - System.currentTimeMillis();

    }

    /**
     * Builds hours and minutes text, dropping any zero part: 5,400,000 ms gives "1时30分", 1,800,000
     * gives "30分", and anything under a minute gives an empty string.
     */
    public String doTime(long s){
        String showtime="";
        long hours = s / (60 * 60 * 1000);
        long minutes = (s - hours * (60 * 60 * 1000)) / (60 * 1000);
        if (hours>0){
            showtime+=hours+"时";
        }
        if (minutes>0){
            showtime+=minutes+"分";
        }
        return showtime;
    }
    /**
     * The generic argument is cast to TextView in the constructor, so passing anything else throws
     * ClassCastException when the timer is created.
     */
    public  class countDownTimer<T> extends CountDownTimer {
        private TextView mTextView;

        public countDownTimer(long millisInFuture,T textView) {
            // The timer starts itself in the constructor, so callers only need to create it and
            // keep a reference for cancelling. It ticks once a second.
            super(millisInFuture, 1000);
            mTextView =(TextView)textView;
            start();
        }
        @Override
        public void onTick(long l) {
            //计算出秒数。
            long allSeconds = l / 1000;
            // 3,725,000 ms gives 3725 seconds: hours 1, remainder 125, minutes 2, seconds 5, shown
            // as "剩余：01时02分05秒".
            long hours = allSeconds / (60 * 60);
            long temp = allSeconds % (60 * 60);
            long minutes = temp / 60;
            long seconds = temp % 60;
            mTextView.setText("剩余："+String.format("%02d",hours)+"时"+String.format("%02d",minutes)+"分"+String.format("%02d",seconds)+"秒");
        }

        @Override
        public void onFinish() {
            // Once time runs out the text is replaced with the ended label.
            mTextView.setText("已结束");
        }
    }

    /**
     * 页面加载完成后调用loadImg加载图片
     */

    private class MyWebViewClient extends WebViewClient{

        /**
         * After each page finishes, calls the page's loadImg script with strresult inserted
         * between single quotes.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webImg.loadUrl("javascript:loadImg('"+strresult+"')");
        }

        /**
         * Only the first URL, while isLoadUrl is false, is reloaded through loadUrl; later ones
         * are swallowed, since true is always returned.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isLoadUrl){
                isLoadUrl=true;
                view.loadUrl(url);
            }
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!isLoadUrl){
                isLoadUrl=true;
                view.loadUrl(url);
            }
            super.onPageStarted(view, url, favicon);
        }
    }

}

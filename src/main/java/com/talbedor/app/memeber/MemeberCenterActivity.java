/*
 * Renders the member centre screen from two server calls and routes taps to related screens.
 * onCreate binds the ButterKnife views, registers the WeChat API on ControlActivity, lays the
 * window out behind the status bar, then starts getUserData, which toggles the membership block
 * and the open or renew label, and initView, which looks up the remaining views and fills the
 * privilege grid, coupon strip and product grid from the member show reply. The activity stays
 * registered on EventBus from onCreate to onDestroy so getNewMemeberCoupon can open the new-member
 * coupon dialog, whose buttons lead to GetCouponActivity or post a ShowHomeEvent.
 */
package com.talbedor.app.memeber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.adapter.CouponListAdapterV3;
import com.talbedor.app.adapter.ProductListAdapterV3;
import com.talbedor.app.adapter.VipCenterAdapterV3;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.bean.VipCenterBeanV3;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.DensityUtils;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.activity.OpenMemeberActvityV3;
import com.talbedor.app.v3.event.NavigationBarEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemeberCenterActivity extends Activity implements View.OnClickListener {


    private static String token;


    private ImageView mMylikeBack;
    private CircleImageView mIvlogo;
    private TextView mTvUserName;
    private TextView mTvphone;
    private TextView mMemeberDate;
    private LinearLayout mExclusiveLayout;
    private LinearLayout mMemeberCouponLayout;
    private TextView mRenewTv;
    private LinearLayout mMemeberRenew;
    private LinearLayout mMemeberCoupon;
    private LinearLayout mMemeberAssamble;
    private LinearLayout mCustomService;
    private TextView mMemeberMoney;
    private String pic;
    private String name;
    /**
     * Passed with vipType as extras to OpenMemeberActivity from the tvSubmit case of onClick.
     */
    private int objectId = 0;
    private int vipType = 0;
    private ImageView ivcartlogo;
    private ImageView mIllustrateImg;
    private RecyclerView mCouponRlv;
    private Date parse;
    /**
     * Set by getNewMemeberCoupon before showMemeberCoupon reads it; showMemeberCoupon assumes it
     * is non-null.
     */
    private List<RechargeOrderBean.DataBean.RedpacketsBean> redpacketsBeanList;
    private TextView tvSubmit;
    private LinearLayout memeberProdects;


    private MyProductsAdapter myProductsAdapter;
    private MyRedPacketsAdapter myRedPacketsAdapter;
    private String subheading;
    /**
     * Id of the last product tapped in the product grid, forwarded to GoodsDetailsActivityV3.
     */
    private int specificationsId;
    @BindView(R.id.layout_islogin)
    LinearLayout layoutIslogin;
    @BindView(R.id.member_data)
    TextView memberData;
    @BindView(R.id.vip_money)
    TextView vipMoney;
    @BindView(R.id.tv_vip_open)
    TextView tvVipOpen;
    @BindView(R.id.product_rcy)
    RecyclerView productRcy;
    @BindView(R.id.recy_Service)
    RecyclerView recyService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // Must follow setContentView, since bind looks the annotated views up in the inflated
        // layout, and must precede the requests whose callbacks write to them.
        ButterKnife.bind(this);
        // Keeps the WeChat API handle in a static field of ControlActivity, where other classes
        // can reach it.
        ControlActivity.api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

        ControlActivity.api.registerApp("WX_APP_ID_PLACEHOLDER");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));

        // On API 23 and above the window content is laid out behind the status bar, with stable
        // insets so it does not shift as system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Each reply updates only its own views, so their completion order does not matter.
        getUserData();
        initView();
        // Registration lasts until onDestroy, so getNewMemeberCoupon receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    private void getUserData() {
        HashMap<String, Object> parme = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", parme).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int i, String s1) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<UserInfoV3> model = JSON.parseObject(s, new TypeReference<DataReturnModel<UserInfoV3>>() {
                });
                UserInfoV3 data = model.data;
                // Non-200 codes, a null data object and both failure callbacks leave the
                // membership block and label as inflated.
                if (model.getCode() == 200) {
                    if (data != null) {
                        // isMember 0 hides the member validity block and offers to open
                        // membership; any other value shows it and offers renewal.
                        if (data.getIsMember() == 0) {
                            layoutIslogin.setVisibility(View.GONE);
                            tvVipOpen.setText("立即开通");
                        } else {
                            layoutIslogin.setVisibility(View.VISIBLE);
                            tvVipOpen.setText("立即续费");
                        }
                    }
                }
            }

            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void initView() {

        mMylikeBack = (ImageView) findViewById(R.id.mylike_back);
        mIvlogo = (CircleImageView) findViewById(R.id.ivlogo);
        mTvUserName = (TextView) findViewById(R.id.tvUserName);
        mTvphone = (TextView) findViewById(R.id.tvphone);
        mMemeberDate = (TextView) findViewById(R.id.memeberDate);
        mExclusiveLayout = (LinearLayout) findViewById(R.id.exclusiveLayout);

        ivcartlogo = (ImageView) findViewById(R.id.ivcartlogos);
        mMemeberCouponLayout = (LinearLayout) findViewById(R.id.memeberCouponLayout);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        memeberProdects = (LinearLayout) findViewById(R.id.memeberProdects);//权益

        // This first horizontal manager is replaced when the member show reply arrives.
        mCouponRlv = (RecyclerView) findViewById(R.id.couponRlv);
        mCouponRlv.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCouponRlv.setLayoutManager(manager2);
        // Only these three views send their clicks to onClick from this method.
        mMylikeBack.setOnClickListener(this);
        mExclusiveLayout.setOnClickListener(this);
        mMemeberCouponLayout.setOnClickListener(this);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        HashMap<String, Object> parme = new HashMap<>();

        // Feeds the user name, validity date and monthly price, the avatar and card images, then
        // the privilege, coupon and product lists.
        HttpMoths.getIntance().startServerRequest("/user/personal/menmber/show", parme).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int i, String s1) {
            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<VipCenterBeanV3> model = JSON.parseObject(s, new TypeReference<DataReturnModel<VipCenterBeanV3>>() {
                });
                // Only a 200 reply updates the screen, and its data object is read straight away.
                if (model.getCode() == 200) {
                    VipCenterBeanV3 data = model.data;
                    mTvUserName.setText(data.getUsername());
                    memberData.setText("当前会员有效期至 " + data.getInvalidTime());
                    // Price is shown with a yuan sign and a per-month suffix, e.g. a money value
                    // of 30 shows as ￥30/月.
                    vipMoney.setText("￥" + data.getMoney() + "/月");
                    // Glide is tied to the application context, so these loads are not cancelled
                    // with this activity's lifecycle.
                    Glide.with(GApp.getAppContext())
                            .load(data.getHeadimgurl())
                            .into(mIvlogo);

                    Glide.with(GApp.getAppContext())
                            .load(data.getPic())
                            .into(ivcartlogo);

                    List<VipCenterBeanV3.TMemberPrivilegeListBean> tMemberPrivilegeList = data.getTMemberPrivilegeList();
                    // Privileges appear three per row in a grid.
                    GridLayoutManager layoutManager = new GridLayoutManager(GApp.getAppContext(),3);
                    recyService.setLayoutManager(layoutManager);
                    VipCenterAdapterV3 vipCenterAdapterV3 = new VipCenterAdapterV3(R.layout.vip_center_adapterp_v3, tMemberPrivilegeList);
                    recyService.setAdapter(vipCenterAdapterV3);


                    List<VipCenterBeanV3.TMemberCouponListBean> tMemberCouponList = data.getTMemberCouponList();
                    LinearLayoutManager d = new LinearLayoutManager(GApp.getAppContext());
                    d.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // Swaps in a new horizontal manager, so coupons scroll sideways in one row.
                    mCouponRlv.setLayoutManager(d);
                    CouponListAdapterV3 adapterV3 = new CouponListAdapterV3(R.layout.coupon_list_adapter_v3, tMemberCouponList);
                    mCouponRlv.setAdapter(adapterV3);

                    List<VipCenterBeanV3.MProductListBean> mProductList = data.getMProductList();

                    // Products appear two per row in the default vertical grid.
                    GridLayoutManager layoutManager1 = new GridLayoutManager(getApplicationContext(), 2);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    productRcy.setLayoutManager(layoutManager1);

                    ProductListAdapterV3 productListAdapterV3 = new ProductListAdapterV3(R.layout.product_list_v3, mProductList);
                    productRcy.setAdapter(productListAdapterV3);
                    productListAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped item is looked up by adapter position in the list
                            // captured from this reply, and its id opens the product details with
                            // the fixed productbrowse value 8.
                            specificationsId = mProductList.get(position).getId();
                            Intent intent = new Intent(getApplication(), GoodsDetailsActivityV3.class);
                            intent.putExtra("id", specificationsId);
                            intent.putExtra("productbrowse", 8);
                            startActivity(intent);
                        }
                    });

                }
            }

            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onError() {

            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mylike_back:
                finish();
                break;
            // Clicks on the exclusive block are received but do nothing.
            case R.id.exclusiveLayout:
                break;
            case R.id.memeberCouponLayout:
                // Closes this screen, then posts NavigationBarEvent(0) to the default EventBus for
                // its subscribers.
                finish();
                EventBus.getDefault().post(new NavigationBarEvent(0));
                break;
            //充值
            case R.id.tvSubmit:
                // Opens OpenMemeberActivity with objectId and vipType as extras, which hold their
                // defaults of 0 in this class.
                Intent intent = new Intent(this, OpenMemeberActivity.class);
                intent.putExtra("fatherId", objectId);
                intent.putExtra("viptype", vipType);
                startActivity(intent);
                break;
        }
    }

    /**
     * @param dateString 时间字符串
     * @param pattern    时间格式 默认为yyyy-MM-dd HH:mm:ss
     * @return date，解析失败时为 null
     */
    public static Date parseServerTime(String dateString, String pattern) {
        // A null or empty pattern falls back to the full date-time format, so callers can pass
        // null.
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        // Parsing in GMT+8 makes the returned Date the same instant whatever the device time zone
        // is.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));//设置时区为东八区
        Date date = null;
        try {
            // Any exception, including a null dateString or text not matching the pattern, is
            // swallowed and null is returned; with the default pattern, a string holding only the
            // day part fails and yields null, so callers must check for null.
            date = dateFormat.parse(dateString);
        } catch (Exception e) {

        }
        return date;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Expects redpacketsBeanList to be non-null and non-empty, which getNewMemeberCoupon checks
     * before calling.
     */
    private void showMemeberCoupon() {

        View inflate = View.inflate(this, R.layout.new_memeber_coupon, null);
        Button useCoupon = inflate.findViewById(R.id.useCoupon);
        RelativeLayout rlt = (RelativeLayout) inflate.findViewById(R.id.rlt);
        LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);
        ImageView cancelImg = (ImageView) inflate.findViewById(R.id.cancelImg);
        TextView tvNum = (TextView) inflate.findViewById(R.id.couponNum);
        // The count in the headline is the size of the list, e.g. three entries give 送您3张券.
        tvNum.setText("送您" + redpacketsBeanList.size() + "张券，直接放入您的账户中");
        TextView seeAllCoupon = (TextView) inflate.findViewById(R.id.seeAllCoupon);
        RecyclerView newCouponRlv = (RecyclerView) inflate.findViewById(R.id.newCouponRlv);
        newCouponRlv.setLayoutManager(new LinearLayoutManager(this));
        MyMemeberCouponAdapter adapter = new MyMemeberCouponAdapter(this, redpacketsBeanList);
        newCouponRlv.setAdapter(adapter);
        // The scrolling area is as wide as the dialog and GApp.screenHeight minus 260 tall,
        // converted by dp2px; with a screenHeight of 800 that is dp2px(540).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, GApp.screenHeight - 260));
        rlt.setLayoutParams(layoutParams);
        //初始化dialog
        final Dialog centerDialog = DialogUIUtils.showCustomAlert(this, inflate, Gravity.CENTER, true, false).show();
        centerDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // Both the see-all link and tapping a coupon row open GetCouponActivity and close the
        // dialog.
        seeAllCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MemeberCenterActivity.this, GetCouponActivity.class));
                DialogUIUtils.dismiss(centerDialog);
            }
        });
        useCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a ShowHomeEvent with true and leaves the dialog open and this screen
                // running.
                EventBus.getDefault().post(new ShowHomeEvent(true));

            }
        });
        adapter.setOnItemCliceListener(new MyMemeberCouponAdapter.OnItemClickListener() {
            @Override
            public void onclik(int position) {
                Intent intent = new Intent(MemeberCenterActivity.this, GetCouponActivity.class);
                startActivity(intent);
                DialogUIUtils.dismiss(centerDialog);
            }
        });
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(centerDialog);
            }
        });
    }

    /**
     * Rebuilds the privilege row from scratch on each call, clearing old items first so repeated
     * calls do not append duplicates.
     */
    public void addPrivileges(List<MemeberInfoBean.DataBean.PrivilegesBean> privileges) {
        memeberProdects.removeAllViews();
        for (MemeberInfoBean.DataBean.PrivilegesBean bean : privileges) {
            // Inflated without a parent so the layout params set below are the ones used.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.privileges_item, null, false);
            ImageView img = (ImageView) layout.findViewById(R.id.memProImg1);
            TextView tv = (TextView) layout.findViewById(R.id.memProName1);
            // An empty or null logo skips the image load, leaving the icon as in the inflated item
            // layout.
            if (!TextUtils.isEmpty(bean.getLogo())) {
                Glide.with(this).load(bean.getLogo()).into(img);
            }
            // Concatenating with an empty string makes a null name show the text null instead of
            // an empty label.
            tv.setText(bean.getName() + "");
            // Weight 1 with wrap-content size makes each item take an equal share of the parent's
            // spare space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f);
            layout.setLayoutParams(layoutParams);
            memeberProdects.addView(layout);
        }
    }

    /**
     * Delivered on the main thread, so the dialog can be built directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewMemeberCoupon(NewMemeberCouponBean newMemeberCouponBean) {
        // The list is stored even when memeberFlag is false; the dialog appears only when the flag
        // is set and the list has at least one entry.
        redpacketsBeanList = newMemeberCouponBean.getRedpacketsBeanList();
        if (newMemeberCouponBean.memeberFlag) {
            if (null != redpacketsBeanList && redpacketsBeanList.size() > 0) {
                showMemeberCoupon();
            }
        }

    }


    @OnClick(R.id.tv_vip_open)
    public void onViewClicked() {
        // Membership opening or renewal goes to OpenMemeberActvityV3 whatever the current member
        // state.
        startActivity(new Intent(this, OpenMemeberActvityV3.class));
    }
}

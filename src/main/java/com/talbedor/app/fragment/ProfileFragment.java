/*
 * Builds the profile tab: an account header with balances, coupon count and membership badge, a
 * server-driven menu list, an activity banner and a one-off coupon pop-up. When the view is
 * created it starts four independent requests: personal info, the menu list, the coupon pop-up and
 * the presenter's banner list. Each request fills its own views in its callback and skips UI work
 * once the view is gone. Login state is the shared static GlobalVariable.TOKEN_VALID, which is
 * written by the personal-info response and by logout. Most click handlers read that flag to
 * choose between opening a page and sending the user to LoginActivity through the host's
 * FragmentListener. Sticky RefreshMessage events, received only between onStart and onStop, re-run
 * the requests.
 */
package com.talbedor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.WebActivity;
import com.talbedor.app.intentpage.SelectPayCodeActivity;
import com.talbedor.app.bean.UserInfoV3;
import com.talbedor.app.eventBus.RefreshMessage;
import com.talbedor.app.joinUs.RecruitmentRiderActivity;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.AppBarStateChangeListener;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.CircleImageView;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.DensityUtil;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.activity.CouponV3Activity;
import com.talbedor.app.v3.activity.IntegralActivityV3;
import com.talbedor.app.v3.activity.MemberCenterV3Activity;
import com.talbedor.app.v3.activity.MoneyActivityV3;
import com.talbedor.app.v3.activity.OrderTabActivityV3;
import com.talbedor.app.v3.activity.SettingActivityV3;
import com.talbedor.app.v3.adapter.TitleContentAdapterV3;
import com.talbedor.app.v3.adapter.TitleListAdapterV3;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.PersonalListBean;
import com.talbedor.app.v3.bean.model.PersonalListModelV3;
import com.talbedor.app.v3.bean.model.PopUpInfoVOModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.CommonBalanceMoney;
import com.talbedor.app.v3.presenter.ProfilePresenter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProfilePresenter.ProfileView so the presenter can hand the banner data back through
 * showPersonList once its request completes.
 */
public class ProfileFragment extends Fragment implements ProfilePresenter.ProfileView {
    @BindView(R.id.title_list)
    RecyclerView titleList;
    /**
     * Assigned by ButterKnife.bind in onCreateView and released in onDestroyView, so bound views
     * are valid only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Created in onCreate and given this view before onCreateView calls showPersonList, so the
     * callback target exists before the first request is made.
     */
    private ProfilePresenter mPresenter;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.offline_balance_tv)
    TextView offlineBalanceTv;
    @BindView(R.id.offline_integral_tv)
    TextView offlineIntegralTv;
    @BindView(R.id.vip_tag_iv)
    ImageView vipTagIv;
    @BindView(R.id.profile_nicker_name_tv)
    TextView profileNickerNameTv;
    @BindView(R.id.profile_logo_iv)
    CircleImageView profileLogoIv;
    @BindView(R.id.profile_logo_iv1)
    CircleImageView profileLogoIv1;
    @BindView(R.id.profile_phone_tv)
    TextView profilePhoneTv;
    @BindView(R.id.coupon_num_tv)
    TextView couponNumTv;
    @BindView(R.id.profile_sign_action)
    Button profileSignAction;
    @BindView(R.id.header_view)
    ConstraintLayout headerView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnNetwork)
    TextView btnNetwork;
    @BindView(R.id.latoutNetwork)
    ConstraintLayout latoutNetwork;
    @BindView(R.id.activity_layout)
    LinearLayout activityLayout;
    @BindView(R.id.profile_pay_code_ly)
    LinearLayout profilePayCodeLy;
    @BindView(R.id.Layout_store)
    LinearLayout LayoutStore;

    @BindView(R.id.profile_order_all_ly)
    LinearLayout profileOrderAllLy;
    @BindView(R.id.profile_order_unpaid_ly)
    LinearLayout profileOrderUnpaidLy;
    @BindView(R.id.profile_order_ongoing_ly)
    LinearLayout profileOrderOngoingLy;
    @BindView(R.id.profile_order_comment_ly)
    LinearLayout profileOrderCommentLy;
    @BindView(R.id.profile_order_service_ly)
    LinearLayout profileOrderServiceLy;
    @BindView(R.id.activity_banner)
    Banner activityBanner;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.child_order_all_ly)
    LinearLayout childOrderAllLy;
    @BindView(R.id.child_order_unpaid_ly)
    LinearLayout childOrderUnpaidLy;
    @BindView(R.id.child_order_ongoing_ly)
    LinearLayout childOrderOngoingLy;
    @BindView(R.id.child_order_comment_ly)
    LinearLayout childOrderCommentLy;
    @BindView(R.id.child_order_service_ly)
    LinearLayout childOrderServiceLy;
    @BindView(R.id.profile_vip_ly) ImageView profileVipLy;
    @BindView(R.id.tv_time_limit) TextView tvTimeLimit;
    @BindView(R.id.Layout_ty) LinearLayout LayoutTy;
    /**
     * Bound under the id linearLayout; clicks on it go to the same settings-or-login branch as the
     * avatar and the nickname.
     */
    @BindView(R.id.linearLayout) LinearLayout profilePhoneInfoLy;

    /**
     * Holds the last parsed personal info. titleData reads it to choose the expiry text, so the
     * result depends on which of the two responses arrives first.
     */
    UserInfoV3 userInfoV3;
    /**
     * Taken from the host activity by a cast in onCreateView, so the host must implement
     * FragmentListener or that cast throws ClassCastException.
     */
    private FragmentListener fragmentListener;
    /**
     * Makes sure CartMessage is posted only on the first successful personal-info response per
     * login. Logout sets it back to true so the next login posts it again.
     */
    private boolean eventCount = true;
    /**
     * The coupon pop-up is built once, on first use, and reused afterwards. The text views below
     * are looked up once from its custom view and then refilled on each show.
     */
    MaterialDialog materialDialog2PopUp;
    TextView tvTitlePopUp, tvContentPopUp, tvRangePopUp, tvNumPopUp;
    LinearLayout layoutCancelPopUp;

    @BindView(R.id.rl_kf_pro)
    LinearLayout llCustomerPro;
    /**
     * Tracks whether the customer-service panel is open. It is toggled by menu button type "12"
     * and cleared by every path that hides the panel.
     */
    boolean isShowCustomer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ProfilePresenter(getActivity());
        mPresenter.setView(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pads the top view by the status bar height so the header content is not drawn under the
        // status bar.
        StatusBarUtil.setPaddingSmart(getContext(), view.findViewById(R.id.top_view));
        // The toolbar is visible only while the app bar is fully collapsed and invisible while it
        // is fully expanded. Intermediate states leave its visibility as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbar.setVisibility(View.INVISIBLE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Must run before titleData, because titleData passes this listener to the menu adapter.
        fragmentListener = (FragmentListener) getActivity();
        // initView resets the header to logged-out placeholders first, so the async responses that
        // follow can overwrite them. If a request fails, the placeholders remain.
        initView();
        initData();
        titleData();
        // The coupon pop-up request runs on every view creation. The dialog itself refuses to
        // stack because it is shown only while not already showing.
        showRedCouponDialog();

        mPresenter.showPersonList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart can run repeatedly. Registering here means a
        // sticky RefreshMessage posted while the fragment was stopped is delivered when it starts
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMessage message) {
        if (message.getMessageType() == 0) {
            titleData();
            initData();
        }
        if (message.isShowCouponRedDialog()) {
            showRedCouponDialog();
        }
    }

    /**
     * Puts every header field back to the logged-out look. It is used at view creation, when the
     * personal-info request returns a non-200 code, and after a successful logout.
     */
    private void initView() {
        profileNickerNameTv.setText("请登录");
        profilePhoneTv.setText("");
        offlineIntegralTv.setText("---");
        balanceTv.setText("---");
        offlineBalanceTv.setText("---");
        couponNumTv.setText("---");
        vipTagIv.setVisibility(View.INVISIBLE);
        Glide.with(getActivity()).load(R.mipmap.im_ql).into(profileLogoIv1);
        Glide.with(getActivity()).load(R.mipmap.im_ql).into(profileLogoIv);
        Glide.with(getActivity()).load(R.drawable.ic_phone_iphone_black_24dp).into(phone);

        llCustomerPro.setClickable(true);
        // Returning true consumes every touch that reaches the panel itself. Taps on its empty
        // area therefore do not fall through to the views behind it, while its child buttons still
        // receive their own clicks first.
        llCustomerPro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Loads the personal info. A 200 code marks the user as logged in and fills the header; any
     * other code marks the user as logged out, clears the stored preferences and resets the
     * header.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/personal/personal/show", params).subscribe(new BaseServer() {


            @Override
            public void onResponse(String response, int code, String msg) {
                if (code == 200) {
                    // The flag is set before the getView check, so login state is updated even
                    // when the view has already been destroyed.
                    GlobalVariable.TOKEN_VALID = true;
                    if (getView() == null) return;
                    profileSignAction.setText("退出");
                    // Tells cart subscribers about the login only once per login. Later refreshes
                    // from RefreshMessage do not repost it.
                    if (eventCount) {
                        EventBus.getDefault().post(new CartMessage());
                        eventCount = false;
                    }
                    phone.setVisibility(View.VISIBLE);
                    Type type = new TypeToken<DataReturnModel<UserInfoV3>>() {
                    }.getType();
                    DataReturnModel<UserInfoV3> jsonStr = new Gson().fromJson(response, type);
                    userInfoV3 = jsonStr.getData();
                    // When data is null, the button already reads logout but the header keeps its
                    // placeholders.
                    if (userInfoV3 == null) return;
                    // Saves name, phone and avatar URL to preferences. The customer-service click
                    // reads these back to identify the user.
                    SpUtil.putString(getActivity(), "user_name", userInfoV3.getUsername());
                    SpUtil.putString(getActivity(), "user_tel", userInfoV3.getTel());
                    SpUtil.putString(getActivity(), "user_logo", userInfoV3.getPicUrl());

                    // An empty name or phone leaves whatever text the view already shows, which is
                    // the initView placeholder on a fresh view.
                    if (!TextUtils.isEmpty(userInfoV3.getUsername())) {
                        profileNickerNameTv.setText(userInfoV3.getUsername());
                    }
                    if (!TextUtils.isEmpty(userInfoV3.getTel())){
                        profilePhoneTv.setText(userInfoV3.getTel());
                    }

                    offlineIntegralTv.setText(userInfoV3.getIntegral() + "");

                    balanceTv.setText(String.valueOf(userInfoV3.getCommonBalance()));
                    if (!TextUtils.isEmpty(String.valueOf(userInfoV3.getCommonBalance()))){
                        // Posted as a sticky event, so subscribers that register later still
                        // receive the most recent balance.
                        EventBus.getDefault().postSticky(new CommonBalanceMoney(userInfoV3.getCommonBalance()));
                    }

                    offlineBalanceTv.setText(String.valueOf(userInfoV3.getShopBalance()));
                    couponNumTv.setText(String.valueOf(userInfoV3.getNum()));
                    // Writes the membership expiry. titleData may overwrite this text with its own
                    // rule, depending on which response arrives last.
                    if (userInfoV3 != null && !TextUtils.isEmpty(userInfoV3.getInvalidTime())) {
                        tvTimeLimit.setText(userInfoV3.getInvalidTime() + "到期");
                    }

                    if (!TextUtils.isEmpty(userInfoV3.getPicUrl())) {
                        Glide.with(getActivity()).load(userInfoV3.getPicUrl()).into(profileLogoIv);
                        Glide.with(getActivity()).load(userInfoV3.getPicUrl()).into(profileLogoIv1);
                    }
                    // Member level 1 and level 2 each load a different badge image into the same
                    // view, cached on disk. Any other value removes the badge from the layout.
                    if (userInfoV3.getIsMember() == 1) {
                        vipTagIv.setVisibility(View.VISIBLE);
                        Glide.with(GApp.getAppContext()).load("https://images.example/mall/4c9491d7-ad06-41ab-a86e-903530bbd6ed.png")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(vipTagIv);
                    } else if (userInfoV3.getIsMember() == 2) {
                        Glide.with(GApp.getAppContext()).load("https://images.example/mall/c257f412-5084-4f8e-8ef6-8bba22f031d2.png")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(vipTagIv);
                        vipTagIv.setVisibility(View.VISIBLE);
                    } else {
                        vipTagIv.setVisibility(View.GONE);
                    }
                } else {
                    // Any non-200 code is treated as a lost session. Clearing preferences also
                    // removes the saved name, phone and logo.
                    GlobalVariable.TOKEN_VALID = false;

                    SpUtil.clear(GApp.getAppContext());
                    if (getView() == null) return;
                    profileSignAction.setText("登录");
                    initView();
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });

    }

    /**
     * Asks the server for a pop-up of type 1. The result is read only in onSuccess, and the dialog
     * opens only when the parsed code is 200 and data is present.
     */
    public void showRedCouponDialog() {
        HttpMoths.getIntance().startServerRequests("/user/category/popUp?type=1").subscribe(new BaseServer() {
            @Override
            public void onResponse(String response, int code, String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<PopUpInfoVOModelV3> dataReturnModel = JSON.parseObject(s, new TypeReference<DataReturnModel<PopUpInfoVOModelV3>>() {
                });
                if (dataReturnModel == null) return;
                if (dataReturnModel.getCode() != 200) return;
                PopUpInfoVOModelV3 popUpInfo = dataReturnModel.getData();
                if (popUpInfo != null) {
                    dialogShow2PopUp(popUpInfo);
                }
            }
        });
    }

    /**
     * Shows the coupon pop-up. A call made while the dialog is already showing does nothing, so
     * the texts from the first pop-up stay until it is dismissed.
     */
    public void dialogShow2PopUp(PopUpInfoVOModelV3 popUpInfo) {
        if (materialDialog2PopUp == null) {
            MaterialDialog.Builder ruleDialog = new MaterialDialog.Builder(getActivity()).canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_home_coupon_layout, false);
            materialDialog2PopUp = ruleDialog.build();

            // A transparent window background lets the custom layout's own shape show instead of
            // the dialog's default frame.
            materialDialog2PopUp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            layoutCancelPopUp = (LinearLayout) materialDialog2PopUp.getView().findViewById(R.id.layout_cancel);
            tvRangePopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_range);
            tvContentPopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_content);
            tvNumPopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_num);
            tvTitlePopUp = (TextView) materialDialog2PopUp.getView().findViewById(R.id.tv_title);
            ImageView ivCancel = (ImageView) materialDialog2PopUp.getView().findViewById(R.id.iv_cancel);
            // The close icon only dismisses. Because the dialog cannot be cancelled by touching
            // outside, the icon and the coupon area are the in-dialog ways to close it.
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (materialDialog2PopUp != null) {
                        materialDialog2PopUp.dismiss();
                    }
                }
            });
        }
        if (materialDialog2PopUp != null && !(materialDialog2PopUp.isShowing())) {

            // Removes trailing zeros without switching to exponent form. For example, 100.00
            // becomes 1E+2 after stripTrailingZeros and toPlainString renders it as 100, while
            // 10.50 becomes 10.5.
            tvNumPopUp.setText("" + (new BigDecimal(popUpInfo.getMoney()).stripTrailingZeros().toPlainString()));
            tvRangePopUp.setText(popUpInfo.getRange());
            tvContentPopUp.setText(popUpInfo.getName());
            tvTitlePopUp.setText(popUpInfo.getPopName());

            // The listener is set again on every show. Tapping the area opens the coupon list and
            // then dismisses the dialog.
            layoutCancelPopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), CouponV3Activity.class);
                    startActivity(intent);
                    if (materialDialog2PopUp != null) {
                        materialDialog2PopUp.dismiss();
                    }
                }
            });
            materialDialog2PopUp.show();
        }


    }

    /**
     * Loads the server-defined menu list. A 200 code hides the network-error layout, sets the VIP
     * image and expiry text, and rebuilds the menu adapter. Other codes change nothing.
     */
    private void titleData() {
        Map<String, Object> params = new HashMap<>();

        HttpMoths.getIntance().startServerRequest("/user/personal/personal/list", params).subscribe(new BaseServer() {

            @Override
            public void onResponse(String s, int i, String s1) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onSuccess(String s) {
                if (getView() == null) return;
                DataReturnModel<PersonalListModelV3> jsonStr = JSON.parseObject(s, new TypeReference<DataReturnModel<PersonalListModelV3>>() {
                });
                PersonalListModelV3 listBean = jsonStr.getData();
                if (jsonStr.getCode() == 200) {
                    latoutNetwork.setVisibility(View.GONE);
                    if (listBean != null) {
                        // Expiry text is set only when a VIP picture exists. It prefers the user's
                        // invalidTime when the personal info is already loaded; otherwise it uses
                        // the server tips, which initData may later replace.
                        if (!TextUtils.isEmpty(listBean.getPic())) {
                            Glide.with(getContext()).load(listBean.getPic()).into(profileVipLy);
                            if (userInfoV3 != null && !TextUtils.isEmpty(userInfoV3.getInvalidTime())) {
                                tvTimeLimit.setText(userInfoV3.getInvalidTime() + "到期");
                            }else {
                                tvTimeLimit.setText(listBean.getTips());
                            }
                        }
                        // A new layout manager and adapter are created on each successful load, so
                        // a refresh replaces the whole list instead of merging into it. An empty
                        // list leaves the previous adapter in place.
                        if (listBean.getNewCenterInfoList() != null && listBean.getNewCenterInfoList().size() > 0) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            titleList.setLayoutManager(layoutManager);
                            List<PersonalListModelV3.CenterDtoListBean> centerDtoList = listBean.getNewCenterInfoList();
                            TitleListAdapterV3 adapter = new TitleListAdapterV3(R.layout.item_titlelist, centerDtoList);
                            adapter.setFragmentListener(fragmentListener);
                            adapter.setTitleContentListener(new TitleContentAdapterV3.TitleContentListener() {
                                @Override
                                public void doByType(String buttonType) {
                                    // Only button type "12" is handled here. It flips the
                                    // customer-service panel between shown and hidden, keeping
                                    // isShowCustomer in step with the view.
                                    if ("12".equals(buttonType)) {
                                        if (isShowCustomer) {
                                            isShowCustomer = false;
                                            llCustomerPro.setVisibility(View.GONE);
                                        }else{
                                            isShowCustomer = true;
                                            llCustomerPro.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                            titleList.setAdapter(adapter);
                        }
                        listBean.getMhomeConfig();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Network callbacks that arrive after this skip the
        // bound fields.
        unbinder.unbind();
    }

    @OnClick({R.id.profile_order_all_ly, R.id.profile_order_unpaid_ly, R.id.profile_order_ongoing_ly,
            R.id.profile_order_comment_ly, R.id.profile_order_service_ly, R.id.profile_nicker_name_tv,
            R.id.profile_sign_action,
            R.id.profile_logo_iv, R.id.coupon_ly, R.id.profile_pay_code_ly, R.id.Layout_store, R.id.profile_vip_ly, R.id.Layout_ty, R.id.profile_driver_get_ly, R.id.btnNetwork,
            R.id.linearLayout, R.id.Layout_offline_integral, R.id.tv_customer_lxkf, R.id.tv_customer_tel, R.id.tv_customer_cancel})
    public void onViewClicked(View view) {
        // Prepared up front for the order cases, which only differ in the tab_index extra: 0 for
        // all orders, 1 for unpaid, 2 for ongoing, 3 for review and 4 for after-sales.
        Intent intent = new Intent(getActivity(), OrderTabActivityV3.class);
        switch (view.getId()) {
            // The gated cases follow one pattern. With a valid login they open the target page;
            // otherwise they ask the host to start LoginActivity with request code 0.
            case R.id.Layout_offline_integral:
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(getActivity(), IntegralActivityV3.class));
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.linearLayout:
            case R.id.profile_logo_iv:
            case R.id.profile_nicker_name_tv:
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(getActivity(), SettingActivityV3.class));

                } else {
                    fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.profile_vip_ly:
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(getActivity(), MemberCenterV3Activity.class));
                }else{
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.profile_pay_code_ly: //付款码
                if (GlobalVariable.TOKEN_VALID) {
                    startActivity(new Intent(getActivity(), SelectPayCodeActivity.class));

                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.Layout_store:
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intentTTQ = new Intent(getContext(), MoneyActivityV3.class);
                    // The store balance opens MoneyActivityV3 with type 2, and the Layout_ty entry
                    // below opens it with type 1.
                    intentTTQ.putExtra("type", 2);
                    startActivity(intentTTQ);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.Layout_ty:
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intentTTB = new Intent(getContext(), MoneyActivityV3.class);
                    intentTTB.putExtra("type", 1);
                    startActivity(intentTTB);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.profile_order_all_ly:
                if (GlobalVariable.TOKEN_VALID) {
                    intent.putExtra("tab_index", 0);
                    startActivity(intent);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.profile_order_unpaid_ly:
                if (GlobalVariable.TOKEN_VALID) {
                    intent.putExtra("tab_index", 1);
                    startActivity(intent);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.profile_order_ongoing_ly:
                if (GlobalVariable.TOKEN_VALID) {
                    intent.putExtra("tab_index", 2);
                    startActivity(intent);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.profile_order_comment_ly:
                if (GlobalVariable.TOKEN_VALID) {
                    intent.putExtra("tab_index", 3);
                    startActivity(intent);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.profile_order_service_ly:
                if (GlobalVariable.TOKEN_VALID) {
                    intent.putExtra("tab_index", 4);
                    startActivity(intent);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.btnNetwork:
                // Retries only the menu list, not the personal info or banner.
                titleData();
                break;
            case R.id.profile_driver_get_ly:
                // Starts WebActivity with extra i set to 2, then starts RecruitmentRiderActivity
                // right after it, without checking login.
                Intent intent2 = new Intent(getContext(), WebActivity.class);
                intent2.putExtra("i", 2);
                startActivity(intent2);
                Intent intent1 = new Intent(getContext(), RecruitmentRiderActivity.class);
                startActivity(intent1);
                break;
            // Logs out through the server when logged in, otherwise opens login. Only a 200
            // response changes state; every failure callback is empty, so the user stays logged
            // in.
            case R.id.profile_sign_action:
                if (GlobalVariable.TOKEN_VALID) {
                    Map<String, Object> params = new HashMap<>();

                    HttpMoths.getIntance().startServerRequest("/user/user/logout", params).subscribe(new BaseServer() {
                        @Override
                        public void onResponse(String response, int code, String msg) {
                            if (code == 200) {
                                GlobalVariable.TOKEN_VALID = false;
                                // Resetting this lets the next successful personal-info load post
                                // CartMessage again. The CartMessage posted here tells cart
                                // subscribers about the logout.
                                eventCount = true;

                                EventBus.getDefault().post(new CartMessage());
                                SpUtil.clear(GApp.getAppContext());
                                if (getView() == null) return;
                                phone.setVisibility(View.GONE);
                                profileSignAction.setText("登录");
                                initView();
                            }
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFailed(String msg) {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }
                    });
                } else {
                    fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.coupon_ly:
                // The coupon list opens without a login check and replaces the prepared order
                // intent.
                intent = new Intent(getActivity(), CouponV3Activity.class);
                startActivity(intent);
                break;
            case R.id.tv_customer_lxkf:
                // Uses the values saved by initData. Each of the three customer-service buttons
                // closes the panel and clears isShowCustomer, so the next type-12 tap opens it
                // again.
                String userLogo = SpUtil.getString(getActivity(), "user_logo");
                String userName = SpUtil.getString(getActivity(), "user_name");
                String tel = SpUtil.getString(getActivity(), "user_tel");
                CustomerServiceUtils.goToCustomerService(getActivity(), userLogo, userName, tel, "个人页");
                isShowCustomer = false;
                llCustomerPro.setVisibility(View.GONE);
                break;
            case R.id.tv_customer_tel:
                DataInfo.doPone(getActivity(), "4000000000");
                isShowCustomer = false;
                llCustomerPro.setVisibility(View.GONE);
                break;
            case R.id.tv_customer_cancel:
                isShowCustomer = false;
                llCustomerPro.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Banner adapter over image URLs. Each page is a full-size ImageView cropped to fill, and the
     * image is loaded with 10 dp rounded corners converted to pixels for the current screen.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ViewHolder> {

        public ImageAdapter(List<String> mDatas) {
            super(mDatas);
        }

        //创建ViewHolder
        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        //绑定数据
        @Override
        public void onBindView(ViewHolder holder, String data, int position, int size) {
            RequestOptions options = new RequestOptions().fitCenter();
            options = options.transform(new RoundedCorners(DensityUtil.dp2px(getActivity(), 10)));
            Glide.with(getActivity())
                    .load(data)
                    .apply(options)
                    .into(holder.imageView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    // Converts the config beans to HomeDataItem through a JSON round trip
    private <T> List<HomeDataItem> getHomeDataItemList(List<T> list) {
        // Returns null for a null or empty list. Otherwise only properties whose JSON names match
        // HomeDataItem carry over, and list order is kept, so index i still refers to the same
        // config.
        if (list != null && list.size() > 0) {
            String json = new Gson().toJson(list);
            Type type = new TypeToken<List<HomeDataItem>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    @Override
    public void showPersonList(DataReturnModel<PersonalListBean> jsonStr) {
        if (getView() == null) return;
        if (jsonStr.getCode() == 200) {
            PersonalListBean bean = jsonStr.getData();
            List<PersonalListBean.MhomeConfigsBean> mhomeConfigs = bean.getMhomeConfigs();
            if (mhomeConfigs != null && mhomeConfigs.size() > 0) {
                List<HomeDataItem> homeDataItems = getHomeDataItemList(mhomeConfigs);
                // The URLs are collected in the same order as homeDataItems, so the click position
                // indexes both lists. For example, the third page maps to homeDataItems.get(2).
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < mhomeConfigs.size(); i++) {
                    urls.add(mhomeConfigs.get(i).getPic());
                }
                activityBanner.setAdapter(new ImageAdapter(urls));
                activityBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (GlobalVariable.TOKEN_VALID) {
                            // Marks the clicked config as clicked before handing the converted
                            // item to the jump helper. Logged-out users are sent to login instead.
                            bean.getMhomeConfigs().get(position).setTypeClick(1);
                            AppDataTypeJumpUtils.handleHomeDataJump(getActivity(), homeDataItems.get(position));
                        } else if (fragmentListener != null) {
                            fragmentListener.startFragmentForResult(0, new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
                activityBanner.setVisibility(View.VISIBLE);
            } else {
                activityBanner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment, for example when switching tabs, closes the customer-service panel
        // so it is not still open when the fragment is shown again.
        if (hidden) {//变为不显示的时候的处理
            isShowCustomer = false;
            llCustomerPro.setVisibility(View.GONE);
        }
    }

}

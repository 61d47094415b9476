/*
 * Shows a list of coupons in one of two modes chosen by the source argument. Mode 0 is the
 * personal-center list, with state stamps, a redeem-code box and a button that fetches an offline
 * coupon's code. Mode 1 is the order list, where the host activity picks one coupon or none.
 * newInstance packs the list, source and type into arguments; onCreate reads them back, and
 * onCreateView uses them to pick the adapter and the visible controls. Picks reach the host
 * through OnListFragmentInteractionListener, which is set in onAttach and cleared in onDetach.
 * Requests that redeem a code or fetch a coupon code report back through dialogs, toasts and
 * EventBus events.
 */
package com.talbedor.app.v3.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.GApp;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.bean.model.CouponBeanV3;
import com.talbedor.app.v3.bean.model.ShopActivityDeatilModelV3;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;
import com.talbedor.app.v3.event.CouponEvent;
import com.talbedor.app.v3.event.NavigationBarEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment representing a list of Items.
 * 个人中心-优惠券列表的fragment布局
 */
public class CouponItemFragment<T> extends Fragment {

    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Holds the host activity, set only when it implements the interface; while null, coupon picks
     * and the no-coupon button do nothing.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Holds CouponBeanV3.CouponSortDtoListBean items when mSource is 0 and order CouponsBean items
     * when it is 1; the adapters cast it to the matching type, so the caller's list must fit the
     * source.
     */
    List<T> mList;
    public int mSource = 0;//0. 个人中心，1.下单
    /**
     * Passed into ItemAdapter when the personal-center list is built.
     */
    public int type = 0;
    @BindView(R.id.not_use_coupon_tv)
    SuperTextView notUseCouponTv;

    @BindView(R.id.exchageTv)
    RelativeLayout exchageTv;
    @BindView(R.id.rd_exchange)
    EditText rdExchange;

    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;

    /**
     * Loading dialog shown while a redeem request runs; built in onCreateView and dismissed in
     * onDestroy.
     */
    private MaterialDialog processDialog;
    boolean isFirst = true;

    private void setList(List<T> mList) {
        this.mList = mList;
    }

    private void setSource(int source) {
        this.mSource = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the fragment with its list, source (0 personal center, 1 order) and type kept in its
     * arguments, so a fragment recreated by the system gets them back in onCreate.
     */
    public static CouponItemFragment newInstance(List list, int source, int type) {
        CouponItemFragment fragment = new CouponItemFragment();
        Bundle args = new Bundle();
        // The cast needs a list class that implements Serializable, such as ArrayList; any other
        // list throws ClassCastException here.
        args.putSerializable("list", (Serializable) list);
        args.putInt("source", source);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CouponItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored; getArguments() is null for a fragment made with the
        // empty constructor alone, so instances must come from newInstance. The unchecked cast
        // trusts the caller's element type.
        setList((List<T>) getArguments().getSerializable("list"));
        setSource(getArguments().getInt("source"));
        setType(getArguments().getInt("type"));


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing loading dialog so its window does not outlive the activity,
        // then clears the field so later request callbacks skip it.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_item_list, container, false);
        ButterKnife.bind(this, view);

        // Built here rather than in onCreate because it needs the activity;
        // canceledOnTouchOutside(false) keeps it up until a request callback dismisses it.
        processDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_loading, false)
                .canceledOnTouchOutside(false)
                .build();
        // A transparent window background leaves only the dialog_loading layout visible.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The redeem box is shown or hidden here first so the setting holds even for an empty
        // list, where the block below never reaches its own visibility lines.
        if (mSource == 0) {

            exchageTv.setVisibility(View.VISIBLE);
            rdExchange.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    return false;
                }
            });
            // Redeems on the keyboard action key when the field holds non-blank text; returning
            // false lets the editor still run its default action.
            rdExchange.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    CharSequence text = v.getText();
                    if (text != null && TextUtils.getTrimmedLength(text) > 0) {
                        exchangeCode(rdExchange.getText().toString().trim());
                    }
                    return false;
                }
            });
        } else {//确定订单
            exchageTv.setVisibility(View.GONE);
        }


        // A null or empty list shows only the empty layout and hides the no-coupon button, in both
        // modes.
        if (mList != null && mList.size() > 0) {
            empty_layout.setVisibility(View.GONE);
            if (mSource == 0) {//我的优惠券
                notUseCouponTv.setVisibility(View.GONE);
                exchageTv.setVisibility(View.VISIBLE);
                // The adapter holds the same list object as mList, and the cast assumes its items
                // are personal-center coupon beans.
                recyclerView.setAdapter(new ItemAdapter(R.layout.fragment_coupon_order_item, type, (List<CouponBeanV3.CouponSortDtoListBean>) mList));
            } else if (mSource == 1) {//确定订单
                notUseCouponTv.setVisibility(View.VISIBLE);
                exchageTv.setVisibility(View.GONE);
                // Order mode shows the no-coupon button so the user can clear a choice; the redeem
                // box is hidden.
                SelectItemAdapter selectItemAdapter = new SelectItemAdapter(R.layout.fragment_coupon_order_item, (List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean>) mList);
                recyclerView.setAdapter(selectItemAdapter);
                selectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position is an index into mList because the adapter was built from that
                        // same list; a null slot is ignored.
                        if (mList == null || mList.get(position) == null) {
                            return;
                        }
                        ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean couponsBean = (ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean) mList.get(position);
                        // Only usable coupons reach the host; an unusable one shows a toast and
                        // leaves the current choice untouched.
                        if (couponsBean.isCouponCanUsed()) {
                            if (mListener != null) {
                                // The unchecked cast to T hands the bean to the listener as it is.
                                mListener.onListFragmentInteraction((T) couponsBean);
                            }
                        } else {
                            Toast.makeText(getActivity(), "该优惠券无法使用！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

        } else {
            empty_layout.setVisibility(View.VISIBLE);
            notUseCouponTv.setVisibility(View.GONE);
        }


        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts that implement the interface receive choices; with any other host the
        // fragment still shows, but every pick is dropped.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment never calls into an activity that is going away.
        mListener = null;
    }

    /**
     * Implemented by the host activity to receive the coupon chosen in this
     * fragment (null when no coupon is to be used).
     */
    public interface OnListFragmentInteractionListener<T> {
        void onListFragmentInteraction(T item);
    }

    /**
     * Binds one personal-center coupon row: the state stamp, source badge and logo, title colours,
     * the action button and the rules dialog. RecyclerView reuses rows, so anything one coupon
     * sets stays on the view until a later bind sets it again.
     */
    class ItemAdapter extends BaseQuickAdapter<CouponBeanV3.CouponSortDtoListBean, BaseViewHolder> {
        int type = 0;

        public ItemAdapter(int layoutResId, int type, List<CouponBeanV3.CouponSortDtoListBean> data) {
            super(layoutResId, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponBeanV3.CouponSortDtoListBean item) {

            // A null entry leaves the recycled row showing whatever it last held.
            if (item == null) return;

            TextView titleTv = helper.getView(R.id.item_title);
            TextView timeTv = helper.getView(R.id.item_time);
            TextView discountTv = helper.getView(R.id.item_discount);
            TextView limitUseTv = helper.getView(R.id.item_limit_use);
            TextView tv_detailsv = helper.getView(R.id.tv_details);
            TextView tvEffective = helper.getView(R.id.tvEffective);
            TextView tvTime = helper.getView(R.id.tv_time);
            SuperTextView btn_action = helper.getView(R.id.item_action);

            // isEffective 0 shows the not-yet-effective mark; INVISIBLE rather than GONE keeps its
            // space so the row layout does not shift.
            if (item.getIsEffective() == 0) {//表示未生效
                tvEffective.setVisibility(View.VISIBLE);
            } else {
                tvEffective.setVisibility(View.INVISIBLE);
            }

            discountTv.setText(String.valueOf(item.getDiscount()));
            // An empty limit text or name leaves the view's previous text, which on a recycled row
            // belongs to the last coupon bound there.
            if (!TextUtils.isEmpty(item.getLimitUse())) {
                limitUseTv.setText(item.getLimitUse());
            }
            if (!TextUtils.isEmpty(item.getCouponName())) {
                titleTv.setText(item.getCouponName());
            }

            // Joins start and end with a spaced dash, so "A" and "B" give "A - B".
            timeTv.setText(item.getUseBeginTimeCoupon() + " - " + item.getUseEndTimeCoupon());

            ImageView imgTag = helper.getView(R.id.img_tag);

            // State 1 shows the action button and rules area and hides the stamp; states 2 and 3
            // hide both and load the used or expired stamp. Any other state leaves these three
            // views as they were.
            if (item.getCouponState() == 1) {

                helper.getView(R.id.item_action).setVisibility(View.VISIBLE);

                helper.getView(R.id.item_rule_layout).setVisibility(View.VISIBLE);

                //未使用，未过期
                imgTag.setVisibility(View.GONE);
            } else if (item.getCouponState() == 2) {

                helper.getView(R.id.item_action).setVisibility(View.GONE);

                helper.getView(R.id.item_rule_layout).setVisibility(View.GONE);

                imgTag.setVisibility(View.VISIBLE);
                // 已使用
                Glide.with(getActivity()).load(R.mipmap.has_used).into(imgTag);
            } else if (item.getCouponState() == 3) {

                helper.getView(R.id.item_action).setVisibility(View.GONE);

                helper.getView(R.id.item_rule_layout).setVisibility(View.GONE);

                imgTag.setVisibility(View.VISIBLE);
                //已过期
                Glide.with(getActivity()).load(R.mipmap.has_over).into(imgTag);
            }


            TextView itemSourceType = helper.getView(R.id.item_source_type);
            ImageView iv_couponlogo = helper.getView(R.id.iv_couponlogo);

            // The first bind of a view stores its layout colours as a tag, keyed by the view's own
            // id, before any grey is applied. Later binds of the same recycled view find the tag
            // and skip this, so the saved colours stay the layout's own.
            if (titleTv.getTag(R.id.item_title) == null) {
                titleTv.setTag(R.id.item_title, titleTv.getTextColors());
                tv_detailsv.setTag(R.id.tv_details, tv_detailsv.getTextColors());
            }

            if (item.getCouponState() == 1) {
                // Restores the saved colours, undoing grey that a recycled row may carry from a
                // used or expired coupon.
                titleTv.setTextColor((ColorStateList) titleTv.getTag(R.id.item_title));
                tv_detailsv.setTextColor((ColorStateList) tv_detailsv.getTag(R.id.tv_details));


                // Sources 1 to 4 each get their own badge text, background and logo; any other
                // source keeps the recycled row's badge.
                if (item.getCouponSource() == 1) { //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                    itemSourceType.setText("同城");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_tcbg);
                    Glide.with(mContext).load(R.mipmap.coupon_logo).into(iv_couponlogo);
                } else if (item.getCouponSource() == 2) {
                    itemSourceType.setText("店铺券");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_dpbg);
                    Glide.with(mContext).load(R.mipmap.stroreuse).into(iv_couponlogo);
                } else if (item.getCouponSource() == 3) {
                    itemSourceType.setText("会员券");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_bg);
                    Glide.with(mContext).load(R.mipmap.memberuse).into(iv_couponlogo);
                } else if (item.getCouponSource() == 4) {
                    itemSourceType.setText("麒麟门店");
                    itemSourceType.setBackgroundResource(R.drawable.shape_ff5a59_ff8957_gradient_8);
                    Glide.with(mContext).load(R.mipmap.ic_offline_coupon_bg).into(iv_couponlogo);
                }

            } else if (item.getCouponState() == 2) {

                // The grey title and detail colours are set for states 2 and 3; state 1 restores
                // the colours the row was first bound with.
                titleTv.setTextColor(Color.parseColor("#FF999999"));
                tv_detailsv.setTextColor(Color.parseColor("#FF999999"));

                if (item.getCouponSource() == 1) { //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                    itemSourceType.setText("同城");
                    // Used and expired coupons share one grey badge background and logo for every
                    // source; only the badge text differs.
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                } else if (item.getCouponSource() == 2) {
                    itemSourceType.setText("店铺券");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                } else if (item.getCouponSource() == 3) {
                    itemSourceType.setText("会员券");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                } else if (item.getCouponSource() == 4) {
                    itemSourceType.setText("麒麟门店");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                }
            } else if (item.getCouponState() == 3) {

                titleTv.setTextColor(Color.parseColor("#FF999999"));
                tv_detailsv.setTextColor(Color.parseColor("#FF999999"));

                if (item.getCouponSource() == 1) { //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                    itemSourceType.setText("同城");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                } else if (item.getCouponSource() == 2) {
                    itemSourceType.setText("店铺券");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                } else if (item.getCouponSource() == 3) {
                    itemSourceType.setText("会员券");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                } else if (item.getCouponSource() == 4) {
                    itemSourceType.setText("麒麟门店");
                    itemSourceType.setBackgroundResource(R.drawable.coupon_nouserbg);
                    Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                }
            }

            // isOffLine 1 makes the button a view-code action in red; otherwise it is a green
            // use-now action. Text and stroke colours are set in both branches, so a recycled
            // button takes its colours only from the current coupon.
            if (item.getIsOffLine() == 1) {
                btn_action.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5a59));
                btn_action.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ff5a59));
                btn_action.setText("点击查看");
            } else {
                btn_action.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                btn_action.setStrokeColor(ContextCompat.getColor(mContext, R.color.green));
                btn_action.setText("去使用");
            }

            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the captured item at click time, matching the label chosen above.
                    if (item.getIsOffLine() == 1) {
                        // Requests this coupon's code; a successful response opens the code dialog
                        // through dialogShow2.
                        getENCode(item.getId());
                    } else {
                        //去使用
                        getActivity().finish();
                        EventBus.getDefault().post(new NavigationBarEvent(0));
                    }
                }
            });

            // A new rules dialog is built on each click, and only when the coupon has remarks;
            // empty remarks make the tap do nothing.
            helper.getView(R.id.item_desc_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getRemarks())) {
                        MaterialDialog materialDialog = new MaterialDialog
                                .Builder(getActivity())
                                .title("使用规则")
                                .content(item.getRemarks())
                                .build();
                        materialDialog.show();
                    }
                }
            });


        }
    }


    /**
     * Binds one order-coupon row. Usable coupons get the coloured badge; unusable ones get either
     * a grey badge or the coloured badge with the coupon remark in the tip line, depending on
     * mSource.
     */
    class SelectItemAdapter extends BaseQuickAdapter<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean, BaseViewHolder> {

        public SelectItemAdapter(int layoutResId, List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean item) {

            if (item == null) return;

            TextView titleTv = helper.getView(R.id.item_title);
            TextView timeTv = helper.getView(R.id.item_time);
            TextView discountTv = helper.getView(R.id.item_discount);
            TextView limitUseTv = helper.getView(R.id.item_limit_use);
            LinearLayout llDesc = helper.getView(R.id.item_desc_ly);
            TextView tip = helper.getView(R.id.tv_tip);
            // The tip is hidden at the start of every bind so a recycled row does not keep an
            // earlier coupon's remark.
            tip.setVisibility(View.GONE);
            TextView tv_detailsv = helper.getView(R.id.tv_details);

            // Concatenating with an empty string turns a null name or amount into the text null
            // instead of throwing.
            titleTv.setText("" + item.getCouponName());
            // Shows the minimum spend to two decimal places, so a limit of 100.0 gives 满100.00可用.
            limitUseTv.setText(String.format("满%.2f可用", item.getLimitMoney()));
            discountTv.setText("" + item.getCouponMoney());

            // Start and end are joined with no separator, so "A" and "B" give "AB".
            timeTv.setText(item.getUseBeginTime() + item.getUseEndTime());

            TextView iv_couponsource = helper.getView(R.id.item_source_type);
            ImageView iv_couponlogo = helper.getView(R.id.iv_couponlogo);

            // 可用  CouponSource : 1.同城 2.店铺 3.会员
            if (item.isCouponCanUsed()) {
                // Only sources 1 to 3 are mapped in this adapter; any other source keeps the
                // recycled row's badge and logo.
                if (item.getCouponSource() == 1) { //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                    iv_couponsource.setText("同城");
                    iv_couponsource.setBackgroundResource(R.drawable.coupon_tcbg);
                    Glide.with(mContext).load(R.mipmap.coupon_logo).into(iv_couponlogo);
                } else if (item.getCouponSource() == 2) {
                    iv_couponsource.setText("店铺券");
                    iv_couponsource.setBackgroundResource(R.drawable.coupon_dpbg);
                    Glide.with(mContext).load(R.mipmap.stroreuse).into(iv_couponlogo);
                } else if (item.getCouponSource() == 3) {
                    iv_couponsource.setText("会员券");
                    iv_couponsource.setBackgroundResource(R.drawable.coupon_bg);
                    Glide.with(mContext).load(R.mipmap.memberuse).into(iv_couponlogo);
                }
            } else {
                if (mSource == 0) {
                    // 不可用
                    tip.setVisibility(View.GONE);

                    titleTv.setTextColor(Color.parseColor("#FF999999"));
                    tv_detailsv.setTextColor(Color.parseColor("#FF999999"));
                    if (item.getCouponSource() == 1) { //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                        iv_couponsource.setText("同城");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_nouserbg);
                        Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                    } else if (item.getCouponSource() == 2) {
                        iv_couponsource.setText("店铺券");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_nouserbg);
                        Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                    } else if (item.getCouponSource() == 3) {
                        iv_couponsource.setText("会员券");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_nouserbg);
                        Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                    }


                    titleTv.setTextColor(Color.parseColor("#FF999999"));
                    tv_detailsv.setTextColor(Color.parseColor("#FF999999"));

                    if (item.getCouponSource() == 1) { //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                        iv_couponsource.setText("同城");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_nouserbg);
                        Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                    } else if (item.getCouponSource() == 2) {
                        iv_couponsource.setText("店铺券");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_nouserbg);
                        Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                    } else if (item.getCouponSource() == 3) {
                        iv_couponsource.setText("会员券");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_nouserbg);
                        Glide.with(mContext).load(R.mipmap.coupon_nouser).into(iv_couponlogo);
                    }
                } else {
                    //使用规则优惠来源 1：平台优惠券 2：商铺优惠券 3：会员优惠券
                    if (item.getCouponSource() == 1) {
                        iv_couponsource.setText("同城");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_tcbg);
                        Glide.with(mContext).load(R.mipmap.coupon_logo).into(iv_couponlogo);
                    } else if (item.getCouponSource() == 2) {
                        iv_couponsource.setText("店铺券");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_dpbg);
                        Glide.with(mContext).load(R.mipmap.stroreuse).into(iv_couponlogo);
                    } else if (item.getCouponSource() == 3) {
                        iv_couponsource.setText("会员券");
                        iv_couponsource.setBackgroundResource(R.drawable.coupon_bg);
                        Glide.with(mContext).load(R.mipmap.memberuse).into(iv_couponlogo);
                    }

                    // When mSource is not 0, unusable coupons keep the coloured badge and show
                    // their remark in the tip line; onItemClick still refuses to pick them.
                    tip.setText(item.getCouponRemark());
                    tip.setVisibility(View.VISIBLE);
                }
            }
            // Opens the usage rules from the coupon's explain text, only when that text is
            // non-empty.
            helper.getView(R.id.item_desc_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getCouponExplain())) {
                        MaterialDialog materialDialog = new MaterialDialog
                                .Builder(getActivity())
                                .title("使用规则")
                                .content(item.getCouponExplain())
                                .build();
                        materialDialog.show();
                    }
                }
            });
        }
    }

    /**
     * ButterKnife routes clicks from the listed views here.
     */
    @OnClick({R.id.not_use_coupon_tv, R.id.exchageTv, R.id.tv_btn_dh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.not_use_coupon_tv:
                if (mListener != null) {
                    // Passing null tells the host that no coupon is to be used.
                    mListener.onListFragmentInteraction(null);
                }
                break;

            // Blank or whitespace-only input is ignored, and only the trimmed code is sent.
            case R.id.tv_btn_dh:
                //根据兑换码进行兑换
                if (!TextUtils.isEmpty(rdExchange.getText().toString().trim())) {
                    exchangeCode(rdExchange.getText().toString().trim());
                }
                break;


        }
    }

    /**
     * 获取二维码
     *
     * @param id 优惠券id
     */
    public void getENCode(int id) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("id", id);

        // Posts the coupon id to the code endpoint; the callbacks below handle a parsed result, an
        // error and a failure.
        HttpMoths.getIntance().startServerRequest("/user/personal/coupon/code", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String t, int responseCode, String message) {

                    }

                    @Override
                    public void onSuccess(String responseTxt) {
                        DataReturnModel<ShopActivityDeatilModelV3.QRCodeBean> data = JSON.parseObject(responseTxt, new TypeReference<DataReturnModel<ShopActivityDeatilModelV3.QRCodeBean>>() {
                        });
                        // Code 200 with data opens the code dialog and code 200 without data does
                        // nothing. Code 401 opens LoginActivity, and any other code toasts the
                        // server message.
                        if (data.code == 200) {
                            if (data.data != null) {
                                dialogShow2(data.data);
                            }
                        } else if (data.code == 401) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            ToastShowImg.showText(getActivity(), data.msg, ToastShowImg.TYPE_KULIAN);
                        }
                    }

                    @Override
                    public void onError() {
                        // onError carries no message, so a fixed load-failed text is shown.
                        ToastShowImg.showText(getActivity(), "数据加载失败", ToastShowImg.TYPE_KULIAN);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastShowImg.showText(getActivity(), msg, ToastShowImg.TYPE_KULIAN);
                    }
                });
    }

    /**
     * The code dialog and its two views are built once and reused by later calls.
     */
    MaterialDialog materialDialog2;
    TextView tvCode;
    ImageView ivBarCode;

    /**
     * Builds the dialog on first use, then fills in the message and barcode and shows it. While
     * the dialog is already showing, a new call changes nothing, so a second response is dropped.
     */
    public void dialogShow2(ShopActivityDeatilModelV3.QRCodeBean data) {
        if (materialDialog2 == null) {
            materialDialog2 = new MaterialDialog
                    .Builder(getActivity())
                    .customView(R.layout.dialog_recharge_gift_encode_layout, false)
                    .build();
            // A transparent window background leaves only the custom layout visible.
            materialDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            tvCode = materialDialog2.getView().findViewById(R.id.tv_code);

            ivBarCode = materialDialog2.getView().findViewById(R.id.ivBarCode);
            // The barcode view is shown and the QR image and tip are hidden, so this dialog shows
            // only the barcode and the message.
            ivBarCode.setVisibility(View.VISIBLE);

            ImageView rawlayout = materialDialog2.getView().findViewById(R.id.iv_code);
            TextView tvtip = materialDialog2.getView().findViewById(R.id.tvTip);
            tvtip.setVisibility(View.GONE);
            rawlayout.setVisibility(View.GONE);

            ImageView imageView = materialDialog2.getView().findViewById(R.id.btn_dismiss);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only hides the dialog; the instance stays in the field for the
                    // next call.
                    materialDialog2.dismiss();
                }
            });
        }

        if (materialDialog2 != null && !materialDialog2.isShowing()) {
            // An empty message leaves the text from the previous showing.
            if (!TextUtils.isEmpty(data.getMsg())) {
                tvCode.setText(data.getMsg());
            }
            try {
                if (!TextUtils.isEmpty(data.getBarCode())) {
                    // The first 22 characters of the barcode string are dropped before decoding. A
                    // shorter string or bad Base64 throws, and the catch then leaves the previous
                    // image in place.
                    ivBarCode.setImageBitmap(base64ToBitmap(data.getBarCode().substring(22)));
                }
            } catch (Exception e) {

            }
            materialDialog2.show();
        }
    }

    /**
     * Decodes the text with Base64.DEFAULT into bytes and then into a Bitmap. Base64.decode throws
     * IllegalArgumentException on malformed input, and BitmapFactory returns null when the bytes
     * are not an image.
     */
    public Bitmap base64ToBitmap(String base64Data) {

        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Sends a redeem code and reports the outcome. The loading dialog is shown first, and
     * onSuccess, onError and onFailed each dismiss it.
     */
    public void exchangeCode(String code) {

        if (processDialog != null) {
            processDialog.show();
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("code", code);

        HttpMoths.getIntance().startServerRequest("/user/personal/exchange-code", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String t, int responseCode, String message) {

                    }

                    @Override
                    public void onSuccess(String responseTxt) {
                        if (processDialog != null) {
                            processDialog.dismiss();
                        }
                        DataReturnModel<String> data = JSON.parseObject(responseTxt, new TypeReference<DataReturnModel<String>>() {
                        });
                        // Success needs both code 200 and data equal to "0"; the field is then
                        // cleared, a toast shown and CouponEvent(true) posted for subscribers.
                        // Code 200 with any other data shows the server message in the error
                        // dialog.
                        if (data != null && data.code == 200) {
                            String code = data.data;
                            if (!TextUtils.isEmpty(code) && "0".equals(code)) {
                                rdExchange.setText("");
                                // Uses the application context, so the toast does not depend on
                                // the fragment still being attached.
                                ToastShowImg.showText(GApp.getAppContext(), "兑换成功", ToastShowImg.TYPE_TRUE);

                                EventBus.getDefault().post(new CouponEvent(true));
                            } else {
                                //兑换码无法兑换
                                showerrorDialog(data.msg);
                            }
                        } else if (data != null && !TextUtils.isEmpty(data.msg)) {
                            // A non-200 response shows the server message when there is one;
                            // otherwise, as with a null parse result, the fixed failure text is
                            // shown.
                            showerrorDialog(data.msg);
                        } else {
                            showerrorDialog("兑换失败");
                        }

                    }

                    @Override
                    public void onError() {
                        if (processDialog != null) {
                            processDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (processDialog != null) {
                            processDialog.dismiss();
                        }
                        // onFailed shows its message in the error dialog, while onError only
                        // closes the loading dialog.
                        showerrorDialog(msg);
                    }
                });
    }

    /**
     * Single error dialog reused across calls.
     */
    MaterialDialog errorDialog;

    public void showerrorDialog(String msg) {
        // Request callbacks can arrive after the fragment has left its activity; with no activity
        // to build the dialog on, the message is dropped.
        if (getActivity() == null) {
            return;
        }
        // Built on first use with the first message as its content; later messages are applied
        // through setContent below.
        if (errorDialog == null) {
            errorDialog = new MaterialDialog
                    .Builder(getActivity())
                    .title("提示")
                    .positiveText("关闭")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            errorDialog.dismiss();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .content(msg)
                    .build();
        }

        // A message that arrives while the dialog is open is dropped and does not replace the
        // visible one.
        if (!errorDialog.isShowing()) {
            errorDialog.setContent(msg);
            errorDialog.show();
        }
    }
}

/*
 * Loads and shows one shop's details page. When its view is created, it reads the shop id from its
 * arguments, builds a loading dialog that the user cannot cancel, and sends that id to the
 * shop-info endpoint. A successful reply is parsed into a StoreDetailsModelV3. Each field that is
 * present is copied into the bound views, two-column picture grids are built, and the phone icon
 * is wired to the dialer. The loading dialog is shown before the request and is closed by the
 * response, failure and error callbacks. onDestroy releases the view bindings and the dialog.
 */
package com.talbedor.app.v3.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.RoundBackgroundColorSpan;
import com.talbedor.app.v3.adapter.PicAdapterV3;
import com.talbedor.app.v3.bean.model.ShopTabBean;
import com.talbedor.app.v3.bean.model.StoreDetailsModelV3;

import java.util.HashMap;
import java.util.List;

public class ShopInfoFragment extends Fragment {
    /**
     * The bound view fields are filled by ShopInfoFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and unbind sets them back to null.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.store_phone)
    ImageView storePhone;
    @BindView(R.id.store_service)
    TextView storeService;
    @BindView(R.id.store_time)
    TextView storeTime;
    @BindView(R.id.store_announcement)
    TextView storeAnnouncement;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.picture_recycler)
    RecyclerView pictureRecycler;
    @BindView(R.id.qualification_recycler)
    RecyclerView qualificationRecycler;

    /**
     * Set in onCreateView. A second unbind on the same binding throws IllegalStateException.
     */
    private Unbinder bind;
    /**
     * Null until onCreateView builds it. onDestroy sets it back to null only if it was still
     * showing then.
     */
    private MaterialDialog processDialog;

    /**
     * Stays 0 until onCreateView reads the "shopId" argument. Bundle.getInt also yields 0 when the
     * key is absent. The value is sent as the request's shopId parameter.
     */
    private int shopId;

    /**
     * shopId goes into the arguments, which onCreateView reads back.
     */
    public ShopInfoFragment(ShopTabBean mShopTabBean){
        Bundle args=new Bundle();
        // mShopTabBean must be non-null; its id is copied out at once, and the bean itself is not
        // kept.
        args.putInt("shopId",mShopTabBean.getShopId());
        setArguments(args);
    }
    /**
     * Fragments recreated by the system come through this constructor, with the arguments they
     * were first given, so shopId is read back after recreation too.
     */
    public ShopInfoFragment(){

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only delegates to super, so the shop data is loaded once per view creation, not on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_store_detils_v3, container, false);
        // Binding must come before initData, because its callbacks write into these fields.
        bind = ButterKnife.bind(this, view);
        // Arguments are null when the no-argument constructor was used without setArguments, and
        // then shopId stays 0.
        if (getArguments()!=null){
            shopId=getArguments().getInt("shopId");
        }
        // Together with setCancelable(false) below, neither an outside tap nor Back can close the
        // dialog; only the request callbacks dismiss it.
        processDialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_loading, false).canceledOnTouchOutside(false).build();
        // A transparent window background leaves only the custom loading layout visible.
        processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        processDialog.setCancelable(false);
        // Runs last, once shopId, the bound views and the dialog all exist.
        initData();
        return view;
    }

    /**
     * Relies on onCreateView having set shopId, bound the views and built the dialog. Each call
     * sends a new request, and each reply rebuilds the grid adapters.
     */
    public void initData(){
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        // The subscribed BaseServer receives the outcome through four callbacks; only onSuccess
        // touches the views.
        HttpMoths.getIntance().startServerRequest("/user/product/detail/info/shop/info", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String res, int corde, String msg) {
                        // Dismisses the loading dialog; onSuccess itself never does.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String res) {
                        // The reply can arrive after the user has left the shop, whose views are
                        // unbound then.
                        if (SystemUtils.isDestroy(getActivity())) {
                            return;
                        }
                        // The anonymous TypeReference subclass keeps the full generic type, so
                        // fastjson builds data as a StoreDetailsModelV3 instead of a plain map.
                        DataReturnModel<StoreDetailsModelV3> dataReturnModel = JSON.parseObject(res, new TypeReference<DataReturnModel<StoreDetailsModelV3>>() {
                        });
                        StoreDetailsModelV3 storeDetailsModelV3 = dataReturnModel.data;
                        // With no data, nothing is updated and the views keep their layout
                        // defaults.
                        if (storeDetailsModelV3!=null){
                            // Each field is applied only when present, so a missing field leaves
                            // the current text in place instead of clearing it.
                            if (storeDetailsModelV3.getName()!=null){
                                storeName.setText(storeDetailsModelV3.getName());
                            }
                            if (storeDetailsModelV3.getAddress()!=null){
                                storeAddress.setText(storeDetailsModelV3.getAddress());
                            }
                            // An empty string is skipped as well, so a badge span is only ever set
                            // on text.
                            if (storeDetailsModelV3.getDistributionService()!=null&&!storeDetailsModelV3.getDistributionService().isEmpty()){
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(storeDetailsModelV3.getDistributionService());
                                // The first four characters (all of a shorter value) get a green
                                // rounded badge and a 13dp size.
                                int badge=Math.min(4,spannableString.length());
                                spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FF3CC756"), Color.WHITE),0,badge, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                // With the true flag the size is 13 dip, not pixels.
                                // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the
                                // size, but not text inserted at the end. For "Free delivery", the
                                // badge and the size both cover "Free".
                                spannableString.setSpan(new AbsoluteSizeSpan(13,true),0,badge,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                storeService.setText(spannableString);
                            }
                            if (storeDetailsModelV3.getTime()!=null){
                                storeTime.setText(storeDetailsModelV3.getTime());
                            }
                            // An empty announcement is skipped, like a null one, leaving the
                            // layout's text.
                            if (storeDetailsModelV3.getInfo()!=null&&!storeDetailsModelV3.getInfo().isEmpty()){
                                String info=storeDetailsModelV3.getInfo();
                                storeAnnouncement.setText(info);
                            }
                            // The list's strings are shown as label chips.
                            if (storeDetailsModelV3.getRetailServices()!=null&&storeDetailsModelV3.getRetailServices().size()>0){
                                List<String > images=storeDetailsModelV3.getRetailServices();
                                labels.setLabels(images);
                            }
                            if (storeDetailsModelV3.getPic()!=null&&storeDetailsModelV3.getPic().size()>0){
                                List<String> images=storeDetailsModelV3.getPic();
                                // Two columns; a new layout manager and adapter are created on
                                // every successful reply.
                                GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),2);
                                pictureRecycler.setLayoutManager(layoutManager);
                                PicAdapterV3 picAdapter=new PicAdapterV3(R.layout.item_pic_v3,images);
                                pictureRecycler.setAdapter(picAdapter);
                            }
                            if (storeDetailsModelV3.getAptitude()!=null&&storeDetailsModelV3.getAptitude().size()>0){
                                List<String> images=storeDetailsModelV3.getAptitude();
                                GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),2);
                                PicAdapterV3 adapter=new PicAdapterV3(R.layout.item_pic_v3,images
                                );
                                qualificationRecycler.setLayoutManager(layoutManager);
                                qualificationRecycler.setAdapter(adapter);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    }
                                });
                            }
                            // Set whenever data arrived. The listener keeps the model and checks
                            // the number at tap time, so a null tel makes the tap do nothing.
                            storePhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (storeDetailsModelV3.getTel()!=null){
                                        openTel(storeDetailsModelV3.getTel());
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failure only closes the dialog; the views keep what they showed.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        // The same as onFailed: only the dialog is closed.
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                    }
                });
    }
    /**
     * 拨打电话
     */
    public void openTel(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // NEW_TASK starts the dialer in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no app handles ACTION_DIAL; nothing here catches
        // it.
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unbinding here nulls every bound view. A reply that arrives later returns before it
        // touches them.
        super.onDestroy();
        bind.unbind();
        // A dialog that is not showing is left referenced.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    /**
     * Returns null before onCreateView, and after onDestroy if the dialog was showing then;
     * callers check for null.
     */
    public MaterialDialog getProcessDialog() {
        return processDialog;
    }
}

/*
 * Binds the views of an OpenMemeberActvityV3 screen into the activity's fields and sends clicks on
 * six views to its single onViewClicked handler, then undoes both on unbind. The constructor looks
 * up each view by id under the given root, casts it to the field's declared type and stores it on
 * the target. The clickable views are also kept in private fields so that unbind can detach their
 * listeners. A binding must be built against a layout that is already inflated, and unbound at
 * most once, because a second unbind throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.utils.CircleImageView;

public class OpenMemeberActvityV3_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private OpenMemeberActvityV3 target;
    /**
     * Views that carry click listeners, kept here because ivBack has no field on the target and
     * unbind still has to clear every listener it set.
     */
    private View viewAgreement;
    private View viewIvBack;
    private View viewPlayCheck;
    private View viewPlayWechatpay;
    private View viewPlayZhifubaopay;
    private View viewTvPlayVip;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this constructor runs.
     */
    public OpenMemeberActvityV3_ViewBinding(OpenMemeberActvityV3 openMemeberActvityV3) {
        this(openMemeberActvityV3, openMemeberActvityV3.getWindow().getDecorView());
    }

    public OpenMemeberActvityV3_ViewBinding(final OpenMemeberActvityV3 openMemeberActvityV3, View view) {
        this.target = openMemeberActvityV3;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so a layout change fails here rather than as a null later on.
        openMemeberActvityV3.VipRcy = Utils.findRequiredViewAsType(view, R.id.Vip_Rcy, "field 'VipRcy'", RecyclerView.class);
        openMemeberActvityV3.payRadiowechat = Utils.findRequiredViewAsType(view, R.id.pay_radiowechat, "field 'payRadiowechat'", RadioButton.class);
        openMemeberActvityV3.payRadiozhifubao = Utils.findRequiredViewAsType(view, R.id.pay_radiozhifubao, "field 'payRadiozhifubao'", RadioButton.class);
        // Clickable views are fetched untyped first so that one View can be cast for the field and
        // also given a listener; the description string names both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.play_wechatpay, "field 'playWechatpay' and method 'onViewClicked'");
        openMemeberActvityV3.playWechatpay = Utils.castView(findRequiredView, R.id.play_wechatpay, "field 'playWechatpay'", LinearLayout.class);
        this.viewPlayWechatpay = findRequiredView;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished dispatching, so a quick double tap on a payment option reaches onViewClicked
        // once. The handler has to tell the views apart by view2's id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                openMemeberActvityV3.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.play_zhifubaopay, "field 'playZhifubaopay' and method 'onViewClicked'");
        openMemeberActvityV3.playZhifubaopay = Utils.castView(findRequiredView2, R.id.play_zhifubaopay, "field 'playZhifubaopay'", LinearLayout.class);
        this.viewPlayZhifubaopay = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                openMemeberActvityV3.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.play_check, "field 'playCheck' and method 'onViewClicked'");
        openMemeberActvityV3.playCheck = Utils.castView(findRequiredView3, R.id.play_check, "field 'playCheck'", ImageView.class);
        this.viewPlayCheck = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                openMemeberActvityV3.onViewClicked(view2);
            }
        });
        openMemeberActvityV3.ivlogo = Utils.findRequiredViewAsType(view, R.id.ivlogo, "field 'ivlogo'", CircleImageView.class);
        openMemeberActvityV3.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        openMemeberActvityV3.vipTime = Utils.findRequiredViewAsType(view, R.id.tv_user_time, "field 'vipTime'", TextView.class);
        openMemeberActvityV3.tvVipMoney = Utils.findRequiredViewAsType(view, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_play_vip, "field 'tvPlayVip' and method 'onViewClicked'");
        openMemeberActvityV3.tvPlayVip = Utils.castView(findRequiredView4, R.id.tv_play_vip, "field 'tvPlayVip'", TextView.class);
        this.viewTvPlayVip = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                openMemeberActvityV3.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
        openMemeberActvityV3.agreement = Utils.castView(findRequiredView5, R.id.agreement, "field 'agreement'", TextView.class);
        this.viewAgreement = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                openMemeberActvityV3.onViewClicked(view2);
            }
        });
        openMemeberActvityV3.ivUserMemberType = Utils.findRequiredViewAsType(view, R.id.iv_user_member_type, "field 'ivUserMemberType'", ImageView.class);
        openMemeberActvityV3.LayoutBottom = Utils.findRequiredViewAsType(view, R.id.Layout_bottom, "field 'LayoutBottom'", ConstraintLayout.class);
        // The back button has a click binding but no field on the activity, so only viewIvBack
        // holds it.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.viewIvBack = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                openMemeberActvityV3.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        OpenMemeberActvityV3 openMemeberActvityV3 = this.target;
        // A null target means unbind has already run, and a second call fails loudly instead of
        // doing nothing.
        if (openMemeberActvityV3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call throws.
        this.target = null;
        // Nulling the view fields drops the activity's references to its view tree once that tree
        // is torn down.
        openMemeberActvityV3.VipRcy = null;
        openMemeberActvityV3.payRadiowechat = null;
        openMemeberActvityV3.payRadiozhifubao = null;
        openMemeberActvityV3.playWechatpay = null;
        openMemeberActvityV3.playZhifubaopay = null;
        openMemeberActvityV3.playCheck = null;
        openMemeberActvityV3.ivlogo = null;
        openMemeberActvityV3.tvUserName = null;
        openMemeberActvityV3.vipTime = null;
        openMemeberActvityV3.tvVipMoney = null;
        openMemeberActvityV3.tvPlayVip = null;
        openMemeberActvityV3.agreement = null;
        openMemeberActvityV3.ivUserMemberType = null;
        openMemeberActvityV3.LayoutBottom = null;
        // Removing the listeners stops the views from referencing the anonymous classes, which
        // capture the activity.
        this.viewPlayWechatpay.setOnClickListener(null);
        this.viewPlayWechatpay = null;
        this.viewPlayZhifubaopay.setOnClickListener(null);
        this.viewPlayZhifubaopay = null;
        this.viewPlayCheck.setOnClickListener(null);
        this.viewPlayCheck = null;
        this.viewTvPlayVip.setOnClickListener(null);
        this.viewTvPlayVip = null;
        this.viewAgreement.setOnClickListener(null);
        this.viewAgreement = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}

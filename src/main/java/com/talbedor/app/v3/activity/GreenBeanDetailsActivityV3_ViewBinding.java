/*
 * Wires GreenBeanDetailsActivityV3 to its layout. The constructor finds each required view under
 * the given root, casts it to the field's type and assigns it to the activity; the types include a
 * Banner, an AppCompatSeekBar and a WebView. It then points clicks on six views at the activity's
 * onViewClicked(View). unbind() clears those fields and listeners, and throws if called a second
 * time.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.youth.banner.Banner;

public class GreenBeanDetailsActivityV3_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind relies on this to refuse a second call.
   */
  private GreenBeanDetailsActivityV3 target;

  /**
   * One entry per clickable view, kept so unbind can detach its listener. tv_history and ivBack
   * have no activity field, so these are their only references.
   */
  private View tvBeansMoreView;
  private View tvBeansView;
  private View tvShareView;
  private View tvContinueView;
  private View tvHistoryView;
  private View ivBackView;

  public GreenBeanDetailsActivityV3_ViewBinding(GreenBeanDetailsActivityV3 target) {
    // This form searches the activity's window decor view, which contains the content layout only
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form accepts any root view. Every id below must be found under that root, or construction
   * throws an IllegalStateException.
   */
  public GreenBeanDetailsActivityV3_ViewBinding(final GreenBeanDetailsActivityV3 target,
      View source) {
    this.target = target;

    target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'detailsBanner'", Banner.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPrice'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumAll'", TextView.class);
    // tv_num is bound to tvNumAll and tv_num2 to tvNum, so field names and ids do not pair up by
    // name; follow the id when editing the layout.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum'", TextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvDateNo = Utils.findRequiredViewAsType(source, R.id.tvDateNo, "field 'tvDateNo'", TextView.class);
    target.rlBeanBtn = Utils.findRequiredViewAsType(source, R.id.rl_bean_btn, "field 'rlBeanBtn'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_beans_more, "field 'tvBeansMore' and method 'onViewClicked'");
    target.tvBeansMore = Utils.castView(view, R.id.tv_beans_more, "field 'tvBeansMore'", TextView.class);
    tvBeansMoreView = view;
    // All six listeners forward to the same method and pass the clicked view, so the activity
    // branches on its id. Debouncing drops a click that comes while another bound click is still
    // being processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beans, "field 'tvBeans' and method 'onViewClicked'");
    target.tvBeans = Utils.castView(view, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    tvBeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsDetails = Utils.findRequiredViewAsType(source, R.id.goods_details, "field 'goodsDetails'", WebView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Listener only: this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GreenBeanDetailsActivityV3 target = this.target;
    // this.target is set to null straight after this check, so a repeated unbind fails here before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on the views, including the Banner and the
    // WebView; any code that reads them after unbind gets null.
    target.detailsBanner = null;
    target.goodsPrice = null;
    target.seekbar = null;
    target.tvStatus = null;
    target.goodsName = null;
    target.tvNumAll = null;
    target.tvNum = null;
    target.rlNum = null;
    target.tvUser = null;
    target.tvDateNo = null;
    target.rlBeanBtn = null;
    target.tvBeansMore = null;
    target.tvBeans = null;
    target.llShare = null;
    target.tvShare = null;
    target.tvContinue = null;
    target.goodsDetails = null;
    target.llHeight = null;
    target.titleTv = null;

    // Each listener holds the final target parameter, so removing them cuts the path from
    // longer-lived views back to the activity.
    tvBeansMoreView.setOnClickListener(null);
    tvBeansMoreView = null;
    tvBeansView.setOnClickListener(null);
    tvBeansView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

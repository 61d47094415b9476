/*
 * Binds HomeInfoFragmentV3's views from an inflated layout and undoes it. The constructor looks up
 * each id in the source view, stores the result in the target's field, and sends clicks on five
 * views to target.onViewClicked. unbind nulls those fields and detaches the five listeners. It can
 * run once only, because target is used as the marker of whether the bindings are still live.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.gaohui.nestedrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;
import com.xj.marqueeview.MarqueeView;

/**
 * Made for one fragment and one view tree; a new instance is needed for each bind.
 */
public class HomeInfoFragmentV3_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private HomeInfoFragmentV3 target;

  /**
   * The five clickable views are kept here so unbind can detach their listeners, including
   * location_iv and main_title_iv, which have no field in the target.
   */
  private View viewMainTitleTv;

  private View viewQrCode;

  private View viewSearchLy;

  private View viewLocationIv;

  private View viewMainTitleIv;

  public HomeInfoFragmentV3_ViewBinding(final HomeInfoFragmentV3 target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    target.homeInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_info_recycler_view, "field 'homeInfoRecyclerView'", ParentRecyclerView.class);
    // The description string names both the field and the click method, and ButterKnife puts it in
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.main_title_tv, "field 'mainTitleTv' and method 'onViewClicked'");
    target.mainTitleTv = Utils.castView(view, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
    viewMainTitleTv = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.qr_code_iv, "field 'qrCodeLayout' and method 'onViewClicked'");
    // castView checks the view against LinearLayout and fails if the layout gives the qr_code_iv
    // id a different type.
    target.qrCodeLayout = Utils.castView(view, R.id.qr_code_iv, "field 'qrCodeLayout'", LinearLayout.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", CommonTabLayout.class);
    target.homeTabLayoutly = Utils.findRequiredViewAsType(source, R.id.home_tabLayout_ly, "field 'homeTabLayoutly'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
    target.homeEmpty = Utils.findRequiredViewAsType(source, R.id.home_empty, "field 'homeEmpty'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.search_ly, "field 'searchLy' and method 'onViewClicked'");
    target.searchLy = Utils.castView(view, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
    viewSearchLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoshop = Utils.findRequiredViewAsType(source, R.id.iv_goshop, "field 'ivGoshop'", LinearLayout.class);
    target.floatingTop = Utils.findRequiredViewAsType(source, R.id.floating_top, "field 'floatingTop'", ImageView.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", SuperTextView.class);
    target.openShopCar = Utils.findRequiredViewAsType(source, R.id.open_shop_car, "field 'openShopCar'", FrameLayout.class);
    target.ivMock = Utils.findRequiredViewAsType(source, R.id.iv_mock, "field 'ivMock'", ImageView.class);
    target.layout_search_labels = Utils.findRequiredViewAsType(source, R.id.layout_search_labels, "field 'layout_search_labels'", LinearLayout.class);
    target.marqueeView_search_labels = Utils.findRequiredViewAsType(source, R.id.marqueeView_search_labels, "field 'marqueeView_search_labels'", MarqueeView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.layoutLeftBottom = Utils.findRequiredViewAsType(source, R.id.layout_left_bottom, "field 'layoutLeftBottom'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // Bound for its click only, with no field in the target.
    view = Utils.findRequiredView(source, R.id.location_iv, "method 'onViewClicked'");
    viewLocationIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_iv, "method 'onViewClicked'");
    viewMainTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeInfoFragmentV3 target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even an unbind that fails partway counts as done.
    this.target = null;

    // Nulling each field lets the fragment drop its references to the destroyed views.
    target.homeInfoRecyclerView = null;
    target.mainTitleTv = null;
    target.smartRefreshLayout = null;
    target.qrCodeLayout = null;
    target.homeTabLayout = null;
    target.homeTabLayoutly = null;
    target.toolbarLayout = null;
    target.homeEmpty = null;
    target.rootView = null;
    target.searchLy = null;
    target.ivGoshop = null;
    target.floatingTop = null;
    target.ivNumber = null;
    target.openShopCar = null;
    target.ivMock = null;
    target.layout_search_labels = null;
    target.marqueeView_search_labels = null;
    target.tv_search = null;
    target.layoutLeftBottom = null;
    target.marqueeView = null;

    // Detaching each listener breaks the link from the view back to the target through the
    // anonymous listener.
    viewMainTitleTv.setOnClickListener(null);
    viewMainTitleTv = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewSearchLy.setOnClickListener(null);
    viewSearchLy = null;
    viewLocationIv.setOnClickListener(null);
    viewLocationIv = null;
    viewMainTitleIv.setOnClickListener(null);
    viewMainTitleIv = null;
  }
}

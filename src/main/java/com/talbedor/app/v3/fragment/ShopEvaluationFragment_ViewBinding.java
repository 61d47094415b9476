/*
 * Connects the fragment's view fields and its three filter tabs to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by id, casts it to the field's type,
 * and gives each tab a debounced click listener that calls onViewClicked. unbind clears those
 * fields and removes the listeners, so the fragment must not touch its views afterwards.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class ShopEvaluationFragment_ViewBinding implements Unbinder {
  private ShopEvaluationFragment target;

  /**
   * The tab views are kept here so unbind can still remove their listeners after the fragment's
   * own fields are set to null.
   */
  private View tvContentView;

  private View tvPicView;

  private View tvAllView;

  public ShopEvaluationFragment_ViewBinding(final ShopEvaluationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, so the layout must contain
    // every bound id.
    target.RclComentsList = Utils.findRequiredViewAsType(source, R.id.Rcl_Coments_List, "field 'RclComentsList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tvShopScore, "field 'tvShopScore'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The debouncing listener drops a second tap that comes right after the first, so one quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopEvaluationFragment target = this.target;
    // A second unbind fails here; the fragment calls unbind only once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call stops at the check above.
    this.target = null;

    target.RclComentsList = null;
    target.smartRefreshLayout = null;
    target.tvShopScore = null;
    target.ratingBar = null;
    target.tvContent = null;
    target.tvPic = null;
    target.tvAll = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}

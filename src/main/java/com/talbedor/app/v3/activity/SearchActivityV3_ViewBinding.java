/*
 * Looks up the search screen's views, stores them in the activity's fields, and sends clicks on
 * the back icon, the search text and the clear-history text to the activity's onViewClicked. The
 * constructor does all the wiring at once, and unbind clears the fields and listeners, failing if
 * called a second time. The three clickable views are also held here so their listeners can be
 * removed after the activity's fields are nulled.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class SearchActivityV3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that bindings are already gone.
   */
  private SearchActivityV3 target;

  private View mylikeBackView;

  private View searchTxtView;

  private View tvClearhistoryView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public SearchActivityV3_ViewBinding(SearchActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of the wrong type, throws IllegalStateException
   * with the quoted field name in the message.
   */
  public SearchActivityV3_ViewBinding(final SearchActivityV3 target, View source) {
    this.target = target;

    View view;
    // Found untyped so the same view can be cast into a field and given a listener; the local view
    // is reused for each clickable view below.
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    mylikeBackView = view;
    // The debouncing listener ignores a click arriving too soon after another, and the clicked
    // view is passed on so onViewClicked can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a field only; no listener is wired here, so its query handling is left to the
    // activity.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_View, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.search_txt, "field 'searchTxt' and method 'onViewClicked'");
    target.searchTxt = Utils.castView(view, R.id.search_txt, "field 'searchTxt'", TextView.class);
    searchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.contently = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'contently'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", LinearLayout.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", TextView.class);
    target.labelsHistory = Utils.findRequiredViewAsType(source, R.id.labels_History, "field 'labelsHistory'", LabelsView.class);
    // The third and last clickable view; the remaining views are fields only.
    view = Utils.findRequiredView(source, R.id.tv_clearhistory, "field 'tvClearhistory' and method 'onViewClicked'");
    target.tvClearhistory = Utils.castView(view, R.id.tv_clearhistory, "field 'tvClearhistory'", TextView.class);
    tvClearhistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_listView, "field 'typeListView'", RecyclerView.class);
    target.tvSubmitfeedback = Utils.findRequiredViewAsType(source, R.id.tv_submitfeedback, "field 'tvSubmitfeedback'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_search_product = Utils.findRequiredViewAsType(source, R.id.layout_search_product, "field 'layout_search_product'", LinearLayout.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivityV3 target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the old view tree be released.
    target.mylikeBack = null;
    target.searchView = null;
    target.searchTxt = null;
    target.labels = null;
    target.listView = null;
    target.contently = null;
    target.title = null;
    target.searchEmpty = null;
    target.actionBtn = null;
    target.labelsHistory = null;
    target.tvClearhistory = null;
    target.typeListView = null;
    target.tvSubmitfeedback = null;
    target.smartRefreshLayout = null;
    target.layout_search_product = null;
    target.rlvProduct = null;

    // Listeners are detached last, through the references kept here, because each one captures
    // target and would otherwise keep the activity reachable.
    mylikeBackView.setOnClickListener(null);
    mylikeBackView = null;
    searchTxtView.setOnClickListener(null);
    searchTxtView = null;
    tvClearhistoryView.setOnClickListener(null);
    tvClearhistoryView = null;
  }
}

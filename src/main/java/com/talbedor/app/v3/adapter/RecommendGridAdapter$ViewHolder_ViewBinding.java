/*
 * Fills the five view fields of a recommend-row holder from its item view by resource ID, and
 * clears them in unbind, which may run once per binding.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class RecommendGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGridAdapter.ViewHolder target;

  public RecommendGridAdapter$ViewHolder_ViewBinding(RecommendGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the view lacks this ID or holds another view class, so
    // R.layout.home_recommend_item, which the adapter inflates for these holders, must contain all
    // five.
    target.homeRecommendItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_recommend_item_recyclerview, "field 'homeRecommendItemRecyclerview'", RecyclerView.class);
    target.recommendBg = Utils.findRequiredViewAsType(source, R.id.recommend_bg, "field 'recommendBg'", ImageView.class);
    target.recommendItemTitle = Utils.findRequiredViewAsType(source, R.id.recommend_item_title, "field 'recommendItemTitle'", TextView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendGridAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecommendItemRecyclerview = null;
    target.recommendBg = null;
    target.recommendItemTitle = null;
    target.layoutMore = null;
    target.layoutView = null;
  }
}

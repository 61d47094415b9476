/*
 * Binds the views of a cart-style order screen, such as the fee breakdown rows and the empty-state
 * layout, into fields of the activity by resource id. unbind later nulls those same fields. The
 * one-argument constructor searches the activity's whole window, so it must run after the content
 * view is set. Any id missing from the layout, or bound to a view of another class, makes
 * construction throw. A binding can be unbound only once.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class OrderSubmitBragain_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Setting it to null there marks the binding as cleared.
   */
  private OrderSubmitBragain target;

  @UiThread
  public OrderSubmitBragain_ViewBinding(OrderSubmitBragain target) {
    // Delegates with the window's decor view as root, so views anywhere in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitBragain_ViewBinding(OrderSubmitBragain target, View source) {
    this.target = target;

    // Each call looks up the id under source, checks the view's class and stores it. The quoted
    // text only feeds the error message if the view is missing or has the wrong type.
    target.laycarlist = Utils.findRequiredViewAsType(source, R.id.laycarlist, "field 'laycarlist'", LinearLayout.class);
    target.submitBack = Utils.findRequiredViewAsType(source, R.id.submitBack, "field 'submitBack'", ImageView.class);
    target.tvaddressInfo = Utils.findRequiredViewAsType(source, R.id.tvaddressInfo, "field 'tvaddressInfo'", TextView.class);
    target.tvnameTel = Utils.findRequiredViewAsType(source, R.id.tvnameTel, "field 'tvnameTel'", TextView.class);
    // The field name and the id differ here (order_send_time). The id decides which view lands in
    // this field.
    target.mSendTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'mSendTimeTextView'", TextView.class);
    target.radiowechat = Utils.findRequiredViewAsType(source, R.id.radiowechat, "field 'radiowechat'", RadioButton.class);
    target.layzhifubaopay = Utils.findRequiredViewAsType(source, R.id.layzhifubaopay, "field 'layzhifubaopay'", LinearLayout.class);
    target.radiozhifubao = Utils.findRequiredViewAsType(source, R.id.radiozhifubao, "field 'radiozhifubao'", RadioButton.class);
    target.tvweight = Utils.findRequiredViewAsType(source, R.id.tvweight, "field 'tvweight'", TextView.class);
    target.tvdistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'tvdistance'", TextView.class);
    target.layPs = Utils.findRequiredViewAsType(source, R.id.layPs, "field 'layPs'", LinearLayout.class);
    target.tvps = Utils.findRequiredViewAsType(source, R.id.tvps, "field 'tvps'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.layFeeSum = Utils.findRequiredViewAsType(source, R.id.layFeeSum, "field 'layFeeSum'", LinearLayout.class);
    target.layempty = Utils.findRequiredViewAsType(source, R.id.layempty, "field 'layempty'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvshopprice = Utils.findRequiredViewAsType(source, R.id.tvshopprice, "field 'tvshopprice'", TextView.class);
    // The fee breakdown rows (base, over-distance, over-weight, pick-up and discount) are each
    // required. A layout without any one of them fails here, even if the screen never shows that
    // row.
    target.tvbasefee = Utils.findRequiredViewAsType(source, R.id.tvbasefee, "field 'tvbasefee'", TextView.class);
    target.tvoverdistance = Utils.findRequiredViewAsType(source, R.id.tvoverdistance, "field 'tvoverdistance'", TextView.class);
    target.tvoverweight = Utils.findRequiredViewAsType(source, R.id.tvoverweight, "field 'tvoverweight'", TextView.class);
    target.tvpickfee = Utils.findRequiredViewAsType(source, R.id.tvpickfee, "field 'tvpickfee'", TextView.class);
    target.tvdiscountfee = Utils.findRequiredViewAsType(source, R.id.tvdiscountfee, "field 'tvdiscountfee'", TextView.class);
    target.laydetailclick = Utils.findRequiredViewAsType(source, R.id.laydetailclick, "field 'laydetailclick'", LinearLayout.class);
    target.ivdetaildrop = Utils.findRequiredViewAsType(source, R.id.ivdetaildrop, "field 'ivdetaildrop'", ImageView.class);
  }

  /**
   * Subclasses overriding unbind must call through, or these fields would stay set.
   */
  @CallSuper
  @Override
  public void unbind() {
    OrderSubmitBragain target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields assigned in the constructor, in the same order, releasing the activity's
    // hold on its views. Reads of these fields after this point return null.
    target.laycarlist = null;
    target.submitBack = null;
    target.tvaddressInfo = null;
    target.tvnameTel = null;
    target.mSendTimeTextView = null;
    target.radiowechat = null;
    target.layzhifubaopay = null;
    target.radiozhifubao = null;
    target.tvweight = null;
    target.tvdistance = null;
    target.layPs = null;
    target.tvps = null;
    target.tvTip = null;
    target.tvTotalPrice = null;
    target.submit = null;
    target.layFeeSum = null;
    target.layempty = null;
    target.ivClose = null;
    target.tvshopprice = null;
    target.tvbasefee = null;
    target.tvoverdistance = null;
    target.tvoverweight = null;
    target.tvpickfee = null;
    target.tvdiscountfee = null;
    target.laydetailclick = null;
    target.ivdetaildrop = null;
  }
}

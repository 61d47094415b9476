/*
 * Connects AddEditAddressActivityV3's @BindView fields and @OnClick handlers to its layout, and
 * ButterKnife.bind(this) in onCreate relies on this. The constructor finds each view by id and
 * casts it into the matching target field. For clickable ids it also keeps the view and attaches a
 * listener that forwards to onViewClicked(View), or to the no-argument overload for iv_back.
 * unbind undoes all of this: it clears the target fields, detaches every listener and drops the
 * kept views, and it can run successfully only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class AddEditAddressActivityV3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null marks the bindings as already
   * cleared.
   */
  private AddEditAddressActivityV3 target;

  /**
   * These views are kept only so unbind can remove their click listeners later.
   */
  private View toolbarBackClickView;
  private View rbManClickView;
  private View rbFemaleClickView;
  private View contactAreaLyClickView;
  private View addressDelClickView;
  private View addressSaveClickView;
  private View ivBackClickView;
  private View areaCLayoutClickView;

  /**
   * Looks up views in the activity's decor view, so the content view must already be set when this
   * runs.
   */
  public AddEditAddressActivityV3_ViewBinding(AddEditAddressActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEditAddressActivityV3_ViewBinding(final AddEditAddressActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks the
    // id. castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    toolbarBackClickView = view;
    // doClick forwards the tapped view so the switch in onViewClicked can tell which id fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler need only a single typed lookup, and no view is kept for
    // them.
    target.infoToolname = Utils.findRequiredViewAsType(source, R.id.info_toolname, "field 'infoToolname'", TextView.class);
    target.infoToolbar = Utils.findRequiredViewAsType(source, R.id.info_toolbar, "field 'infoToolbar'", Toolbar.class);
    target.contactNameLy = Utils.findRequiredViewAsType(source, R.id.contact_name_ly, "field 'contactNameLy'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", EditText.class);
    target.contactSexTv = Utils.findRequiredViewAsType(source, R.id.contact_sex_tv, "field 'contactSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female, "field 'rbFemale' and method 'onViewClicked'");
    target.rbFemale = Utils.castView(view, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    rbFemaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'rgPayMethod'", RadioGroup.class);
    target.contactTelLy = Utils.findRequiredViewAsType(source, R.id.contact_tel_ly, "field 'contactTelLy'", TextView.class);
    target.contactTelTv = Utils.findRequiredViewAsType(source, R.id.contact_tel_tv, "field 'contactTelTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contact_area_ly, "field 'contactAreaLy' and method 'onViewClicked'");
    target.contactAreaLy = Utils.castView(view, R.id.contact_area_ly, "field 'contactAreaLy'", TextView.class);
    contactAreaLyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactAreaTv = Utils.findRequiredViewAsType(source, R.id.contact_area_tv, "field 'contactAreaTv'", TextView.class);
    target.contactDeatilsLy = Utils.findRequiredViewAsType(source, R.id.contact_deatils_ly, "field 'contactDeatilsLy'", TextView.class);
    target.contactDetailTv = Utils.findRequiredViewAsType(source, R.id.contact_detail_tv, "field 'contactDetailTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_del, "field 'addressDel' and method 'onViewClicked'");
    target.addressDel = Utils.castView(view, R.id.address_del, "field 'addressDel'", SuperTextView.class);
    addressDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_save, "field 'addressSave' and method 'onViewClicked'");
    target.addressSave = Utils.castView(view, R.id.address_save, "field 'addressSave'", SuperTextView.class);
    addressSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_back is routed to the no-argument onViewClicked, which only finishes the activity.
        target.onViewClicked();
      }
    });
    // area_c_layout has no field; only its listener is attached, and the view is kept so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.area_c_layout, "method 'onViewClicked'");
    areaCLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it. A second call finds null and throws
    // IllegalStateException.
    AddEditAddressActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so code that touches them after
    // unbind would fail.
    target.toolbarBack = null;
    target.infoToolname = null;
    target.infoToolbar = null;
    target.contactNameLy = null;
    target.contactNameTv = null;
    target.contactSexTv = null;
    target.rbMan = null;
    target.rbFemale = null;
    target.rgPayMethod = null;
    target.contactTelLy = null;
    target.contactTelTv = null;
    target.contactAreaLy = null;
    target.contactAreaTv = null;
    target.contactDeatilsLy = null;
    target.contactDetailTv = null;
    target.addressDel = null;
    target.addressSave = null;
    target.topContainer = null;
    target.ivBack = null;

    // Removing the listeners drops the references from the views back to the activity, and each
    // kept view is then cleared.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    rbManClickView.setOnClickListener(null);
    rbManClickView = null;
    rbFemaleClickView.setOnClickListener(null);
    rbFemaleClickView = null;
    contactAreaLyClickView.setOnClickListener(null);
    contactAreaLyClickView = null;
    addressDelClickView.setOnClickListener(null);
    addressDelClickView = null;
    addressSaveClickView.setOnClickListener(null);
    addressSaveClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    areaCLayoutClickView.setOnClickListener(null);
    areaCLayoutClickView = null;
  }
}

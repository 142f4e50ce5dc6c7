/*
 * Connects ForceDialogView to its layout: the constructor looks up each annotated view, fails if
 * one is missing or has the wrong type, stores it in the target's fields and sends clicks on four
 * views to target.onClick. unbind undoes this by clearing the fields and listeners, and it can run
 * only once.
 */
package com.galmera.diandianmanagea.ui.forceorder.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class ForceDialogView_ViewBinding implements Unbinder {
  private ForceDialogView target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View btnCheckView;
  private View llAssignbranchView;
  private View btnForceView;
  private View btnLockView;

  @UiThread
  public ForceDialogView_ViewBinding(ForceDialogView target) {
    // Uses the view itself as the root to search, which matches ButterKnife.bind(this) in
    // ForceDialogView.init.
    this(target, target);
  }

  @UiThread
  public ForceDialogView_ViewBinding(final ForceDialogView target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is absent or the view has another
    // type.
    target.et_carplate = Utils.findRequiredViewAsType(source, R.id.et_carplate, "field 'et_carplate'", EditText.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    target.tv_assignbranch = Utils.findRequiredViewAsType(source, R.id.tv_assignbranch, "field 'tv_assignbranch'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rb_online = Utils.findRequiredViewAsType(source, R.id.rb_online, "field 'rb_online'", RadioButton.class);
    target.rb_offline = Utils.findRequiredViewAsType(source, R.id.rb_offline, "field 'rb_offline'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    btnCheckView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // runs onClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assignbranch, "method 'onClick'");
    llAssignbranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_force, "method 'onClick'");
    btnForceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lock, "method 'onClick'");
    btnLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForceDialogView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_carplate = null;
    target.tv_orderno = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_cartype = null;
    target.tv_assignbranch = null;
    target.radiogroup = null;
    target.rb_online = null;
    target.rb_offline = null;

    // Listeners are removed so the views no longer hold callbacks into the target.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    llAssignbranchView.setOnClickListener(null);
    llAssignbranchView = null;
    btnForceView.setOnClickListener(null);
    btnForceView = null;
    btnLockView.setOnClickListener(null);
    btnLockView = null;
  }
}

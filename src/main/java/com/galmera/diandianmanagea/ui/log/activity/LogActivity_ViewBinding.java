/*
 * Fills LogActivity's radio group and its two radio buttons by view ID and clears them again on
 * unbind, using ButterKnife's lookup helpers.
 */
package com.galmera.diandianmanagea.ui.log.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  @UiThread
  public LogActivity_ViewBinding(LogActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogActivity_ViewBinding(LogActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_operate = Utils.findRequiredViewAsType(source, R.id.rb_operate, "field 'rb_operate'", RadioButton.class);
    target.rb_fault = Utils.findRequiredViewAsType(source, R.id.rb_fault, "field 'rb_fault'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb_operate = null;
    target.rb_fault = null;
  }
}

/*
 * Connects TaskCreateActivity's fields and click handler to the views of its layout. The
 * constructor looks up each required view, fills the six widget fields, and puts debounced
 * listeners on four clickable views that all forward to onClick. The views carrying listeners are
 * kept in fields so that unbind can detach them. unbind also nulls the activity's fields and
 * throws if it is called a second time.
 */
package com.galmera.diandianmanagea.ui.tasklist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class TaskCreateActivity_ViewBinding implements Unbinder {
  private TaskCreateActivity target;

  private View view2131230776;

  private View view2131230999;

  private View view2131231000;

  private View view2131230777;

  @UiThread
  public TaskCreateActivity_ViewBinding(TaskCreateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCreateActivity_ViewBinding(TaskCreateActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.et_carplate = Utils.findRequiredViewAsType(source, R.id.et_carplate, "field 'et_carplate'", EditText.class);
    target.tv_locate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tv_locate'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_assignbranch = Utils.findRequiredViewAsType(source, R.id.tv_assignbranch, "field 'tv_assignbranch'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.tv_assignperson = Utils.findRequiredViewAsType(source, R.id.tv_assignperson, "field 'tv_assignperson'", TextView.class);
    // One local is reused for the four click targets; each one is also stored in its own field for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    view2131230776 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap cannot start two checks or two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'onClick'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131230777 = view;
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
    TaskCreateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_carplate = null;
    target.tv_locate = null;
    target.tv_status = null;
    target.tv_assignbranch = null;
    target.group = null;
    target.tv_assignperson = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}

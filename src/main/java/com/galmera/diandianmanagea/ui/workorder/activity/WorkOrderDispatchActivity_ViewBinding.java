/*
 * Wires the dispatch activity's fields and click handler to its layout. The constructor looks up
 * eight views by id and stores them in the activity's fields. It then gives the branch row, person
 * row and commit button a debouncing listener that forwards each click to the activity's onClick.
 * unbind must be called once; after that the fields are null and the listeners are removed.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class WorkOrderDispatchActivity_ViewBinding implements Unbinder {
  private WorkOrderDispatchActivity target;

  /**
   * Views that get listeners are kept so unbind can detach them.
   */
  private View view2131231004;

  private View view2131231005;

  private View view2131230777;

  @UiThread
  public WorkOrderDispatchActivity_ViewBinding(WorkOrderDispatchActivity target) {
    // With no view given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDispatchActivity_ViewBinding(final WorkOrderDispatchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the message names the
    // field.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_carplate = Utils.findRequiredViewAsType(source, R.id.tv_carplate, "field 'tv_carplate'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_assignbranch = Utils.findRequiredViewAsType(source, R.id.tv_assignbranch, "field 'tv_assignbranch'", TextView.class);
    target.tv_assignperson = Utils.findRequiredViewAsType(source, R.id.tv_assignperson, "field 'tv_assignperson'", TextView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_assignbranch, "method 'onClick'");
    view2131231004 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assignperson, "method 'onClick'");
    view2131231005 = view;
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
    WorkOrderDispatchActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.tv_type = null;
    target.tv_status = null;
    target.tv_carplate = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_assignbranch = null;
    target.tv_assignperson = null;
    target.et_mark = null;

    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}

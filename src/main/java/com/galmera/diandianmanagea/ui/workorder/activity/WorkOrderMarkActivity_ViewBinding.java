/*
 * Connects a WorkOrderMarkActivity's annotated view fields to views found by id and routes taps on
 * the commit button to the activity's onClick; unbind undoes both. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given. Each
 * lookup is required and throws if the id is missing or the view has the wrong type, so the layout
 * must contain all nine ids. unbind may be called only once per binding.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class WorkOrderMarkActivity_ViewBinding implements Unbinder {
  private WorkOrderMarkActivity target;

  private View viewBtnCommit;

  @UiThread
  public WorkOrderMarkActivity_ViewBinding(WorkOrderMarkActivity target) {
    // The decor view is the search root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderMarkActivity_ViewBinding(final WorkOrderMarkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_carplate = Utils.findRequiredViewAsType(source, R.id.tv_carplate, "field 'tv_carplate'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_repair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'll_repair'", ViewGroup.class);
    target.et_repairmoney = Utils.findRequiredViewAsType(source, R.id.et_repairmoney, "field 'et_repairmoney'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    // The button goes into no activity field and is kept only in viewBtnCommit, so that unbind can
    // still reach it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderMarkActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_status = null;
    target.tv_carplate = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ll_repair = null;
    target.et_repairmoney = null;
    target.et_mark = null;

    // Removing the listener drops the anonymous class, which holds the captured target activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}

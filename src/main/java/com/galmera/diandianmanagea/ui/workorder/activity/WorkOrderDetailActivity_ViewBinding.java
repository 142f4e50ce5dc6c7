/*
 * Connects WorkOrderDetailActivity to its layout with ButterKnife: the constructor looks up every
 * annotated view by id, stores it in the matching activity field, and attaches click listeners
 * that forward to the activity's onClick. unbind undoes this by clearing those fields and
 * listeners and may run only once per binding. The activity's field names and view ids must match
 * what is looked up here, or construction fails.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private WorkOrderDetailActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewProgress;

  private View viewAssign;

  private View viewCommit;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from the layout or the view has a different
    // type, an exception is thrown that names the field.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_carplate = Utils.findRequiredViewAsType(source, R.id.tv_carplate, "field 'tv_carplate'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_assignbranch = Utils.findRequiredViewAsType(source, R.id.tv_assignbranch, "field 'tv_assignbranch'", TextView.class);
    target.tv_assignperson = Utils.findRequiredViewAsType(source, R.id.tv_assignperson, "field 'tv_assignperson'", TextView.class);
    target.tv_pickbranch = Utils.findRequiredViewAsType(source, R.id.tv_pickbranch, "field 'tv_pickbranch'", TextView.class);
    target.tv_returnbranch = Utils.findRequiredViewAsType(source, R.id.tv_returnbranch, "field 'tv_returnbranch'", TextView.class);
    target.tv_committime = Utils.findRequiredViewAsType(source, R.id.tv_committime, "field 'tv_committime'", TextView.class);
    target.ll_completetime = Utils.findRequiredViewAsType(source, R.id.ll_completetime, "field 'll_completetime'", ViewGroup.class);
    target.tv_completetime = Utils.findRequiredViewAsType(source, R.id.tv_completetime, "field 'tv_completetime'", TextView.class);
    target.tv_order_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_order_desc_title, "field 'tv_order_desc_title'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.ll_order_action = Utils.findRequiredViewAsType(source, R.id.ll_order_action, "field 'll_order_action'", ViewGroup.class);
    target.layout_accident = Utils.findRequiredViewAsType(source, R.id.layout_accident, "field 'layout_accident'", ViewGroup.class);
    target.tv_accidentperson = Utils.findRequiredViewAsType(source, R.id.tv_accidentperson, "field 'tv_accidentperson'", TextView.class);
    target.layout_repair = Utils.findRequiredViewAsType(source, R.id.layout_repair, "field 'layout_repair'", ViewGroup.class);
    target.tv_repairproject = Utils.findRequiredViewAsType(source, R.id.tv_repairproject, "field 'tv_repairproject'", TextView.class);
    target.tv_repairperson = Utils.findRequiredViewAsType(source, R.id.tv_repairperson, "field 'tv_repairperson'", TextView.class);
    target.tv_repairaddress = Utils.findRequiredViewAsType(source, R.id.tv_repairaddress, "field 'tv_repairaddress'", TextView.class);
    target.ll_repairmoney = Utils.findRequiredViewAsType(source, R.id.ll_repairmoney, "field 'll_repairmoney'", ViewGroup.class);
    target.tv_repairmoney = Utils.findRequiredViewAsType(source, R.id.tv_repairmoney, "field 'tv_repairmoney'", TextView.class);
    target.layout_rescue = Utils.findRequiredViewAsType(source, R.id.layout_rescue, "field 'layout_rescue'", ViewGroup.class);
    target.tv_rescueperson = Utils.findRequiredViewAsType(source, R.id.tv_rescueperson, "field 'tv_rescueperson'", TextView.class);
    target.tv_rescueaddress = Utils.findRequiredViewAsType(source, R.id.tv_rescueaddress, "field 'tv_rescueaddress'", TextView.class);
    // The same view is both kept in a field and given a listener, so the listener can be removed
    // later in unbind.
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onClick'");
    viewProgress = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assign, "method 'onClick'");
    viewAssign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because only this method clears the activity's
   * view fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call hits the check above even if this run
    // throws partway.
    this.target = null;

    target.tv_type = null;
    target.tv_status = null;
    target.tv_carplate = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_assignbranch = null;
    target.tv_assignperson = null;
    target.tv_pickbranch = null;
    target.tv_returnbranch = null;
    target.tv_committime = null;
    target.ll_completetime = null;
    target.tv_completetime = null;
    target.tv_order_desc_title = null;
    target.tv_describe = null;
    target.tv_mark = null;
    target.ll_order_action = null;
    target.layout_accident = null;
    target.tv_accidentperson = null;
    target.layout_repair = null;
    target.tv_repairproject = null;
    target.tv_repairperson = null;
    target.tv_repairaddress = null;
    target.ll_repairmoney = null;
    target.tv_repairmoney = null;
    target.layout_rescue = null;
    target.tv_rescueperson = null;
    target.tv_rescueaddress = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    viewProgress.setOnClickListener(null);
    viewProgress = null;
    viewAssign.setOnClickListener(null);
    viewAssign = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

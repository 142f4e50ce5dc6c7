/*
 * Binds WorkOrderInitiateActivity's annotated fields to views found under a root view and attaches
 * click listeners to seven views, each of which forwards to the activity's onClick. Every lookup
 * goes through butterknife Utils with a description string, so a missing or wrongly typed view
 * fails at bind time instead of surfacing later as null. The clickable views are kept in their own
 * fields so unbind can detach their listeners. unbind also nulls every bound field and may run
 * only once.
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

public class WorkOrderInitiateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null afterwards marks this binding as released.
   */
  private WorkOrderInitiateActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View view2131231009;

  private View view2131231016;

  private View view2131231017;

  private View view2131231042;

  private View view2131231051;

  private View view2131230777;

  private View view2131231047;

  @UiThread
  public WorkOrderInitiateActivity_ViewBinding(WorkOrderInitiateActivity target) {
    // With only an activity given, the window's decor view is the search root, so ids are looked
    // up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderInitiateActivity_ViewBinding(final WorkOrderInitiateActivity target,
                                               View source) {
    this.target = target;

    // Reused reference for views that need a listener, with or without a field.
    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_carplate = Utils.findRequiredViewAsType(source, R.id.tv_carplate, "field 'tv_carplate'", TextView.class);
    target.tv_dispatcher_area = Utils.findRequiredViewAsType(source, R.id.tv_dispatcher_area, "field 'tv_dispatcher_area'", TextView.class);
    target.tv_dispatcher_people = Utils.findRequiredViewAsType(source, R.id.tv_dispatcher_people, "field 'tv_dispatcher_people'", TextView.class);
    target.tv_pickcar_area = Utils.findRequiredViewAsType(source, R.id.tv_pickcar_area, "field 'tv_pickcar_area'", TextView.class);
    target.tv_returncar_area = Utils.findRequiredViewAsType(source, R.id.tv_returncar_area, "field 'tv_returncar_area'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.et_fault = Utils.findRequiredViewAsType(source, R.id.et_fault, "field 'et_fault'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.layout_rescue = Utils.findRequiredViewAsType(source, R.id.layout_rescue, "field 'layout_rescue'", ViewGroup.class);
    target.layout_accident = Utils.findRequiredViewAsType(source, R.id.layout_accident, "field 'layout_accident'", ViewGroup.class);
    target.layout_repair = Utils.findRequiredViewAsType(source, R.id.layout_repair, "field 'layout_repair'", ViewGroup.class);
    target.et_accidentperson = Utils.findRequiredViewAsType(source, R.id.et_accidentperson, "field 'et_accidentperson'", EditText.class);
    // ll_repairproject is both a field and a click target. It is found once, cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_repairproject, "field 'll_repairproject' and method 'onClick'");
    target.ll_repairproject = Utils.castView(view, R.id.ll_repairproject, "field 'll_repairproject'", ViewGroup.class);
    view2131231047 = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_repairproject = Utils.findRequiredViewAsType(source, R.id.tv_repairproject, "field 'tv_repairproject'", TextView.class);
    target.et_repairperson = Utils.findRequiredViewAsType(source, R.id.et_repairperson, "field 'et_repairperson'", EditText.class);
    target.et_repairaddress = Utils.findRequiredViewAsType(source, R.id.et_repairaddress, "field 'et_repairaddress'", EditText.class);
    target.et_rescuephone = Utils.findRequiredViewAsType(source, R.id.et_rescuephone, "field 'et_rescuephone'", EditText.class);
    target.et_rescueaddress = Utils.findRequiredViewAsType(source, R.id.et_rescueaddress, "field 'et_rescueaddress'", EditText.class);
    // The remaining rows and the commit button have no field, only a listener. The description
    // string names the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_carplate, "method 'onClick'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispatcher_area, "method 'onClick'");
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispatcher_people, "method 'onClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickcar_area, "method 'onClick'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_returncar_area, "method 'onClick'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Commit is bound the same way, so a repeated tap on it is debounced too and does not start a
    // second save.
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
    WorkOrderInitiateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity.
    this.target = null;

    // Nulling the fields lets the views be released. After this, activity code that touches them
    // would meet null.
    target.tv_type = null;
    target.tv_carplate = null;
    target.tv_dispatcher_area = null;
    target.tv_dispatcher_people = null;
    target.tv_pickcar_area = null;
    target.tv_returncar_area = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_describe = null;
    target.et_fault = null;
    target.et_mark = null;
    target.layout_rescue = null;
    target.layout_accident = null;
    target.layout_repair = null;
    target.et_accidentperson = null;
    target.ll_repairproject = null;
    target.tv_repairproject = null;
    target.et_repairperson = null;
    target.et_repairaddress = null;
    target.et_rescuephone = null;
    target.et_rescueaddress = null;

    // Listeners are removed so these views no longer call back into the released activity.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}

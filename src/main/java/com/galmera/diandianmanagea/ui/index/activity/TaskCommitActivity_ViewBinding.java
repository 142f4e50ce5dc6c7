/*
 * Binds the commit screen's view fields to views in its layout and sends clicks on the lock,
 * unlock and commit views to the activity's onClick. The constructor finds each id under a root
 * view and writes it into the activity's fields before any listener is attached. unbind reverses
 * both steps and may run only once per instance; the stored views exist so their listeners can be
 * removed later.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.evop.framework.ui.PhotoGridView;
import com.galmera.diandianmanagea.R;

public class TaskCommitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TaskCommitActivity target;

  /**
   * Kept only so unbind can detach the lock view's listener; view2 and view3 do the same for
   * unlock and commit.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public TaskCommitActivity_ViewBinding(TaskCommitActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCommitActivity_ViewBinding(final TaskCommitActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or has the wrong type; the quoted text
    // names the field in that message.
    target.imageTask = Utils.findRequiredViewAsType(source, R.id.imageTask, "field 'imageTask'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_carinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tv_carinfo'", TextView.class);
    target.tv_endurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tv_endurance'", TextView.class);
    target.tv_electricquantity = Utils.findRequiredViewAsType(source, R.id.tv_electricquantity, "field 'tv_electricquantity'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_receivetime = Utils.findRequiredViewAsType(source, R.id.tv_receivetime, "field 'tv_receivetime'", TextView.class);
    target.tv_taskcount = Utils.findRequiredViewAsType(source, R.id.tv_taskcount, "field 'tv_taskcount'", TextView.class);
    target.photoGridView = Utils.findRequiredViewAsType(source, R.id.photogridview, "field 'photoGridView'", PhotoGridView.class);
    // The view is only found, not cast, because only its click listener is used; the message names
    // the method instead of a field.
    view = Utils.findRequiredView(source, R.id.ll_lock, "method 'onClick'");
    view1 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it resets on the
    // main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlock, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view3 = view;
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
    TaskCommitActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the check above.
    this.target = null;

    target.imageTask = null;
    target.tv_task = null;
    target.tv_carinfo = null;
    target.tv_endurance = null;
    target.tv_electricquantity = null;
    target.tv_voltage = null;
    target.tv_distance = null;
    target.tv_receivetime = null;
    target.tv_taskcount = null;
    target.photoGridView = null;

    // Removing listeners stops these views from keeping the listeners, and so the activity,
    // reachable after unbinding.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}

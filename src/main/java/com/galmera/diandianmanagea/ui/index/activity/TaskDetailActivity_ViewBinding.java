/*
 * Binds the task detail screen's view fields to views in its layout and sends clicks on eight
 * views to the activity's onClick. The two car image views are both stored in fields and given
 * listeners. Plain fields are bound first, then each clickable view is found, optionally cast into
 * its field, stored and given a listener. unbind clears the fields and listeners and fails if
 * called a second time.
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

import com.lorvetro.evop.ui.view.TitleBarView;
import com.galmera.diandianmanagea.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TaskDetailActivity target;

  /**
   * view1 to view8 hold the clickable views only so unbind can detach their listeners; they follow
   * the order the listeners are attached in.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or has the wrong type; the quoted text
    // names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.imageTask = Utils.findRequiredViewAsType(source, R.id.imageTask, "field 'imageTask'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_carinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tv_carinfo'", TextView.class);
    target.tv_endurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tv_endurance'", TextView.class);
    target.tv_electricquantity = Utils.findRequiredViewAsType(source, R.id.tv_electricquantity, "field 'tv_electricquantity'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    target.tv_returntime = Utils.findRequiredViewAsType(source, R.id.tv_returntime, "field 'tv_returntime'", TextView.class);
    // One lookup serves both the field and the listener, so its message names both.
    view = Utils.findRequiredView(source, R.id.img_carfront, "field 'img_carfront' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field's name if it does
    // not match.
    target.img_carfront = Utils.castView(view, R.id.img_carfront, "field 'img_carfront'", ImageView.class);
    view1 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it resets on the
    // main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_carback, "field 'img_carback' and method 'onClick'");
    target.img_carback = Utils.castView(view, R.id.img_carback, "field 'img_carback'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are found but not cast, and no field receives them.
    view = Utils.findRequiredView(source, R.id.ll_locate, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_phone, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tooling, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlock, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight ids bound to listeners here match the ids listed in the activity's OnClick
    // annotation; an id missing from the layout makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view8 = view;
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
    TaskDetailActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the check above.
    this.target = null;

    target.title = null;
    target.imageTask = null;
    target.tv_task = null;
    target.tv_carinfo = null;
    target.tv_endurance = null;
    target.tv_electricquantity = null;
    target.tv_voltage = null;
    target.tv_distance = null;
    target.tvLocate = null;
    target.tv_returntime = null;
    // The image fields are cleared with the others, although their views are also held as view1
    // and view2 until their listeners are removed below.
    target.img_carfront = null;
    target.img_carback = null;

    // Removing listeners stops these views from keeping the listeners, and so the activity,
    // reachable after unbinding.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}

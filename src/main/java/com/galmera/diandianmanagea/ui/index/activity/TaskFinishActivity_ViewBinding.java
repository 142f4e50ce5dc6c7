/*
 * Links TaskFinishActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id under the source view and assigns it to the matching field, then unbind sets
 * them all back to null. The one-argument constructor searches the window's decor view, so it has
 * to run after the content view is set.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class TaskFinishActivity_ViewBinding implements Unbinder {
  private TaskFinishActivity target;

  @UiThread
  public TaskFinishActivity_ViewBinding(TaskFinishActivity target) {
    // The decor view is the root that holds the layout set through getContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskFinishActivity_ViewBinding(TaskFinishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.imageTask = Utils.findRequiredViewAsType(source, R.id.imageTask, "field 'imageTask'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_carinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tv_carinfo'", TextView.class);
    target.tv_endurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tv_endurance'", TextView.class);
    target.tv_electricquantity = Utils.findRequiredViewAsType(source, R.id.tv_electricquantity, "field 'tv_electricquantity'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_receivetime = Utils.findRequiredViewAsType(source, R.id.tv_receivetime, "field 'tv_receivetime'", TextView.class);
    target.tvFinishedTime = Utils.findRequiredViewAsType(source, R.id.tvFinishedTime, "field 'tvFinishedTime'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFinishActivity target = this.target;
    // A second unbind throws here. Clearing target first means the fields below are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.imageTask = null;
    target.tv_task = null;
    target.tv_carinfo = null;
    target.tv_endurance = null;
    target.tv_electricquantity = null;
    target.tv_voltage = null;
    target.tv_distance = null;
    target.tv_receivetime = null;
    target.tvFinishedTime = null;
    target.gridview = null;
  }
}

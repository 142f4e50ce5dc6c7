/*
 * Links TaskSelectActivity's map, countdown and task-panel fields to the layout and adds click
 * listeners to the back and location buttons, both of which call the activity's onClick. unbind
 * clears the fields, removes the listeners and drops the button references. The one-argument
 * constructor searches the window's decor view, so it needs the content view already set.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.index.view.TimeCountView;
import com.galmera.diandianmanagea.ui.index.window.TaskDialogView;

public class TaskSelectActivity_ViewBinding implements Unbinder {
  private TaskSelectActivity target;

  /**
   * The buttons are kept so that unbind can remove their listeners.
   */
  private View btnBackView;
  private View btnLocationView;

  @UiThread
  public TaskSelectActivity_ViewBinding(TaskSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSelectActivity_ViewBinding(final TaskSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.timecountview = Utils.findRequiredViewAsType(source, R.id.timecountview, "field 'timecountview'", TimeCountView.class);
    target.taskDialogView = Utils.findRequiredViewAsType(source, R.id.taskdialogview, "field 'taskDialogView'", TaskDialogView.class);
    // A missing button makes findRequiredView throw; the quoted text names the onClick method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops extra taps that come in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    btnLocationView = view;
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
    TaskSelectActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.timecountview = null;
    target.taskDialogView = null;

    // Removing the listeners stops the buttons from calling back into the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
  }
}

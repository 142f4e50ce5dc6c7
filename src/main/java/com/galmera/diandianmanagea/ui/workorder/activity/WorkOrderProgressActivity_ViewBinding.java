/*
 * Fills WorkOrderProgressActivity's listView and tv_createtime fields from the view tree when
 * constructed, and nulls both in unbind.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

/**
 * Binds listview and tv_createtime to the activity. unbind sets them back to null.
 */
public class WorkOrderProgressActivity_ViewBinding implements Unbinder {
  private WorkOrderProgressActivity target;

  @UiThread
  public WorkOrderProgressActivity_ViewBinding(WorkOrderProgressActivity target) {
    // With no source view, lookups start at the window's decor view, which holds the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderProgressActivity_ViewBinding(WorkOrderProgressActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when its id is absent, so the layout must
    // contain both views.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.listView = null;
    target.tv_createtime = null;
  }
}

/*
 * Connects WorkOrderManageActivity's view fields to the views in its layout by resource id. The
 * constructor assigns every field, and unbind sets them back to null. unbind may run only once for
 * each binding.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.evop.ui.view.TitleBarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.view.WorkOrderFilterView;

public class WorkOrderManageActivity_ViewBinding implements Unbinder {
  private WorkOrderManageActivity target;

  @UiThread
  public WorkOrderManageActivity_ViewBinding(WorkOrderManageActivity target) {
    // Without an explicit root, the window's decor view is used as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderManageActivity_ViewBinding(WorkOrderManageActivity target, View source) {
    this.target = target;

    // Each lookup names the field it fills so that a missing view or a view of the wrong type
    // fails with a message pointing to that field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.workOrderFilterView = Utils.findRequiredViewAsType(source, R.id.workorderfilterview, "field 'workOrderFilterView'", WorkOrderFilterView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderManageActivity target = this.target;
    // A second unbind is rejected here rather than clearing the fields of an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, so the binding no longer holds the activity
    // once its fields are cleared.
    this.target = null;

    target.title = null;
    target.workOrderFilterView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.empty = null;
  }
}

/*
 * Binds the activity's title bar, filter bar, refresh layout, list and empty view to its fields by
 * view id, and unbind clears those fields again.
 */
package com.galmera.diandianmanagea.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.evop.ui.view.TitleBarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.view.TaskFilterView;

public class TaskManageActivity_ViewBinding implements Unbinder {
  private TaskManageActivity target;

  @UiThread
  public TaskManageActivity_ViewBinding(TaskManageActivity target) {
    // Looks the views up in the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManageActivity_ViewBinding(TaskManageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    target.taskFilterView = Utils.findRequiredViewAsType(source, R.id.taskFilterView, "field 'taskFilterView'", TaskFilterView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.taskFilterView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.empty = null;
  }
}

/*
 * Fills LogFragment's refresh layout, list view and empty view by ID from a fragment's root view,
 * and clears them on unbind.
 */
package com.galmera.diandianmanagea.ui.log.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;

public class LogFragment_ViewBinding implements Unbinder {
  private LogFragment target;

  @UiThread
  public LogFragment_ViewBinding(LogFragment target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The empty view is looked up as a plain View, so any view type in the layout is accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogFragment target = this.target;
    // Calling unbind twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.listView = null;
    target.empty = null;
  }
}

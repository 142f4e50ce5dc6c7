/*
 * Binds OrderProgressActivity's work number, creation time and list fields by id under a root
 * view, throwing if any is missing or has the wrong type. unbind nulls those fields and may run
 * only once.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class OrderProgressActivity_ViewBinding implements Unbinder {
  private OrderProgressActivity target;

  @UiThread
  public OrderProgressActivity_ViewBinding(OrderProgressActivity target) {
    // Defaults the search root to the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProgressActivity_ViewBinding(OrderProgressActivity target, View source) {
    this.target = target;

    target.tv_workno = Utils.findRequiredViewAsType(source, R.id.tv_workno, "field 'tv_workno'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind call into an IllegalStateException.
    this.target = null;

    target.tv_workno = null;
    target.tv_createtime = null;
    target.listview = null;
  }
}

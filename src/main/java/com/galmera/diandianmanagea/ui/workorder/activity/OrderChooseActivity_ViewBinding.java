/*
 * Binds the three annotated view fields of OrderChooseActivity by id from a source view and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it has
 * to run after the content view is set. Each lookup throws if its id is missing or of the wrong
 * type, and a second unbind throws IllegalStateException because the first one already nulled the
 * target.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;

public class OrderChooseActivity_ViewBinding implements Unbinder {
  private OrderChooseActivity target;

  @UiThread
  public OrderChooseActivity_ViewBinding(OrderChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChooseActivity_ViewBinding(OrderChooseActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.empty = null;
  }
}

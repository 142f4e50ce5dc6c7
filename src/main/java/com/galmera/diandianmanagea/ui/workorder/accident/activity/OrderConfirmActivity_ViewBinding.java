/*
 * Wires OrderConfirmActivity's views and its commit handler from a root view, and undoes this in
 * unbind. Binding looks up both order views and the commit button and routes clicks to
 * target.onClick. unbind clears those fields and the listener, and it may run only once.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderBaseView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderRemarkView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  private View view2131230777;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.orderBaseView = Utils.findRequiredViewAsType(source, R.id.orderbaseview, "field 'orderBaseView'", OrderBaseView.class);
    target.orderRemarkView = Utils.findRequiredViewAsType(source, R.id.orderremarkview, "field 'orderRemarkView'", OrderRemarkView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    // Kept so unbind can remove the listener from the commit button.
    view2131230777 = view;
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
    OrderConfirmActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBaseView = null;
    target.orderRemarkView = null;

    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}

/*
 * Binds OrderDetailActivity's five view fields from a source view and routes taps on ll_torepair
 * and tv_commit to its onClick through debouncing listeners; unbind clears the fields and
 * listeners once. The two clicked views live only in this binder's fields. A missing id or a view
 * of the wrong type makes the constructor throw.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderBaseView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderJudgeView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderPayView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderRemarkView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the listeners; the activity has no field for either view.
   */
  private View viewToRepair;

  private View viewCommit;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.orderBaseView = Utils.findRequiredViewAsType(source, R.id.orderbaseview, "field 'orderBaseView'", OrderBaseView.class);
    target.orderJudgeView = Utils.findRequiredViewAsType(source, R.id.orderjudgeview, "field 'orderJudgeView'", OrderJudgeView.class);
    target.orderPayView = Utils.findRequiredViewAsType(source, R.id.orderpayview, "field 'orderPayView'", OrderPayView.class);
    target.orderRemarkView = Utils.findRequiredViewAsType(source, R.id.orderremarkview, "field 'orderRemarkView'", OrderRemarkView.class);
    target.ll_commit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'll_commit'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_torepair, "method 'onClick'");
    viewToRepair = view;
    // The listener forwards the tapped view so onClick can switch on its id; debouncing drops a
    // second click landing in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewCommit = view;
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
    OrderDetailActivity target = this.target;
    // target doubles as the bound flag: null means already unbound, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBaseView = null;
    target.orderJudgeView = null;
    target.orderPayView = null;
    target.orderRemarkView = null;
    target.ll_commit = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    viewToRepair.setOnClickListener(null);
    viewToRepair = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

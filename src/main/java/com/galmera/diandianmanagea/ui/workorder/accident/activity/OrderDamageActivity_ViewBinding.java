/*
 * Fills OrderDamageActivity's six view fields from a source view and sends taps on tv_commit,
 * tv_commit2 and ll_assign to its onClick; unbind reverses both, once. ll_assign is found only for
 * its click and is held solely in viewAssign. A missing id or a view of the wrong type makes the
 * constructor throw.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderBaseView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderJudgeView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderRemarkView;

public class OrderDamageActivity_ViewBinding implements Unbinder {
  private OrderDamageActivity target;

  /**
   * Own references to the three clicked views, so unbind can clear their listeners after the
   * activity fields, including tv_commit and tv_commit2, are nulled.
   */
  private View viewAssign;

  private View viewCommit;

  private View viewCommit2;

  @UiThread
  public OrderDamageActivity_ViewBinding(OrderDamageActivity target) {
    // Uses the window's decor view as the search root, so this works only once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDamageActivity_ViewBinding(final OrderDamageActivity target, View source) {
    this.target = target;

    View view;
    target.orderBaseView = Utils.findRequiredViewAsType(source, R.id.orderbaseview, "field 'orderBaseView'", OrderBaseView.class);
    target.orderJudgeView = Utils.findRequiredViewAsType(source, R.id.orderjudgeview, "field 'orderJudgeView'", OrderJudgeView.class);
    target.orderRemarkView = Utils.findRequiredViewAsType(source, R.id.orderremarkview, "field 'orderRemarkView'", OrderRemarkView.class);
    target.ll_commit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'll_commit'", ViewGroup.class);
    // The view is found once, stored in the activity as a Button by castView and kept as
    // viewCommit for its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit2, "field 'tv_commit2' and method 'onClick'");
    target.tv_commit2 = Utils.castView(view, R.id.tv_commit2, "field 'tv_commit2'", Button.class);
    viewCommit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assign, "method 'onClick'");
    viewAssign = view;
    // The debouncing listener lets one click per frame through across all such listeners, then
    // forwards the tapped view to onClick.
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
    OrderDamageActivity target = this.target;
    // A null target means unbind already ran; nulling it before cleanup makes a repeat call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBaseView = null;
    target.orderJudgeView = null;
    target.orderRemarkView = null;
    target.ll_commit = null;
    target.tv_commit = null;
    target.tv_commit2 = null;

    // Clearing listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewCommit2.setOnClickListener(null);
    viewCommit2 = null;
    viewAssign.setOnClickListener(null);
    viewAssign = null;
  }
}

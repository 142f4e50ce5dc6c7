/*
 * Connects OrderPayActivity's annotated fields and its click handler to views in the inflated
 * layout, and later detaches them. The constructor looks up each id under a root view and throws
 * if a view is absent or of the wrong type. It routes taps on the payment-way row and the commit
 * button through debouncing listeners to target.onClick. unbind clears every field and listener
 * and may run only once.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.evop.framework.ui.PhotoGridView;
import com.galmera.diandianmanagea.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Held only so unbind can remove the listener from the exact view it was set on.
   */
  private View llPaywayView;
  private View btnCommitView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_responsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tv_responsible'", TextView.class);
    target.tv_feesum = Utils.findRequiredViewAsType(source, R.id.tv_feesum, "field 'tv_feesum'", TextView.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.tv_payway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tv_payway'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    target.photoGridView = Utils.findRequiredViewAsType(source, R.id.photogridview, "field 'photoGridView'", PhotoGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_payway, "method 'onClick'");
    llPaywayView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has handled
    // the first, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.tv_responsible = null;
    target.tv_feesum = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.tv_payway = null;
    target.tv_remark = null;
    target.photoGridView = null;

    // Dropping the anonymous listeners releases their reference to the activity along with the
    // view references.
    llPaywayView.setOnClickListener(null);
    llPaywayView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}

/*
 * Assigns OrderJudgeView's eight text fields from a source view and clears them again in unbind.
 * No click listeners are set here, so unbind only nulls references and may run once.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class OrderJudgeView_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind, and its null state marks the binding as already
   * cleared.
   */
  private OrderJudgeView target;

  @UiThread
  public OrderJudgeView_ViewBinding(OrderJudgeView target)
  {
    // The single-argument form treats the target as its own source view.
    this(target, target);
  }

  @UiThread
  public OrderJudgeView_ViewBinding(OrderJudgeView target, View source)
  {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView. A layout missing any of the
    // eight ids therefore fails when the binding is built, not later at a setText call.
    target.tv_responsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tv_responsible'", TextView.class);
    target.tv_injured = Utils.findRequiredViewAsType(source, R.id.tv_injured, "field 'tv_injured'", TextView.class);
    target.tv_nature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tv_nature'", TextView.class);
    target.tv_feestop = Utils.findRequiredViewAsType(source, R.id.tv_feestop, "field 'tv_feestop'", TextView.class);
    target.tv_feerepair = Utils.findRequiredViewAsType(source, R.id.tv_feerepair, "field 'tv_feerepair'", TextView.class);
    target.tv_feeinsurance = Utils.findRequiredViewAsType(source, R.id.tv_feeinsurance, "field 'tv_feeinsurance'", TextView.class);
    target.tv_feeother = Utils.findRequiredViewAsType(source, R.id.tv_feeother, "field 'tv_feeother'", TextView.class);
    target.tv_feesum = Utils.findRequiredViewAsType(source, R.id.tv_feesum, "field 'tv_feesum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // The target is read into a local and then the field is nulled, so a second call sees null and
    // throws IllegalStateException.
    OrderJudgeView target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_responsible = null;
    target.tv_injured = null;
    target.tv_nature = null;
    target.tv_feestop = null;
    target.tv_feerepair = null;
    target.tv_feeinsurance = null;
    target.tv_feeother = null;
    target.tv_feesum = null;
  }
}

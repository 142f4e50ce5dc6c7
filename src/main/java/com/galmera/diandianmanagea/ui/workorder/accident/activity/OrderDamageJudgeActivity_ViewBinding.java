/*
 * Looks up OrderDamageJudgeActivity's views under a source view, writing each straight into the
 * activity's package-private fields, and gives btn_commit, ll_nature and ll_responsible debouncing
 * listeners that forward the tapped view to onClick. None of the three clicked views is stored in
 * an activity field, so only this binder holds them. Each lookup throws if its id is missing or
 * its view is of another type, so the layout must contain all thirteen ids.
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

import com.galmera.diandianmanagea.R;

/**
 * Binds ten fields of OrderDamageJudgeActivity and sends three click targets to its onClick.
 * unbind reverses both.
 */
public class OrderDamageJudgeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeat call.
   */
  private OrderDamageJudgeActivity target;

  /**
   * Held only here so unbind can detach listeners; the activity has no fields for these three
   * views.
   */
  private View viewCommit;

  private View viewNature;

  private View viewResponsible;

  @UiThread
  public OrderDamageJudgeActivity_ViewBinding(OrderDamageJudgeActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDamageJudgeActivity_ViewBinding(final OrderDamageJudgeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown if R.id.tv_responsible is missing or
    // is not a TextView.
    target.responsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'responsible'", TextView.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.tv_nature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tv_nature'", TextView.class);
    target.et_feestop = Utils.findRequiredViewAsType(source, R.id.et_feestop, "field 'et_feestop'", EditText.class);
    target.et_feerepair = Utils.findRequiredViewAsType(source, R.id.et_feerepair, "field 'et_feerepair'", EditText.class);
    target.et_feeinsurance = Utils.findRequiredViewAsType(source, R.id.et_feeinsurance, "field 'et_feeinsurance'", EditText.class);
    target.et_feeother = Utils.findRequiredViewAsType(source, R.id.et_feeother, "field 'et_feeother'", EditText.class);
    target.tv_feesum = Utils.findRequiredViewAsType(source, R.id.tv_feesum, "field 'tv_feesum'", TextView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewCommit = view;
    // Debouncing drops a click arriving in the same frame as a previous bound click, even on
    // another view, so a quick double tap on ll_nature or ll_responsible reaches onClick once and
    // builds one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nature, "method 'onClick'");
    viewNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_responsible, "method 'onClick'");
    viewResponsible = view;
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
    OrderDamageJudgeActivity target = this.target;
    // Fails fast on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.responsible = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.tv_nature = null;
    target.et_feestop = null;
    target.et_feerepair = null;
    target.et_feeinsurance = null;
    target.et_feeother = null;
    target.tv_feesum = null;
    target.et_mark = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewNature.setOnClickListener(null);
    viewNature = null;
    viewResponsible.setOnClickListener(null);
    viewResponsible = null;
  }
}

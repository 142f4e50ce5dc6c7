/*
 * Connects OrderCreateActivity's fields to views found under a source view, routes six clickable
 * views to the activity's onClick, and undoes both in unbind. Two of those views, ll_navigate and
 * ll_edit, are also stored in activity fields; the other four are kept only in this binder. Each
 * lookup throws if its id is absent or its view has the wrong type, so the layout must hold every
 * listed id. unbind may run once, after construction.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class OrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as cleared and makes a second unbind throw.
   */
  private OrderCreateActivity target;

  /**
   * The binder keeps its own reference to each clicked view, so unbind can still clear listeners
   * after the activity fields are nulled, including views the activity never stores.
   */
  private View viewNavigate;

  private View viewEdit;

  private View viewCheck;

  private View viewDispatchCity;

  private View viewDispatchPeople;

  private View viewCommit;

  @UiThread
  public OrderCreateActivity_ViewBinding(OrderCreateActivity target) {
    // Searches the whole window's decor view, so the ids are found only once the activity's layout
    // is set; earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_carplate = Utils.findRequiredViewAsType(source, R.id.et_carplate, "field 'et_carplate'", EditText.class);
    target.tv_locate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tv_locate'", TextView.class);
    // The quoted text goes into the exception findRequiredView or castView throws if the id is
    // missing or the view is not a ViewGroup.
    view = Utils.findRequiredView(source, R.id.ll_navigate, "field 'll_navigate' and method 'onClick'");
    target.ll_navigate = Utils.castView(view, R.id.ll_navigate, "field 'll_navigate'", ViewGroup.class);
    viewNavigate = view;
    // DebouncingOnClickListener drops a click arriving in the same frame as a previous bound
    // click, even on another view, so a double tap reaches onClick once. The tapped view is passed
    // on, so onClick tells the six views apart by its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onClick'");
    target.ll_edit = Utils.castView(view, R.id.ll_edit, "field 'll_edit'", ViewGroup.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_pickbranch = Utils.findRequiredViewAsType(source, R.id.tv_pickbranch, "field 'tv_pickbranch'", TextView.class);
    target.tv_dispatchcity = Utils.findRequiredViewAsType(source, R.id.tv_dispatchcity, "field 'tv_dispatchcity'", TextView.class);
    target.tv_dispatchpeople = Utils.findRequiredViewAsType(source, R.id.tv_dispatchpeople, "field 'tv_dispatchpeople'", TextView.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    // Bound for clicks only: the view goes to viewCheck and into no activity field.
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispatchcity, "method 'onClick'");
    viewDispatchCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispatchpeople, "method 'onClick'");
    viewDispatchPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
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
    OrderCreateActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeat call fail here rather
    // than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.et_carplate = null;
    target.tv_locate = null;
    target.ll_navigate = null;
    target.tv_orderno = null;
    target.tv_username = null;
    target.ll_edit = null;
    target.tv_phone = null;
    target.tv_pickbranch = null;
    target.tv_dispatchcity = null;
    target.tv_dispatchpeople = null;
    target.et_describe = null;
    target.et_mark = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // keeping the activity reachable.
    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewDispatchCity.setOnClickListener(null);
    viewDispatchCity = null;
    viewDispatchPeople.setOnClickListener(null);
    viewDispatchPeople = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

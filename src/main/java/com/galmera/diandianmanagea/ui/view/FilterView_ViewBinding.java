/*
 * Connects a FilterView to its inflated layout. The constructor looks up each header container,
 * text and icon by id, stores them in the target's fields, and gives the three containers a
 * debouncing click listener that forwards to the target's onClick. unbind reverses this by
 * clearing the fields and listeners. It may run only once per binding.
 */
package com.galmera.diandianmanagea.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  private View view2131231039;

  private View view2131231038;

  private View view2131231037;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // With no separate source view the target itself is searched, which works because FilterView
    // inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.ll_order_type, "field 'll_order_type' and method 'onClick'");
    target.ll_order_type = Utils.castView(view, R.id.ll_order_type, "field 'll_order_type'", ViewGroup.class);
    // The container is kept in a field so that unbind can remove its click listener later.
    view2131231039 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // and then shut a group.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'll_order_status' and method 'onClick'");
    target.ll_order_status = Utils.castView(view, R.id.ll_order_status, "field 'll_order_status'", ViewGroup.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_sort, "field 'll_order_sort' and method 'onClick'");
    target.ll_order_sort = Utils.castView(view, R.id.ll_order_sort, "field 'll_order_sort'", ViewGroup.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_sort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tv_order_sort'", TextView.class);
    target.img_order_type = Utils.findRequiredViewAsType(source, R.id.img_order_type, "field 'img_order_type'", ImageView.class);
    target.img_order_status = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'img_order_status'", ImageView.class);
    target.img_order_sort = Utils.findRequiredViewAsType(source, R.id.img_order_sort, "field 'img_order_sort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_order_type = null;
    target.ll_order_status = null;
    target.ll_order_sort = null;
    target.tv_order_type = null;
    target.tv_order_status = null;
    target.tv_order_sort = null;
    target.img_order_type = null;
    target.img_order_status = null;
    target.img_order_sort = null;

    // Removing the listeners stops the header views from calling back into a target whose fields
    // are now null.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}

/*
 * Binds a FilterDialogView's list and mask fields to views inside the view itself and forwards
 * mask taps to its onClick; unbind reverses both. The one-argument constructor uses the view as
 * its own search root, since its layout is inflated into it. Both ids are required, so a missing
 * view or one of the wrong type fails when binding.
 */
package com.galmera.diandianmanagea.ui.workorder.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class FilterDialogView_ViewBinding implements Unbinder {
  private FilterDialogView target;

  private View viewMask;

  @UiThread
  public FilterDialogView_ViewBinding(FilterDialogView target) {
    this(target, target);
  }

  @UiThread
  public FilterDialogView_ViewBinding(final FilterDialogView target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The mask is stored both in the target's field and in viewMask, so unbind can still remove
    // the listener after clearing the field.
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'view_mask' and method 'onClick'");
    target.view_mask = view;
    viewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialogView target = this.target;
    // Unbinding twice finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.view_mask = null;

    viewMask.setOnClickListener(null);
    viewMask = null;
  }
}

/*
 * Binds OrderRemarkView's two EditText fields from a source view and clears them in unbind, which
 * may run only once.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class OrderRemarkView_ViewBinding implements Unbinder
{
  private OrderRemarkView target;

  @UiThread
  public OrderRemarkView_ViewBinding(OrderRemarkView target)
  {
    this(target, target);
  }

  @UiThread
  public OrderRemarkView_ViewBinding(OrderRemarkView target, View source)
  {
    this.target = target;

    // The requested class is EditText, so a layout that declares these ids as plain TextViews
    // fails here with a cast error.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EditText.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    OrderRemarkView target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call throws
    // IllegalStateException instead of clearing twice.
    this.target = null;

    target.tv_content = null;
    target.tv_describe = null;
  }
}

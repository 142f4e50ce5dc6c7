/*
 * Fills OrderPayView's three bound fields from a source view and nulls them in unbind. Only field
 * lookups happen here; no listener is set on any view.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.evop.framework.ui.PhotoGalleryView;
import com.galmera.diandianmanagea.R;

public class OrderPayView_ViewBinding implements Unbinder
{
  private OrderPayView target;

  @UiThread
  public OrderPayView_ViewBinding(OrderPayView target)
  {
    this(target, target);
  }

  @UiThread
  public OrderPayView_ViewBinding(OrderPayView target, View source)
  {
    this.target = target;

    // The lookups run in a different order from the field declarations, which has no effect
    // because each call is independent. Each call throws if its id is missing or has the wrong
    // type.
    target.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
    target.tv_payway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tv_payway'", TextView.class);
    target.photoGalleryView = Utils.findRequiredViewAsType(source, R.id.photogalleryview, "field 'photoGalleryView'", PhotoGalleryView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Same single-use guard as the other bindings: a second unbind finds null and throws
    // IllegalStateException.
    OrderPayView target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paystatus = null;
    target.tv_payway = null;
    target.photoGalleryView = null;
  }
}

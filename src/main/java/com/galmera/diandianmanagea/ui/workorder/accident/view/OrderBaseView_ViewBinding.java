/*
 * Wires OrderBaseView's annotated fields and click handler to the views inside a given source
 * view, and undoes that wiring in unbind. The constructor looks up each field id, failing if any
 * id is missing or has the wrong type. It then attaches a DebouncingOnClickListener to each of the
 * three clickable rows, and each listener forwards the tap to target.onClick. The three rows are
 * kept in fields so that unbind can remove their listeners. unbind may run only once per instance.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class OrderBaseView_ViewBinding implements Unbinder
{
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private OrderBaseView target;

  /**
   * These fields hold the clickable row views, kept only so that unbind can detach their
   * listeners.
   */
  private View          view2131231007;

  private View          view2131231043;

  private View          view2131231041;

  /**
   * Uses the target view itself as the source. This matches the bind(rootView, this) call, where
   * rootView is the same view.
   */
  @UiThread
  public OrderBaseView_ViewBinding(OrderBaseView target)
  {
    this(target, target);
  }

  @UiThread
  public OrderBaseView_ViewBinding(final OrderBaseView target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view cannot be cast
    // to the requested class. The description string names the field in that error.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_workno = Utils.findRequiredViewAsType(source, R.id.tv_workno, "field 'tv_workno'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_carplate = Utils.findRequiredViewAsType(source, R.id.tv_carplate, "field 'tv_carplate'", TextView.class);
    target.tv_carlocate = Utils.findRequiredViewAsType(source, R.id.tv_carlocate, "field 'tv_carlocate'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.tv_pickbranch = Utils.findRequiredViewAsType(source, R.id.tv_pickbranch, "field 'tv_pickbranch'", TextView.class);
    target.tv_assigncity = Utils.findRequiredViewAsType(source, R.id.tv_assigncity, "field 'tv_assigncity'", TextView.class);
    target.tv_assignperson = Utils.findRequiredViewAsType(source, R.id.tv_assignperson, "field 'tv_assignperson'", TextView.class);
    target.tv_committime = Utils.findRequiredViewAsType(source, R.id.tv_committime, "field 'tv_committime'", TextView.class);
    target.ll_finishtime = Utils.findRequiredViewAsType(source, R.id.ll_finishtime, "field 'll_finishtime'", ViewGroup.class);
    target.tv_finishtime = Utils.findRequiredViewAsType(source, R.id.tv_finishtime, "field 'tv_finishtime'", TextView.class);
    target.ll_returnbranch = Utils.findRequiredViewAsType(source, R.id.ll_returnbranch, "field 'll_returnbranch'", ViewGroup.class);
    target.tv_returnbranch = Utils.findRequiredViewAsType(source, R.id.tv_returnbranch, "field 'tv_returnbranch'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    // The local variable view is reused for each row. Each row is stored in its own field right
    // after lookup so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_carlocate, "method 'onClick'");
    view2131231007 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  /**
   * this.target is cleared before anything else happens, so a repeated call throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    OrderBaseView target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, a later init on the target would fail with NullPointerException
    // at its first setText.
    target.tv_status = null;
    target.tv_workno = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_carplate = null;
    target.tv_carlocate = null;
    target.tv_orderno = null;
    target.tv_username = null;
    target.tv_userphone = null;
    target.tv_pickbranch = null;
    target.tv_assigncity = null;
    target.tv_assignperson = null;
    target.tv_committime = null;
    target.ll_finishtime = null;
    target.tv_finishtime = null;
    target.ll_returnbranch = null;
    target.tv_returnbranch = null;
    target.tv_progress = null;
    target.tv_photo = null;

    // Each listener is removed before its row reference is dropped. Without this, the rows would
    // keep calling target.onClick after unbinding.
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}

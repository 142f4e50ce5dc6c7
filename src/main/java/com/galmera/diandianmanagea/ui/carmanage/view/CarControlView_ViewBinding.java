/*
 * Connects a CarControlView to its layout. The constructor looks up the nine TextViews by id and
 * stores them in the view's fields, then attaches click listeners to the ll_tooting, ll_lock and
 * ll_open areas, all of which call the view's onClick. unbind reverses this by clearing those
 * fields and listeners, and it may be called only once.
 */
package com.galmera.diandianmanagea.ui.carmanage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class CarControlView_ViewBinding implements Unbinder {
  private CarControlView target;

  /**
   * The click areas are kept here so unbind can remove their listeners.
   */
  private View view2131231060;

  private View view2131231029;

  private View view2131231035;

  /**
   * Uses the target as its own source, since CarControlView inflates its layout into itself.
   */
  @UiThread
  public CarControlView_ViewBinding(CarControlView target) {
    this(target, target);
  }

  @UiThread
  public CarControlView_ViewBinding(final CarControlView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or is of another type; the quoted text
    // names the field in that error.
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvEndurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tvEndurance'", TextView.class);
    target.tvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.tv_electric_quantity, "field 'tvElectricQuantity'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvNoOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_no_order_time, "field 'tvNoOrderTime'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tooting, "method 'onClick'");
    view2131231060 = view;
    // DebouncingOnClickListener passes a click to doClick and ignores clicks that arrive before it
    // re-enables itself, so a quick double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "method 'onClick'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClick'");
    view2131231035 = view;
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
    // A second call finds target null and throws; the first call nulls target before clearing
    // anything, so that check holds.
    CarControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarPlate = null;
    target.tvCarStatus = null;
    target.tvCarInfo = null;
    target.tvEndurance = null;
    target.tvElectricQuantity = null;
    target.tvVoltage = null;
    target.tvDistance = null;
    target.tvNoOrderTime = null;
    target.tvCarAddress = null;

    // Removing the listeners drops their references to the view.
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
  }
}

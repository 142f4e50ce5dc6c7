/*
 * Connects CarControlActivity to its layout. The constructor looks up the map view and
 * CarControlView by id and assigns them to the activity's fields. It also attaches click listeners
 * to the back and location buttons, and both listeners call the activity's onClick. The two button
 * views are kept so that unbind can detach their listeners and drop every reference.
 */
package com.galmera.diandianmanagea.ui.carmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.carmanage.view.CarControlView;

public class CarControlActivity_ViewBinding implements Unbinder {
  private CarControlActivity target;

  private View view2131230774;

  private View view2131230781;

  @UiThread
  public CarControlActivity_ViewBinding(CarControlActivity target) {
    // With no explicit root, the lookups search the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarControlActivity_ViewBinding(final CarControlActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.carControlView = Utils.findRequiredViewAsType(source, R.id.carcontrolview, "field 'carControlView'", CarControlView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230774 = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so quick
    // repeated taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    view2131230781 = view;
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
    CarControlActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.carControlView = null;

    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}

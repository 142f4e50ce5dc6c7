/*
 * Connects a ForceActivity to its window. The map view and the dialog view are looked up from the
 * decor view, and clicks on btn_location go to the activity's onClick. unbind clears these fields
 * and the listener, and throws if called a second time.
 */
package com.galmera.diandianmanagea.ui.forceorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.forceorder.window.ForceDialogView;

public class ForceActivity_ViewBinding implements Unbinder {
  private ForceActivity target;

  /**
   * Kept so unbind can remove the button's listener.
   */
  private View view2131230781;

  @UiThread
  public ForceActivity_ViewBinding(ForceActivity target) {
    // The activity's decor view is the root searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForceActivity_ViewBinding(final ForceActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.forcedialogview = Utils.findRequiredViewAsType(source, R.id.forcedialogview, "field 'forcedialogview'", ForceDialogView.class);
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
    ForceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.forcedialogview = null;

    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}

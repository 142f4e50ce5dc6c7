/*
 * Connects MainActivity's fields and its onClick handler to the views of its layout, and later
 * disconnects them. The constructor finds each required view by id under a root view, stores it in
 * the activity's fields, and gives seven clickable views a debouncing listener that forwards to
 * target.onClick. Each clickable view is also kept in a field of this object, so unbind can detach
 * its listener. unbind may run only once.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.index.view.NavigateView;
import com.galmera.diandianmanagea.ui.index.view.SlidingMenuView;
import com.galmera.diandianmanagea.ui.index.view.StatisticsView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131230781;

  private View view2131230903;

  private View view2131230788;

  private View view2131230934;

  private View view2131230944;

  private View view2131230790;

  private View view2131230786;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field it was
    // meant for.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.slidingMenuView = Utils.findRequiredViewAsType(source, R.id.slidingView, "field 'slidingMenuView'", SlidingMenuView.class);
    target.navigateView = Utils.findRequiredViewAsType(source, R.id.navigateview, "field 'navigateView'", NavigateView.class);
    // Views that are both fields and click targets are found first and then cast, so the same View
    // object gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'onClick'");
    target.btn_location = Utils.castView(view, R.id.btn_location, "field 'btn_location'", Button.class);
    view2131230781 = view;
    // Ignores a second click that arrives before the main thread re-enables clicks, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.fra_warninggroup, "field 'fra_warning' and method 'onClick'");
    target.fra_warning = Utils.castView(view, R.id.fra_warninggroup, "field 'fra_warning'", ViewGroup.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statisticsview, "field 'statisticsView'", StatisticsView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_head, img_statistics, btn_search and btn_or have no field in the activity; they are
    // bound for clicks only.
    view = Utils.findRequiredView(source, R.id.img_head, "method 'onClick'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_statistics, "method 'onClick'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_or, "method 'onClick'");
    view2131230786 = view;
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
    MainActivity target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views.
    target.drawerLayout = null;
    target.slidingMenuView = null;
    target.navigateView = null;
    target.btn_location = null;
    target.mapView = null;
    target.fra_warning = null;
    target.tv_warning = null;
    target.statisticsView = null;
    target.btn_refresh = null;

    // Detaching each listener drops the views' references to the listener objects, which forward
    // to the activity.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}

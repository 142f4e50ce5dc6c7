/*
 * Connects CarPhotoActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view under the given root and assigns it to the activity. It
 * attaches debouncing listeners on the commit button and both frames that all forward to
 * target.onClick. The three view fields keep those clicked views so unbind can detach their
 * listeners. unbind clears every field and listener, and a second call throws.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.evop.ui.view.TitleBarView;
import com.othershe.library.NiceImageView;
import com.galmera.diandianmanagea.R;

public class CarPhotoActivity_ViewBinding implements Unbinder {
  private CarPhotoActivity target;

  private View view2131230777;

  private View view2131230894;

  private View view2131230892;

  @UiThread
  public CarPhotoActivity_ViewBinding(CarPhotoActivity target) {
    // Uses the window's decor view as the search root, so this needs the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPhotoActivity_ViewBinding(final CarPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBarView'", TitleBarView.class);
    target.img_carfront = Utils.findRequiredViewAsType(source, R.id.img_carfront, "field 'img_carfront'", NiceImageView.class);
    target.img_carback = Utils.findRequiredViewAsType(source, R.id.img_carback, "field 'img_carback'", NiceImageView.class);
    // The commit button is both a field and a click target, so it is found once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_front, "method 'onClick'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_back, "method 'onClick'");
    view2131230892 = view;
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
    CarPhotoActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.img_carfront = null;
    target.img_carback = null;
    target.btn_commit = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}

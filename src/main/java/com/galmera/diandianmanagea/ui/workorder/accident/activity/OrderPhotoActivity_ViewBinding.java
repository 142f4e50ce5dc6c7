/*
 * Binds OrderPhotoActivity's gallery field by id, using the window's decor view as the search root
 * by default, and nulls it again in unbind. A missing view or a wrong view type makes the
 * constructor throw. unbind may run once only.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.evop.framework.ui.PhotoGalleryView;
import com.galmera.diandianmanagea.R;

public class OrderPhotoActivity_ViewBinding implements Unbinder {
  private OrderPhotoActivity target;

  @UiThread
  public OrderPhotoActivity_ViewBinding(OrderPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPhotoActivity_ViewBinding(OrderPhotoActivity target, View source) {
    this.target = target;

    target.photoGalleryView = Utils.findRequiredViewAsType(source, R.id.photogalleryview, "field 'photoGalleryView'", PhotoGalleryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a second unbind throw IllegalStateException above.
    this.target = null;

    target.photoGalleryView = null;
  }
}

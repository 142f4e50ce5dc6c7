/*
 * Connects ORActivity's annotated fields and its single onClick handler to the views of the
 * activity layout, and undoes this on unbind. The constructor looks up each required id in the
 * source view, casts it to the field's type and stores it on the target. For each clickable id it
 * keeps the view and installs a debouncing listener that forwards to target.onClick, so one method
 * receives every click and tells them apart by view id. unbind must run at most once.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class ORActivity_ViewBinding implements Unbinder {
  private ORActivity target;

  private View eCarNuberClickView;
  private View btnUsercarClickView;
  private View absIvContactClickView;
  private View imgCloseFlashlightClickView;
  private View imgSoundClickView;
  private View imgOrcodeClickView;
  private View imgCloseClickView;

  @UiThread
  public ORActivity_ViewBinding(ORActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ORActivity_ViewBinding(final ORActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing, and the description string names the field and the
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.e_car_nuber, "field 'e_car_nuber' and method 'onClick'");
    target.e_car_nuber = Utils.castView(view, R.id.e_car_nuber, "field 'e_car_nuber'", EditText.class);
    eCarNuberClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field; this layout gets no click listener.
    target.or_relativeLayout = Utils.findRequiredViewAsType(source, R.id.or_relativeLayout, "field 'or_relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_usercar, "field 'btn_usercar' and method 'onClick'");
    target.btn_usercar = Utils.castView(view, R.id.btn_usercar, "field 'btn_usercar'", Button.class);
    btnUsercarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abs_iv_contact, "field 'abs_iv_contact' and method 'onClick'");
    target.abs_iv_contact = Utils.castView(view, R.id.abs_iv_contact, "field 'abs_iv_contact'", AppCompatImageView.class);
    absIvContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_flashlight, "field 'img_close_flashlight' and method 'onClick'");
    target.img_close_flashlight = Utils.castView(view, R.id.img_close_flashlight, "field 'img_close_flashlight'", AppCompatImageView.class);
    imgCloseFlashlightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_sound forwards clicks like the others, even though onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.img_sound, "field 'img_sound' and method 'onClick'");
    target.img_sound = Utils.castView(view, R.id.img_sound, "field 'img_sound'", AppCompatImageView.class);
    imgSoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_orcode, "field 'img_orcode' and method 'onClick'");
    target.img_orcode = Utils.castView(view, R.id.img_orcode, "field 'img_orcode'", AppCompatImageView.class);
    imgOrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", AppCompatImageView.class);
    imgCloseClickView = view;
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
    ORActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity must not touch these views after unbind.
    target.e_car_nuber = null;
    target.or_relativeLayout = null;
    target.btn_usercar = null;
    target.abs_iv_contact = null;
    target.img_close_flashlight = null;
    target.img_sound = null;
    target.img_orcode = null;
    target.img_close = null;

    // Each listener is removed so the views no longer hold a reference to the activity, then the
    // stored view is dropped.
    eCarNuberClickView.setOnClickListener(null);
    eCarNuberClickView = null;
    btnUsercarClickView.setOnClickListener(null);
    btnUsercarClickView = null;
    absIvContactClickView.setOnClickListener(null);
    absIvContactClickView = null;
    imgCloseFlashlightClickView.setOnClickListener(null);
    imgCloseFlashlightClickView = null;
    imgSoundClickView.setOnClickListener(null);
    imgSoundClickView = null;
    imgOrcodeClickView.setOnClickListener(null);
    imgOrcodeClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
  }
}

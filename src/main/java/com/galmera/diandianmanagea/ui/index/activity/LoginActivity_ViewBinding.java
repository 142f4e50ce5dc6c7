/*
 * Connects LoginActivity's annotated fields and click handler to its layout views. The constructor
 * assigns the two text fields, the eye icon and the error frame to the activity. It gives the eye
 * icon and login button debouncing listeners that forward to target.onClick, keeping both views so
 * their listeners can be removed later. unbind nulls the activity's fields and detaches those
 * listeners, and it throws if called a second time.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230933;

  private View view2131230783;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The eye icon is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'img_eye' and method 'onClick'");
    target.img_eye = Utils.castView(view, R.id.img_eye, "field 'img_eye'", ImageView.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error frame is bound as a field only; it gets no click listener.
    target.fra_wrong = Utils.findRequiredViewAsType(source, R.id.fra_wrong, "field 'fra_wrong'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230783 = view;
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
    LoginActivity target = this.target;
    // Blocks a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_password = null;
    target.img_eye = null;
    target.fra_wrong = null;

    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}

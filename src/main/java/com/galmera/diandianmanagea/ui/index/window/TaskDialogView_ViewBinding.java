/*
 * Connects TaskDialogView to its layout. ButterKnife.bind in TaskDialogView.init builds this with
 * the inflated root as source; it looks up each required view by ID into the target's fields and
 * wires four buttons to target.onClick. The button views are kept so that unbind can detach their
 * listeners and null every field; a second unbind throws.
 */
package com.galmera.diandianmanagea.ui.index.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmera.diandianmanagea.R;

public class TaskDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and treats null as a repeated call.
   */
  private TaskDialogView target;

  /**
   * Held only so that unbind can remove this button's click listener.
   */
  private View getTaskView;

  private View phoneView;

  private View cancelTaskView;

  private View runTaskView;

  @UiThread
  public TaskDialogView_ViewBinding(TaskDialogView target) {
    // With no separate source, the target itself is searched, which works because init inflates
    // the layout into it.
    this(target, target);
  }

  @UiThread
  public TaskDialogView_ViewBinding(final TaskDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the ID or the
    // view is of another type.
    target.imageTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imageTask'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_carinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tv_carinfo'", TextView.class);
    target.tv_endurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tv_endurance'", TextView.class);
    target.tv_electricquantity = Utils.findRequiredViewAsType(source, R.id.tv_electricquantity, "field 'tv_electricquantity'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_returntime = Utils.findRequiredViewAsType(source, R.id.tv_returntime, "field 'tv_returntime'", TextView.class);
    target.tv_returnlocate = Utils.findRequiredViewAsType(source, R.id.tv_returnlocate, "field 'tv_returnlocate'", TextView.class);
    target.fra_gettask = Utils.findRequiredViewAsType(source, R.id.fra_gettask, "field 'fra_gettask'", ViewGroup.class);
    target.tv_carlocates = Utils.findRequiredViewAsType(source, R.id.tv_carlocates, "field 'tv_carlocates'", TextView.class);
    target.ll_runtask = Utils.findRequiredViewAsType(source, R.id.ll_runtask, "field 'll_runtask'", ViewGroup.class);
    // The one local is reused for each button. DebouncingOnClickListener drops further clicks
    // until the main thread has run after the first one, so a double tap does not open two confirm
    // dialogs or send two updates.
    view = Utils.findRequiredView(source, R.id.btn_gettask, "method 'onClick'");
    getTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canceltask, "method 'onClick'");
    cancelTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_runtask, "method 'onClick'");
    runTaskView = view;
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
    TaskDialogView target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTask = null;
    target.tv_task = null;
    target.tv_carinfo = null;
    target.tv_endurance = null;
    target.tv_electricquantity = null;
    target.tv_voltage = null;
    target.tv_distance = null;
    target.tv_returntime = null;
    target.tv_returnlocate = null;
    target.fra_gettask = null;
    target.tv_carlocates = null;
    target.ll_runtask = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the target.
    getTaskView.setOnClickListener(null);
    getTaskView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    cancelTaskView.setOnClickListener(null);
    cancelTaskView = null;
    runTaskView.setOnClickListener(null);
    runTaskView = null;
  }
}

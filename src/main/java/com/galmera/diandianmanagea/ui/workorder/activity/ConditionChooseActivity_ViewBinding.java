/*
 * Connects ConditionChooseActivity's annotated fields to views found under a given root, and
 * routes clicks on the search bar and the cancel button to its onClick. The one-argument
 * constructor uses the window's decor view as that root. Every lookup is required, so a layout
 * missing any of these ids fails during construction. unbind reverses the work: it nulls each
 * bound field, removes both click listeners and may be called only once.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.evop.ui.view.TitleBarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;

public class ConditionChooseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as already released.
   */
  private ConditionChooseActivity target;

  /**
   * Keeps the cancel button so unbind can remove its click listener.
   */
  private View view2131231324;

  /**
   * Keeps the collapsed search bar view so unbind can remove its click listener.
   */
  private View view2131231053;

  @UiThread
  public ConditionChooseActivity_ViewBinding(ConditionChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionChooseActivity_ViewBinding(final ConditionChooseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Found as a plain View first because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_searchcancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_searchcancel, "field 'tvSearchCancel'", TextView.class);
    view2131231324 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, then passes the view to onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'llEmpty'", LinearLayout.class);
    target.fra_search = Utils.findRequiredViewAsType(source, R.id.fra_search, "field 'fra_search'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", ViewGroup.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_search_input = Utils.findRequiredViewAsType(source, R.id.ll_search_input, "field 'll_search_input'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionChooseActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSearch = null;
    target.tvSearchCancel = null;
    target.refreshLayout = null;
    target.listView = null;
    target.llEmpty = null;
    target.fra_search = null;
    target.ll_search = null;
    target.ll_search_input = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}

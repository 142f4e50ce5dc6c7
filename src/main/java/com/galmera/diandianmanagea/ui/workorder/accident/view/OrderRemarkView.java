/*
 * Inflates view_orderremark into this FrameLayout and binds two editable text fields, one for
 * content and one for description. The class has no getters, so other code reads the text through
 * these package-visible fields.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmera.diandianmanagea.R;

public class OrderRemarkView extends FrameLayout
{
  /**
   * Both fields are EditText rather than TextView, so the user can type into them despite the tv_
   * prefix.
   */
  @BindView(R.id.tv_content) EditText  tv_content;
  @BindView(R.id.tv_describe) EditText tv_describe;

  public OrderRemarkView(@NonNull Context context)
  {
    super(context);
    initViews();
  }

  public OrderRemarkView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public OrderRemarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * inflate attaches the layout and returns this view, so the binding searches this view's own
   * children.
   */
  private void initViews()
  {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rootView = inflater.inflate(R.layout.view_orderremark, this);
    ButterKnife.bind(rootView, this);
  }
}

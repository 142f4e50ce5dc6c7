/*
 * Inflates view_orderpay into this FrameLayout and binds a PhotoGalleryView and two text views,
 * one for pay status and one for pay way. onClick matches the ll_edit id and passes a fixed
 * message to T.showShort; any other id does nothing.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvetro.evop.framework.ui.PhotoGalleryView;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;

public class OrderPayView extends FrameLayout
{
  @BindView(R.id.photogalleryview) PhotoGalleryView photoGalleryView;
  @BindView(R.id.tv_paystatus) TextView             tv_paystatus;
  @BindView(R.id.tv_payway) TextView                tv_payway;

  /**
   * Dispatches on the clicked view's id, and ll_edit is the only id with a case.
   */
  void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.ll_edit:
        T.showShort(getContext(), "敬请期待");
        break;
    }
  }

  public OrderPayView(@NonNull Context context)
  {
    super(context);
    initViews();
  }

  public OrderPayView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public OrderPayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Uses the same inflate-and-bind sequence as the other order views. rootView is this view
   * because inflate returns the parent it attaches to.
   */
  private void initViews()
  {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rootView = inflater.inflate(R.layout.view_orderpay, this);
    ButterKnife.bind(rootView, this);
  }
}

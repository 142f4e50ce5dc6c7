/*
 * Inflates view_orderjudge into this FrameLayout and binds eight text views for responsibility,
 * injury, accident nature, the individual fees and the fee total. Nothing in this class writes to
 * those views.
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

import com.galmera.diandianmanagea.R;

public class OrderJudgeView extends FrameLayout
{
  /**
   * These fields are package-private so that OrderJudgeView_ViewBinding can assign them; they stay
   * null until initViews runs.
   */
  @BindView(R.id.tv_responsible) TextView tv_responsible;
  @BindView(R.id.tv_injured) TextView     tv_injured;
  @BindView(R.id.tv_nature) TextView      tv_nature;
  @BindView(R.id.tv_feestop) TextView     tv_feestop;
  @BindView(R.id.tv_feerepair) TextView   tv_feerepair;
  @BindView(R.id.tv_feeinsurance) TextView tv_feeinsurance;
  @BindView(R.id.tv_feeother) TextView    tv_feeother;
  @BindView(R.id.tv_feesum) TextView      tv_feesum;

  public OrderJudgeView(@NonNull Context context)
  {
    super(context);
    initViews();
  }

  public OrderJudgeView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public OrderJudgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * inflate returns this view, because it attaches the layout to it, so the binding searches this
   * view's own children. Each constructor calls this method, so the fields are set whichever
   * constructor is used.
   */
  private void initViews()
  {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rootView = inflater.inflate(R.layout.view_orderjudge, this);
    ButterKnife.bind(rootView, this);
  }
}

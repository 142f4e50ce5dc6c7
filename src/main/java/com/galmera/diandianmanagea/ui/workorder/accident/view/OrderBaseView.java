/*
 * Shows the base details of an accident work order inside a FrameLayout. Each constructor inflates
 * view_orderbase into this view and binds the widget fields. After that, setAccidentInfo stores an
 * AccidentInfo and copies eight of its values into text views. Taps on the car-location, progress
 * and photo rows go through onClick, which passes one fixed message to T.showShort for each row.
 * The nested Presenter holds a callback for an order-info-list query: it forwards start and
 * failure to the presenter and, on success, dismisses the dialog and shows the response message
 * when the state is not SUCCESS.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.AccidentInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoListResponse;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.V;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

public class OrderBaseView extends FrameLayout
{
  /**
   * These fields are package-private so the binding class in the same package can assign them, and
   * they stay null until initViews binds them. init writes eight of them; tv_username,
   * tv_userphone and every field after tv_pickbranch keep whatever the layout gives them.
   */
  @BindView(R.id.tv_status) TextView         tv_status;
  @BindView(R.id.tv_workno) TextView         tv_workno;
  @BindView(R.id.tv_name) TextView           tv_name;
  @BindView(R.id.tv_phone) TextView          tv_phone;
  @BindView(R.id.tv_carplate) TextView       tv_carplate;
  @BindView(R.id.tv_carlocate) TextView      tv_carlocate;
  @BindView(R.id.tv_orderno) TextView        tv_orderno;
  @BindView(R.id.tv_username) TextView       tv_username;
  @BindView(R.id.tv_userphone) TextView      tv_userphone;
  @BindView(R.id.tv_pickbranch) TextView     tv_pickbranch;
  @BindView(R.id.tv_assigncity) TextView     tv_assigncity;
  @BindView(R.id.tv_assignperson) TextView   tv_assignperson;
  @BindView(R.id.tv_committime) TextView     tv_committime;
  @BindView(R.id.ll_finishtime) ViewGroup    ll_finishtime;
  @BindView(R.id.tv_finishtime) TextView     tv_finishtime;
  @BindView(R.id.ll_returnbranch) ViewGroup ll_returnbranch;
  @BindView(R.id.tv_returnbranch) TextView   tv_returnbranch;
  @BindView(R.id.tv_progress) TextView       tv_progress;
  @BindView(R.id.tv_photo) TextView          tv_photo;

  /**
   * Holds the last value passed to setAccidentInfo and is null until that call. init reads it
   * without a null check.
   */
  AccidentInfo                               accidentInfo;

  /**
   * All three row ids lead to the same call with the same message, and the switch keeps a separate
   * branch for each row. An id other than these three matches no case and does nothing.
   */
  @OnClick({
           R.id.ll_carlocate, R.id.ll_progress, R.id.ll_photo
  })
  void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.ll_carlocate:
        T.showShort(getContext(), "敬请期待");
        break;
      case R.id.ll_progress:
        T.showShort(getContext(), "敬请期待");
        break;
      case R.id.ll_photo:
        T.showShort(getContext(), "敬请期待");
        break;
    }
  }

  public OrderBaseView(@NonNull Context context)
  {
    super(context);
    initViews();
  }

  public OrderBaseView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public OrderBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * inflate with a non-null parent attaches the layout to this view and returns that parent, so
   * rootView is this view itself. The binding therefore looks up ids among this FrameLayout's own
   * children. Every constructor calls this method, so the fields are bound whichever constructor
   * the inflater picks.
   */
  private void initViews()
  {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rootView = inflater.inflate(R.layout.view_orderbase, this);
    ButterKnife.bind(rootView, this);
  }

  /**
   * Stores the info and refreshes the text views at once. Passing null makes init throw
   * NullPointerException at its first getter call.
   */
  public void setAccidentInfo(AccidentInfo accidentInfo)
  {
    this.accidentInfo = accidentInfo;
    init();
  }

  /**
   * Each getter result goes through V.p, with an empty string as the second argument, before
   * setText. getOrderNo feeds both tv_workno and tv_orderno, so those two views show the same
   * number.
   */
  private void init()
  {
    tv_status.setText(V.p(accidentInfo.getDealStatusValue(), ""));
    tv_workno.setText(V.p(accidentInfo.getOrderNo(), ""));
    tv_name.setText(V.p(accidentInfo.getCreater(), ""));
    tv_phone.setText(V.p(accidentInfo.getPhoneNum(), ""));
    tv_carplate.setText(V.p(accidentInfo.getCarPlate(), ""));
    tv_carlocate.setText(V.p(accidentInfo.getCarLocation(), ""));
    tv_orderno.setText(V.p(accidentInfo.getOrderNo(), ""));
    tv_pickbranch.setText(V.p(accidentInfo.getRentOrgName(), ""));
  }

  /**
   * This is an inner, non-static class, so each Presenter holds a reference to its enclosing
   * OrderBaseView.
   */
  class Presenter extends NetworkPresenter
  {
    public Presenter(Context context)
    {
      super(context);
    }

    /**
     * onStart and onFailure do not handle anything themselves; they call the presenter's own hooks
     * of the same name. The exception passed to onFailure is not forwarded.
     */
    ICallback<IQueryOrderInfoListResponse> orderInfoListResponseICallback = new ICallback<IQueryOrderInfoListResponse>() {
                                                                            @Override
                                                                            public void onStart()
                                                                            {
                                                                              Presenter.this.onStart();
                                                                            }

                                                                            @Override
                                                                            public void onFailure(Exception e)
                                                                            {
                                                                              Presenter.this.onFailure();
                                                                            }

                                                                            @Override
                                                                            public void onSuccess(IQueryOrderInfoListResponse response)
                                                                            {
                                                                              // The dialog is dismissed first, so it closes
                                                                              // whatever the state is. Only a state other than
                                                                              // SUCCESS leads to the response message being shown.
                                                                              dismissDialog();
                                                                              if (response.getState() != State.SUCCESS)
                                                                              {
                                                                                T.showShort(context, response.getMsg());
                                                                              }
                                                                            }
                                                                          };

  }
}

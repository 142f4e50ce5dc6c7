/*
 * Lets the user pick one city-level organisation for the logged-in user's company and returns it
 * to the caller. The base screen calls loadData for each page, which passes the company id cached
 * in initView, the page index and the size to cityOrgList. The search keyword is not part of this
 * request. The inner Presenter builds on the shared NetworkPresenter for start, failure and dialog
 * handling, and feeds the result list into refreshAdapter. The chosen OrgInfo is returned under
 * IConst.KEY_CITY.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.ICityOrgListResponse;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;

public class CityChooseActivity extends ConditionChooseActivity<OrgInfo> {
    private Presenter presenter;
    /**
     * Read once in initView from the local user info, so every page request uses the same company
     * id.
     */
    private Long companyId;

    public static void startActivityForResult(Context context, String titleText, int requestCode) {
        Intent intent = new Intent(context, CityChooseActivity.class);
        intent.putExtra("titleText", titleText);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        // Depends on presenter and companyId both being set in initView, which the base class runs
        // before its first refresh.
        presenter.carManageManager.cityOrgList(companyId, pageIndex, pageSize, presenter.cityOrgListResponseICallback);
    }

    @Override
    protected void binding(final int position, View view, IViewHolder holder, final OrgInfo item, OrgInfo selectedItem) {
        TextView tvCondition = holder.getView(R.id.tv_condition);
        ImageView imgSelect = holder.getView(R.id.img_select);
        tvCondition.setText(item.getOrgName());
        tvCondition.setTextColor(selectedItem == item ? Color.parseColor("#138fcb") : Color.parseColor("#333333"));
        // Highlighting uses reference equality with the single selected item supplied by the base
        // adapter.
        imgSelect.setVisibility(selectedItem ==item? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new Presenter(this);
        companyId = BisManagerHandle.getInstance().getUserManager().getLocalUserInfo().getCompanyId();
    }

    @Override
    public void onItemClick(AdapterView<?>parent, View view, int position, long id) {
        OrgInfo org = listAdapter.getItem(position);
        listAdapter.select(org);
        Intent intent = new Intent();
        // Callers must read the result with the same IConst.KEY_CITY constant.
        intent.putExtra(IConst.KEY_CITY, org);
        setResult(RESULT_OK, intent);
        finish();
    }

    class Presenter extends NetworkPresenter {

        public Presenter(Context context) {
            super(context);
        }

        /**
         * Start and failure are delegated to the inherited presenter methods, and failure also
         * calls refreshAdapter.failure. Success dismisses the dialog first, then either displays
         * the org list or shows the response message and reports failure.
         */
        ICallback<ICityOrgListResponse> cityOrgListResponseICallback = new ICallback<ICityOrgListResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
                refreshAdapter.failure();
            }

            @Override
            public void onSuccess(ICityOrgListResponse iCityOrgListResponse) {
                dismissDialog();
                if (iCityOrgListResponse.getState() == State.SUCCESS) {
                    refreshAdapter.display(context, iCityOrgListResponse.getOrgInfos());
                } else {
                    T.showShort(context, iCityOrgListResponse.getMsg());
                    refreshAdapter.failure();
                }
            }
        };

        final CityChooseActivity getActivity() {
            return CityChooseActivity.this;
        }
    }

    /**
     * Holds the result-intent key so the sender and receiver share one constant.
     */
    public interface IConst {
        String KEY_CITY = "KEY_CITY";
    }

}

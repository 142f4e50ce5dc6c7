/*
 * Lets the user pick one organisation from a paged, searchable list and returns it to the caller.
 * ConditionChooseActivity drives paging and search by calling loadData with a page index and size.
 * This class forwards those, with the logged-in user's company id and the current keyword, to the
 * car-manage manager. The inner presenter's callback shows a loading dialog while the request
 * runs, then hands the org list to refreshAdapter or reports failure. A tapped row goes back in
 * the result intent under "orgInfo" and the screen closes.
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
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.IGetOrgListResposne;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;

public class AreaChooseActivity extends ConditionChooseActivity<OrgInfo> {

    /**
     * The context is cast to Activity, so any other Context type throws ClassCastException. The
     * title travels under the "titleText" extra, which the base class reads in initViews.
     */
    public static void startActivityForResult(Context context, String titleText, int requestCode) {
        Intent intent = new Intent(context, AreaChooseActivity.class);
        intent.putExtra("titleText", titleText);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Resolved when the activity instance is constructed; loadData reads the local user's company
     * id from it on every page request.
     */
    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();

    /**
     * Created in initView, which the base class runs before its first startRefresh, so it is set
     * before loadData is ever called.
     */
    private NetworkPresenter networkPresenter;

    @Override
    protected void loadData(int pageIndex,int pageSize) {
        // keyword is null until a search is submitted and is reset to null on cancel, so this one
        // call serves both the full list and filtered results.
        networkPresenter.carManageManager.getOrgList(userManager.getLocalUserInfo().getCompanyId(), keyword, pageIndex ,pageSize , networkPresenter.orgListCallback);
    }

    @Override
    protected void binding(final int position, View view, IViewHolder holder, final OrgInfo item, OrgInfo selectedItem) {
        TextView tvCondition = holder.getView(R.id.tv_condition);
        ImageView imgSelect = holder.getView(R.id.img_select);
        tvCondition.setText(item.getOrgName());
        // Selection is compared by reference, so a row is highlighted and its check icon shown
        // only when it is the very object the adapter holds as selected.
        tvCondition.setTextColor(selectedItem == item ? Color.parseColor("#138fcb") : Color.parseColor("#333333"));
        imgSelect.setVisibility(selectedItem == item ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        networkPresenter = new NetworkPresenter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item becomes the adapter's selection, then the activity returns it with
        // RESULT_OK and finishes at once.
        OrgInfo orgInfo = listAdapter.getItem(position);
        listAdapter.select(orgInfo);
        Intent intent = new Intent();
        intent.putExtra("orgInfo", orgInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Inner class so its callback can reach the activity's refreshAdapter directly; it owns the
     * manager used by loadData and one loading dialog per screen.
     */
    class NetworkPresenter {

        LoadingDialog loadingDialog;

        private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
        private Context context;

        public NetworkPresenter(Context context) {
            this.context = context;
            loadingDialog = new LoadingDialog(context);
        }

        /**
         * The dialog is shown on start and dismissed on both outcomes. A request failure and a
         * non-SUCCESS state both call refreshAdapter.failure; the first shows a fixed message, the
         * second the server's own message.
         */
        ICallback orgListCallback = new ICallback<IGetOrgListResposne>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception e) {
                refreshAdapter.failure();
                loadingDialog.dismiss();
                T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(IGetOrgListResposne getOrgListResposne) {
                loadingDialog.dismiss();
                if (getOrgListResposne.getState() == State.SUCCESS) {
                    refreshAdapter.display(context, getOrgListResposne.getOrgInfos());
                } else {
                    refreshAdapter.failure();
                    T.showShort(context, getOrgListResposne.getMsg());
                }
            }
        };

        final AreaChooseActivity getActivity() {
            return AreaChooseActivity.this;
        }
    }

}

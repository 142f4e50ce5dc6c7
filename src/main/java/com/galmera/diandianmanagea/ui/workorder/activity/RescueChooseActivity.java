/*
 * Lists repair project dictionary entries in one load and returns the entry the user taps. It
 * specializes ConditionChooseActivity: initView hides the search area, creates the
 * NetworkPresenter and turns off both pull-to-refresh and load more, so loadData requests the
 * whole list with no keyword or page arguments. The callback passes the entries to the inherited
 * refreshAdapter, binding marks the entry that is the current selection, and onItemClick finishes
 * with the chosen entry under "repairProjectInfo".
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
import com.lorvetro.evop.framework.carmanage.data.DictionaryInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairProjectListResponse;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.galmera.diandianmanagea.R;

import java.util.List;

/**
 * 维修项目选择
 */
public class RescueChooseActivity extends ConditionChooseActivity<DictionaryInfo> {

    private NetworkPresenter networkPresenter;

    /**
     * Holds the car manage manager from BisManagerHandle and a loading dialog; the callback shows
     * the dialog on start and closes it on every outcome.
     */
    class NetworkPresenter {
        private ICarManageManager carManageManager;
        private Context context;
        LoadingDialog loadingDialog;

        public NetworkPresenter(Context context) {
            carManageManager = BisManagerHandle.getInstance().getCarManageManager();
            this.context = context;
            loadingDialog = new LoadingDialog(context);
        }


        ICallback repairProjectCallback = new ICallback<IQueryRepairProjectListResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception e) {
                // refreshAdapter.failure is called on both failing paths, the exception here and a
                // non-SUCCESS state below, before the user sees the error text.
                refreshAdapter.failure();
                loadingDialog.dismiss();
                com.lorvetro.evop.utils.T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(IQueryRepairProjectListResponse response) {
                loadingDialog.dismiss();
                // A non-SUCCESS state keeps the current rows and shows the message from the
                // response.
                if (response.getState() == State.SUCCESS) {
                    List<DictionaryInfo> dictionaryInfos = response.getDictionaryInfos();
                    RescueChooseActivity.this.refreshAdapter.display(context, dictionaryInfos);
                } else {
                    refreshAdapter.failure();
                    com.lorvetro.evop.utils.T.showShort(context, response.getMsg());
                }
            }
        };
    }


    /**
     * 启动维修项目选择 activity
     */
    public static void startActivityForResult(Context context, String titleText, int requestCode) {
        Intent intent = new Intent(context, RescueChooseActivity.class);
        // Only the title travels as an extra, under a literal key; this picker has no filter
        // argument.
        intent.putExtra("titleText", titleText);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        // The page index and size are not passed on, since the query takes only the callback and
        // returns the full list.
        networkPresenter.carManageManager.queryRepairProjectList(networkPresenter.repairProjectCallback);
    }

    @Override
    protected void binding(int position, View view, IViewHolder holder, DictionaryInfo item, DictionaryInfo select) {
        TextView tv_condition = holder.getView(R.id.tv_condition);
        ImageView img_select = holder.getView(R.id.img_select);
        tv_condition.setText(item.getName());
        // select == item compares references, so only the exact DictionaryInfo instance passed to
        // select is marked, not an equal copy.
        tv_condition.setTextColor(select == item ? Color.parseColor("#138fcb") : Color.parseColor("#333333"));
        img_select.setVisibility(select == item ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The search area is hidden because the query takes no keyword.
        fra_search.setVisibility(View.GONE);
        networkPresenter = new NetworkPresenter(this);
        // With refresh and load more both off, the list has no paging to drive.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DictionaryInfo item = listAdapter.getItem(position);
        // The tapped entry becomes the selection, then goes into the result under the literal key
        // "repairProjectInfo" before the activity finishes with RESULT_OK.
        listAdapter.select(item);
        Intent intent = new Intent();
        intent.putExtra("repairProjectInfo", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}

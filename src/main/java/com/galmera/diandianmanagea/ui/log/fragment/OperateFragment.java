/*
 * Fetches the operate log through the car-manage manager and turns each LogInfo into a time line
 * and a content line. A loading dialog covers the request; on success the records go to
 * refreshAdapter, otherwise the refresh is marked failed and a toast is shown.
 */
package com.galmera.diandianmanagea.ui.log.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.LogInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOperateLogResponse;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;

/**
 * Operate tab of the log screen. It lists LogInfo records through LogFragment's list and
 * pull-to-refresh.
 */
public class OperateFragment extends LogFragment<LogInfo> {

    /**
     * Builds a new instance on each call; LogActivity stores the first one and reuses it.
     */
    public static OperateFragment getInstance() {
        return new OperateFragment();
    }

    /**
     * Taken once per fragment from the shared BisManagerHandle instance.
     */
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();

    @Override
    protected Spanned getTime(LogInfo logInfo) {
        // Escaping before parsing keeps any markup in the time text visible as plain characters.
        return Html.fromHtml(TextUtils.htmlEncode(logInfo.getCreateTime()));
    }

    @Override
    protected Spanned getContent(LogInfo logInfo) {
        // Unlike the fault tab there is no null-record check here, so the record must not be null.
        return Html.fromHtml(TextUtils.htmlEncode(logInfo.getContent()));
    }

    @Override
    protected void loadData(int from, int size) {
        // A new dialog per load; onStart shows it and both outcomes dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        // queryOperateLog receives no paging values: the whole log comes at once.
        carManageManager.queryOperateLog(new ICallback<IQueryOperateLogResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(IQueryOperateLogResponse iQueryOperateLogResponse) {
                loadingDialog.dismiss();
                // A reply with a non-success state fails the refresh and shows the server's
                // message.
                if (iQueryOperateLogResponse.getState() == State.SUCCESS) {
                    refreshAdapter.display(getContext(), iQueryOperateLogResponse.getLogInfoList());
                } else {
                    refreshAdapter.failure();
                    T.showShort(getContext(), iQueryOperateLogResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                refreshAdapter.failure();
                // An exception carries no server message, so a fixed server-error text is shown.
                T.showShort(getContext(), "服务器异常");
            }
        });
    }
}

/*
 * Fault tab of the log screen: it fills LogFragment's list with AccidentLogInfo records fetched
 * through the car-manage manager. loadData shows a loading dialog while the query runs. On success
 * it hands the list to refreshAdapter; on a failed state or an exception it marks the refresh as
 * failed and shows a short toast. getTime and getContent turn each record into the two text lines
 * of a row.
 */
package com.galmera.diandianmanagea.ui.log.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.AccidentLogInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultLogResponse;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;

import java.util.List;

public class FaultFragment extends LogFragment<AccidentLogInfo> {

    /**
     * Returns a new fragment on every call, so LogActivity keeps the instance it gets rather than
     * calling this again.
     */
    public static FaultFragment getInstance() {
        return new FaultFragment();
    }

    /**
     * Fetched once when the fragment is built, from the shared BisManagerHandle instance.
     */
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();

    @Override
    protected Spanned getTime(AccidentLogInfo accidentLogInfo) {
        // The time is HTML-escaped and then parsed back, so markup in the text is shown literally:
        // "<b>" appears as the four characters, not as bold.
        return Html.fromHtml(TextUtils.htmlEncode(accidentLogInfo.getCreateTime()));
    }

    @Override
    protected Spanned getContent(AccidentLogInfo accidentLogInfo) {
        // A null record fails this check and yields null, which LogFragment's binding shows as an
        // empty string.
        if (!(accidentLogInfo instanceof AccidentLogInfo)) {
            return null;
        }
        return Html.fromHtml(String.format(
                "%s", TextUtils.htmlEncode(accidentLogInfo.getContent())
        ));
    }

    @Override
    protected void loadData(int from, int size) {
        // A new dialog is made for each load; it is shown in onStart and dismissed on both the
        // success and the failure path.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        // queryFaultLog receives no paging values, so from and size are unused here: the whole log
        // comes at once and LogFragment offers no load more.
        carManageManager.queryFaultLog(new ICallback<IQueryFaultLogResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(IQueryFaultLogResponse iQueryFaultLogResponse) {
                loadingDialog.dismiss();
                // A reply that arrives but reports a non-success state is treated like a failure,
                // and the server's message is shown as the toast.
                if (iQueryFaultLogResponse.getState() == State.SUCCESS) {
                    List<AccidentLogInfo> accidentLogInfoList = iQueryFaultLogResponse.getAccidentLogInfoList();
                    refreshAdapter.display(getContext(), accidentLogInfoList);
                } else {
                    refreshAdapter.failure();
                    T.showShort(getContext(), iQueryFaultLogResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                refreshAdapter.failure();
                // A thrown exception gives no server message, so a fixed server-error text is
                // shown instead.
                T.showShort(getContext(), "服务器异常");
            }
        });
    }
}

/*
 * Base presenter for network calls. Construction creates a loading dialog and fetches the car and
 * car-management managers from the BisManagerHandle singleton. onStart shows the dialog; onFailure
 * dismisses it and passes a fixed server-error text to T.showShort.
 */
package com.galmera.diandianmanagea.serivce;

import android.content.Context;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;

public class NetworkPresenter {

    protected Context context;
    protected LoadingDialog loadingDialog;

    public ICarManageManager carManageManager;

    public ICarManager carManager;

    public NetworkPresenter(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
        carManageManager = BisManagerHandle.getInstance().getCarManageManager();
        carManager = BisManagerHandle.getInstance().getCarManager();
    }

    /**
     * 显示对话框
     */
    protected void showDialog() {
        loadingDialog.show();
    }

    /**
     * 关闭对话框
     */
    protected void dismissDialog() {
        loadingDialog.dismiss();
    }


    protected void onStart() {
        showDialog();
    }

    /**
     * Subclasses call this on a failed request, so the dialog opened by onStart is always closed
     * before the message is shown.
     */
    protected void onFailure() {
        dismissDialog();
        T.showShort(context, "服务器异常");
    }
}

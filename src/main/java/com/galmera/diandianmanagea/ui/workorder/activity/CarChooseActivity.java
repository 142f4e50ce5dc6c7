/*
 * Lets the user pick one vehicle, shown by plate number, from a paged, searchable list and returns
 * it to the caller. ConditionChooseActivity supplies the screen, paging and search, calling
 * loadData for each page. This class passes the page, size and current keyword to queryCarNoList.
 * The inner presenter's callback shows a loading dialog during the request, then feeds the
 * CarNoInfo list to refreshAdapter or reports failure. A tapped row is returned under the
 * "carNoInfo" extra with RESULT_OK.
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
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarNoListResponse;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;

public class CarChooseActivity extends ConditionChooseActivity<CarNoInfo> {

    /**
     * Callers must pass an Activity because of the cast below; the title is read back from the
     * "titleText" extra by the base class.
     */
    public static void startActivityForResult(Context context, String titleText, int requestCode) {
        Intent intent = new Intent(context, CarChooseActivity.class);
        intent.putExtra("titleText", titleText);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Assigned in initView, which runs before the first refresh triggers loadData.
     */
    private NetworkPresenter networkPresenter;

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        // The fourth argument is a fixed 1 passed through unchanged. keyword is null for the
        // unfiltered list and holds the trimmed search text after a search.
        networkPresenter.carManageManager.queryCarNoList(keyword, pageIndex, pageSize, 1, networkPresenter.carNoCallback);
    }

    @Override
    protected void binding(final int position, View view, IViewHolder holder, final CarNoInfo item, CarNoInfo selectedItem) {
        TextView tvCondition = holder.getView(R.id.tv_condition);
        ImageView imgSelect = holder.getView(R.id.img_select);
        // Each row shows the plate; the highlight colour and check icon depend on reference
        // equality with the adapter's single selected item.
        tvCondition.setText(item.getCarPlate());
        tvCondition.setTextColor(selectedItem == item ? Color.parseColor("#138fcb") : Color.parseColor("#333333"));
        imgSelect.setVisibility(selectedItem == item ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        networkPresenter = new NetworkPresenter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked item becomes the adapter's selection before the activity returns it and
        // finishes.
        CarNoInfo carInfo = listAdapter.getItem(position);
        listAdapter.select(carInfo);
        Intent intent = new Intent();
        intent.putExtra("carNoInfo", carInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    class NetworkPresenter {

        LoadingDialog loadingDialog;

        private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
        private Context context;

        public NetworkPresenter(Context context) {
            this.context = context;
            loadingDialog = new LoadingDialog(context);
        }

        /**
         * onStart shows the dialog and both later paths dismiss it. A transport failure and a
         * non-SUCCESS state both end in refreshAdapter.failure, the first with a fixed message,
         * the second with the response message.
         */
        ICallback carNoCallback = new ICallback<IQueryCarNoListResponse>() {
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
            public void onSuccess(IQueryCarNoListResponse queryCarNoListResponse) {
                loadingDialog.dismiss();
                if (queryCarNoListResponse.getState() == State.SUCCESS) {
                    refreshAdapter.display(context, queryCarNoListResponse.getCarNoInfos());
                } else {
                    refreshAdapter.failure();
                    T.showShort(context, queryCarNoListResponse.getMsg());
                }
            }
        };

        /**
         * Gives code that holds only the presenter a typed reference to the enclosing activity.
         */
        final CarChooseActivity getActivity() {
            return CarChooseActivity.this;
        }
    }

}

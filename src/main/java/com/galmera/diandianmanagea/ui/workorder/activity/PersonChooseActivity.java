/*
 * Lists the users of one organization, filtered by the inherited search keyword, and returns the
 * user the user taps. It specializes ConditionChooseActivity: initView reads orgId and creates the
 * NetworkPresenter, loadData asks the car manage manager for one page with keyword, orgId, page
 * index and page size, and the callback passes the users to the inherited refreshAdapter. binding
 * marks the row that is the current selection, and onItemClick records the selection and finishes
 * with that user under KEY_PERSON.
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
import com.lorvetro.evop.framework.carmanage.response.IGetVehicleListResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.galmera.diandianmanagea.R;

import java.util.List;

/**
 * 人员选择
 */
public class PersonChooseActivity extends ConditionChooseActivity<UserInfo> {

    private NetworkPresenter networkPresenter;
    /**
     * Null when the launcher passed no organization id.
     */
    private Long orgId;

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


        ICallback vehicleListCallback = new ICallback<IGetVehicleListResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception e) {
                // refreshAdapter.failure is called on every failing path, both the exception here
                // and a non-SUCCESS state below, so a pending refresh or load more does not stay
                // open.
                refreshAdapter.failure();
                loadingDialog.dismiss();
                com.lorvetro.evop.utils.T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(IGetVehicleListResponse response) {
                loadingDialog.dismiss();
                // A non-SUCCESS state leaves the list unchanged and shows the message from the
                // response instead of the fixed error text.
                if (response.getState() == State.SUCCESS) {
                    List<UserInfo> userInfos = response.getUserInfos();
                    PersonChooseActivity.this.refreshAdapter.display(context, userInfos);
                } else {
                    refreshAdapter.failure();
                    com.lorvetro.evop.utils.T.showShort(context, response.getMsg());
                }
            }
        };
    }

    public interface IConst {
        String KEY_PERSON = "userInfo";
    }

    /**
     * 启动人员选择 activity
     */
    public static void startActivityForResult(Context context, String titleText, Long orgId, int requestCode) {
        Intent intent = new Intent(context, PersonChooseActivity.class);
        intent.putExtra("titleText", titleText);
        // orgId is put as Serializable, so it keeps a null value and initView reads it back with
        // getSerializableExtra.
        intent.putExtra("orgId", orgId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        networkPresenter.carManageManager.getVehicleList(keyword, orgId, pageIndex, pageSize, networkPresenter.vehicleListCallback);
    }

    @Override
    protected void binding(int position, View view, IViewHolder holder, UserInfo item, UserInfo select) {
        TextView tv_condition = holder.getView(R.id.tv_condition);
        ImageView img_select = holder.getView(R.id.img_select);
        tv_condition.setText(item.getUserName());
        // select == item compares references, so only the exact UserInfo instance passed to select
        // is marked; a reloaded object with equal fields is not.
        tv_condition.setTextColor(select == item ? Color.parseColor("#138fcb") : Color.parseColor("#333333"));
        img_select.setVisibility(select == item ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        orgId = (Long) getIntent().getSerializableExtra("orgId");

        // loadData dereferences networkPresenter, so it has to exist before any load is requested.
        networkPresenter = new NetworkPresenter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfo item = listAdapter.getItem(position);
        // The tapped item becomes the selection before the result is set; the result carries it
        // under KEY_PERSON and the activity closes.
        listAdapter.select(item);
        Intent intent = new Intent();
        intent.putExtra(IConst.KEY_PERSON, item);
        setResult(RESULT_OK, intent);
        finish();
    }
}

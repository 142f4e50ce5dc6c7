/*
 * Collects an accident work order. Checking the plate asks the server for the car's current order;
 * on success the order is stored in carOrderInfo2 and its details are shown, and display also
 * starts a reverse geocode that fills location. The city and assignee come back from chooser
 * activities through onActivityResult, and the edit row can swap in a CarOrderInfo from
 * OrderChooseActivity. Commit validates the shared fields set by these paths and sends
 * accidentOrderSave, closing the screen on success. A city has to be picked before a person, and
 * picking a city clears the person.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo2;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.IAccidentOrderSaveResponse;
import com.lorvetro.evop.framework.carmanage.response.ICheckCarPlateResponse;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.V;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.NetworkPresenter;
import com.galmera.diandianmanagea.ui.workorder.activity.CityChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.OrderChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.PersonChooseActivity;

import java.util.List;

/**
 * 创建事故工单
 */
public class OrderCreateActivity extends LiaoBaseActivity {

    @BindView(R.id.et_carplate)
    EditText et_carplate;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.ll_navigate)
    ViewGroup ll_navigate;
    @BindView(R.id.tv_locate)
    TextView tv_locate;
    //订单编号
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    //用户姓名
    @BindView(R.id.tv_username)
    TextView tv_username;
    //联系电话
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    //取车门店
    @BindView(R.id.tv_pickbranch)
    TextView tv_pickbranch;

    @BindView(R.id.tv_dispatchcity)
    TextView tv_dispatchcity;

    @BindView(R.id.tv_dispatchpeople)
    TextView tv_dispatchpeople;


    @BindView(R.id.et_describe)
    EditText et_describe;

    @BindView(R.id.ll_edit)
    ViewGroup ll_edit;

    @BindView(R.id.et_mark)
    EditText et_mark;

    @OnClick({R.id.btn_check, R.id.ll_dispatchcity, R.id.ll_dispatchpeople, R.id.btn_commit, R.id.ll_edit, R.id.ll_navigate})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_check: {
                // The plate text is sent as typed, and only a blank value is rejected here; the
                // answer is handled in checkCarPlateResponseICallback.
                String carplate = et_carplate.getText().toString();
                if (ValidUtils.isBlank(carplate)) {
                    T.showShort(this, "请填写车牌编号");
                    return;
                }
                presenter.carManageManager.checkCarPlate(carplate, presenter.checkCarPlateResponseICallback);
                break;
            }
            case R.id.ll_dispatchcity:
                // The chosen city comes back in onActivityResult under REQUEST_CHOOSECITY.
                CityChooseActivity.startActivityForResult(this, "指派城市", IConst.REQUEST_CHOOSECITY);
                break;
            case R.id.ll_dispatchpeople:
                if (cityInfo == null) {
                    T.showShort(this, "请先选择指派城市");
                    return;
                }
                // The person list is limited by the chosen city's id, which is why the check above
                // requires a city first.
                PersonChooseActivity.startActivityForResult(this, "指派人员", cityInfo.getId(), IConst.REQUEST_CHOOSEPERSON);
                break;
            case R.id.btn_commit: {
                // Either order info counts as a verified plate. When carOrderInfo is set, the car,
                // order and customer ids come from its getCarInfoId, getId and getCustomerId.
                // Otherwise they come from getCarId, getOrderId and getCustomerId of
                // carOrderInfo2.
                if (carOrderInfo2 == null && carOrderInfo == null) {
                    T.showShort(this, "请验证车牌编号");
                    return;
                }


                // The checks run in this order, so if neither city nor person is chosen the user
                // is told about the city first.
                if (cityInfo == null) {
                    T.showShort(this, "请选择指派城市");
                    return;
                }
                if (userInfo == null) {
                    T.showShort(this, "请选择指派人员");
                    return;
                }
                String describe = et_describe.getText().toString();
                if (ValidUtils.isBlank(describe)) {
                    T.showShort(this, "请填写事故描述");
                    return;
                }

                // The remark is optional and may be an empty string.
                String mark = et_mark.getText().toString();


                // Argument order must match accidentOrderSave. The current user's name is passed
                // twice. location can still be null if reverse geocoding has not returned yet.
                presenter.carManageManager.accidentOrderSave(userInfo.getId(), userInfo.getUserName(), cityInfo.getId(), cityInfo.getOrgName(), carOrderInfo == null ? carOrderInfo2.getCarId() : carOrderInfo.getCarInfoId(),
                        location, describe, carOrderInfo == null ? carOrderInfo2.getOrderId() : carOrderInfo.getId(), mark, currentUser.getCompanyId(), currentUser.getUserName(), currentUser.getUserName(), carOrderInfo == null ? carOrderInfo2.getCustomerId() : carOrderInfo.getCustomerId(), presenter.accidentOrderSaveResponseICallback);

                break;
            }

            case R.id.ll_edit:
                // The edit row needs a checked car; a successful check both sets carOrderInfo2 and
                // makes the row visible. The current car and order ids are passed, preferring
                // carOrderInfo when one was chosen.
                if (carOrderInfo2 == null) {
                    return;
                }
                OrderChooseActivity.startActivityForResult(this, carOrderInfo == null ? carOrderInfo2.getCarId() : carOrderInfo.getCarInfoId(), carOrderInfo == null ? carOrderInfo2.getOrderId() : carOrderInfo.getId(), IConst.REQUEST_CHOOSEORDER);
                break;
            case R.id.ll_navigate: {
                if (carOrderInfo2 == null) {
                    return;
                }
                // Navigates to the checked car's coordinates from carOrderInfo2, even after
                // another order was chosen. Lat and lng are strings, and a non-numeric value makes
                // parseDouble throw.
                mapManager.navigation(this, Double.parseDouble(carOrderInfo2.getLat()), Double.parseDouble(carOrderInfo2.getLng()), getResources().getString(R.string.app_name), location, null);
                break;
            }
        }
    }

    /**
     * Taken from the shared BisManagerHandle instance when the activity object is built; it is
     * used for navigation and for reverse geocoding in display.
     */
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OrderCreateActivity.class);
        context.startActivity(intent);
    }


    /**
     * Set from local storage in initViews; commit reads its company id and user name.
     */
    UserInfo currentUser;

    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();

    /**
     * Created in initViews; onClick uses its carManageManager and the two callbacks it holds.
     */
    private Presenter presenter;

    /**
     * The chosen assignee. It is set from PersonChooseActivity and reset to null whenever a new
     * city is chosen.
     */
    UserInfo userInfo;

    OrgInfo cityInfo;

    /**
     * The order picked in OrderChooseActivity. Both outcomes of a plate check reset it to null, so
     * a pick does not carry over to a newly checked car.
     */
    CarOrderInfo carOrderInfo;

    /**
     * The car and order from the last plate check; null until a check succeeds, and again after a
     * failed one.
     */
    CarOrderInfo2 carOrderInfo2;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        currentUser = userManager.getLocalUserInfo();
        presenter = new Presenter(this);
        tv_type.setText("事故工单");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current selections untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IConst.REQUEST_CHOOSECITY:
                cityInfo = (OrgInfo) data.getSerializableExtra("KEY_CITY");
                tv_dispatchcity.setText(V.p(cityInfo.getOrgName(), ""));
                tv_dispatchcity.setTextColor(Color.BLACK);
                // The person list depends on the city, so a new city drops the previous person and
                // restores the grey empty look.
                userInfo = null;
                tv_dispatchpeople.setText("");
                tv_dispatchpeople.setTextColor(Color.parseColor("#cccccc"));
                break;
            case IConst.REQUEST_CHOOSEPERSON:
                userInfo = (UserInfo) data.getSerializableExtra("userInfo");
                tv_dispatchpeople.setText(V.p(userInfo.getUserName(), ""));
                tv_dispatchpeople.setTextColor(Color.BLACK);
                break;
            case IConst.REQUEST_CHOOSEORDER:
                // This calls the CarOrderInfo overload of display, which does not geocode, so
                // tv_locate and location keep the checked car's address.
                carOrderInfo = (CarOrderInfo) data.getSerializableExtra("carOrderInfo");
                display(carOrderInfo);
                break;
        }

    }


    /**
     * Holds the two request callbacks as fields, so every request reuses the same instances;
     * onStart, onFailure and dismissDialog come from NetworkPresenter.
     */
    class Presenter extends NetworkPresenter {

        public Presenter(Context context) {
            super(context);
        }

        ICallback<ICheckCarPlateResponse> checkCarPlateResponseICallback = new ICallback<ICheckCarPlateResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(ICheckCarPlateResponse iCheckOrderResponse) {
                // dismissDialog runs before the state is read, so it runs on both outcomes.
                Presenter.this.dismissDialog();
                // A state other than 1 clears both order infos, so commit asks for plate
                // verification again. A checked plate drops the order picked for the previous car.
                if (iCheckOrderResponse.getState() == State.SUCCESS) {
                    carOrderInfo = null;
                    carOrderInfo2 = iCheckOrderResponse.getCarOrderInfo2();
                    display(carOrderInfo2);
                } else {
                    carOrderInfo = null;
                    carOrderInfo2 = null;
                    T.showShort(context, iCheckOrderResponse.getMsg());
                }
            }
        };

        ICallback<IAccidentOrderSaveResponse> accidentOrderSaveResponseICallback = new ICallback<IAccidentOrderSaveResponse>() {
            @Override
            public void onStart() {
                Presenter.this.onStart();
            }

            @Override
            public void onFailure(Exception e) {
                Presenter.this.onFailure();
            }

            @Override
            public void onSuccess(IAccidentOrderSaveResponse response) {
                Presenter.this.dismissDialog();
                // On failure the server message is shown and the form stays filled for another
                // commit.
                if (response.getState() == State.SUCCESS) {
                    T.showShort(context, "操作成功");
                    OrderCreateActivity.this.finish();
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };
    }

    /**
     * The reverse-geocoded address of the checked car; it is sent with the order and also passed
     * to navigation.
     */
    String location;

    private void display(CarOrderInfo2 carOrderInfo2) {
        // A null argument hides the navigate and edit rows and blanks every detail field and
        // location.
        if (carOrderInfo2 == null) {
            ll_navigate.setVisibility(View.GONE);
            ll_edit.setVisibility(View.GONE);
            tv_locate.setText("");
            location = null;
            tv_orderno.setText("");
            tv_username.setText("");
            tv_phone.setText("");
            tv_pickbranch.setText("");
            return;
        }

        ll_navigate.setVisibility(View.VISIBLE);
        ll_edit.setVisibility(View.VISIBLE);
        // The lookup is asynchronous, so the order fields below are filled before the address
        // arrives.
        mapManager.geocoderSearchFromLocation(this, Double.valueOf(carOrderInfo2.getLat()), Double.valueOf(carOrderInfo2.getLng()), 1000, new IMapManager.SearchLocationInfoCallback() {
            @Override
            public void onSearchResult(List<LocationInfo> results) {
                if (results == null || results.size() == 0) {
                    return;
                }
                LocationInfo locationInfo = results.get(0);
                // Only the first result is used. If its address is null, location keeps its
                // earlier value while the label is blanked. For example, with location "A" and a
                // null address, location stays "A" and tv_locate shows "".
                location = locationInfo.getAddress() == null ? location : locationInfo.getAddress();
                tv_locate.setText(locationInfo.getAddress() == null ? "" : locationInfo.getAddress());
            }
        });


        tv_orderno.setText(carOrderInfo2.getOrderNo() == null ? "" : carOrderInfo2.getOrderNo());
        tv_username.setText(carOrderInfo2.getUserName() == null ? "" : carOrderInfo2.getUserName());
        tv_phone.setText(carOrderInfo2.getPhoneNumber() == null ? "" : carOrderInfo2.getPhoneNumber());
        tv_pickbranch.setText(carOrderInfo2.getOrgName() == null ? "" : carOrderInfo2.getOrgName());

    }

    /**
     * Shows the chosen order's customer name, phone and rental branch. Unlike the CarOrderInfo2
     * overload, it starts no geocode and leaves tv_locate and location as they were.
     */
    private void display(CarOrderInfo carOrderInfo) {
        if (carOrderInfo == null) {
            ll_navigate.setVisibility(View.GONE);
            ll_edit.setVisibility(View.GONE);
            tv_locate.setText("");
            location = null;
            tv_orderno.setText("");
            tv_username.setText("");
            tv_phone.setText("");
            tv_pickbranch.setText("");
            return;
        }

        ll_navigate.setVisibility(View.VISIBLE);
        ll_edit.setVisibility(View.VISIBLE);
        tv_orderno.setText(V.p(carOrderInfo.getOrderNo(), ""));
        tv_username.setText(V.p(carOrderInfo.getCustomerUserName(), ""));
        tv_phone.setText(V.p(carOrderInfo.getCustomerPhone(), ""));
        tv_pickbranch.setText(V.p(carOrderInfo.getRentOrgName(), ""));

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ordercreate;
    }

    /**
     * Request codes for the three chooser activities; onActivityResult tells the results apart by
     * these codes, so the values must stay distinct.
     */
    public interface IConst {
        int REQUEST_CHOOSECITY = 100;//城市选择请求
        int REQUEST_CHOOSEPERSON = 101;//人员选择请求
        int REQUEST_CHOOSEORDER = 102;//订单选择请求
    }
}

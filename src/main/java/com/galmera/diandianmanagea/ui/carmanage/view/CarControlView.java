/*
 * Shows one car's details and forwards three control clicks for it. A caller passes a car id and
 * the current position to setCarNoInfo, which queries the car manager. On a successful reply the
 * CarInfo is stored, a fresh CarControlService is built for that car, and updateCarInfo fills the
 * text views and starts a reverse geocode whose result lands in onSearchResult. Clicks reach the
 * service only after such a load, and detaching the view destroys it.
 */
package com.galmera.diandianmanagea.ui.carmanage.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.CarInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarInfoResponse;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.bis.carcontrol.CarControlService;

import java.util.Date;
import java.util.List;

/**
 * 车辆信息及整车控制
 *
 */

public class CarControlView extends FrameLayout implements IMapManager.SearchLocationInfoCallback {

    /**
     * Both managers come from the shared BisManagerHandle when the view is constructed:
     * carManageManager fetches car data, and mapManager turns the car's coordinates into an
     * address.
     */
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_endurance)
    TextView tvEndurance;
    @BindView(R.id.tv_electric_quantity)
    TextView tvElectricQuantity;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_no_order_time)
    TextView tvNoOrderTime;
    @BindView(R.id.tv_car_address)
    TextView tvCarAddress;

    /**
     * Null until the first successful query, so every command click checks it.
     */
    private CarControlService carControlService;

    /**
     * Holds the last CarInfo from a successful query; updateCarInfo reads it without a null check,
     * so it must be set first.
     */
    private CarInfo carInfo;
    private boolean isBluetoothInit = false;
    private Long carId;

    /**
     * Each of the three control areas calls one service command; a click before any car has loaded
     * does nothing.
     */
    @OnClick({R.id.ll_tooting, R.id.ll_lock, R.id.ll_open})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tooting:
                if (carControlService != null)
                    carControlService.tooting();
                break;
            case R.id.ll_lock:
                if (carControlService != null)
                    carControlService.lock2Off();
                break;
            case R.id.ll_open:
                if (carControlService != null)
                    carControlService.open2On();
                break;
        }
    }

    public CarControlView(@NonNull Context context) {
        super(context);
        init();
    }

    public CarControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout to the view itself, so ButterKnife binds
     * the TextViews and click targets against this.
     */
    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_car_control, this));
    }

    /**
     * Releases the service when the view leaves the window; a later successful load builds a new
     * one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (carControlService != null) {
            carControlService.destroy();
        }
    }

    /**
     * Stores the id that loadCarInfo sends, then starts the query with the caller's coordinates.
     */
    public void setCarNoInfo(Long carId,LatLng currentLatLng) {
        this.carId = carId;
        loadCarInfo(currentLatLng);
    }
    private void loadCarInfo(LatLng currentLatLng) {
        // A new dialog is made for each query; it is shown in onStart and dismissed on both the
        // failure and success paths.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        carManageManager.queryCarInfo(carId,String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude), new ICallback<IQueryCarInfoResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            // A failed call shows a fixed server-error message, while a reply whose state is not
            // SUCCESS shows the reply's own message instead.
            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                T.showShort(getContext(), "服务器异常");
            }

            @Override
            public void onSuccess(IQueryCarInfoResponse response) {
                loadingDialog.dismiss();
                if (response.getState() == State.SUCCESS) {
                    CarInfo carInfo = response.getCarInfo();
                    // The outer field is named explicitly because the local variable shares its
                    // name.
                    CarControlView.this.carInfo = carInfo;
                    // The service is keyed by the car serial from the response, and each
                    // successful load releases and replaces the previous one.
                    if (carControlService != null)
                        carControlService.destroy();
                    CarControlView.this.carControlService = new CarControlService(getContext(),carInfo.getCarSn());
                    updateCarInfo();
                } else {
                    T.showShort(getContext(), response.getMsg());
                }
            }
        });
    }

    /**
     * Fills every text view from carInfo, using an empty string or 0 where a value is null, and
     * starts the address lookup.
     */
    private void updateCarInfo() {
        // The lookup runs only when both coordinates are present; Double.valueOf converts them and
        // the result comes back through this view's onSearchResult.
        if(carInfo.getLat()!=null&&carInfo.getLng()!=null){
            mapManager.geocoderSearchFromLocation(getContext(), Double.valueOf(carInfo.getLat()), Double.valueOf(carInfo.getLng()), 500f, this);
        }
        tvCarPlate.setText(carInfo.getCarPlate() == null ? "" : carInfo.getCarPlate());
        tvCarStatus.setText(carInfo.getCarStatusValue() == null ? "" : carInfo.getCarStatusValue());
        tvCarInfo.setText(carInfo.getCarTypeName() == null ? "" : carInfo.getCarTypeName());
        tvEndurance.setText(String.format("%.0fkm", (carInfo.getSurplusDistance() == null ? 0 : carInfo.getSurplusDistance())));
        // The charge is stored as a fraction, so 0.85 becomes 85 and shows as "85%"; %% prints the
        // literal sign.
        tvElectricQuantity.setText(String.format("%.0f%%", (carInfo.getSurplusPercent() == null ? 0 : carInfo.getSurplusPercent() * 100)));
        tvVoltage.setText(String.format("%.0fv", (carInfo.getVoltage() == null ? 0 : carInfo.getVoltage())));
        // Distances under 1000 show as whole metres, others in kilometres with one decimal: 850
        // shows "850m", 2340 shows "2.3km", and null falls to the second branch as "0.0km".
        tvDistance.setText(carInfo.getDistance()!=null&&carInfo.getDistance()<Double.valueOf(1000) ? String.format("%.0fm",carInfo.getDistance() ) : String.format("%.1fkm", (carInfo.getDistance() != null ? carInfo.getDistance() / 1000 : 0)));

        if (carInfo.getReturnCarTime() != null) {//距离上次还车的时间
            Date date = new Date();
            // Elapsed time is now minus the return timestamp in milliseconds, split into days,
            // hours, minutes and seconds by division and remainder: 90061000 ms gives 1 day, 1
            // hour, 1 minute and 1 second, shown as "01天01小时01分01秒".
            long timeLine = date.getTime() - carInfo.getReturnCarTime();
            int day = (int) (timeLine / (24 * 60 * 60 * 1000));
            int hour = (int) (timeLine % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int min = (int) ((timeLine % (60 * 60 * 1000)) / (60 * 1000));
            int sec = (int) (timeLine % (60 * 1000)) / (1000);
            tvNoOrderTime.setText(String.format("%02d天%02d小时%02d分%02d秒", day, hour, min, sec));
        }
    }

    /**
     * Only the first geocoder result is used; a null or empty list leaves the address text as it
     * was.
     */
    @Override
    public void onSearchResult(List<LocationInfo> locationInfo) {
        if (locationInfo != null && locationInfo.size() > 0) {
            tvCarAddress.setText(locationInfo.get(0).getAddress());
        }
    }
}

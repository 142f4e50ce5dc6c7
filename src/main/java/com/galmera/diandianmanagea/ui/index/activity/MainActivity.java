/*
 * Drives the main map screen: task markers on the map, a side menu, a bar of task counts, an
 * overdue-task badge and QR scanning of cars. initViews wires the map to a MapService, which
 * starts once the location and storage permissions are held. MapService then reports map events to
 * the inner MainMapEventAdapter, and each camera change re-queries the tasks around the new
 * centre. onResume reloads the local user and the task counts. Scan results return through
 * onActivityResult, which looks up the scanned car and opens it through CarControlService.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.CarInfo;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.data.TaskIndexInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryIndexTaskBillResponse;
import com.lorvetro.evop.framework.carmanage.response.ITaskCountInfoResponse;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.utils.T;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.bis.carcontrol.CarControlService;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.serivce.MapEventAdapter;
import com.galmera.diandianmanagea.serivce.MapService;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.galmera.diandianmanagea.ui.index.view.NavigateView;
import com.galmera.diandianmanagea.ui.index.view.SlidingMenuView;
import com.galmera.diandianmanagea.ui.index.view.StatisticsView;
import com.galmera.diandianmanagea.ui.task.activity.TaskManageActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends LiaoBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions for the map permission set; onPermissionsGranted does
     * not compare against it.
     */
    private static final int PERMISSION_MAP = 1000;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.slidingView)
    SlidingMenuView slidingMenuView;
    @BindView(R.id.navigateview)
    NavigateView navigateView;
    @BindView(R.id.btn_location)
    Button btn_location;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.fra_warninggroup)
    ViewGroup fra_warning;
    @BindView(R.id.tv_warning)
    TextView tv_warning;
    @BindView(R.id.statisticsview)
    StatisticsView statisticsView;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    //地图操作
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    /**
     * aMap, mapService and mapEventAdapter are set only in initViews after checkLogin passes; the
     * click handlers and map callbacks below assume they exist.
     */
    private AMap aMap;
    private MapService mapService;
    private MapEventAdapter mapEventAdapter;
    //用户
    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();

    /**
     * Reloaded from local storage on every onResume; queryAllTasks reads its company id.
     */
    private UserInfo userInfo;
    //任务
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();

    /**
     * Holds the service for the most recently scanned car and is replaced on each successful
     * lookup.
     */
    private CarControlService carControlService;

    /**
     * Text taken from the last scan result, kept even when it does not parse as a number.
     */
    public String car_id = "";
    /**
     * Matched in onActivityResult to tell scanner results apart from the request code 100 result.
     */
    private static final int REQUEST_CODE_SCAN = 1001;


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * One handler for all seven bound clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_location,R.id.img_head, R.id.img_statistics, R.id.btn_search, R.id.btn_or,R.id.fra_warninggroup, R.id.btn_refresh})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                //定位一次
                mapManager.mapLocationOnce(this, (LocationInfo locationInfo) -> {
                    if (locationInfo != null && locationInfo.getLatitude() != -1) {
                        mapService.moveCamera(new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude()), 17);
                    }
                });
                break;
            case R.id.img_head:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.img_statistics:
                if (statisticsView.isShow()) {
                    statisticsView.dismiss();
                } else {
                    statisticsView.show();
                }
                break;
            case R.id.btn_search:
                T.showShort(MainActivity.this, "敬請期待");
                break;
            // Scanning needs the camera and storage read permissions. On grant, the scanner opens
            // with the current map centre passed as strings built by "" + double (for example
            // "31.23"). Its result comes back under REQUEST_CODE_SCAN. On denial, this app's
            // system settings page opens and a toast explains that scanning is unavailable.
            case R.id.btn_or: {
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(MainActivity.this, CaptureActivity.class);

                                ZxingConfig config = new ZxingConfig();
                                config.setFullScreenScan(false);//不使用全屏扫描
                                intent.putExtra("zxingConfig", config);
                                intent.putExtra("maplatitude",""+mapService.getMapLatLng().latitude);
                                intent.putExtra("maplongitude",""+mapService.getMapLatLng().longitude);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The "package:" URI points the settings screen at this app's own details
                        // page.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(MainActivity.this,"没有权限无法扫描呦",Toast.LENGTH_LONG).show();
                    }
                }).start();
            }
            break;
            case R.id.fra_warninggroup:
                // Tapping the overdue badge opens the task manager through its
                // startActivityForOvertime entry point.
                TaskManageActivity.startActivityForOvertime(this);
                break;
            case R.id.btn_refresh:
                //获取各种类型任务总数
                queryMyTaskCount();
                //刷新任务
                queryAllTasks(mapService.getMapLatLng().latitude, mapService.getMapLatLng().longitude, mapService.getScope());
                break;
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK finishes any activities already in the task, so this screen
        // becomes the only one left and Back leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // When not logged in, the map and MapService are never created, and the rest of setup is
        // skipped.
        if (!checkLogin()) {
            return;
        }
        //设置statusbar
        initDrawerStatusBar(R.color.statusBar);
        slidingMenuView.setParameter(drawerLayout);
        // The MapView must receive onCreate before getMap. Its later lifecycle is forwarded in
        // onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        // The adapter must exist before MapService, which takes it. MapService must exist before
        // checkPermissions, whose granted path calls mapService.init().
        mapEventAdapter = new MainMapEventAdapter();
        mapService = new MapService(this, aMap, mapEventAdapter);
        checkPermissions();
    }

    /**
     * Runs on every resume, so the side menu and counts reflect the latest local user and server
     * data.
     */
    private void initData() {
        userInfo = userManager.getLocalUserInfo();
        slidingMenuView.updateUI(userInfo);
        //获取各种类型任务总数
        queryMyTaskCount();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent simulates a tap on refresh, so counts and markers reload through the same
        // onClick path.
        btn_refresh.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        initData();
    }

    //获取各种类型任务总数
    private void queryMyTaskCount() {
        // A reply whose state is not SUCCESS shows the server's message; a thrown exception shows
        // the network error text.
        carManageManager.queryIndexTaskCount(new ICallback<ITaskCountInfoResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ITaskCountInfoResponse response) {
                if (response.getState() == State.SUCCESS) {
                    updateTaskInCountInfo(response.getTaskCountInfo());
                } else {
                    T.showShort(MainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                T.showShort(MainActivity.this, R.string.net_error);
            }
        });
    }


    //更新任务总数
    private void updateTaskInCountInfo(TaskIndexInfo taskCountInfo) {
        // A null result leaves the bar and badge unchanged. A missing overdue count shows "0", and
        // the badge becomes visible even at zero once any counts arrive.
        if (taskCountInfo != null) {
            navigateView.updateTaskIndexInfo(taskCountInfo.getTaskNumList());
            int overTimeNum = taskCountInfo.getTaskOutTimeNum() == null ? 0 : taskCountInfo.getTaskOutTimeNum();
            tv_warning.setText(String.valueOf(overTimeNum));
            fra_warning.setVisibility(View.VISIBLE);
        }
    }

    //请求权限 地图
    private void checkPermissions() {
        // All five permissions must be held to start the map at once. Otherwise they are requested
        // with a rationale, and the answer comes back through onRequestPermissionsResult.
        String[] params = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        //事先检查权限
        if (EasyPermissions.hasPermissions(this, params)) {
            // 已经有这些权限了
            mapService.init();
        } else {
            //请求权限
            EasyPermissions.requestPermissions(this,
                    "地图定位需要定位权限",
                    PERMISSION_MAP, params);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // MapService starts only when this callback reports all five requested permissions as
        // granted.
        if (perms.size() == 5) {
            mapService.init();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial just shows a toast; nothing asks again here.
        T.showShort(this, "获取权限失败");
    }

    //查询指定位置范围内的任务
    private void queryAllTasks(double lat, double lng, double distance) {
        // Searches around lat/lng within distance for the user's company. A successful reply
        // replaces every task marker with the returned list.
        carManageManager.queryIndexTaskBill(userInfo.getCompanyId(), lat, lng, distance, null, new ICallback<IQueryIndexTaskBillResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(IQueryIndexTaskBillResponse response) {
                if (response.getState() == State.SUCCESS) {
                    updateTasks(response.getTaskBillInfos());
                } else {
                    T.showShort(MainActivity.this, response.getMsg());
                }

            }

            @Override
            public void onFailure(Exception e) {
                T.showShort(MainActivity.this, R.string.net_error);
            }
        });
    }

    private void updateTasks(List<TaskBillInfo> taskBillInfos) {
        // Old markers are cleared first, so a null or empty result leaves the map with no task
        // markers.
        mapService.clearMarker();
        if (taskBillInfos == null || taskBillInfos.size() < 1) {
            return;
        }
        for (TaskBillInfo taskBillInfo : taskBillInfos) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(Double.parseDouble(taskBillInfo.getLat()), Double.parseDouble(taskBillInfo.getLng())));
            markerOptions.draggable(false);
            int bitmapId;
            // The icon is chosen by comparing the task type name with the enum names. Any other
            // type, including a null name, gets the oil icon.
            if (TaskTypeEnum.CHARGE.getTypeName().equals(taskBillInfo.getTaskTypeName())) {
                bitmapId = R.mipmap.icon_charge_task;
            } else if (TaskTypeEnum.DISPATCH.getTypeName().equals(taskBillInfo.getTaskTypeName())) {
                bitmapId = R.mipmap.icon_dispatch_task;
            } else if (TaskTypeEnum.PREPARE.getTypeName().equals(taskBillInfo.getTaskTypeName())) {
                bitmapId = R.mipmap.icon_prepare_task;
            } else {
                bitmapId = R.mipmap.icon_oil_task;
            }
            Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
            // Scales each icon by 1.4 in both directions, so a 50×60 pixel icon becomes 70×84.
            // Filtering smooths the enlarged image.
            float scale = 1.4f;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(targetBitmap));
            markerOptions.setFlat(true);
            Marker marker = aMap.addMarker(markerOptions);
            // The marker carries its task and icon id for the click handler to read back. It is
            // registered with mapService, whose clearMarker runs before each redraw.
            marker.setObject(new TaskMarkerWrapper(taskBillInfo, bitmapId));
            mapService.addMarker(marker);
        }
    }

    private void checkVersion() {
        BisManagerHandle.getInstance().getCommonManager().checkAndShowUpdateDialog(this, true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Receives map events from MapService and turns them into camera moves, task queries and
     * screen changes.
     */
    class MainMapEventAdapter extends MapEventAdapter {
        @Override
        public void onMapAvailable(double lat, double lng) {
            // When a position first becomes available, the camera centres on it at zoom 17.
            mapService.moveCamera(new LatLng(lat, lng), 17);
        }

        @Override
        public void onMapMarkerClick(Marker marker) {
            super.onMapMarkerClick(marker);
            // At zoom 17 or more, tapping a marker opens TaskSelectActivity with the user's
            // current position and the marker's task. Below 17, the tap only zooms to the marker
            // at 17. For example, at zoom 15 the first tap zooms in and a second tap opens the
            // task.
            if (aMap.getCameraPosition().zoom >= 17) {
                LatLng target = mapService.getCurrentLatLng();
                TaskMarkerWrapper markerWrapper = (TaskMarkerWrapper) marker.getObject();
                TaskSelectActivity.startActivity(MainActivity.this, target, markerWrapper);
            } else {
                TaskMarkerWrapper markerWrapper = (TaskMarkerWrapper) marker.getObject();
                mapService.moveCamera(new LatLng(Double.parseDouble(markerWrapper.getTaskBillInfo().getLat()), Double.parseDouble(markerWrapper.getTaskBillInfo().getLng())), 17);
            }
        }

        @Override
        public void onMapClick(LatLng point) {
            super.onMapClick(point);
            // Tapping the bare map closes the statistics panel if it is showing.
            if (statisticsView.isShow()) {
                statisticsView.dismiss();
            }
        }

        @Override
        public void onMapChange(float zoom, double distance, double lat, double lng) {

            //地图变化后重新查询任务
            queryAllTasks(lat, lng, distance);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the code below expects data to be present.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The result for request code 100 carries a CarNoInfo extra, which is passed with the map
        // centre to the side menu.
        if (requestCode == 100) {
            CarNoInfo carNoInfo = (CarNoInfo) data.getSerializableExtra("carNoInfo");
            LatLng latLng = new LatLng(mapService.getMapLatLng().latitude, mapService.getMapLatLng().longitude);
            slidingMenuView.onRequestChooseCar(carNoInfo, latLng);
        } else if (requestCode == REQUEST_CODE_SCAN) {
            String codedContent = data.getStringExtra("codedContent");
            // The id is the text after the last '='. For "…?id=42" this gives "42". With no '=',
            // lastIndexOf returns -1 and the whole content is used; text that is no number names
            // no car.
            car_id = codedContent.substring(codedContent.lastIndexOf("=") + 1);
            // A parse failure ends handling with a "car does not exist" toast and no server call.
            long carId;
            try {
                carId = Long.parseLong(car_id);
            } catch (NumberFormatException e) {
                T.showShort(this, "该车辆不存在");
                return;
            }

            // Sends the id with the map centre as strings. On success, a new CarControlService is
            // built from the car's getCarSn value and open2On("11") is called; other outcomes show
            // the server message or the network error.
            carManageManager.queryCarInfo(carId, mapService.getMapLatLng().latitude+"", mapService.getMapLatLng().longitude+"", new ICallback<IQueryCarInfoResponse>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(IQueryCarInfoResponse response) {
                    if (response.getState() == State.SUCCESS) {
                        CarInfo carInfo = response.getCarInfo();

                        carControlService = new CarControlService(MainActivity.this, carInfo.getCarSn());
                        carControlService.open2On("11");

                    } else {
                        T.showShort(MainActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    T.showShort(MainActivity.this, R.string.net_error);
                }
            });

        }
    }
}

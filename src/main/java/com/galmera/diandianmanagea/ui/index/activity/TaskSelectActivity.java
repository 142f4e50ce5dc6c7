/*
 * Shows one task on a map together with a task panel. The caller passes a start point and a
 * TaskMarkerWrapper, and initViews turns the task's lat/lng strings into the destination point and
 * starts MapService with its own event adapter. When the map reports that it is initialised, the
 * adapter places the scaled task marker, sets the navigation info window, asks for a walking route
 * from start to task and frames both points. Each time the map reports that it is available, the
 * panel refreshes and slides up. The map view's lifecycle follows the activity's, and photo-pick
 * results are passed on to the panel.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.utils.ScreenUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.MapEventAdapter;
import com.galmera.diandianmanagea.serivce.MapService;
import com.galmera.diandianmanagea.serivce.NavigationAdapter;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.galmera.diandianmanagea.ui.index.view.TimeCountView;
import com.galmera.diandianmanagea.ui.index.window.TaskDialogView;

public class TaskSelectActivity extends LiaoBaseActivity {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.timecountview)
    TimeCountView timecountview;
    @BindView(R.id.taskdialogview)
    TaskDialogView taskDialogView;


    public TimeCountView getTimecountview() {
        return timecountview;
    }

    /**
     * Back opens MainActivity and does not call finish here; the location button frames the start
     * and task points again.
     */
    @OnClick({R.id.btn_back, R.id.btn_location})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                MainActivity.startActivity(this);
                break;
            case R.id.btn_location:
                moveCamera(from, to);
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_taskselect;
    }

    /**
     * The context must be an Activity, or the cast throws. overridePendingTransition(0, 0) turns
     * off the opening animation, and the extra keys match those read in initViews.
     */
    public static void startActivity(Context context, LatLng from, TaskMarkerWrapper model) {
        Intent intent = new Intent(context, TaskSelectActivity.class);
        intent.putExtra("latLngFrom", from);
        intent.putExtra("taskBillInfo", model);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    private AMap aMap;
    private MapService mapService;
    private NavigationAdapter navigationAdapter;
    private MapEventAdapter mapEventAdapter;
    private LatLng from;
    private LatLng to;

    /**
     * The drawable id of the marker icon, which is taken from the wrapper and drawn at 1.4 times
     * its size.
     */
    private int bmpResId;

    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();


    private TaskBillInfo taskBillInfo;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);


        from = getIntent().getParcelableExtra("latLngFrom");
        taskBillInfo = ((TaskMarkerWrapper) getIntent().getSerializableExtra("taskBillInfo")).getTaskBillInfo();
        bmpResId = ((TaskMarkerWrapper) getIntent().getSerializableExtra("taskBillInfo")).getIconResId();
        // Both strings are parsed as decimal degrees; a null or non-numeric value makes
        // parseDouble throw before the map is created.
        to = new LatLng(Double.parseDouble(taskBillInfo.getLat()), Double.parseDouble(taskBillInfo.getLng()));


        // The MapView must get onCreate with the saved state before getMap and before the other
        // lifecycle calls forwarded below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        mapEventAdapter = new TaskMapEventAdapter();
        mapService = new MapService(this, aMap, mapEventAdapter);
        // From here on, the callbacks of TaskMapEventAdapter drive the rest of the setup.
        mapService.init();

        init();
    }

    private void init() {

    }


    class TaskMapEventAdapter extends MapEventAdapter {
        @Override
        public void onMapInitFinished() {
            // The marker and panel data are set up before the info window and the route that rely
            // on them.
            display();
            navigationAdapter = new NavigationAdapter(TaskSelectActivity.this);
            navigationAdapter.setParamter("", to);
            aMap.setInfoWindowAdapter(navigationAdapter);
            // The route is requested with the "route_walk" mode string, from the start point to
            // the task point.
            mapService.caculateRoute(
                    new LatLonPoint(from.latitude, from.longitude),
                    new LatLonPoint(to.latitude, to.longitude),
                    "route_walk");
            moveCamera(from, to);
        }

        @Override
        public void onMapChange(float zoom, double distance, double latitude, double longitude) {
            super.onMapChange(zoom, distance, latitude, longitude);
        }

        @Override
        public void onMapAvailable(double latitude, double longitude) {
            super.onMapAvailable(latitude, longitude);
            // This runs on every availability callback, so each one refreshes the panel and
            // replays the slide.
            showTaskView();
        }

        @Override
        public void onMapMarkerClick(Marker marker) {
            super.onMapMarkerClick(marker);
            // Showing the info window uses the NavigationAdapter set on the map in
            // onMapInitFinished.
            marker.showInfoWindow();
        }

        @Override
        public void onMapClick(LatLng latlng) {
            super.onMapClick(latlng);
            mapService.hideInfoWindow();
        }
    }

    private void display() {
        MarkerOptions options = new MarkerOptions();
        options.position(to);
        options.draggable(false);
        // A 50x60 icon becomes 70x84 after postScale(1.4f, 1.4f), and createBitmap's filter flag
        // smooths the scaling.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), bmpResId);
        Matrix matrix = new Matrix();
        matrix.postScale(1.4f, 1.4f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        options.icon(BitmapDescriptorFactory.fromBitmap(resizeBmp));
        options.setFlat(true);
        Marker marker = aMap.addMarker(options);
        // The marker carries the start point as its attached object.
        marker.setObject(this.from);
        mapService.addMarker(marker);
        taskDialogView.setTaskBillInfo(taskBillInfo);
    }


    private void moveCamera(LatLng latLng1, LatLng latLng2) {
        LatLngBounds bounds = LatLngBounds.builder().include(latLng1).include(latLng2).build();
        // The 80 dp padding is turned into pixels, so both points stay that far in from the map's
        // edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ScreenUtils.dip2px(this, 80)));
    }


    private void showTaskView() {
        taskDialogView.updateTaskInfo(taskBillInfo);
        // The Y offset goes from 1 to 0 of the panel's own height, so it rises from one
        // panel-height below into place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(600);//设置动画持续时间
        animation.setInterpolator(new DecelerateInterpolator());//匀减速
        taskDialogView.startAnimation(animation);//开始动画
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so data is read only when the result is
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case TaskDialogView.REQUEST_PICKPHOTO://上传图片凭证

                // The picker returns the image location in the "imgUrl" extra, and the panel
                // handles it.
                String imgUrl = data.getStringExtra("imgUrl");

                taskDialogView.onPickPhoto(imgUrl);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume restarts map rendering when the activity returns to the front.
        mapView.onResume();
    }


}

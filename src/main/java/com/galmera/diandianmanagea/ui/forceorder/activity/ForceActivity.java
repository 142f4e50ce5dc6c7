/*
 * Shows an AMap map with a ForceDialogView over it. initViews creates the map and wraps it in a
 * MapHepler, whose MapAdapter centres the camera once the map reports a position; the location
 * button recentres it on a single fresh fix. setCarMarker replaces the markers with a car icon and
 * moves the camera there. A branch picked in another activity reaches the dialog view through
 * onActivityResult, and the MapView receives the activity's lifecycle calls.
 */
package com.galmera.diandianmanagea.ui.forceorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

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
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.map.MapHepler;
import com.galmera.diandianmanagea.serivce.map.MapOperationAdapter;
import com.galmera.diandianmanagea.ui.forceorder.window.ForceDialogView;

public class ForceActivity extends LiaoBaseActivity {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.forcedialogview)
    ForceDialogView forcedialogview;
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    private AMap aMap;

    private MapOperationAdapter mapAdapter;
    private MapHepler mapHepler;

    /**
     * Asks once for the device location; a null result or a latitude of -1 leaves the camera
     * unchanged.
     */
    @OnClick({R.id.btn_location})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                mapManager.mapLocationOnce(this, location -> {
                    if (location == null || location.getLatitude() == -1)
                        return;
                    mapHepler.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), MapHepler.DEFAULT_ZOOM);
                });
                break;
        }
    }

    /**
     * Starts this activity with no extras from any context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_force;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);

        // The MapView gets the saved state before getMap is read, and MapHepler is built from both
        // the map and the adapter before init runs.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();

        mapAdapter = new MapAdapter();
        mapHepler = new MapHepler(this, aMap, mapAdapter);
        mapHepler.init();

    }

    /**
     * Passed to MapHepler as its callback; when a position becomes available, the camera moves
     * there at DEFAULT_ZOOM.
     */
    class MapAdapter extends MapOperationAdapter {
        @Override
        public void onMapAvailable(double latitude, double longitude) {
            mapHepler.moveCamera(new LatLng(latitude, longitude), MapHepler.DEFAULT_ZOOM);
        }
    }


    public void setCarMarker(LatLng latLng) {
        // mapHepler.clearMarker runs before the new marker is added and then registered through
        // addMarker.
        mapHepler.clearMarker();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_car);
        Matrix matrix = new Matrix();
        matrix.postScale(1.2f, 1.2f); //放大
        // createBitmap applies the 1.2 matrix with filtering, so a 50 by 50 icon becomes 60 by 60.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)));
        markerOptions.setFlat(true);

        Marker carMarker = aMap.addMarker(markerOptions);
        carMarker.setObject(carMarker);

        mapHepler.addMarker(carMarker);
        mapHepler.moveCamera(latLng, MapHepler.DEFAULT_ZOOM);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than REQUEST_CHOOSEBRANCH, are
        // ignored.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case ForceDialogView.REQUEST_CHOOSEBRANCH:
                // The chosen branch arrives as the Serializable extra "orgInfo" and is passed on
                // to the dialog view.
                OrgInfo orgInfo = (OrgInfo) data.getSerializableExtra("orgInfo");
                forcedialogview.onChooseBranchResult(orgInfo);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is given each activity lifecycle call, as it needs to release its resources.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * The map's state is written into the same bundle that initViews later hands to
     * mapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


}

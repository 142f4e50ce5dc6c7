/*
 * Shows one car on a map. It reads the car info and a start point from its intent, places a car
 * marker, draws a walking route from the start point to the car and fits the camera to both
 * points. Two helpers share the same AMap: MapService with CarMapEventAdapter handles the marker,
 * the info window and the route, while MapHepler with MapAdapter passes the first location fix to
 * CarControlView. The MapView follows the activity lifecycle.
 */
package com.galmera.diandianmanagea.ui.carmanage;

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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.utils.ScreenUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.serivce.MapEventAdapter;
import com.galmera.diandianmanagea.serivce.MapService;
import com.galmera.diandianmanagea.serivce.NavigationAdapter;
import com.galmera.diandianmanagea.serivce.map.MapHepler;
import com.galmera.diandianmanagea.serivce.map.MapOperationAdapter;
import com.galmera.diandianmanagea.ui.carmanage.view.CarControlView;

public class CarControlActivity extends LiaoBaseActivity {
    private CarNoInfo carNoInfo;
    /**
     * Start point from the intent; to is the car's position taken from carNoInfo.
     */
    private LatLng from;
    private LatLng to;
    private CarMapEventAdapter carmapEventAdapter;
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    private MapHepler mapHepler;

    private AMap aMap;

    private MapService mapService;
    private NavigationAdapter navigationAdapter;
    private MapOperationAdapter mapAdapter;

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.carcontrolview)
    CarControlView carControlView;

    /**
     * The extra keys must match those read in initViews. carnonfo must not be null, because
     * initViews always builds to from it.
     */
    public static void startActivity(Context context, CarNoInfo carnonfo, LatLng from) {
        Intent intent = new Intent(context, CarControlActivity.class);
        intent.putExtra("carNoInfo", carnonfo);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_car_control;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        carNoInfo = (CarNoInfo) getIntent().getSerializableExtra("carNoInfo");
        from = getIntent().getParcelableExtra("from");
        to = new LatLng(carNoInfo.getLat(), carNoInfo.getLng());
        // The MapView gets onCreate with the saved state before its map is fetched and used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        mapAdapter = new MapAdapter();
        mapHepler = new MapHepler(this, aMap, mapAdapter);
        carmapEventAdapter = new CarMapEventAdapter();
        mapService = new MapService(this, aMap, carmapEventAdapter);

        // MapService is initialised before MapHepler. MapHepler.init ends by calling
        // MapAdapter.onMapInitFinished, which keeps the empty default.
        mapService.init();
        mapHepler.init();
        init();

        // Registered after both init calls, so it takes the place of the marker-click listener
        // that MapHepler installed; returning false leaves the tap unconsumed.
        AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        };
        aMap.setOnMarkerClickListener(onMarkerClickListener);


    }


    private void init() {
    }
    @OnClick({R.id.btn_back,R.id.btn_location})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                // One-off location request; a null result or a latitude of -1 is skipped,
                // otherwise the camera animates to the fix at DEFAULT_ZOOM.
                mapManager.mapLocationOnce(this, locationInfo -> {
                    if (locationInfo == null || locationInfo.getLatitude() == -1) return;
                    mapHepler.moveCamera(new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude()), MapHepler.DEFAULT_ZOOM);
                });
                break;
            case R.id.btn_back:
                onBackPressed();
                break;

        }
    }
    /**
     * Builds the car marker at to, with the car icon scaled 1.4 times and laid flat on the map. It
     * stores from as the marker's object, registers the marker with mapService, then animates the
     * camera to the car.
     */
    private void display() {
        MarkerOptions carMarkerOption = new MarkerOptions();// 小车定位点
        carMarkerOption.position(to);
        carMarkerOption.draggable(false);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_car);
        Matrix matrix = new Matrix();
        matrix.postScale(1.4f, 1.4f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        carMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        carMarkerOption.setFlat(true);
        Marker carMarker = aMap.addMarker(carMarkerOption);
        carMarker.setObject(from);
        mapService.addMarker(carMarker);
        mapHepler.moveCamera(new LatLng(carNoInfo.getLat(), carNoInfo.getLng()), MapHepler.DEFAULT_ZOOM);


    }

    /**
     * Receives MapHepler's callbacks; the first location fix is passed, with the car id, to
     * CarControlView.
     */
    class MapAdapter extends MapOperationAdapter {

        @Override
        public void onMapAvailable(double latitude, double longitude) {
            super.onMapAvailable(latitude, longitude);
            carControlView.setCarNoInfo(carNoInfo.getId(), new LatLng(latitude, longitude));
        }
    }

    class CarMapEventAdapter extends MapEventAdapter {
        @Override
        public void onMapChange(float zoom, double scope, double latitude, double longitude) {
            super.onMapChange(zoom, scope, latitude, longitude);


        }

        /**
         * Runs when MapService reports its map ready. It adds the car marker, installs a
         * NavigationAdapter info window aimed at to and starts a walking route search from from to
         * to. It then animates to a view holding both points, a second camera move after the one
         * display makes.
         */
        @Override
        public void onMapInitFinished() {
            display();
            navigationAdapter = new NavigationAdapter(CarControlActivity.this);
            navigationAdapter.setParamter("", to);
            aMap.setInfoWindowAdapter(navigationAdapter);
            mapService.caculateRoute(new LatLonPoint(from.latitude, from.longitude), new LatLonPoint(to.latitude, to.longitude), MapHepler.ROUTE_WAIK);
            moveCamera(from,to);
        }

        /**
         * Tapping a marker opens its info window; tapping the map hides info windows through
         * mapService.
         */
        @Override
        public void onMapMarkerClick(Marker marker) {
            super.onMapMarkerClick(marker);
            marker.showInfoWindow();
        }

        @Override
        public void onMapAvailable(double latitude, double longitude) {
            super.onMapAvailable(latitude, longitude);

        }

        @Override
        public void onMapClick(LatLng latlng) {
            super.onMapClick(latlng);
            mapService.hideInfoWindow();
        }
    }


    /**
     * The MapView's lifecycle calls are forwarded from the matching activity callbacks, so the map
     * pauses, resumes, saves its state and is destroyed along with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Fits the camera to the smallest box holding both points, with 80 dp of padding, converted to
     * pixels, around it.
     */
    private void moveCamera(LatLng from, LatLng to) {
        LatLngBounds bounds = LatLngBounds.builder().include(from).include(to).build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ScreenUtils.dip2px(this, 80)));
    }
}

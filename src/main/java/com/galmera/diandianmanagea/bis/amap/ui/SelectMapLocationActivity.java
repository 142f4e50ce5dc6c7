/*
 * Map screen where the user picks a point; each time the camera stops, its center is
 * reverse-geocoded and the nearby places fill a list whose confirm buttons deliver the choice.
 * Device location fixes, map taps and camera stops all call getAddressByLatlng, whose results come
 * back in onSearchResult. When a city is passed in, its boundary is drawn and results from another
 * city pull the camera back to lastLatLng, while lastZoom keeps the user's zoom for every camera
 * move.
 */
package com.galmera.diandianmanagea.bis.amap.ui;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.L;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.Utils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

import java.util.List;

public class SelectMapLocationActivity extends LiaoBaseActivity implements
        AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, IMapManager.SearchLocationInfoCallback {
    /**
     * Read and cleared by LocationInfoAdapter when a row is confirmed.
     */
    public static IMapManager.SelectMapLocationCallback selectMapLocationCallback;

    /**
     * Translucent blue outline (alpha 180 of 255) and nearly clear fill (alpha 10) for the
     * accuracy circle around the device position.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private TitleBarView titleBar;
    private MapView mapView;
    /**
     * Fetched when the activity is constructed, so the handle must already hold a map manager, as
     * BisManager.init sets up.
     */
    private IMapManager mapManager = BisManagerHandle.getInstance().getMapManager();
    private ImageView locationIv;
    private ListView poiLv;
    private LocationInfoAdapter adapter;
    private String city;
    /**
     * Zoom reused by moveCamera; updated on each camera stop so later camera moves keep the user's
     * zoom.
     */
    private float lastZoom = 15;
    AMap aMap;
    /**
     * Last geocoded point accepted as inside the city; null until the first accepted result, and
     * moveCamera ignores null.
     */
    private LatLng lastLatLng;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getTitleTv().setText("地图选点");
        locationIv = findViewById(R.id.locationIv);

        city = getIntent().getStringExtra("city");
        // A city view starts wider, at 12, than the default of 15.
        lastZoom = TextUtils.isEmpty(city) ? 15 : 12;
        int position = getIntent().getIntExtra("position", 0);
        // Picks the pin icon: 0 start, -1 end, any other value a waypoint.
        switch (position) {
            case 0://开始
                locationIv.setImageResource(R.drawable.ic_location_start);
                break;
            case -1://结束
                locationIv.setImageResource(R.drawable.ic_location_end);
                break;
            default://途径点
                locationIv.setImageResource(R.drawable.ic_location_pass);
        }

        mapView = findViewById(R.id.mapView);
        // The map view gets the saved state before the map is fetched; the lifecycle overrides
        // below forward the rest.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMapClickListener(this);
        aMap.setTrafficEnabled(false);// 关闭实时交通状况
        //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//普通地图模式
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        uiSettings.setScaleControlsEnabled(true);// 控制比例尺控件是否显示
        uiSettings.setCompassEnabled(true); // 设置指南针是否显示
        //地图上显示我的位置
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each camera stop records the zoom and looks up places around the new center,
                // which refreshes the list through onSearchResult.
                lastZoom = cameraPosition.zoom;
                L.i("lastZoom = " + lastZoom);

                LatLng latLng = cameraPosition.target;
                getAddressByLatlng(latLng.latitude, latLng.longitude);

            }
        });

        poiLv = findViewById(R.id.poiLv);
        adapter = new LocationInfoAdapter(this);
        poiLv.setAdapter(adapter);

        districtSearch();

    }

    @Override
    protected int getContentView() {
        // Asks for location permission as a side effect before the layout id is returned.
        Utils.requestLocationPermission(this);
        return R.layout.activity_select_map_location;
    }

    /**
     * 行政区查询，并绘制其边界
     */

    private void districtSearch() {
        // Without a city, nothing is limited or drawn.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        DistrictSearch search = new DistrictSearch(getApplicationContext());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(city);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        query.setKeywordsLevel("country");
        search.setQuery(query);
        search.setOnDistrictSearchListener((result) -> {
            if (result == null || result.getDistrict() == null) {
                return;
            }
            // The code treats error code 1000 as success; any other code carried by an exception
            // is shown as a short toast.
            if (result.getAMapException() != null
                    && result.getAMapException().getErrorCode() == 1000) {

                if (result.getDistrict().isEmpty()) {
                    return;
                }
                DistrictItem item = result.getDistrict().get(0);
                if (item == null) {
                    return;
                }
                item.getCenter();

                //解析边界经纬度并绘制边界线
                new Thread() {
                    @Override
                    public void run() {
                        // Parsing runs on a separate thread; each boundary string becomes one
                        // closed blue polyline.
                        String[] boundaries = item.districtBoundary();
                        if (boundaries == null || boundaries.length == 0) {
                            return;
                        }

                        for (String boundaryStr : boundaries) {
                            // Points are separated by ';' and each is longitude,latitude, so
                            // "116.4,39.9" becomes LatLng(39.9, 116.4).
                            String[] points = boundaryStr.split(";");
                            PolylineOptions polylineOptions = new PolylineOptions();
                            boolean isPositionSet = true;
                            LatLng positionLatLng = null;
                            for (String point : points) {
                                String[] latLonStr = point.split(",");
                                LatLng latLng = new LatLng(Double.parseDouble(latLonStr[1]), Double.parseDouble(latLonStr[0]));
                                if (isPositionSet) {
                                    isPositionSet = false;
                                    positionLatLng = latLng;
                                }
                                polylineOptions.add(latLng);
                            }
                            // Appending the first point again closes the outline.
                            if (positionLatLng != null) {
                                polylineOptions.add(positionLatLng);
                            }
                            polylineOptions.width(10).color(Color.BLUE);
                            aMap.addPolyline(polylineOptions);
                        }
                    }
                }.start();


            } else {
                if (result.getAMapException() != null) {
                    T.showShort(getApplicationContext(), result.getAMapException().getErrorCode());
                }
            }
        });

        search.searchDistrictAsyn();
    }

    private void getAddressByLatlng(double latitude, double longitude) {
        // Radius 500; results arrive in onSearchResult because this activity is the callback.
        mapManager.geocoderSearchFromLocation(getApplication(), latitude, longitude,
                500, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is told of each lifecycle change after the activity's own handling.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 搜索附近地点的回调
     */
    @Override
    public void onSearchResult(List<LocationInfo> locationInfos) {
        // A first result in another city rejects the whole list and animates back to lastLatLng;
        // an empty list also animates back but still clears the list. Otherwise the first result's
        // coordinates become the new lastLatLng.
        if (locationInfos.size() > 0) {
            LocationInfo locationInfo = locationInfos.get(0);
            if (!TextUtils.isEmpty(city) && !locationInfo.getCity().equals(city)) {
                moveCamera(lastLatLng);
                return;
            }
            lastLatLng = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
        } else {
            moveCamera(lastLatLng);
        }
        adapter.setItems(locationInfos);
    }

    /**
     * 地图点击回调
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Centers on the tapped point at the current zoom and looks up places there.
        moveCamera(latLng);
        getAddressByLatlng(latLng.latitude, latLng.longitude);
    }

    private void moveCamera(LatLng latLng) {
        if (latLng == null) return;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, lastZoom));
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only a reading whose extras carry errorCode 0 counts; null, missing extras or other
        // codes are logged and skipped.
        if (location == null) {
            L.i("onMyLocationChange 定位失败，location = null ");
            return;
        }
        Bundle extras = location.getExtras();
        if (extras == null) {
            L.i("onMyLocationChange 定位失败， " + location.toString());
            return;
        }
        int errorCode = extras.getInt("errorCode");
        if (errorCode != 0) {
            L.i("onMyLocationChange 定位失败， " + location.toString());
            return;
        }
        L.i("onMyLocationChange 定位成功， " + location.toString());
        // A good fix refreshes the list for the device position and centers the map there.
        getAddressByLatlng(location.getLatitude(), location.getLongitude());
        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

}

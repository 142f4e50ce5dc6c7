/*
 * Wraps an AMap and turns its raw events into MapOperationAdapter callbacks. init styles the
 * location dot, disables the zoom buttons and the tilt and rotate gestures, then registers camera,
 * location, marker and map-click listeners. The centre reported on zoom and pan comes from
 * maplatitude and maplongitude, which pans and the first location fix write. It also keeps markers
 * and polylines it is given so they can be removed, or have their info windows hidden, together.
 * It draws a walking route returned by RouteSearch as one polyline. Callbacks flow only after init
 * has registered the listeners.
 */
package com.galmera.diandianmanagea.serivce.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.utils.ScreenUtils;
import com.galmera.diandianmanagea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the results of its own route searches; only the walk result is handled, and the bus,
 * drive and ride callbacks are empty.
 */
public class MapHepler implements RouteSearch.OnRouteSearchListener {
    public static final float DEFAULT_ZOOM = 17f;
    /**
     * Route type string that caculateRoute recognises; any other value starts no search.
     */
    public static final String ROUTE_WAIK = "route_walk";
    private AMap aMap;
    private IMapManager mapManager;

    /**
     * Zoom at the last camera-finish event; because it starts at DEFAULT_ZOOM, a first settle at
     * any other zoom is reported as a zoom change rather than a pan.
     */
    private float lastZoom = DEFAULT_ZOOM;
    private Context context;
    /**
     * Centre at the last reported pan; null until the first pan-only camera event seeds it.
     */
    private LatLng lastLatLng;

    private MapOperationAdapter listener;

    /**
     * Device position from the location listener; both stay 0 until the first fix, so
     * getCurrentLatLng returns (0, 0) before then.
     */
    private double currentlatitude;// 当前定位点
    private double currentlongitude;
    /**
     * Written on pan-only camera events and by the first location fix, never on zoom changes, so
     * zoom callbacks carry the last such centre.
     */
    private double maplatitude;// 地图移动后中点的位置所对应纬度。
    private double maplongitude;
    private List<Marker> markerList = new ArrayList<Marker>();
    private List<Polygon> polygonList = new ArrayList<Polygon>();
    private List<Polyline> polylineList = new ArrayList<Polyline>();
    /**
     * Cleared by the first non-null location, so onMapAvailable fires once per instance.
     */
    private boolean isFirst = true;

    /**
     * Only stores references; nothing touches the map until init.
     */
    public MapHepler(Context context, AMap aMap, MapOperationAdapter adapter) {
        mapManager = BisManagerHandle.getInstance().getMapManager();
        this.context = context;
        this.aMap = aMap;
        listener = adapter;
    }

    public void init() {
        initMapConfig();
        initMapListeners();
    }

    private void initMapConfig() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);// 连续定位、蓝点不会移动到地图中心点，跟随函数可定位到地图，蓝点会跟随设备移动。
        // Location update interval in milliseconds.
        myLocationStyle.interval(2000);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_pointer);
        Matrix matrix = new Matrix();
        // The pointer icon is scaled 1.5 times and rotated by -118 degrees before it becomes the
        // location icon; the anchor below puts the icon's horizontal centre at 65 percent of its
        // height on the fix.
        matrix.postScale(1.5f, 1.5f);
        matrix.postRotate(-118);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        myLocationStyle.anchor(0.5f,0.65f);
        myLocationStyle.strokeColor(Color.parseColor("#331591cd"));
        myLocationStyle.radiusFillColor(Color.parseColor("#331591cd"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);//手势修改倾斜角
        settings.setRotateGesturesEnabled(false);//手势旋转地图


    }

    /**
     * onMapInitFinished is delivered synchronously at the end, once every listener is in place.
     */
    private void initMapListeners() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {


            // Only the settled camera is examined. A changed zoom is reported as enlarge or reduce
            // and no pan check runs; an unchanged zoom is treated as a pan.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Once the first branch overwrites lastZoom, the second compares against the new
                // value and cannot also fire.
                if (cameraPosition.zoom != lastZoom) {
                    if (cameraPosition.zoom > lastZoom) {
                        lastZoom = cameraPosition.zoom;
                        // Scope is recomputed from the new zoom, so the listener receives the
                        // range for that zoom.
                        double scope = mapManager.zoom2Scope(lastZoom);
                        if (listener != null) {
                            listener.onMapZoomEnlarge(lastZoom, scope, maplatitude, maplongitude);
                        }
                    }
                    if (cameraPosition.zoom < lastZoom) {
                        lastZoom = cameraPosition.zoom;
                        double scope = mapManager.zoom2Scope(lastZoom);
                        if (listener != null) {
                            listener.onMapZoomReduce(lastZoom, scope, maplatitude, maplongitude);
                        }
                    }
                } else {
                    LatLng currentLatLng = cameraPosition.target;
                    maplatitude = currentLatLng.latitude;
                    maplongitude = currentLatLng.longitude;
                    // On the first pan, seeding with the current centre makes the distance 0, so
                    // no onMapMove fires for it.
                    if (lastLatLng == null) {
                        lastLatLng = currentLatLng;
                    }
                    double length = mapManager.algorithm(currentLatLng.longitude, currentLatLng.latitude, lastLatLng.longitude, lastLatLng.latitude);
                    double scope = mapManager.zoom2Scope(lastZoom);
                    // Throttle. For example, if zoom2Scope gives 1000, a pan is reported only once
                    // algorithm returns more than 500 between the new centre and lastLatLng.
                    // lastLatLng moves only then, so small drags add up until they cross half the
                    // scope.
                    if (length > scope / 2) {
                        lastLatLng = currentLatLng;
                        if (listener != null) {
                            listener.onMapMove(lastZoom, scope, maplatitude, maplongitude);
                        }
                    }
                }
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });

        // Each non-null fix refreshes the device position; only the first one also seeds the map
        // centre and triggers onMapAvailable.
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                currentlatitude = location.getLatitude();
                currentlongitude = location.getLongitude();
                if (isFirst) {
                    isFirst = false;
                    maplatitude = location.getLatitude();
                    maplongitude = location.getLongitude();
                    if (listener != null) {
                        listener.onMapAvailable(maplatitude, maplongitude);
                    }
                }
            }
        });

        aMap.setOnMarkerClickListener(marker -> {
            if (listener != null) {
                listener.onMapMarkerClick(marker);
            }
            // Returning true consumes the tap, so the map skips its own marker handling and the
            // listener decides what to show.
            return true;
        });

        aMap.setOnMapClickListener(latLng -> {
            if (listener != null) {
                listener.onMapClick(latLng);
            }
        });
        if (listener != null) {
            listener.onMapInitFinished();
        }
    }

    /**
     * A null target is ignored; otherwise the camera animates to the point and zoom.
     */
    public void moveCamera(LatLng latLng, float zoom) {
        if (latLng == null) return;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public LatLng getCurrentLatLng() {
        return new LatLng(currentlatitude, currentlongitude);
    }

    public LatLng getMapLatLng() {
        return new LatLng(maplatitude, maplongitude);
    }

    /**
     * Uses the live camera zoom, not lastZoom, so the value is current even between camera-finish
     * events.
     */
    public double getScope() {
        CameraPosition cameraPosition = aMap.getCameraPosition();
        return mapManager.zoom2Scope(cameraPosition.zoom);
    }

    /**
     * Only records the marker for bulk removal or info-window hiding; the caller adds it to the
     * map.
     */
    public void addMarker(Marker marker) {
        markerList.add(marker);
    }

    /**
     * Removes each tracked marker from the map, then forgets them all.
     */
    public void clearMarker() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
    }

    public void clearPolygon() {
        for (Polygon polygon : polygonList) {
            polygon.remove();
        }
    }

    public void clearpolyline() {
        for (Polyline polyline : polylineList) {
            polyline.remove();
        }
        polylineList.clear();
    }

    public void hideInfoWindow() {
        for (Marker marker : markerList) {
            marker.hideInfoWindow();
        }
    }

    /**
     * Creates a new RouteSearch on each call, with this object as listener, and the result arrives
     * asynchronously in onWalkRouteSearched. Only ROUTE_WAIK builds a query; any other route
     * string returns without searching.
     */
    public void caculateRoute(LatLonPoint formLatLonPoint, LatLonPoint toLatLonPoint, String route) {
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(formLatLonPoint, toLatLonPoint);

        RouteSearch.WalkRouteQuery query = null;
        if (ROUTE_WAIK.equals(route)) {
            query = new RouteSearch.WalkRouteQuery(fromAndTo);
        }

        if (query != null) {
            routeSearch.calculateWalkRouteAsyn(query);
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    /**
     * The previous route is cleared before rCode is checked, so a failed search also leaves no
     * route on the map.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        clearpolyline();
        // Only rCode 1000 draws anything.
        if (rCode == 1000) {
            List<WalkPath> paths = walkRouteResult.getPaths();
            PolylineOptions polylineOptions = new PolylineOptions();
            // The points of every step of every path go into one PolylineOptions, so several paths
            // are drawn as a single joined line.
            for (WalkPath path : paths) {
                List<WalkStep> walkSteps = path.getSteps();
                for (WalkStep walkStep : walkSteps) {
                    List<LatLonPoint> pointList = walkStep.getPolyline();
                    for (LatLonPoint latLonPoint : pointList) {
                        polylineOptions.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    }
                }

            }
            // The width of 5 dp is converted to pixels for the current screen.
            polylineOptions.width(ScreenUtils.dip2px(context, 5)).color(Color.parseColor("#00a9f7"));
            Polyline polyline = aMap.addPolyline(polylineOptions);
            // Tracked so that the next search or clearpolyline can remove it.
            polylineList.add(polyline);
        }
    }
}

/*
 * Wraps an AMap instance. init styles the my-location marker and gestures, then registers camera,
 * location, marker and map-click listeners that forward events to a MapEventAdapter. The service
 * tracks two coordinates, the latest device fix and the camera centre. It keeps a list of markers
 * and a list of drawn routes so they can be removed later. caculateRoute starts an asynchronous
 * walking-route search; its result arrives in onWalkRouteSearched, which replaces any drawn route
 * with a single polyline. Construct the service with the context and map, then call init once
 * before relying on any listener callback.
 */
package com.galmera.diandianmanagea.serivce;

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

public class MapService implements RouteSearch.OnRouteSearchListener {

    /**
     * Also the starting value of lastZoom, before any camera move has been reported.
     */
    public static final float DEFAULT_ZOOM = 17f;

    public static final String ROUTE_WAIK = "route_walk";

    private Context context;

    private IMapManager mapManager;

    private AMap aMap;
    private MapEventAdapter listener;
    private float lastZoom = DEFAULT_ZOOM;

    /**
     * Camera centre at the last reported change; null until the first finished camera move seeds
     * it with that move's target.
     */
    private LatLng lastLatLng;

    /**
     * Camera centre, updated on every finished camera move and set once from the first location
     * fix.
     */
    private double maplatitude;
    private double maplongitude;
    /**
     * Device position from the latest fix; both stay 0.0 until a fix arrives, so getCurrentLatLng
     * returns (0,0) before then.
     */
    private double currentlatitude;
    private double currentlongitude;

    private List<Marker> markerList = new ArrayList<>();
    private List<Polygon> polygonList = new ArrayList<Polygon>();
    private List<Polyline> polylineList = new ArrayList<Polyline>();

    /**
     * isFirst lets only the first location fix fire onMapAvailable; isFirstMove forces the first
     * finished camera move to be reported.
     */
    private boolean isFirst = true;
    private boolean isFirstMove = true;

    public MapService(Context context, AMap aMap, MapEventAdapter listener) {
        mapManager = BisManagerHandle.getInstance().getMapManager();
        this.context = context;
        this.aMap = aMap;
        this.listener = listener;
    }

    public void init() {
        initMapConfig();
        initMapListeners();
    }

    private void initMapConfig() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // Location update interval in milliseconds.
        myLocationStyle.interval(2000);
        Bitmap navigationOri = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_pointer);
        // Scales the pointer icon by 1.5 and then rotates it by -118 degrees; with filtering on,
        // the scaled bitmap is smoothed.
        Matrix m = new Matrix();
        m.postScale(1.5f, 1.5f);
        m.postRotate(-118);
        Bitmap bitmap = Bitmap.createBitmap(navigationOri, 0, 0, navigationOri.getWidth(), navigationOri.getHeight(), m, true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // Anchors the icon at its horizontal centre and 65% of the way down, so the location point
        // sits below the icon's middle.
        myLocationStyle.anchor(0.5f, 0.65f);
        // The accuracy circle uses the same translucent colour for stroke and fill; the first byte
        // after # is alpha.
        myLocationStyle.strokeColor(Color.parseColor("#331591cd"));
        myLocationStyle.radiusFillColor(Color.parseColor("#331591cd"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
    }

    private void initMapListeners() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                float zoom = cameraPosition.zoom;
                LatLng latLng = cameraPosition.target;
                // The stored map coordinate updates on every finished move, even when the change
                // is not reported.
                maplatitude = latLng.latitude;
                maplongitude = latLng.longitude;
                if (lastLatLng == null) {
                    lastLatLng = latLng;
                }
                // Longitude is passed before latitude for both points. The result is compared with
                // a quarter of the scope for the current zoom.
                double distance = mapManager.algorithm(latLng.longitude, latLng.latitude, lastLatLng.longitude, lastLatLng.latitude);
                double scope = mapManager.zoom2Scope(zoom);
                // Reports on the first move, on any zoom change, or on a pan farther than scope/4.
                // With a scope of 1000, a pan of 200 is ignored and a pan of 300 is reported. An
                // ignored pan keeps the old lastLatLng, so small pans add up until they pass the
                // threshold.
                if (isFirstMove || lastZoom != zoom || distance > (scope / 4)) {
                    isFirstMove = false;
                    lastZoom = zoom;
                    lastLatLng = latLng;
                    if (listener != null) {
                        listener.onMapChange(lastZoom, scope, maplatitude, maplongitude);
                    }
                }
            }
        });
        // Every fix updates the device position. Only the first fix also resets the stored map
        // coordinate and fires onMapAvailable; the camera is not moved.
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                currentlatitude = location.getLatitude();
                currentlongitude = location.getLongitude();
                if (isFirst) {
                    isFirst = false;
                    maplatitude = location.getLatitude();
                    maplongitude = location.getLongitude();
                    if (listener != null)
                        listener.onMapAvailable(maplatitude, maplongitude);
                }
            }
        });

        aMap.setOnMarkerClickListener(marker -> {
            if (listener != null) {
                listener.onMapMarkerClick(marker);
            }
            // Returning true consumes the click, so the map's default marker handling does not
            // run.
            return true;
        });

        aMap.setOnMapClickListener(latLng -> {
            if (listener != null) {
                listener.onMapClick(latLng);
            }
        });
        // Fires synchronously inside init, right after the listeners are registered.
        if (listener != null) {
            listener.onMapInitFinished();
        }
    }

    /**
     * A null latLng does nothing.
     */
    public void moveCamera(LatLng latLng, float zoom) {
        // The move is animated, and the finished animation goes through onCameraChangeFinish, so
        // it may fire onMapChange.
        if (latLng != null)
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 获取当前定位的经纬度
     */
    public LatLng getCurrentLatLng() {
        return new LatLng(currentlatitude, currentlongitude);
    }

    /**
     * Camera centre as of the last finished move or the first fix, not the live camera target
     * during an animation.
     */
    public LatLng getMapLatLng() {
        return new LatLng(maplatitude, maplongitude);
    }

    public double getScope() {
        // Reads the live camera zoom rather than lastZoom, so the result also reflects moves that
        // were not reported.
        float zoom = aMap.getCameraPosition().zoom;
        return mapManager.zoom2Scope(zoom);
    }

    public void addMarker(Marker marker) {
        // Only records the marker, which the caller has already placed on the map; recorded
        // markers are the ones that clearMarker and hideInfoWindow act on.
        markerList.add(marker);
    }

    /**
     * 清除标记
     */
    public void clearMarker() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
    }

    /**
     * 清除多边形
     */
    public void clearPolygon() {
        for (Polygon polygon : polygonList) {
            polygon.remove();
        }
    }

    /**
     * 清除路径
     */
    public void clearpolyline() {
        for (Polyline polyline : polylineList) {
            polyline.remove();
        }
        polylineList.clear();
    }

    /**
     * 隐藏Markerinfowindow
     */
    public void hideInfoWindow() {
        for (Marker marker : markerList) {
            marker.hideInfoWindow();
        }
    }

    /**
     * 计算路线
     */
    public void caculateRoute(LatLonPoint start, LatLonPoint end, String route) {
        // A new RouteSearch is built on each call with this service as its callback, so results
        // come back through onWalkRouteSearched.
        RouteSearch mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        RouteSearch.WalkRouteQuery query = null;

        // Only ROUTE_WAIK produces a query. Any other value, including null, leaves query null,
        // and no search starts.
        if (ROUTE_WAIK.equals(route)) {
            query = new RouteSearch.WalkRouteQuery(fromAndTo);
        }
        if (query != null) {
            mRouteSearch.calculateWalkRouteAsyn(query);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        // The old route is cleared before the code is checked, so a failed search also leaves no
        // route drawn.
        clearpolyline();
        // 1000: search succeeded
        if (rCode == 1000) {
            List<WalkPath> walkroutePaths = walkRouteResult.getPaths();
            PolylineOptions polylineOptions = new PolylineOptions();
            // The points of every step of every path go into one polyline, so several returned
            // paths would be drawn joined end to end.
            for (WalkPath path : walkroutePaths) {
                List<WalkStep> walkSteps = path.getSteps();
                for (WalkStep walkStep : walkSteps) {
                    List<LatLonPoint> latLonPolylinePoints = walkStep.getPolyline();
                    for (LatLonPoint latLonPoint : latLonPolylinePoints) {
                        polylineOptions.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    }
                }
            }
            // The width is 5 dp converted to pixels.
            polylineOptions.width(ScreenUtils.dip2px(context, 5)).color(Color.parseColor("#00a9f7"));
            Polyline polyline = aMap.addPolyline(polylineOptions);
            polylineList.add(polyline);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }
}

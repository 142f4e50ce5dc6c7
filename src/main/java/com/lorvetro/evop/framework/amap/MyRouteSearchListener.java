/*
 * Receives AMap route search results for bus, drive, walk and ride queries; each callback body is
 * empty, so a subclass overrides only the ones it needs.
 */
package com.lorvetro.evop.framework.amap;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.text.DecimalFormat;

public class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {
    /**
     * The pattern "0.0" always prints one decimal digit, e.g. 12.345 becomes "12.3" and 5 becomes
     * "5.0".
     */
    public DecimalFormat df = new DecimalFormat("0.0");

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }
}

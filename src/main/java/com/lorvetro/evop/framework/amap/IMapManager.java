package com.lorvetro.evop.framework.amap;

import android.content.Context;

import com.lorvetro.evop.framework.bis.IManager;

import java.util.List;

/**
 * Location, geocoding, place search, map picking and navigation. Results arrive through the
 * nested callbacks, each with a single method so callers can pass lambdas.
 */
public interface IMapManager extends IManager {

    /**
     * Keeps reporting location updates to the callback.
     */
    void mapLocation(Context context, LocationCallback callback);

    /**
     * Reports one location fix; a failed fix has latitude -1.
     */
    void mapLocationOnce(Context context, LocationCallback callback);

    /**
     * Reverse geocodes a point, searching within radius metres.
     */
    void geocoderSearchFromLocation(Context context, double latitude, double longitude, float radius, SearchLocationInfoCallback callback);

    /**
     * Searches places matching keyword in the given city.
     */
    void searchLocationInfo(Context context, String keyword, String cityCode, SearchLocationInfoCallback callback);

    /**
     * Lets the user pick a point on the map; position is the route point being edited.
     */
    void selectMapLocation(Context context, int position, String city, SelectMapLocationCallback callback);

    /**
     * Starts navigation to the point. All callers pass null for extra.
     */
    void navigation(Context context, double latitude, double longitude, String appName, String destName, String extra);

    /**
     * Search scope in metres for a map zoom level.
     */
    double zoom2Scope(float zoom);

    /**
     * Distance in metres between two points.
     */
    double algorithm(double lng1, double lat1, double lng2, double lat2);

    interface LocationCallback {
        void onLocationResult(LocationInfo info);
    }

    interface SearchLocationInfoCallback {
        void onSearchResult(List<LocationInfo> infos);
    }

    interface SelectMapLocationCallback {
        void onSelected(LocationInfo info);
    }
}

/*
 * Implements the framework map interface on Android platform services. Each location call creates
 * a LocationRequest, which registers one ProviderListener per enabled provider and ends on its
 * first fix, on a timeout, or when its activity is finishing. Geocoder lookups each run on a new
 * thread and post their result list back through one lazily created main-looper handler, which
 * also carries the one-shot timeouts. Map picking and navigation start activities, adding NEW_TASK
 * for non-activity contexts. zoom2Scope and algorithm are pure conversions over a scale table and
 * the platform distance formula.
 */
package com.galmera.diandianmanagea.bis.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.bis.amap.object.MapConstant;
import com.galmera.diandianmanagea.bis.amap.ui.SelectMapLocationActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Location through Android's LocationManager (GPS and network providers), geocoding and place
 * search through Geocoder, navigation through a geo: intent. Every callback runs on the main thread.
 */
public class MapManager implements IMapManager {
    /**
     * A one-shot fix not found within this time is reported as "no fix".
     */
    private static final long LOCATION_TIMEOUT = 15000;
    /**
     * Minimum time in milliseconds between updates of a continuous request; one-shot requests pass
     * 0 instead, so the first fix is delivered as soon as a provider has one.
     */
    private static final long LOCATION_INTERVAL = 2000;
    /**
     * Upper bound on addresses asked of the Geocoder per lookup, both by point and by name.
     */
    private static final int MAX_RESULTS = 10;

    /**
     * Shared by every request and lookup of this manager; LocationRequest.stop removes only its
     * own timeout from it through removeCallbacks(this).
     */
    private transient Handler handler;

    @Override
    public void mapLocation(Context context, LocationCallback callback) {
        new LocationRequest(context, callback, false).start();
    }

    @Override
    public void mapLocationOnce(Context context, LocationCallback callback) {
        // If getSystemService gives null, providers() returns an empty list, the loop is skipped,
        // and the live request started below finds no provider and posts a "no fix" result.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The newest last known fix of the providers is answered at once.
        Location last = null;
        try {
            for (String provider : providers(manager)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the newest fix by time: a GPS fix at time 1000 and a network fix at time
                // 2000 answer with the network fix.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            // No location permission: reported below as no fix.
        }
        if (last != null) {
            LocationInfo info = toLocationInfo(last);
            // Posted rather than called, so the callback runs after mapLocationOnce returns, as it
            // does on the live-request path.
            handler().post(() -> callback.onLocationResult(info));
        } else {
            // No cached fix from any provider: a one-shot request waits for the first live fix or
            // for LOCATION_TIMEOUT.
            new LocationRequest(context, callback, true).start();
        }
    }

    @Override
    public void geocoderSearchFromLocation(Context context, double latitude, double longitude, float radius, SearchLocationInfoCallback callback) {
        // Geocoder has no search radius; it returns the addresses nearest to the point.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        // Geocoder lookups are synchronous network calls, so each call gets its own thread; the
        // list is filled there and handed to the main thread only when complete.
        new Thread(() -> {
            List<LocationInfo> infos = new ArrayList<>();
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, MAX_RESULTS);
                if (addresses != null) {
                    for (Address address : addresses) {
                        LocationInfo info = toLocationInfo(address, latitude, longitude);
                        // getMaxAddressLineIndex is -1 for an address without lines; otherwise the
                        // first full address line replaces the street-only text set by
                        // toLocationInfo.
                        info.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : info.getAddress());
                        infos.add(info);
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // No geocoder service or bad coordinates: an empty result.
            }
            // Posted also after a caught failure, so the callback then receives the empty list.
            handler().post(() -> callback.onSearchResult(infos));
        }).start();
    }

    @Override
    public void searchLocationInfo(Context context, String keyword, String cityCode, SearchLocationInfoCallback callback) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty or null keyword answers an empty list without querying, still through the
            // main-thread handler.
            handler().post(() -> callback.onSearchResult(new ArrayList<>()));
            return;
        }
        // The city, when given, narrows the search by naming it before the keyword.
        String name = TextUtils.isEmpty(cityCode) ? keyword : cityCode + " " + keyword;
        // With keyword "park" and cityCode "X" the query is "X park"; a null or empty cityCode
        // queries "park" alone.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        new Thread(() -> {
            List<LocationInfo> infos = new ArrayList<>();
            try {
                List<Address> addresses = geocoder.getFromLocationName(name, MAX_RESULTS);
                if (addresses != null) {
                    for (Address address : addresses) {
                        // Named results without coordinates are dropped, so the 0, 0 fallback
                        // passed below is never used for the kept ones.
                        if (address.hasLatitude() && address.hasLongitude()) {
                            infos.add(toLocationInfo(address, 0, 0));
                        }
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // No geocoder service: an empty result.
            }
            handler().post(() -> callback.onSearchResult(infos));
        }).start();
    }

    @Override
    public void selectMapLocation(Context context, int position, String city, SelectMapLocationCallback callback) {
        // The intent carries only position and city; the callback is handed to the activity
        // through a static field, which a later call overwrites.
        SelectMapLocationActivity.selectMapLocationCallback = callback;
        Intent intent = new Intent(context, SelectMapLocationActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("city", city);
        start(context, intent);
    }

    @Override
    public void navigation(Context context, double latitude, double longitude, String appName, String destName, String extra) {
        // For 30.1, 120.2 and destName "Gate" this builds geo:30.1,120.2?q=30.1,120.2(Gate), with
        // the label URI-encoded and omitted when destName is empty.
        String point = latitude + "," + longitude;
        String label = TextUtils.isEmpty(destName) ? "" : "(" + Uri.encode(destName) + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + label));
        // startActivity would throw when no installed app handles geo: URIs, so in that case the
        // user is told and nothing is started.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            T.showShort(context, "未找到可用的导航应用");
            return;
        }
        start(context, intent);
    }

    @Override
    public double zoom2Scope(float zoom) {
        // The table covers zoom 10 to 19; other zooms use the nearest end.
        int level = Math.max(10, Math.min(19, Math.round(zoom)));
        // The clamped level picks an enum constant by its name: zoom 14.6 rounds to 15 and reads
        // zoom15, while zoom 7.2 is raised to 10. The scale of that constant is then multiplied by
        // MapConstant.scaleRate.
        return MapConstant.Zoom.valueOf("zoom" + level).getScale() * MapConstant.scaleRate;
    }

    @Override
    public double algorithm(double lng1, double lat1, double lng2, double lat2) {
        float[] results = new float[1];
        // distanceBetween takes latitude first, so the arguments are reordered from this method's
        // longitude-first order; results[0] is the distance in meters.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    private Handler handler() {
        if (handler == null) {
            // Bound to the main looper, so posts made from geocoder threads run their callbacks on
            // the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<String> providers(LocationManager manager) {
        if (manager == null) {
            return Collections.emptyList();
        }
        List<String> providers = new ArrayList<>();
        // Only the GPS and network providers are considered, each only when enabled, so with both
        // off the list is empty.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    /**
     * A null location gives latitude and longitude -1, which callers read as "no fix".
     */
    private static LocationInfo toLocationInfo(Location location) {
        LocationInfo info = new LocationInfo();
        info.setLatitude(location == null ? -1 : location.getLatitude());
        info.setLongitude(location == null ? -1 : location.getLongitude());
        return info;
    }

    /**
     * Texts missing from the address become empty strings, since callers join and compare them.
     * The address is the street part; the coordinates default to the given ones.
     */
    private static LocationInfo toLocationInfo(Address address, double latitude, double longitude) {
        LocationInfo info = new LocationInfo();
        info.setProvince(text(address.getAdminArea()));
        // The locality is used as the city when present, else the sub-admin area.
        info.setCity(text(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea()));
        info.setDistrict(text(address.getSubLocality()));
        // Street name and number are joined without a separator: "Main St" and "12" give "Main
        // St12".
        String street = text(address.getThoroughfare()) + text(address.getSubThoroughfare());
        info.setAddress(street);
        // The POI name falls back to the street text when the address has no feature name.
        info.setPoiName(address.getFeatureName() != null ? address.getFeatureName() : street);
        info.setLatitude(address.hasLatitude() ? address.getLatitude() : latitude);
        info.setLongitude(address.hasLongitude() ? address.getLongitude() : longitude);
        return info;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * One location request over the enabled providers. A one-shot request ends on its first fix,
     * or with a "no fix" result after LOCATION_TIMEOUT; a continuous one ends once its activity is
     * finishing.
     */
    private class LocationRequest implements Runnable {
        private final Context context;
        private final LocationCallback callback;
        private final boolean once;
        private final LocationManager manager;
        private final List<LocationListener> listeners = new ArrayList<>();
        /**
         * Set by stop() and by a start() that found nothing to listen to; onFix and run check it,
         * so an ended request reports nothing more.
         */
        private boolean stopped;

        LocationRequest(Context context, LocationCallback callback, boolean once) {
            this.context = context;
            this.callback = callback;
            this.once = once;
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        void start() {
            try {
                for (String provider : providers(manager)) {
                    LocationListener listener = new ProviderListener(this);
                    listeners.add(listener);
                    // Each provider gets its own listener so that stop can remove all of them;
                    // updates are delivered on the main looper.
                    manager.requestLocationUpdates(provider, once ? 0 : LOCATION_INTERVAL, 0, listener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // A permission failure partway through removes the listeners already registered
                // and marks the request stopped, so the check below posts "no fix".
                stop();
            }
            if (listeners.isEmpty() || stopped) {
                // No provider enabled or no permission.
                stopped = true;
                handler().post(() -> callback.onLocationResult(toLocationInfo(null)));
            } else if (once) {
                // Arms the timeout: run() reports "no fix" after 15000 ms unless stop removes it
                // first on a fix.
                handler().postDelayed(this, LOCATION_TIMEOUT);
            }
        }

        void onFix(Location location) {
            if (stopped) {
                return;
            }
            // A continuous request has no other end: the first fix that arrives after its activity
            // began finishing stops it, and that fix is dropped.
            boolean finishing = context instanceof Activity && ((Activity) context).isFinishing();
            if (once || finishing) {
                stop();
            }
            // A one-shot fix is passed on directly, already on the main thread, because the
            // listeners were registered with the main looper.
            if (once && !finishing) {
                callback.onLocationResult(toLocationInfo(location));
            } else if (!finishing) {
                // A continuous fix carries the place of its nearest address; none found leaves the
                // coordinates only.
                geocoderSearchFromLocation(context, location.getLatitude(), location.getLongitude(), 0, (infos) -> {
                    // The nearest address supplies province, city, district and street; its
                    // coordinates are overwritten with those of the fix, which is also used alone
                    // when no address came back.
                    LocationInfo info = infos.isEmpty() ? toLocationInfo(location) : infos.get(0);
                    info.setLatitude(location.getLatitude());
                    info.setLongitude(location.getLongitude());
                    callback.onLocationResult(info);
                });
            }
        }

        /**
         * The one-shot timeout.
         */
        @Override
        public void run() {
            // Does nothing if a fix or a failed start has already ended the request.
            if (!stopped) {
                stop();
                callback.onLocationResult(toLocationInfo(null));
            }
        }

        void stop() {
            stopped = true;
            // Removes a pending timeout, so a one-shot request that got its fix does not also
            // report "no fix".
            handler().removeCallbacks(this);
            for (LocationListener listener : listeners) {
                // manager is non-null whenever listeners is non-empty, because listeners are only
                // added for entries returned by providers().
                manager.removeUpdates(listener);
            }
        }
    }

    /**
     * Forwards one provider's fixes; the other methods are abstract before API 30.
     */
    private static class ProviderListener implements LocationListener {
        private final LocationRequest request;

        ProviderListener(LocationRequest request) {
            this.request = request;
        }

        @Override
        public void onLocationChanged(Location location) {
            // The listeners of all enabled providers feed one request; after a one-shot request
            // stops, later fixes return at the stopped check.
            request.onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}

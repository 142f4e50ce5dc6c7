// Stand-in for AMap's BusRouteResult (com.amap.api.services.route.BusRouteResult): only a parameter type; the stand-in searches walk routes only.
package com.amap.api.services.route;

public class BusRouteResult {
}

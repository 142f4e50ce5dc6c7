// Stand-in for AMap's RideRouteResult (com.amap.api.services.route.RideRouteResult): only a parameter type; the stand-in searches walk routes only.
package com.amap.api.services.route;

public class RideRouteResult {
}

// Stand-in for AMap's DriveRouteResult (com.amap.api.services.route.DriveRouteResult): only a parameter type; the stand-in searches walk routes only.
package com.amap.api.services.route;

public class DriveRouteResult {
}

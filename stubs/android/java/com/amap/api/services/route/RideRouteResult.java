// Stand-in for the AMap search SDK (not served by any registry): only walk routes are searched, so this result type stays empty.
package com.amap.api.services.route;

public class RideRouteResult {
}

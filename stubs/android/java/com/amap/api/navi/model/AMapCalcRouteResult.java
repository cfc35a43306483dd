// Stand-in for the AMap navigation SDK (not served by any registry): a navigation listener's argument type; no caller reads its contents.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}

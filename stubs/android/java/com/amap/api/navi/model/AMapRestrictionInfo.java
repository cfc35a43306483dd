// Stand-in for the AMap navigation SDK (not served by any registry): the traffic restriction on a route (the stand-in knows none).
package com.amap.api.navi.model;

public class AMapRestrictionInfo {
    private final String restrictionTitle;

    public AMapRestrictionInfo(String restrictionTitle) {
        this.restrictionTitle = restrictionTitle;
    }

    public String getRestrictionTitle() {
        return restrictionTitle;
    }
}

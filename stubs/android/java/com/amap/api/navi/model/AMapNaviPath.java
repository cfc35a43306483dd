// Stand-in for the AMap navigation SDK (not served by any registry): a planned route, its points, length (m), time (s) and traffic lights.
package com.amap.api.navi.model;

import java.util.List;

/**
 * Keeps only these six values, as passed to the constructor; the SDK's route also gives steps,
 * tolls and bounds.
 */
public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    private final int allLength;
    private final int allTime;
    private final String labels;
    private final List<NaviLatLng> lightList;
    private final AMapRestrictionInfo restrictionInfo;

    public AMapNaviPath(List<NaviLatLng> coordList, int allLength, int allTime, String labels,
                        List<NaviLatLng> lightList, AMapRestrictionInfo restrictionInfo) {
        this.coordList = coordList;
        this.allLength = allLength;
        this.allTime = allTime;
        this.labels = labels;
        this.lightList = lightList;
        this.restrictionInfo = restrictionInfo;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public String getLabels() {
        return labels;
    }

    public List<NaviLatLng> getLightList() {
        return lightList;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }
}

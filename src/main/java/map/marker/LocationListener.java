/*
 * Callback pair for a location request: either a location fix, or an error code with its message.
 */
package map.marker;

import com.amap.api.location.AMapLocation;

public interface LocationListener {
    void onLocation(AMapLocation location);

    void onError(int errorCode, String errorInfo);
}

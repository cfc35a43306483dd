/*
 * Starts a high-accuracy AMap location request that includes the address. Each result goes to a
 * LocationListener, either as a location or as an error code with its text. The client is returned
 * so a continuous caller can stop it later.
 */
package app.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import map.marker.LocationListener;

/**
 * AMap location for a listener: one shot (the client is destroyed after the first fix or failure)
 * unless continuous is set.
 */
public class LocationHelper {

    public static AMapLocationClient startLocation(Context context, LocationListener listener) {
        return startLocation(context, listener, false);
    }

    public static AMapLocationClient startLocation(Context context, final LocationListener listener, final boolean continuous) {
        // Using the application context keeps the client from holding on to the caller's activity.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(!continuous);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    listener.onLocation(location);
                } else {
                    listener.onError(location.getErrorCode(), location.getErrorInfo());
                }
                // One-shot clients destroy themselves after their single callback. Continuous
                // clients stay alive until the caller destroys the returned client.
                if (!continuous) {
                    client.onDestroy();
                }
            }
        });
        // The listener is set before starting, so the first result is not missed.
        client.startLocation();
        return client;
    }
}

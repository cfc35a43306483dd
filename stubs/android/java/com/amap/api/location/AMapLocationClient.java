// Stand-in for the AMap location SDK (not served by any registry): there is no positioning device; the fix it reports is set with setLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A started client reports, on the main thread, the fix given to {@link #setLocation}; without one
 * it reports a location whose error code is not LOCATION_SUCCESS. It reports again whenever
 * setLocation is called while it runs, and stops after the first report in "once" mode.
 */
public class AMapLocationClient {
    private static final int ERROR_NO_FIX = 4;
    private static final List<AMapLocationClient> STARTED = new ArrayList<>();
    private static AMapLocation currentFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The fix every client reports from now on; null means none can be had. */
    public static void setLocation(AMapLocation location) {
        currentFix = location;
        for (AMapLocationClient client : new ArrayList<>(STARTED)) {
            client.report();
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real client, which keeps locating on its interval, a running client here reports
     * again only when setLocation is called.
     */
    public void startLocation() {
        started = true;
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
        report();
    }

    public void stopLocation() {
        started = false;
        STARTED.remove(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        handler.post(() -> {
            if (!started || listener == null) {
                return;
            }
            AMapLocation location = currentFix;
            if (location == null) {
                location = new AMapLocation("");
                location.setErrorCode(ERROR_NO_FIX);
                location.setErrorInfo("no location fix");
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
            listener.onLocationChanged(location);
        });
    }
}

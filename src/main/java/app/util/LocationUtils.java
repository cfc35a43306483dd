/*
 * Location helpers that tell whether a coordinate is unset and whether the device location setting
 * is on, reading the setting through the application context.
 */
package app.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuramanager.MainApplication;

public class LocationUtils {

    /**
     * 是否为无效的位置
     */
    public static boolean isEmptyLatLng(LatLng curLoc) {
        // A point at exactly 0,0 is treated the same as no point.
        return curLoc == null || (curLoc.longitude == 0 && curLoc.latitude == 0);
    }

    public static boolean isLocationEnabled(){
        int locationMode = 0;
        boolean isOpenGPS=false;
        // From KitKat on, a LOCATION_MODE of 0 means off, and a missing setting also counts as
        // off; older versions count location as on when any provider is allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(MainApplication.appContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
                if(locationMode==0){
                    isOpenGPS=false;
                }else {
                    isOpenGPS=true;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                isOpenGPS=false;
            }
        }
        else{
            String locationProviders = Settings.Secure.getString(MainApplication.appContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isOpenGPS=!TextUtils.isEmpty(locationProviders);
        }
        return isOpenGPS;
    }
}

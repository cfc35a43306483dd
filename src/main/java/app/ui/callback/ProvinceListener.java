package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Province;

import java.util.List;

/**
 * Callback for loaded provinces and a changed restriction city (code and name).
 */
public interface ProvinceListener {
    void onProvincesLoaded(List<Province> provinces);
    void onCityChanged(String cityCode, String cityName);
}

package app.archive.view;

import com.zalvodex.acuraapisdk.entity.Location;

/**
 * 车辆位置接口
 */

public interface LocationView {

    /**
     * 显示车辆位置信息
     *
     * @param location
     */
    void showLocation(Location location);
}

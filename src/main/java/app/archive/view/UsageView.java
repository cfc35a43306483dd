package app.archive.view;

import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;

/**
 * 车辆用车记录
 */

public interface UsageView {

    /**
     * 显示用车记录
     *
     * @param usagemonth
     */
    void showUsageMonth(UsagemonthResponse.Usagemonth usagemonth);

    /**
     * 显示后视镜信息
     * @param mirror
     */
    void showMirror(RearviewMirror mirror);

    /**
     * 用车记录为空
     */
    void showNoData();
}

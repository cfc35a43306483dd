package app.archive.view;

import com.zalvodex.acuraapisdk.entity.ArchivalInfo;

import java.util.List;

/**
 * 车辆档案模块
 */

public interface ArchivalView {


    /**
     * Receives one page of archive entries with the total entry count and the page count.
     */
    void showArchivals(int total, int page, int totalPage, List<ArchivalInfo> archivals);

    void showArchivalInfo(List<ArchivalInfo> archivalInfos);

    void showArchivalEmpty();
}

package app.archive.view;

import com.zalvodex.acuraapisdk.entity.ArchivalInfo;

import java.util.List;

/**
 * 车辆档案模块
 */

public interface ArchivalView {


    /**
     * Receives one page of archive entries; the tag is handed back to the view unchanged.
     */
    void showArchivals(int tag, int page, int total, List<ArchivalInfo> archivals);

    void showArchivalInfo(List<ArchivalInfo> archivalInfos);

    void showArchivalEmpty();
}

package app.tour.view;

import com.zalvodex.acuraapisdk.entity.TourBaseInfo;

import java.util.List;

/**
 * View for a paged list of tours, plus the follow and edit results.
 */
public interface TourListView {

    /**
     * 显示行程列表
     *
     * @param total
     * @param totalPage
     * @param pageNumber
     * @param tourBaseInfoList
     */
    void showTourList(int total, int totalPage, int pageNumber, List<TourBaseInfo> tourBaseInfoList);

    /**
     * 显示错误信息
     */
    void showError();

    /**
     * Called with the id that was passed to deleteTour, once that call succeeds.
     */
    void onTourDeleted(int id);


    void onSubmitted();
}

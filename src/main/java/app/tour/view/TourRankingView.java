package app.tour.view;

import com.zalvodex.acuraapisdk.entity.Ranking;

import java.util.List;

/**
 * View for the ranking list together with the page and page count.
 */
public interface TourRankingView {
    void showRanking(int page, int totalPage, List<Ranking> rankings);

    void onRankingError();
}

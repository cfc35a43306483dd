package app.tour.view;

import com.zalvodex.acuraapisdk.entity.Ranking;

import java.util.List;

/**
 * View for the ranking list together with the record id and total.
 */
public interface TourRankingView {
    void showRanking(int recordId, int total, List<Ranking> rankings);

    void onRankingError();
}

package app.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.entity.DriveReportInfo;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TourInfos;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.drive.CalendarActivity;
import com.zalvodex.acuramanager.page.drive.HistoryTrackActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelDetailActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.api.ServiceManager;
import app.drive.presenter.RankPresenter;
import app.drive.presenter.ReportPresenter;
import app.drive.presenter.TrackPresenter;
import app.tour.presenter.TourDetailPresenter;
import app.tour.presenter.TourDetailPresenter2;
import app.tour.presenter.TourListPresenter;
import app.tour.presenter.TourListPresenter2;
import app.tour.view.TourDetailView;
import app.tour.view.TourListView;
import app.tour.view2.TourTagView;
import drive.rank.view.DriveRankView;
import drive.rank.view.DriveReportView;
import drive.rank.view.TrackListView;
import io.reactivex.Observable;
import stubserver.StubServer;

/** Drive reports, trips by day and month, the ranking with likes, and travel notes (list, like, write, publish, delete). */
@RunWith(RobolectricTestRunner.class)
public class DriveAreaTest {
    private static final String OWNER = "13800000001";
    private static final String IMEI = "868000000000001";
    private StubServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("acuramanager.api.url", server.url());
        ServiceManager.init(RuntimeEnvironment.getApplication());
        ApiClient.getInstance().setBaseUrl("");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // advances the clock a frame so layout passes (and the pagers' pages) happen too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.yield();
        }
    }

    private static Object await(Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private void signIn() {
        ApiClient api = ApiClient.getInstance();
        await(api.getLoginApi(activity).sendVerifyCode(OWNER, "login"));
        LoginRespones login = (LoginRespones) await(api.getLoginApi(activity).login(OWNER, server.lastCode(OWNER)));
        api.setSession(login.getData().getToken(), login.getData().getUserinfo().getUserid(),
                login.getData().getVehicle().getVin());
        LoginManager.getInstance().init(login.getData().getUserinfo(), login.getData().getVehicle(),
                login.getData().getToken());
        LoginManager.getInstance().saveLogininfo(false);
        RearviewMirror mirror = new RearviewMirror();
        mirror.setImei(IMEI);
        LoginManager.getInstance().setRearviewMirror(mirror);
    }

    @Test
    public void reportTripsOfADayAndDaysOfAMonth() {
        AtomicReference<DriveReportInfo> report = new AtomicReference<>();
        ReportPresenter reports = new ReportPresenter(activity);
        reports.attach(new DriveReportView() {
            @Override
            public void showReport(DriveReportInfo info) {
                report.set(info);
            }

            @Override
            public void showEmptyState() {
            }
        });
        reports.loadReport("", "");
        waitFor(() -> report.get() != null);
        assertEquals("TR1004", report.get().getCurrenttripid());
        assertEquals("TR1003", report.get().getPretripid());
        assertEquals(1, report.get().getBehavioranalysis().getSpeeduptimes());

        List<Object> shown = new ArrayList<>();
        TrackPresenter tracks = new TrackPresenter(activity);
        tracks.attach(new TrackListView() {
            @Override
            public void showTrackImages(String trackId, List<String> days) {
                shown.add(days);
            }

            @Override
            public void showTrackItem(String trackId, GetTrackListResponse.TrackListBean bean) {
                shown.add(bean);
            }
        });
        tracks.loadTrackDetail("20240503");
        waitFor(() -> shown.size() == 1);
        GetTrackListResponse.TrackListBean day = (GetTrackListResponse.TrackListBean) shown.get(0);
        assertEquals(2, day.getTripReports().size());
        assertEquals("", day.getPredate());
        assertEquals("20240510", day.getNextdate());
        tracks.loadTrackTags("20240501");
        waitFor(() -> shown.size() == 2);
        assertEquals("[20240503, 20240510]", shown.get(1).toString());
    }

    @Test
    public void rankingLikeAndUnlike() {
        AtomicReference<GetDriveRankResponse.DriveRankData> data = new AtomicReference<>();
        List<Boolean> changes = new ArrayList<>();
        RankPresenter ranks = new RankPresenter(activity);
        ranks.attach(new DriveRankView() {
            @Override
            public void showRankData(GetDriveRankResponse.DriveRankData rankData) {
                data.set(rankData);
            }

            @Override
            public void showRankPage(int from, int size, boolean praised) {
                changes.add(praised);
            }

            @Override
            public void showUserTripRanks(List<GetDriveRankResponse.UsertriprankinfosBean> list) {
            }

            @Override
            public void showRankTotal(int total) {
                changes.add(null);
            }
        });
        ranks.loadRank();
        waitFor(() -> data.get() != null);
        assertEquals(2, data.get().getCurrentUserInfo().getRank());
        assertEquals("R3001", data.get().getUsertriprankinfos().get(0).getAppUserId());

        ranks.praise(0, "R3001", 1);
        waitFor(() -> changes.size() == 1);
        ranks.praise(0, "R3001", 2);
        waitFor(() -> changes.size() == 2);
        ranks.cancelPraise(0, "R3001", 2);
        waitFor(() -> changes.size() == 3);
        assertEquals(true, changes.get(0));
        assertEquals(null, changes.get(1));
        assertEquals(false, changes.get(2));
    }

    /** Records what the travel-note presenters tell their views. */
    static final class Notes implements TourDetailView, TourListView, app.tour.view2.TourDetailView, TourTagView {
        List<TourBaseInfo> tours;
        List<TourInfoTag> tags;
        List<TourInfos> infos;
        int praise = -1;
        final List<String> events = new ArrayList<>();

        @Override
        public void showTags(List<TourInfoTag> list) {
            tags = list;
        }

        @Override
        public void showError() {
            events.add("error");
        }

        @Override
        public void showTours(int total, int totalPage, int page, List<TourBaseInfo> list) {
            tours = list;
        }

        @Override
        public void onStatusUpdated(int status) {
            events.add("unliked");
        }

        @Override
        public void onStatusChanged(int status) {
            events.add("liked");
        }

        @Override
        public void showTourList(int total, int totalPage, int page, List<TourBaseInfo> list) {
            tours = list;
        }

        @Override
        public void onCollected(int id) {
            events.add("deleted");
        }

        @Override
        public void onSubmitted() {
            events.add("published");
        }

        @Override
        public void showPraiseCount(int praise) {
            this.praise = praise;
        }

        @Override
        public void showTourInfos(List<TourInfos> list) {
            infos = list;
        }

        @Override
        public void onPraiseAdded() {
            events.add("detail unliked");
        }

        @Override
        public void onPraiseRemoved() {
            events.add("detail liked");
        }

        @Override
        public void showPhotos(List<String> urls) {
        }

        @Override
        public void showTagGroups(List<String> paths, List<String> urls) {
        }

        @Override
        public void hideLoading() {
            events.add("updated");
        }

        @Override
        public void showEmptyView() {
            events.add("saved");
        }
    }

    @Test
    public void travelNotesListLikeWritePublishDelete() {
        Notes notes = new Notes();
        TourListPresenter2 list = new TourListPresenter2(activity);
        list.attach(notes);
        list.loadTags();
        list.loadTours("", 1, 2);
        waitFor(() -> notes.tags != null && notes.tours != null);
        assertEquals(5, notes.tags.size());
        assertEquals("T1002", notes.tours.get(0).getTourId());

        // The list likes through deleteTour and unlikes through applyTagFilter.
        list.deleteTour("T1003", 2);
        waitFor(() -> notes.events.size() == 1);
        list.applyTagFilter("T1003", 2);
        waitFor(() -> notes.events.size() == 2);
        assertEquals("[liked, unliked]", notes.events.toString());

        // The detail screen: praise 1 means the caller liked the note; its button then unlikes.
        TourDetailPresenter2 detail = new TourDetailPresenter2(activity);
        detail.attach(notes);
        detail.loadTourDetail("T1002");
        waitFor(() -> notes.praise >= 0);
        assertEquals(1, notes.praise);
        detail.addPraise("T1002");
        waitFor(() -> notes.events.size() == 3);
        detail.removePraise("T1002");
        waitFor(() -> notes.events.size() == 4);
        assertEquals("detail unliked", notes.events.get(2));
        assertEquals("detail liked", notes.events.get(3));

        TourDetailPresenter editor = new TourDetailPresenter(activity);
        editor.attach(notes);
        TourBaseInfo base = new TourBaseInfo();
        base.setTitle("周末去海边");
        base.setAddress("青岛");
        TourInfos info = new TourInfos();
        info.setContent("<p>海风</p>");
        info.setStartTime("2024-07-01 09:00:00");
        List<TourInfos> infos = new ArrayList<>();
        infos.add(info);
        editor.saveTour(base, infos, "1,2");
        waitFor(() -> notes.events.contains("saved"));

        TourListPresenter mine = new TourListPresenter(activity);
        mine.attach(notes);
        notes.tours = null;
        mine.loadMyTours(1);
        waitFor(() -> notes.tours != null);
        assertEquals(3, notes.tours.size());
        TourBaseInfo written = notes.tours.get(0);
        assertEquals("周末去海边", written.getTitle());
        assertEquals(0, written.getStatus());
        mine.submitEdit(written.getTourId());
        waitFor(() -> notes.events.contains("published"));
        mine.follow(0, written.getTourId());
        waitFor(() -> notes.events.contains("deleted"));
        notes.tours = null;
        mine.loadMyTours(1);
        waitFor(() -> notes.tours != null);
        assertEquals(2, notes.tours.size());
    }

    @Test
    public void screensShowTheirData() {
        HistoryTrackActivity history = Robolectric.buildActivity(HistoryTrackActivity.class,
                new Intent().putExtra("date", "")).setup().get();
        // The day pager binds a reply into its visible page, which exists once the screen has
        // been laid out; a reply that comes back sooner is asked for again here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView date = history.findViewById(R.id.tvDate);
        if (date.getText().length() == 0) {
            history.onDateChanged("");
        }
        waitFor(() -> "2024-06-01".equals(date.getText().toString()));
        assertEquals("2024-06-01", date.getText().toString());
        assertTrue(history.mIvLeft.isEnabled());
        assertTrue(!history.mIvRight.isEnabled());

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        String month = calendar.mTvDate.getText().toString();
        calendar.findViewById(R.id.ivLeft).performClick();
        assertTrue(!month.equals(calendar.mTvDate.getText().toString()));

        TravelListActivity travel = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        waitFor(() -> travel.adapter.getItemCount() == 3);
        assertEquals(3, travel.adapter.getItemCount());

        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("tourId", "T1001")).setup().get();
        waitFor(() -> detail.tourInfos != null);
        assertNotNull(detail.tourInfos);
        assertEquals("京郊秋日自驾", detail.mTvTravelTitle.getText().toString());
    }

    @Test
    public void trackRankAndNoteScreensOpen() {
        AtomicReference<DriveReportInfo> report = new AtomicReference<>();
        ReportPresenter reports = new ReportPresenter(activity);
        reports.attach(new DriveReportView() {
            @Override
            public void showReport(DriveReportInfo info) {
                report.set(info);
            }

            @Override
            public void showEmptyState() {
            }
        });
        reports.loadReport("", "");
        waitFor(() -> report.get() != null);
        com.zalvodex.acuramanager.page.drive.ShowTrackActivity track = Robolectric.buildActivity(
                com.zalvodex.acuramanager.page.drive.ShowTrackActivity.class,
                new Intent().putExtra("tripreport", report.get().getTripreport())).setup().get();
        waitFor(() -> track.mTvTurning.getText().length() > 0 && track.traceClient != null);
        assertEquals("1", track.mTvSpeedup.getText().toString());

        com.zalvodex.acuramanager.page.drive.DriveRankActivity rank = Robolectric.buildActivity(
                com.zalvodex.acuramanager.page.drive.DriveRankActivity.class).setup().get();
        waitFor(() -> rank.mRankView.rankText.getText().length() > 0);
        assertEquals("第2名", rank.mRankView.rankText.getText().toString());

        com.zalvodex.acuramanager.page.travelnote.MyTravelListActivity mine = Robolectric.buildActivity(
                com.zalvodex.acuramanager.page.travelnote.MyTravelListActivity.class).setup().get();
        waitFor(() -> mine.adapter.getItemCount() == 2);
        assertEquals(2, mine.adapter.getItemCount());

        com.zalvodex.acuramanager.page.travelnote.TravelCreateActivity create = Robolectric.buildActivity(
                com.zalvodex.acuramanager.page.travelnote.TravelCreateActivity.class).setup().get();
        waitFor(() -> create.tagAdapter.getCount() == 5);
        create.mBtnNext.performClick();
        assertTrue(!create.step2Flag);
    }
}

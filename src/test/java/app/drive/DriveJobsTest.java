/*
 * Drives the app end to end under Robolectric against a stub server, logged in as one account. It
 * covers the AI-drive trip report, the track and photo screens, trip history and its calendar, the
 * driving ranking with likes, and the travel notes: list, detail, editor and campaign ranking.
 * Every test logs in through home and walks the screens as a user would, tapping views and waiting
 * until asynchronous loads reach the adapters before asserting. Helpers reach the starting screens
 * (aiDrive, travelNotes) and stand in for touches and results the system would deliver (tapDay,
 * tapCell, answer). The expected texts, ids and counts are those the stub server serves.
 */
package app.drive;

import static com.zalvodex.acuramanager.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.yalantis.ucrop.UCrop;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TripreportBean;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.drive.AiDriveFragment;
import com.zalvodex.acuramanager.page.drive.CalendarActivity;
import com.zalvodex.acuramanager.page.drive.DriveRankActivity;
import com.zalvodex.acuramanager.page.drive.DriveSettingActivity;
import com.zalvodex.acuramanager.page.drive.HistoryTrackActivity;
import com.zalvodex.acuramanager.page.drive.HistroyTrackPager;
import com.zalvodex.acuramanager.page.drive.PariseActivity;
import com.zalvodex.acuramanager.page.drive.PhotoGallaryActivity;
import com.zalvodex.acuramanager.page.drive.ShowTrackActivity;
import com.zalvodex.acuramanager.page.drive.TrackPager;
import com.zalvodex.acuramanager.page.drive.TrackPhotoActivity;
import com.zalvodex.acuramanager.page.mirror.RealViewMirrorActivity;
import com.zalvodex.acuramanager.page.travelnote.MyTravelListActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelCreateActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelDetailActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelListActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelRankListActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelRankListFragment;
import com.zalvodex.calendarview.MonthView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.dialog.PhotoPickDialog;
import app.drive.rank.DriveRankFragment;
import picker.photo.selector.PictureSelectorActivity;
import stubserver.StubServer;

/** Trip reports and tracks, the driving ranking with likes, and travel notes, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DriveJobsTest {
    /**
     * The account every test logs in with; rows and notes of this account count as "mine" in the
     * assertions below.
     */
    private static final String OWNER = "13800000001";
    private StubServer server;

    @Before
    public void setUp() {
        // A new stub server is started before each test and stopped after it.
        server = startServer();
        // Granted up front, so the location, camera and storage checks the screens make pass
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Pending work is settled while the server is still up, and only then is the server
        // stopped.
        settle();
        server.stop();
    }

    /**
     * Logs in as OWNER and returns the main screen that opens after login.
     */
    private MainActivity home() {
        loginAs(server, OWNER, false);
        return next(MainActivity.class);
    }

    /** The mirror hub's AI-drive tab, reached through car life. */
    private AiDriveFragment aiDrive() {
        MainActivity main = home();
        // Module 3 leads to car life, whose first grid item opens the mirror hub; its AI-drive tab
        // is the hub's fragment at index 3.
        openModule(main, 3);
        CarlifeActivity carlife = next(CarlifeActivity.class);
        carlife.mGridview.performItemClick(null, 0, 0);
        RealViewMirrorActivity hub = next(RealViewMirrorActivity.class);
        click(hub, R.id.rbAiDrive);
        AiDriveFragment drive = (AiDriveFragment) hub.fragments[3];
        // Waits until the trip report has loaded, so callers can read the pager's pages at once.
        waitFor(() -> drive.pagerAdapter.getReportInfo() != null);
        return drive;
    }

    /**
     * The adapter keeps one TrackPager per page, indexed like the view pager's items, so the
     * current item picks the page on screen.
     */
    private static TrackPager shownPage(AiDriveFragment drive) {
        return drive.pagerAdapter.pagers.get(drive.mViewPager.getCurrentItem());
    }

    @Test
    public void tripReportTrackPhotosAndSetting() {
        AiDriveFragment drive = aiDrive();
        TrackPager latest = shownPage(drive);
        // The newest trip's page uses its own score label; an older trip's page uses the plain
        // one, which is checked after stepping back.
        assertEquals("最近一次驾驶得分", latest.mTvScoreHint.getText().toString());
        assertEquals("2024-06-01  14:20:00 ~ 14:25:30", latest.mTvTrackTime.getText().toString());
        // No later trip exists, so the next-trip arrow is disabled on the newest page.
        assertFalse(latest.mIvNextTrack.isEnabled());

        // The trip before has a photo; its track shows the route, the harsh-driving marks and the photo.
        tap(latest.mIvPreTrack);
        // Stepping back loads the report of the trip before, expected to be TR1003.
        waitFor(() -> "TR1003".equals(drive.pagerAdapter.getReportInfo().getTripreport().getTripid()));
        assertEquals("驾驶得分", shownPage(drive).mTvScoreHint.getText().toString());
        tap(drive.mTvTrack);
        ShowTrackActivity track = next(ShowTrackActivity.class);
        // Both the photo list and the trace client must be ready before the markers are read.
        waitFor(() -> track.photos.size() == 1 && track.traceClient != null);
        Marker photo = null;
        // Only the photo marker carries a String as its object; this is how it is told apart from
        // the route and harsh-driving marks.
        for (Marker marker : track.aMap.getMapScreenMarkers()) {
            if (marker.getObject() instanceof String) {
                photo = marker;
            }
        }
        assertNotNull(photo);
        // Clicking the photo marker opens the photo list, and its first photo opens the gallery,
        // which holds that photo's full URL on the stub server.
        track.aMap.clickMarker(photo);
        TrackPhotoActivity photos = next(TrackPhotoActivity.class);
        tap(row(photos.photoRecycler, 0).findViewById(R.id.mIvPhoto));
        PhotoGallaryActivity gallery = next(PhotoGallaryActivity.class);
        assertEquals(server.url() + "files/seed/photo2.png", gallery.photoList.get(0));

        // Photos off in the track settings: back on the track, the photo marker is gone.
        tap(track.mTitleBar.rightView);
        DriveSettingActivity setting = next(DriveSettingActivity.class);
        // The switch in row 0 is the photo setting; clicking it turns the photos off.
        row(setting.recyclerView, 0).findViewById(R.id.scv_drive_setting).performClick();
        // The settings screen is finished before returnTo, so the track screen is back in front
        // when its markers are read.
        setting.finish();
        returnTo(track, setting);
        // After the setting change, no marker with a String object may be left on the map.
        for (Marker marker : track.aMap.getMapScreenMarkers()) {
            assertFalse(marker.getObject() instanceof String);
        }
    }

    /** Taps a day of the month on screen. */
    private static void tapDay(MonthView month, int day) {
        // Index of the day's cell in a 7-column grid: the month's first day sits in its first-day
        // column, and each later day is one cell on.
        int cell = month.getMonth().getFirstDayColumn() + day - 1;
        // Centre of the cell: for a first-day column of 3 and day 15, the cell is 17, so the
        // column is 17 % 7 = 3 and x is 3.5 sevenths of the width.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7f;
        // Row is 17 / 7 = 2 in the same example, so y is 2.5 row heights down.
        float y = (cell / 7 + 0.5f) * month.getRowHeight();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the month view handles
        // as a click.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tripsByDayAndTheCalendar() {
        AiDriveFragment drive = aiDrive();
        tap(drive.mTvHistoryRoute);
        HistoryTrackActivity history = next(HistoryTrackActivity.class);
        // History opens on the latest day driven.
        waitFor(() -> "2024-06-01".equals(history.mTvDate.getText().toString()));
        // The latest day driven: no later day, an earlier one.
        assertFalse(history.mIvRight.isEnabled());
        assertTrue(history.mIvLeft.isEnabled());
        // The left arrow moves to the previous day with trips, expected to be 2024-05-10, which
        // has one trip.
        tap(history.mIvLeft);
        waitFor(() -> "2024-05-10".equals(history.mTvDate.getText().toString()));
        HistroyTrackPager day = history.pagerAdapter.pagers.get(history.mViewPager.getCurrentItem());
        assertEquals(1, day.adapter.getItemCount());

        // The calendar, back in May 2024, marks the days driven; choosing the 3rd shows its two trips.
        tap(history.mTvDate);
        CalendarActivity calendar = next(CalendarActivity.class);
        // Steps back one month per tap until the header reads 2024-05.
        while (!"2024-05".equals(calendar.mTvDate.getText().toString())) {
            tap(calendar.mIvPre);
        }
        // The month's data must be loaded before a day is tapped.
        waitFor(() -> calendar.mMonthView.isMonthLoaded("20240501"));
        tapDay(calendar.mMonthView, 3);
        // Choosing a day finishes the calendar and opens a new history screen for that day, which
        // is taken with next.
        returnTo(history, calendar);
        HistoryTrackActivity may3 = next(HistoryTrackActivity.class);
        waitFor(() -> "2024-05-03".equals(may3.mTvDate.getText().toString()));
        HistroyTrackPager trips = may3.pagerAdapter.pagers.get(may3.mViewPager.getCurrentItem());
        assertEquals(2, trips.adapter.getItemCount());
        // The second of the two trips is expected to be TR1002; the track screen receives it in
        // its "tripreport" extra.
        tap(row(trips.recyclerView, 1));
        ShowTrackActivity track = next(ShowTrackActivity.class);
        assertEquals("TR1002", ((TripreportBean) track.getIntent().getParcelableExtra("tripreport")).getTripid());
    }

    @Test
    public void rankingLikesAndWhoLikedMe() {
        AiDriveFragment drive = aiDrive();
        tap(shownPage(drive).mRlScore);
        DriveRankActivity rank = next(DriveRankActivity.class);
        // The ranking list is the fragment added under the tag "drive_rank".
        DriveRankFragment list = (DriveRankFragment) rank.getSupportFragmentManager().findFragmentByTag("drive_rank");
        // Waits for both the six rows and the owner's rank text before asserting.
        waitFor(() -> list.mAdapter.getItemCount() == 6 && "第2名".contentEquals(rank.mRankView.rankText.getText()));
        assertEquals("第2名", rank.mRankView.rankText.getText().toString());
        assertEquals("88分", rank.mRankView.scoreText.getText().toString());

        // My own row cannot be liked; 晓雨 (liked before) is unliked and 阿杰 liked.
        assertFalse(row(list.recyclerView, 1).findViewById(R.id.cb_like).isEnabled());
        tap(row(list.recyclerView, 2).findViewById(R.id.cb_like));
        // Each like waits until the adapter item's flag flips. The counts then show the unlike
        // taking the liked-before row to 0 and the new like taking 阿杰 to 2.
        waitFor(() -> !list.mAdapter.getItem(2).isIspraise());
        tap(row(list.recyclerView, 0).findViewById(R.id.cb_like));
        waitFor(() -> list.mAdapter.getItem(0).isIspraise());
        assertEquals(0, list.mAdapter.getItem(2).getPraisenum());
        assertEquals(2, list.mAdapter.getItem(0).getPraisenum());

        // My likes: who liked me; coming back reloads the ranking from the server.
        tap(rank.mRankView);
        PariseActivity likes = next(PariseActivity.class);
        DriveRankFragment likers = (DriveRankFragment) likes.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> likers.mAdapter.getItemCount() == 2);
        assertEquals("阿杰", likers.mAdapter.getItem(0).getNickname());
        likes.finish();
        // The adapter is emptied before coming back, so reaching six rows again shows that the
        // list was reloaded. The flags and count that follow show that the server kept both
        // changes.
        list.mAdapter.clear();
        returnTo(rank, likes);
        waitFor(() -> list.mAdapter.getItemCount() == 6);
        assertTrue(list.mAdapter.getItem(0).isIspraise());
        assertEquals(2, list.mAdapter.getItem(0).getPraisenum());
        assertFalse(list.mAdapter.getItem(2).isIspraise());
    }

    private TravelListActivity travelNotes() {
        openModule(home(), 2);
        TravelListActivity travel = next(TravelListActivity.class);
        waitFor(() -> travel.adapter.getItemCount() == 3 && travel.tourTags != null);
        return travel;
    }

    /** Taps a cell of a grid of check boxes (tags, sort ways). */
    private static void tapCell(GridView grid, int position) {
        // The cell's view is built afresh by the adapter, so the grid need not be laid out;
        // tapping its mLlItem toggles that cell.
        tap(grid.getAdapter().getView(position, null, grid).findViewById(R.id.mLlItem));
    }

    @Test
    public void travelNotesFilterLikeAndDetail() {
        TravelListActivity travel = travelNotes();
        // Filter by the tag 美食 (id 2): one note.
        tap(travel.mIvClassify);
        assertTrue(travel.classifyPopup.isShowing());
        // The tag's position is looked up by name, since the tags come in the order the server
        // sends.
        int food = -1;
        for (int i = 0; i < travel.tourTags.size(); i++) {
            if ("美食".equals(travel.tourTags.get(i).getTagName())) {
                food = i;
            }
        }
        tapCell(travel.classifyPopup.tagGrid, food);
        // The chosen tag applies only on confirm, after which the list reloads.
        tap(travel.classifyPopup.confirmButton);
        waitFor(() -> travel.adapter.getItemCount() == 1);
        assertEquals("古镇美食地图", travel.adapter.getItem(0).getTitle());
        assertTrue(travel.mTvClassify.getText().toString().contains("美食"));

        // I liked it before: unliking it in the list, then liking it again on its page.
        int likes = travel.adapter.getItem(0).getPraiseNum();
        tap(row(travel.recyclerView, 0).findViewById(R.id.cb_like));
        waitFor(() -> travel.adapter.getItem(0).getPraiseNum() == likes - 1);
        tap(row(travel.recyclerView, 0));
        TravelDetailActivity detail = next(TravelDetailActivity.class);
        waitFor(() -> detail.tourInfos != null);
        assertEquals("古镇美食地图", detail.mTvTravelTitle.getText().toString());
        // On the detail page, mIvCreate likes the note again; the list item returns to its earlier
        // count with its praise flag at 1.
        tap(detail.mIvCreate);
        waitFor(() -> travel.adapter.getItem(0).getPraiseNum() == likes);
        assertEquals(1, travel.adapter.getItem(0).getPraise());

        // A long press on a photo of the note saves it.
        String photo = server.url() + "files/seed/cover2.png";
        // The shadow's hit-test result is set to an image with the photo's URL, so the page's
        // long-press listener sees an image.
        shadowOf(detail.mWebView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, photo));
        // (the long press as the system delivers it to the page's listener; the web engine is not there)
        shadowOf(detail.mWebView).getOnLongClickListener().onLongClick(detail.mWebView);
        // The dialog's download entry saves the photo, and success shows up as a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_download));
        waitFor(() -> "下载成功".equals(lastToast()));
        assertEquals("下载成功", lastToast());
    }

    @Test
    public void myNotesPublishAndDelete() {
        TravelListActivity travel = travelNotes();
        tap(travel.findViewById(R.id.tv_history));
        MyTravelListActivity mine = next(MyTravelListActivity.class);
        waitFor(() -> mine.adapter.getItemCount() == 2);
        // The order of the two rows is not assumed; the draft is found by its id, T1004, and the
        // other row is the published note.
        int draft = "T1004".equals(mine.adapter.getItem(0).getTourId()) ? 0 : 1;
        View published = row(mine.recyclerView, 1 - draft);
        // A published note offers no publish action, and its row shows the edit time.
        assertEquals(View.GONE, published.findViewById(R.id.tv_publish).getVisibility());
        assertEquals("编辑时间：2024-05-05 20:30:00", text(published, R.id.tv_date));

        // Delete the published note after the warning.
        tap(published.findViewById(R.id.tv_delete));
        Dialog warning = ShadowDialog.getLatestDialog();
        // Deleting asks first; btn_ok confirms, after which only the draft is left.
        tap(warning.findViewById(R.id.btn_ok));
        waitFor(() -> mine.adapter.getItemCount() == 1);
        // Publish the draft: the list of everyone's notes opens with it.
        tap(row(mine.recyclerView, 0).findViewById(R.id.tv_publish));
        // Publishing opens the list of everyone's notes.
        TravelListActivity all = next(TravelListActivity.class);
        waitFor(() -> all.adapter.getItemCount() == 3);
        boolean shown = false;
        // The list still holds three notes; the published draft must be among them and T1001 must
        // not be.
        for (int i = 0; i < all.adapter.getItemCount(); i++) {
            shown |= "T1004".equals(all.adapter.getItem(i).getTourId());
            assertNotEquals("T1001", all.adapter.getItem(i).getTourId());
        }
        assertTrue(shown);
    }

    /** A picture file, as the camera or gallery would leave one. */
    private static File picture(File file) throws IOException {
        // Parent folders are created first, so the file can be written under any path; the content
        // is a 64 x 36 PNG.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers a screen the app started for a result (the system gallery, the crop screen). */
    private static void answer(Activity caller, int resultCode, Intent data) {
        // Takes the latest intent the app started, which must exist, and hands the result to the
        // caller as if that screen had answered.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // The shadow pairs the result with the request code the caller used for that intent.
        shadowOf(caller).receiveResult(started, resultCode, data);
        // Runs the caller's result handling before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writeATravelNoteWithPhotosAndPlace() throws IOException {
        TravelListActivity travel = travelNotes();
        tap(travel.mIvCreate);
        TravelCreateActivity create = next(TravelCreateActivity.class);
        create.mEtTitle.setText("周末去海边");
        // The cover: picked from the gallery, cropped, uploaded.
        tap(create.mIvUpload);
        // The photo dialog's pick entry starts the gallery, which answers with a content URI.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pick));
        answer(create, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The crop screen does not run, so the file it would write is made at the dialog's crop
        // path before its result is answered.
        picture(new File(PhotoPickDialog.cropPath));
        answer(create, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, PhotoPickDialog.cropUri));
        // Waits for the cover upload; its URL must lie under files/upload on the stub server.
        waitFor(() -> create.coverUrl != null);
        assertTrue(create.coverUrl, create.coverUrl.startsWith(server.url() + "files/upload/"));
        // The first tag is chosen, and next then moves to step 2.
        tapCell(create.mGridView, 0);
        tap(create.mBtnNext);
        assertTrue(create.step2Flag);

        // The place, the day (today, as the picker opens), the text and a photo from the album.
        create.mEtPlace.setText("青岛");
        tap(create.mLlDate);
        TextView confirm = null;
        // The date dialog's confirm button is found among all its views by the system OK text.
        for (View view : allViews(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof TextView && create.getString(android.R.string.ok).equals(((TextView) view).getText().toString())) {
                confirm = (TextView) view;
            }
        }
        tap(confirm);
        // Confirming without changing the day fills the date field.
        assertTrue(create.mTvDate.getText().length() > 0);
        ((EditText) create.mRteContent.getChildAt(0)).setText("海风很舒服");
        // The album button starts PictureSelectorActivity; the test builds it from that started
        // intent, so it can recreate it.
        tap(create.mIvSelectAlbum);
        // The selector screen is recreated (e.g. rotated) while the crop screen is open.
        ActivityController<PictureSelectorActivity> album = Robolectric.buildActivity(PictureSelectorActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // setup ran onCreate, which started the picker; answering it copies the picture, and the
        // crop screen starts for the single photo.
        answer(album.get(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(create.getCacheDir(), "beach.png")))));
        // Recreation saves and restores the paths and the camera file, and the new instance starts
        // no second picker, so the next started intent is still the crop screen.
        album.recreate();
        File cropped = picture(new File(create.getCacheDir(), "beach-crop.png"));
        // The crop result reaches the new instance, which replaces its restored first path with
        // the cropped file.
        answer(album.get(), Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The selector's result goes back to the editor, which puts an img into the rich text.
        returnTo(create, album.get());
        waitFor(() -> create.mRteContent.getContent().contains("<img"));
        assertTrue(create.mRteContent.getContent().contains("<img"));

        // The title bar's right view saves the note, and My notes opens with a success toast.
        tap(create.mTitleBar.rightView);
        MyTravelListActivity mine = next(MyTravelListActivity.class);
        assertEquals(create.getString(R.string.travel_notes_save_success), lastToast());
        waitFor(() -> mine.adapter.getItemCount() == 3);
        // The new note is expected first, as a draft (status 0) with the uploaded cover.
        TourBaseInfo written = mine.adapter.getItem(0);
        assertEquals("周末去海边", written.getTitle());
        assertEquals("青岛", written.getAddress());
        assertEquals(0, written.getStatus());
        assertEquals(create.coverUrl, written.getCoveUrl());
    }

    private static List<View> allViews(View root) {
        // Depth-first list of the root and every view beneath it.
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(allViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    @Test
    public void travelRankingCampaignFromItsBanner() {
        // The backend runs a travel-note campaign; its banner is the one on the home page.
        JsonArray banners = new JsonArray();
        // One banner whose link asks for a campaign ranking; the ranking screen's title is
        // expected to be the link's isActivity value, not the banner title.
        banners.add(StubServer.obj("imageUrl", "https://example.com/stub/banner/rank.png", "title", "游记排行", "type", 0,
                "linkUrl", "https://example.com/stub/h5/rank.html?activityIds=A2024&isAwards=0&isActivity=自驾游记排行",
                "h5UrlType", "0", "modelParams", ""));
        // The stub answers the carousel request with this single banner.
        server.post("dealer/carousel/list", true, c -> StubServer.obj("carouselList", banners));
        MainActivity main = home();
        waitFor(() -> main.homeFragment.banners.size() == 1);
        ViewPager pager = main.homeFragment.mRecyclerImageView.viewPager;
        // Measured and laid out at 1080 x 400, so the pages get positions; the page whose left
        // edge equals the scroll position is the one on screen, and its image is tapped.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(i).findViewById(R.id.item_image_iv));
                break;
            }
        }
        TravelRankListActivity rank = next(TravelRankListActivity.class);
        assertEquals("自驾游记排行", rank.mTitleBar.titleView.getText().toString());
        TravelRankListFragment list = (TravelRankListFragment) rank.fragments.get(0);
        waitFor(() -> list.adapter.getItemCount() == 2);
        // Most liked first; my note is second.
        assertEquals("T1002", list.adapter.getItem(0).getTourId());
        assertEquals("02", list.tvUserRankNum.getText().toString());
        // The second row opens that note's detail.
        tap(row(list.recyclerView, 1));
        TravelDetailActivity detail = next(TravelDetailActivity.class);
        waitFor(() -> detail.tourInfos != null);
        assertEquals("京郊秋日自驾", detail.mTvTravelTitle.getText().toString());
    }

    @Test
    public void editADraft() {
        TravelListActivity travel = travelNotes();
        tap(travel.findViewById(R.id.tv_history));
        MyTravelListActivity mine = next(MyTravelListActivity.class);
        waitFor(() -> mine.adapter.getItemCount() == 2);
        // The draft is found by its id, T1004, since the row order is not assumed.
        int draft = "T1004".equals(mine.adapter.getItem(0).getTourId()) ? 0 : 1;
        tap(row(mine.recyclerView, draft).findViewById(R.id.tv_edit));
        TravelCreateActivity edit = next(TravelCreateActivity.class);
        // The draft as written: title, place, its tag, its text and day.
        waitFor(() -> edit.tourInfos != null && edit.tagAdapter.checkedCount == 1);
        assertEquals("未完成的海边之旅", edit.mEtTitle.getText().toString());
        assertEquals("山东省青岛市", edit.mEtPlace.getText().toString());
        assertTrue(edit.mRteContent.getContent().contains("第一天到了栈桥"));
        edit.mEtTitle.setText("海边之旅");
        tap(edit.mBtnNext);
        // Back on the second step asks before dropping the changes; "discard" stays.
        edit.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // After the dialog, the editor is still on step 2.
        assertTrue(edit.step2Flag);
        // Saving keeps two notes; the draft at the same index has the new title and is still a
        // draft (status 0).
        tap(edit.mTitleBar.rightView);
        MyTravelListActivity saved = next(MyTravelListActivity.class);
        waitFor(() -> saved.adapter.getItemCount() == 2);
        TourBaseInfo note = saved.adapter.getItem(draft);
        assertEquals("海边之旅", note.getTitle());
        assertEquals(0, note.getStatus());
    }

    @Test
    public void aNoteNeedsTitleCoverTagsPlaceDayAndText() {
        TravelListActivity travel = travelNotes();
        tap(travel.mIvCreate);
        TravelCreateActivity create = next(TravelCreateActivity.class);
        // With a field missing, next shows that field's hint and stays on step 1; the fields are
        // checked in the order title, cover, tags.
        tap(create.mBtnNext);
        assertEquals(create.getString(R.string.travel_module_input_hint), lastToast());
        create.mEtTitle.setText("海边");
        tap(create.mBtnNext);
        assertEquals(create.getString(R.string.upload_cover_hint), lastToast());
        // The cover URL is set directly, so no upload is needed.
        create.coverUrl = server.url() + "files/seed/cover4.png";
        tap(create.mBtnNext);
        assertEquals(create.getString(R.string.travel_create_tag_hint), lastToast());
        // At most three tags.
        for (int i = 0; i < 4; i++) {
            tapCell(create.mGridView, i);
        }
        assertEquals(3, create.getSelectedTagIds().split(",").length);
        tap(create.mBtnNext);
        assertTrue(create.step2Flag);

        // On step 2, saving checks place, then start time, then text, each with its own hint.
        tap(create.mTitleBar.rightView);
        assertEquals(create.getString(R.string.travel_create_address_hint), lastToast());
        create.mEtPlace.setText("青岛");
        tap(create.mTitleBar.rightView);
        assertEquals(create.getString(R.string.travel_create_start_time_hint), lastToast());
        // The start time is set directly, skipping the date picker.
        create.startTime = "2024-07-01 09:00:00";
        tap(create.mTitleBar.rightView);
        assertEquals(create.getString(R.string.travel_create_rich_content_hint), lastToast());
        // Back on the second step of a new note returns to the first; nothing was sent.
        create.onBackPressed();
        assertFalse(create.step2Flag);
        assertFalse(create.isFinishing());
    }

    @Test
    public void aLikeTheServerRefusesIsUndone() {
        AiDriveFragment drive = aiDrive();
        tap(shownPage(drive).mRlScore);
        DriveRankActivity rank = next(DriveRankActivity.class);
        DriveRankFragment list = (DriveRankFragment) rank.getSupportFragmentManager().findFragmentByTag("drive_rank");
        waitFor(() -> list.mAdapter.getItemCount() == 6);
        // Meanwhile the owner liked 阿杰 on another phone.
        assertFalse(await(ApiClient.getInstance().driveService(rank).praise("R3001")) instanceof Throwable);
        CheckBox like = row(list.recyclerView, 0).findViewById(R.id.cb_like);
        // This like reaches the server a second time and is refused with a toast.
        tap(like);
        waitFor(() -> "已经点过赞了".equals(lastToast()));
        CheckBox shown = row(list.recyclerView, 0).findViewById(R.id.cb_like);
        // After the refusal, the box is unchecked again and the count is back at 1.
        assertFalse(shown.isChecked());
        assertEquals("1", shown.getText().toString());
    }

    @Test
    public void theCalendarKeepsToItsMonths() {
        AiDriveFragment drive = aiDrive();
        tap(drive.mTvHistoryRoute);
        HistoryTrackActivity history = next(HistoryTrackActivity.class);
        waitFor(() -> "2024-06-01".equals(history.mTvDate.getText().toString()));
        tap(history.mTvDate);
        CalendarActivity calendar = next(CalendarActivity.class);
        // It opens on this month, and there is no later one.
        assertFalse(calendar.mIvNext.isEnabled());
        // January 2018 is the first month.
        while (calendar.mIvPre.isEnabled()) {
            tap(calendar.mIvPre);
        }
        assertEquals("2018-01", calendar.mTvDate.getText().toString());
        // A day without trips shows an empty day.
        tapDay(calendar.mMonthView, 15);
        returnTo(history, calendar);
        HistoryTrackActivity day = next(HistoryTrackActivity.class);
        waitFor(() -> "2018-01-15".equals(day.mTvDate.getText().toString()));
        HistroyTrackPager page = day.pagerAdapter.pagers.get(day.mViewPager.getCurrentItem());
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.swipeRecyclerView.emptyView.getVisibility());
    }
}

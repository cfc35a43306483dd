/*
 * Drives the app under Robolectric from sign-in against a StubServer and checks the main tabs, the
 * home page's content and pop-ups, the module grid with its link-service gate, the hotline and
 * rescue calls, the activity area, coupons and the user centre. Each test gets a fresh server in
 * setUp, or a restarted one with edited data, and changes server state before signing in so the
 * screens load the new values. Screens opened by the app are read by popping the shadow
 * application's queue of started activities, one intent per call. The location fix set on
 * AMapLocationClient is static and outlives a test, so tearDown clears it.
 */
package home;

import static com.zalvodex.acuramanager.AppTestSupport.await;
import static com.zalvodex.acuramanager.AppTestSupport.click;
import static com.zalvodex.acuramanager.AppTestSupport.jpush;
import static com.zalvodex.acuramanager.AppTestSupport.lastToast;
import static com.zalvodex.acuramanager.AppTestSupport.loginAs;
import static com.zalvodex.acuramanager.AppTestSupport.next;
import static com.zalvodex.acuramanager.AppTestSupport.openModule;
import static com.zalvodex.acuramanager.AppTestSupport.row;
import static com.zalvodex.acuramanager.AppTestSupport.settle;
import static com.zalvodex.acuramanager.AppTestSupport.startServer;
import static com.zalvodex.acuramanager.AppTestSupport.startServerWith;
import static com.zalvodex.acuramanager.AppTestSupport.tap;
import static com.zalvodex.acuramanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.zalvodex.acuraapisdk.dto.Response.CheckServiceUpdateResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetCouponListResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.HkPopupResponse;
import com.zalvodex.acuraapisdk.entity.Coupon;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.auth.AuthEnticationActivity;
import com.zalvodex.acuramanager.page.carlife.CarControlActivity;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.carlife.DealerSetActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.home.HomeFragment;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.renew.RenewActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelListActivity;
import com.zalvodex.acuramanager.page.user.CarInfoActivity;
import com.zalvodex.acuramanager.page.user.CouponActivity;
import com.zalvodex.acuramanager.page.user.HomeActFragment;
import com.zalvodex.acuramanager.page.user.MaintainCouponActivity;
import com.zalvodex.acuramanager.page.user.MsgControlActivity;
import com.zalvodex.acuramanager.page.user.MyActListActivity;
import com.zalvodex.acuramanager.page.user.OrderActivity;
import com.zalvodex.acuramanager.page.user.PinManageActivity;
import com.zalvodex.acuramanager.page.user.RelationUserInfoActivity;
import com.zalvodex.acuramanager.page.user.SettingActivity;
import com.zalvodex.acuramanager.page.user.UserFragment;
import com.zalvodex.acuramanager.widget.HkPopupDialog;
import com.zalvodex.acuramanager.widget.LinkUserAgreemenPopupWindow;
import com.zalvodex.acuramanager.widget.PopupDialog;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.ApiClient;
import app.dialog.MessageDialog;
import app.dialog.PrivacyDialog;
import app.dialog.SosPopupWindow;
import app.util.ClickGuard;
import app.event.JudgeLinkEvent;
import app.ui.adapter.CouponAdapter;
import stubserver.StubServer;

/**
 * Issue 4, from the app's start against the stub server: the main tabs, the home page, the module
 * grid and its link-service gate, the butler hotline and rescue, the activity area, coupons and
 * the user centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class HomeJobsTest {
    /** U1001: owner of V2001, in the link service's grey release, with unread messages, coupons and sign-ups. */
    private static final String OWNER = "13800000001";
    /** U1002: no car, gets the HK pop-up. */
    private static final String NEW_USER = "13800000002";
    /** U1003: a second user of V2001. */
    private static final String OTHER = "13800000003";
    /**
     * The two location permissions plus the two storage permissions, granted together by inBeijing
     * and by hotlineNeedsALocationFix so the home page can get a fix without asking first.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Server for the current test; the tests that need edited data stop it and replace it, and
     * tearDown stops whichever instance is current at the end.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A new server for every test, so state a test edits through server.state() does not reach
        // the next one.
        server = startServer();
    }

    @After
    public void tearDown() {
        // settle runs before the fix is cleared and the server stopped, so work still queued by
        // the app meets the same location and server the test used.
        settle();
        // The fix is static on AMapLocationClient; without clearing it, a later test such as
        // hotlineNeedsALocationFix would inherit a location it expects not to have.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    /** The device stands in Beijing and the app may use its location. */
    private static void inBeijing() {
        // Granting up front skips the privacy notice and permission request that
        // firstRunAsksForLocationThenShowsTheGuideAndEachPopupOnce walks through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Coordinates 39.9042, 116.4074; the weather test expects the city in the home weather
        // line to come out as 北京 from this fix.
        AMapLocation fix = new AMapLocation("");
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        AMapLocationClient.setLocation(fix);
    }

    /**
     * Sets the Beijing fix before signing in, so the home page has a location when it first loads.
     */
    private MainActivity home(String phone) {
        inBeijing();
        return signIn(phone);
    }

    /** Logs in from the login screen, after whoever used the app before logged out. */
    private MainActivity signIn(String phone) {
        // Logging out first means repeated calls in one test, as in
        // linkServiceModuleOpensOnlyPastItsGate with five sign-ins, each reach the login screen
        // and reload the home page with the server state as it is now.
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
        loginAs(server, phone, false);
        // Returns the main screen that the login flow started, as the running activity the test
        // then drives.
        return next(MainActivity.class);
    }

    /** The class of the next screen the app started, without bringing it up; null if none. */
    private static String started() {
        // Idling the main looper first lets startActivity calls the app has posted run, so their
        // intents are in the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call consumes one screen;
        // a second call gives the following one or null, which tests use to prove nothing further
        // opened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Same as started, but returns the whole intent so extras, action and data can be checked; it
     * consumes the intent in the same way.
     */
    private static Intent startedIntent() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView listOf(Fragment page) {
        // Lists in the activity area and coupon pages sit inside a SwipeRecyclerView; the inner
        // RecyclerView is what holds the adapter and rows.
        return ((SwipeRecyclerView) page.getView().findViewById(R.id.swipeRecyclerView)).getRecyclerView();
    }

    private static int rows(RecyclerView list) {
        // Gives -1 while no adapter is attached, so waitFor polls on rows(list) == n without
        // failing before the page has set up its list, and an unloaded list is not mistaken for an
        // empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Walks every dialog ever shown and keeps the last one of the type that is still showing, so
     * after several sign-ins the newest instance wins over older ones left in the list; null if
     * none is showing.
     */
    private static Dialog shownDialog(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    private static String dialogText(Dialog dialog, int id) {
        // Reads a TextView of the dialog by id as a String; a missing id or a view that is not a
        // TextView fails the test here.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The message dialog on screen (the home page's tips and call prompts), or null. */
    private static Dialog tip() {
        return shownDialog(MessageDialog.class);
    }

    /** A one-button tip with this message is on screen; the person closes it. */
    private static void assertTip(String message) {
        Dialog tip = tip();
        assertNotNull("no tip shown", tip);
        assertEquals(message, dialogText(tip, R.id.messageView));
        // Pressing OK is part of the check: the following assert proves the tip really closes, and
        // the tip is no longer showing when the test carries on.
        tip.findViewById(R.id.btn_ok).performClick();
        assertFalse(tip.isShowing());
    }

    /** Counts the home page's answers about the link service's grey status. */
    public static class GrayAnswers {
        /**
         * Public so the test can read it after the home page has answered; incremented on whatever
         * thread EventBus delivers on.
         */
        public int count;

        @Subscribe
        public void onJudgeLink(JudgeLinkEvent event) {
            // Only the arrival of an answer is counted; the test waits for count above zero before
            // reading grayStatus, so a 0 there is the home page's answer and not its initial
            // value.
            count++;
        }
    }

    /**
     * The newest popup window the app created, which may already be dismissed; tests compare
     * identities to tell whether a new one appeared.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The system asks the person for the permissions the screen asked for last, and they allow them. */
    private static void allowRequestedPermissions(Activity activity) {
        // Takes the most recent request on this activity, so it must be called right after the
        // step that asks, before anything else requests permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        // Granting in the shadow application makes later permission checks by the app succeed, not
        // just this callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per requested permission, in the same order, e.g. three requested
        // permissions give {0, 0, 0}.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric records the permission request as a started activity; popping it here keeps
        // it out of the queue so the next started() or startedIntent() sees only screens the app
        // itself opened.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        // Robolectric does not answer the request by itself, so the activity's callback is called
        // directly with the request's own code and permissions, then the looper is idled so work
        // it posts runs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Slides the butler bar's knob to its far end and lets go. */
    private static void slide(View bar, View knob) {
        // Touch points are in the bar's coordinates, along the middle of the knob's height.
        float y = knob.getHeight() / 2f;
        float start = knob.getLeft() + knob.getWidth() / 2f;
        // Ends a full bar width past the knob's centre, beyond the bar's far end; e.g. knob left 0
        // and width 120 on a 1080-wide bar give start 60 and end 1140.
        float end = start + bar.getWidth();
        long now = SystemClock.uptimeMillis();
        // Down, move and up share a down time and are 100 ms apart in event time, one drag from
        // start to end and release, dispatched straight to the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, end, y, 0));
        // Runs whatever the release posted, such as the permission request that tests check next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainTabsFollowTheBarTheMoreButtonAndPushes() {
        MainActivity main = home(OWNER);
        assertEquals(R.id.tab_home, main.mRgTab.getCheckedRadioButtonId());
        assertFalse(main.homeFragment.isHidden());
        assertTrue(main.homeActFragment.isHidden());
        // The owner has unread messages: the tab's dot and the bell's badge show.
        waitFor(() -> main.mHomeUnread.getVisibility() == View.VISIBLE && main.homeFragment.badgeView != null);
        // The waitFor above only polls; these asserts report a clear failure if the condition
        // never came true.
        assertEquals(View.VISIBLE, main.mHomeUnread.getVisibility());
        assertNotNull(main.homeFragment.badgeView);

        // "More activities" opens the activity area at its first page.
        // Every message read elsewhere, a pushed one arrives: the home page counts again.
        GetMsgListResponse messages = (GetMsgListResponse) await(ApiClient.getInstance()
                .messageApi(RuntimeEnvironment.getApplication()).getMsgList("system,care,alarm", 1, 50, ""));
        for (PushMsg message : messages.getData().getMessagelist()) {
            await(ApiClient.getInstance().messageApi(RuntimeEnvironment.getApplication()).markMsgRead(message.getMsgId()));
        }
        jpush("arrived", "{\"msgCategory\":\"care\",\"msgTypeCode\":\"maintenance\"}");
        waitFor(() -> main.mHomeUnread.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.mHomeUnread.getVisibility());

        // The recommended area only shows once the activities have loaded; tapping its button
        // earlier would hit a hidden view.
        waitFor(() -> main.homeFragment.mRlAct.getVisibility() == View.VISIBLE);
        tap(main.homeFragment.mBtnMoreAct);
        assertEquals(R.id.tab_act, main.mRgTab.getCheckedRadioButtonId());
        assertFalse(main.homeActFragment.isHidden());
        assertTrue(main.homeFragment.isHidden());
        assertEquals(0, main.homeActFragment.mViewPager.getCurrentItem());

        click(main, R.id.tab_me);
        assertFalse(main.userFragment.isHidden());
        assertTrue(main.homeActFragment.isHidden());

        // A maintenance push opened while the app runs brings the home tab back.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A running task with MainActivity on top makes the app look as if it is already running
        // when the push is opened.
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        jpush("opened", "{\"msgCategory\":\"care\",\"msgTypeCode\":\"maintenance\"}");
        // The push restarts MainActivity, and the existing screen switches back to the home tab,
        // hiding the user tab that was shown.
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(R.id.tab_home, main.mRgTab.getCheckedRadioButtonId());
        assertFalse(main.homeFragment.isHidden());
        assertTrue(main.userFragment.isHidden());
    }

    @Test
    public void homeShowsBannersWeatherLimitAndRecommendedActivities() {
        MainActivity main = home(OWNER);
        HomeFragment home = main.homeFragment;
        // Waits for every part the test reads next: three banners, two activity areas, and
        // non-empty limit and weather text.
        waitFor(() -> home.banners.size() == 3 && home.activityAreas.size() == 2 && home.mTvLimit.length() > 0
                && home.mTvWeather.length() > 0);

        // Weather and today's driving limit of the city the device is in.
        assertEquals(String.format(main.getString(R.string.home_weather), "北京", "晴", "6", "18"), home.mTvWeather.getText().toString());
        // One entry per weekday, Monday first, with no limit on Saturday and Sunday.
        String[] limits = {"1和6", "2和7", "3和8", "4和9", "5和0", null, null};
        // getDayOfWeek().getValue() runs 1 for Monday to 7 for Sunday, so subtracting 1 indexes
        // the array; e.g. Wednesday gives 3 - 1 = 2 and "3和8", Sunday gives 6 and null.
        String today = limits[LocalDate.now().getDayOfWeek().getValue() - 1];
        // A null day expects the home_limit_none text; any other day expects its entry formatted
        // into home_limit.
        assertEquals(today == null ? main.getString(R.string.home_limit_none) : String.format(main.getString(R.string.home_limit), today),
                home.mTvLimit.getText().toString());

        // The banners for everyone and the owner's dealer's one; tapping the one shown opens its page.
        assertEquals("特约店活动", home.banners.get(2).getTitle());
        ViewPager pager = home.mRecyclerImageView.viewPager;
        // The pager has no real layout under the test, so it is measured and laid out at 1080 by
        // 400 to give its pages positions.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen; its
            // image is the banner tapped next.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i).findViewById(R.id.item_image_iv);
            }
        }
        tap(shown);
        Intent page = startedIntent();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/stub/h5/spring.html", page.getStringExtra("linkUrl"));

        // Recommended: the running activities only; the self-drive one opens its native page.
        assertEquals(View.VISIBLE, home.mRlAct.getVisibility());
        assertEquals("车主自驾游", home.activityAreas.get(1).getActivityName());
        tap(row(home.mRecyclerView, 1));
        assertEquals(TravelListActivity.class.getName(), started());
        // Row 0 is tapped after row 1; each tap is checked before the next, so the intents cannot
        // be mixed up.
        tap(row(home.mRecyclerView, 0));
        page = startedIntent();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/stub/h5/aa01.html", page.getStringExtra("linkUrl"));
    }

    @Test
    public void recommendedNativeActivityPassesParamsWithoutAType() throws IOException {
        server.stop();
        // Rewrites the second area activity's modelParams to name HtmlActivity with one linkUrl
        // param and no type field, so the home page must open that class with the params alone.
        server = startServerWith("home", data -> data.getAsJsonArray("areaActivities").get(1).getAsJsonObject().addProperty("modelParams",
                "{\"androidModel\":{\"className\":\"" + HtmlActivity.class.getName()
                + "\",\"params\":[{\"name\":\"linkUrl\",\"value\":\"https://example.com/stub/h5/aa02.html\"}]}}"));
        MainActivity main = home(OWNER);
        waitFor(() -> main.homeFragment.activityAreas.size() == 2);
        tap(row(main.homeFragment.mRecyclerView, 1));
        HtmlActivity page = next(HtmlActivity.class);
        assertEquals("https://example.com/stub/h5/aa02.html", page.getIntent().getStringExtra("linkUrl"));
        // Checks both the intent extra and the web view's URL, so the param must reach the page,
        // not just the intent.
        assertEquals("https://example.com/stub/h5/aa02.html", page.mWebView.getUrl());
    }

    @Test
    public void firstRunAsksForLocationThenShowsTheGuideAndEachPopupOnce() {
        // Location not yet allowed: the privacy notice comes first.
        AMapLocation fix = new AMapLocation("");
        // A Shanghai fix, but no permission is granted yet, unlike home(), so the app has to ask
        // first.
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        AMapLocationClient.setLocation(fix);
        MainActivity main = signIn(OWNER);
        Dialog privacy = shownDialog(PrivacyDialog.class);
        assertNotNull(privacy);
        // The weather line is still empty while the notice is up, because no location may be used
        // before the person allows it.
        assertEquals("", main.homeFragment.mTvWeather.getText().toString());
        privacy.findViewById(R.id.btn_second).performClick();
        assertFalse(privacy.isShowing());
        allowRequestedPermissions(main);
        waitFor(() -> main.homeFragment.mTvWeather.length() > 0);
        assertTrue(main.homeFragment.mTvWeather.getText().toString().startsWith("上海"));

        // The home pop-up of this update time, and the guide overlay half a second in.
        PopupDialog popup = (PopupDialog) shownDialog(PopupDialog.class);
        assertNotNull(popup);
        // The guide overlay appears 500 ms in, so the looper is advanced by that much before it is
        // looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PopupWindow guide = latestPopup();
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        tap(popup.image_url);
        Intent page = startedIntent();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/stub/h5/popup.html", page.getStringExtra("linkUrl"));
        assertFalse(popup.isShowing());
        // OWNER is not the user the HK pop-up is meant for, so only the home pop-up appears.
        assertNull("the HK pop-up is not for this user", shownDialog(HkPopupDialog.class));

        // Next time: no notice (location is allowed now), no guide, no pop-up of the same update.
        MainActivity again = signIn(OWNER);
        // Idles the same 500 ms as the first run, so a guide would have appeared by now if it were
        // going to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shownDialog(PrivacyDialog.class));
        assertNull(shownDialog(PopupDialog.class));
        // The same window object as before means no new guide was created on this sign-in.
        assertSame(guide, latestPopup());
        assertFalse(again.isFinishing());
    }

    @Test
    public void popupStoreLinkOpensTheStore() throws Exception {
        server.stop();
        // Restarts the server with the home pop-up's link replaced by a market: link, which no app
        // handles unless one is registered below.
        server = startServerWith("home", data -> data.getAsJsonObject("popup").addProperty("linkUrl", "market://details?id=com.example.app"));
        home(OWNER);
        waitFor(() -> shownDialog(PopupDialog.class) != null);
        PopupDialog popup = (PopupDialog) shownDialog(PopupDialog.class);
        // A store app is installed, and a screen opens only where an app has it.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("market");
        // Registers a fake store activity with a filter for VIEW, DEFAULT and the market scheme,
        // so the link has something to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, links);
        // With checkActivities on, Robolectric fails a start whose intent no registered activity
        // resolves, so the tap passes only because of the filter above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(popup.image_url);
        assertEquals("market://details?id=com.example.app", startedIntent().getDataString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void hkPopupShowsToItsUserUntilClosed() {
        MainActivity main = home(NEW_USER);
        waitFor(() -> shownDialog(HkPopupDialog.class) != null);
        HkPopupDialog popup = (HkPopupDialog) shownDialog(HkPopupDialog.class);
        assertNotNull(popup);
        tap(popup.notes_close);
        assertFalse(popup.isShowing());
        // The server holds the page as closed: the user is not asked again.
        waitFor(() -> ((HkPopupResponse) await(ApiClient.getInstance().getCommonApi(main).getHkPopup())).getData().getFlag() == 0);
        assertEquals(0, ((HkPopupResponse) await(ApiClient.getInstance().getCommonApi(main).getHkPopup())).getData().getFlag());
    }

    @Test
    public void moduleGridOpensEachModulesScreen() {
        MainActivity main = home(OWNER);
        // Insertion order keeps the modules opened in the listed order, and each key is named in
        // the failure message.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(5, DealerQueryActivity.class);
        screens.put(22, MaintanceActivity.class);
        screens.put(32, WebAppActivity.class);
        screens.put(30, MaintainCouponActivity.class);
        screens.put(31, WebAppActivity.class);
        screens.put(27, RepairListActivity.class);
        screens.put(29, CouponActivity.class);
        screens.put(3, CarlifeActivity.class);
        screens.put(2, TravelListActivity.class);
        for (Map.Entry<Integer, Class<?>> module : screens.entrySet()) {
            openModule(main, module.getKey());
            // started() pops one intent per module, so each screen is checked against only the
            // module just opened.
            assertEquals("module " + module.getKey(), module.getValue().getName(), started());
        }
        // The rescue module opens the rescue menu; the brand cell (1) opens nothing.
        openModule(main, 7);
        assertTrue(latestPopup() instanceof SosPopupWindow);
        assertTrue(latestPopup().isShowing());
        // The rescue menu is dismissed so it is not left on screen for the next module.
        latestPopup().dismiss();
        openModule(main, 1);
        // Null here means module 1 started nothing at all, since every earlier intent was already
        // consumed.
        assertNull(started());
    }

    @Test
    public void linkServiceModuleOpensOnlyPastItsGate() {
        // A user of type 3 (not the owner) is refused for the user type.
        server.state().userByPhone(OTHER).addProperty("usertype", 3);
        MainActivity other = home(OTHER);
        openModule(other, 21);
        assertTip(other.getString(R.string.parking_cool_quality_notice2));
        assertNull(started());

        // Not in the grey release: nothing happens.
        GrayAnswers answers = new GrayAnswers();
        // Registered before the sign-in so the home page's first grey-status answer is counted.
        EventBus.getDefault().register(answers);
        MainActivity newUser = home(NEW_USER);
        waitFor(() -> answers.count > 0);
        EventBus.getDefault().unregister(answers);
        // grayStatus 0 for NEW_USER, so tapping the module starts nothing and shows no tip.
        assertEquals(0, newUser.homeFragment.grayStatus);
        openModule(newUser, 21);
        assertNull(started());
        assertNull(tip());

        // In the grey release, but the service is closed, then the car's TCU is not valid.
        JsonObject owner = server.state().userByPhone(OWNER);
        // Each case is set before the sign-in that reads it, then restored, so the next case meets
        // only its own failure.
        owner.addProperty("servicestate", 0);
        MainActivity closed = home(OWNER);
        // Waits for grayStatus 1 so the tap is judged by the gate itself, not refused for want of
        // an answer.
        waitFor(() -> closed.homeFragment.grayStatus == 1);
        openModule(closed, 21);
        assertTip(closed.getString(R.string.parking_cool_quality_notice4));
        owner.addProperty("servicestate", 1);
        JsonObject car = server.state().vehicleByVin("LSTUB000000000001");
        car.addProperty("validateTcu", "false");
        MainActivity noTcu = home(OWNER);
        waitFor(() -> noTcu.homeFragment.grayStatus == 1);
        openModule(noTcu, 21);
        assertTip(noTcu.getString(R.string.parking_cool_quality_notice3));
        // Restored so the final part passes every check of the gate.
        car.addProperty("validateTcu", "true");

        // Past the gate: the updated agreement is shown; the person may call their dealer first.
        MainActivity main = home(OWNER);
        waitFor(() -> main.homeFragment.grayStatus == 1);
        openModule(main, 21);
        waitFor(() -> shownDialog(LinkUserAgreemenPopupWindow.class) != null);
        Dialog agreement = shownDialog(LinkUserAgreemenPopupWindow.class);
        assertEquals(main.getString(R.string.link_service_agreement_update), dialogText(agreement, R.id.tv_agreement_content));
        // Contacting the dealer needs the call permission first; the tip then shows the dealer's
        // number and OK dials it.
        agreement.findViewById(R.id.btn_contact_dealer).performClick();
        allowRequestedPermissions(main);
        waitFor(() -> tip() != null);
        Dialog dealer = tip();
        assertEquals("01088880001", dialogText(dealer, R.id.messageView));
        dealer.findViewById(R.id.btn_ok).performClick();
        // The tel: intent is the only screen started; the null that follows proves no further one
        // opened.
        assertEquals("tel:01088880001", startedIntent().getDataString());
        assertNull(started());
        // Accepting it opens car control.
        openModule(main, 21);
        waitFor(() -> shownDialog(LinkUserAgreemenPopupWindow.class) != null);
        agreement = shownDialog(LinkUserAgreemenPopupWindow.class);
        agreement.findViewById(R.id.btn_agree).performClick();
        assertEquals(CarControlActivity.class.getName(), started());
        // Accepted on the server: the next tap opens car control at once.
        waitFor(() -> ((CheckServiceUpdateResponse) await(ApiClient.getInstance().mainApi(main).checkServiceUpdate())).getData().getStatus() == 0);
        assertEquals(0, ((CheckServiceUpdateResponse) await(ApiClient.getInstance().mainApi(main).checkServiceUpdate())).getData().getStatus());
        openModule(main, 21);
        // peekNextStartedActivity looks without removing, so the test can wait for car control to
        // open and still pop it with started().
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CarControlActivity.class.getName(), started());
    }

    @Test
    public void butlerHotlineCallsTheServiceLineForTheLocation() {
        MainActivity main = home(OWNER);
        // The hotline is chosen by location, so the slide waits until the home page has a fix.
        waitFor(() -> main.homeFragment.location != null);
        slide(main.homeFragment.mCallService, main.homeFragment.mCallService.thumbView);
        allowRequestedPermissions(main);
        waitFor(() -> tip() != null);
        Dialog call = tip();
        assertEquals(main.getString(R.string.call_butler_service), dialogText(call, R.id.titleView));
        assertEquals("4000123456", dialogText(call, R.id.messageView));
        call.findViewById(R.id.btn_ok).performClick();
        Intent dial = startedIntent();
        // ACTION_CALL dials right away, rather than opening the dialer with the number filled in.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000123456", dial.getDataString());
    }

    @Test
    public void rescueCallsTheRoadLineOrOpensOnlineRescue() {
        MainActivity main = home(OWNER);
        waitFor(() -> main.homeFragment.location != null);
        openModule(main, 7);
        // Module 7 shows the rescue menu as a popup window; both rescue entries are tapped on this
        // one instance.
        SosPopupWindow sos = (SosPopupWindow) latestPopup();
        tap(sos.roadRescueView);
        allowRequestedPermissions(main);
        waitFor(() -> tip() != null);
        Dialog call = tip();
        assertEquals(main.getString(R.string.emergency_calling), dialogText(call, R.id.titleView));
        assertEquals("4000123457", dialogText(call, R.id.messageView));
        call.findViewById(R.id.btn_ok).performClick();
        assertEquals("tel:4000123457", startedIntent().getDataString());

        tap(sos.onlineRescueView);
        Intent online = startedIntent();
        assertEquals(WebAppActivity.class.getName(), online.getComponent().getClassName());
        // Online rescue opens the web app screen with a type extra of "F".
        assertEquals("F", online.getStringExtra("type"));
    }

    @Test
    public void hotlineNeedsALocationFix() {
        // Both permissions are granted but no fix is set, as tearDown cleared it, so the slide
        // reaches the location check with none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = signIn(OWNER);
        slide(main.homeFragment.mCallService, main.homeFragment.mCallService.thumbView);
        // No location, so a toast explains the call cannot be made and no call tip appears.
        assertEquals("获取位置信息失败，无法拨打服务电话！", lastToast());
        assertNull(tip());
    }

    @Test
    public void activityAreaListsActivitiesByStateAndMyActivities() {
        MainActivity main = home(OWNER);
        click(main, R.id.tab_act);
        HomeActFragment area = main.homeActFragment;
        // It opens at the running activities, latest start first.
        assertEquals(1, area.mViewPager.getCurrentItem());
        RecyclerView running = listOf(area.fragments.get(1));
        waitFor(() -> rows(running) == 2);
        assertEquals(2, rows(running));
        tap(row(running, 0));
        assertEquals(TravelListActivity.class.getName(), started());
        tap(row(running, 1));
        Intent page = startedIntent();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/stub/h5/aa01.html", page.getStringExtra("linkUrl"));

        // Selecting tabs 0 and 2 makes their pages load; each list is waited for on its own.
        area.mTabLayout.getTabAt(0).select();
        RecyclerView coming = listOf(area.fragments.get(0));
        waitFor(() -> rows(coming) == 1);
        assertEquals(1, rows(coming));
        area.mTabLayout.getTabAt(2).select();
        RecyclerView ended = listOf(area.fragments.get(2));
        waitFor(() -> rows(ended) == 1);
        assertEquals(1, rows(ended));

        // My activities, from the title bar: the owner's sign-ups, newest first.
        tap(area.mTitle_bar.rightView);
        MyActListActivity mine = next(MyActListActivity.class);
        waitFor(() -> mine.adapter.getData().size() == 2);
        assertEquals("春季免费检测", mine.adapter.getData().get(0).getActivityTitle());
        assertEquals("冬季关怀", mine.adapter.getData().get(1).getActivityTitle());
        tap(row(mine.recyclerView, 0));
        page = startedIntent();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/stub/h5/aa01.html", page.getStringExtra("linkUrl"));
    }

    @Test
    public void couponsListByStateAndAreMarkedReadWhenOpened() {
        MainActivity main = home(OWNER);
        openModule(main, 29);
        CouponActivity coupons = next(CouponActivity.class);
        assertEquals(3, coupons.mTabLayout.getTabCount());
        // Tab 0 holds unused coupons; OWNER has one.
        RecyclerView unused = listOf(coupons.fragments.get(0));
        waitFor(() -> rows(unused) == 1);
        assertEquals(1, rows(unused));
        tap(row(unused, 0));
        // Opening a coupon marks it read on the server; readMark polls the unused list until the
        // mark reads 1, and the adapter's item must show the same mark.
        waitFor(() -> readMark("CP0001") == 1);
        assertEquals(1, readMark("CP0001"));
        assertEquals(1, ((CouponAdapter) unused.getAdapter()).getItem(0).getIsread());
        // A coupon push arrives: the open lists load again.
        Coupon shown = ((CouponAdapter) unused.getAdapter()).getItem(0);
        jpush("arrived", "{\"msgCategory\":\"care\",\"msgTypeCode\":\"coupon\"}");
        // Waits for the list to hold one row again with a new item object, proving it loaded again
        // after the push.
        waitFor(() -> rows(unused) == 1 && ((CouponAdapter) unused.getAdapter()).getItem(0) != shown);
        assertNotSame(shown, ((CouponAdapter) unused.getAdapter()).getItem(0));

        coupons.mTabLayout.getTabAt(1).select();
        RecyclerView used = listOf(coupons.fragments.get(1));
        waitFor(() -> rows(used) == 1);
        assertEquals(1, rows(used));
        coupons.mTabLayout.getTabAt(2).select();
        RecyclerView expired = listOf(coupons.fragments.get(2));
        waitFor(() -> rows(expired) == 1);
        assertEquals(1, rows(expired));
    }

    /** The read mark the server holds for one of the signed-in user's unused coupons. */
    private static int readMark(String code) {
        // Asks for the unused list, arguments 20 and 1, with the same empty last argument as the
        // app.
        GetCouponListResponse answer = (GetCouponListResponse) await(ApiClient.getInstance()
                .getCouponApi(RuntimeEnvironment.getApplication()).getCouponList("unused", 20, 1, ""));
        for (Coupon coupon : answer.getData().getList()) {
            if (code.equals(coupon.getCouponcode())) {
                return coupon.getIsread();
            }
        }
        // -1 when no coupon has this code, kept apart from the real marks 0 and 1.
        return -1;
    }

    @Test
    public void userCentreShowsTheUserCarPointsAndOpensItsEntries() {
        // An end date one year from today, e.g. today plus one year, is set on V2001's butler
        // service, so it is still valid and the expected text can be built from it.
        String end = LocalDate.now().plusYears(1).toString();
        server.state().vehicleByVin("LSTUB000000000001").addProperty("butlerenddate", end);
        MainActivity main = home(OWNER);
        click(main, R.id.tab_me);
        UserFragment me = main.userFragment;
        // Waits for score, link service, nickname and validity text, which the page fills from
        // separate answers.
        waitFor(() -> "1280".equals(me.mTvMyscore.getText().toString()) && me.linkService != null
                && "老王".contentEquals(me.mTvNickname.getText()) && me.mTvLink.length() > 0);
        assertEquals("老王", me.mTvNickname.getText().toString());
        assertEquals(OWNER, me.mTvPhone.getText().toString());
        assertEquals(String.format(main.getString(R.string.renew_validity_time), end), me.mTvLink.getText().toString());
        assertEquals(View.VISIBLE, me.mIvButlerService.getVisibility());

        tap(me.mTvMyscore);
        waitFor(() -> tip() != null);
        assertEquals("积分可通过保养、活动和签到获得，可在积分商城兑换礼品。", dialogText(tip(), R.id.messageView));

        Class<?>[] entries = {CarInfoActivity.class, OrderActivity.class, DealerSetActivity.class, MsgControlActivity.class,
                PinManageActivity.class, AuthEnticationActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // All seven clicks happen at the same test time; lastClickTime is zeroed before each,
            // so no click sees the time left by the one before.
            ClickGuard.lastClickTime = 0;
            // Clicks item i of the grid with its child view as the view and i as both position and
            // id; entries lists the screen each of the seven items must start.
            me.mGridView.performItemClick(me.mGridView.getChildAt(i), i, i);
            assertEquals(entries[i].getName(), started());
        }
        tap(me.mIvButlerService);
        assertEquals(RenewActivity.class.getName(), started());
        tap(me.mLlUserinfo);
        // The user-info row opens RelationUserInfoActivity, which shows the user's sex as "男".
        assertEquals("男", next(RelationUserInfoActivity.class).mItvSex.getValue());
    }

    @Test
    public void butlerServiceIsActivatedFromTheUserCentre() {
        JsonObject car = server.state().vehicleByVin("LSTUB000000000001");
        // activatebutler 0 before sign-in, so the user centre shows the activation text instead of
        // the butler icon and has no linkService.
        car.addProperty("activatebutler", 0);
        MainActivity main = home(OWNER);
        click(main, R.id.tab_me);
        UserFragment me = main.userFragment;
        waitFor(() -> me.mTvButlerService.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, me.mTvButlerService.getVisibility());
        assertNull(me.linkService);
        tap(me.mTvButlerService);
        Dialog activate = tip();
        // Pressing this button of the tip is followed by activation: the server flips
        // activatebutler to 1 and the page reloads its linkService.
        activate.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> me.linkService != null);
        assertEquals(1, car.get("activatebutler").getAsInt());
        assertEquals(View.VISIBLE, me.mIvButlerService.getVisibility());
        // After activation the icon shows and the activation text hides, the reverse of the state
        // before the tap.
        assertEquals(View.GONE, me.mTvButlerService.getVisibility());
    }
}

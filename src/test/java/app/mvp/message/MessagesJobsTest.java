/*
 * Robolectric tests that drive the app from sign-in onward against a StubServer, covering push
 * handling, the message centre, message-type switches, web pages and their bridge, deep links, the
 * update check, crash capture and the login check on return. setUp starts a fresh server before
 * each test and tearDown stops whichever server is current, so tests that need other data stop the
 * default one and start an edited one before signing in. runningWithOnTop fakes the system task
 * list, which the app consults when routing a push or a return to the foreground. serverMessages,
 * serverMessage and serverType ask the stub through the app's own ApiClient with the signed-in
 * session, so assertions check server state rather than only the screen.
 */
package app.mvp.message;

import static com.zalvodex.acuramanager.AppTestSupport.click;
import static com.zalvodex.acuramanager.AppTestSupport.jpush;
import static com.zalvodex.acuramanager.AppTestSupport.lastToast;
import static com.zalvodex.acuramanager.AppTestSupport.loginAs;
import static com.zalvodex.acuramanager.AppTestSupport.next;
import static com.zalvodex.acuramanager.AppTestSupport.openLink;
import static com.zalvodex.acuramanager.AppTestSupport.openModule;
import static com.zalvodex.acuramanager.AppTestSupport.pageLink;
import static com.zalvodex.acuramanager.AppTestSupport.pageSends;
import static com.zalvodex.acuramanager.AppTestSupport.row;
import static com.zalvodex.acuramanager.AppTestSupport.settle;
import static com.zalvodex.acuramanager.AppTestSupport.startServer;
import static com.zalvodex.acuramanager.AppTestSupport.startServerWith;
import static com.zalvodex.acuramanager.AppTestSupport.tap;
import static com.zalvodex.acuramanager.AppTestSupport.text;
import static com.zalvodex.acuramanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MsgTypeResponse;
import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuraapisdk.entity.MsgType;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.AppTestSupport;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.actmsg.MessageActivity;
import com.zalvodex.acuramanager.page.actmsg.MsgListFragment;
import com.zalvodex.acuramanager.page.actmsg.SecurityDetailActivity;
import com.zalvodex.acuramanager.page.actmsg.TroubleDetailActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.common.SplashActivity;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.page.home.SampleVideoActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.home.WebSchemeActivity;
import com.zalvodex.acuramanager.page.navi.NaviActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.page.user.AboutAppActivity;
import com.zalvodex.acuramanager.page.user.MsgControlActivity;
import com.zalvodex.acuramanager.page.user.RelationMaterActivity;
import com.zalvodex.acuramanager.page.user.SettingActivity;
import com.zalvodex.acuramanager.widget.MyX5WebView;
import com.zalvodex.lib_update.DownloadPaths;
import com.zalvodex.lib_update.VersionUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiClient;
import app.ui.update.UpdateAlertDialog;
import app.util.AppUtils;
import app.util.ClickGuard;
import stubserver.StubServer;

/** Issue 11: push, the message centre, web pages, the update, crash capture and the session, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class MessagesJobsTest {
    /**
     * The account passed to loginAs for every sign-in in these tests.
     */
    private static final String OWNER = "13800000001";
    /**
     * Reassigned by tests that restart the stub with edited data; tearDown stops whatever instance
     * this holds at the end.
     */
    private StubServer server;

    /**
     * Each test gets its own stub, so read flags, deletions and switched message types from one
     * test do not carry into the next.
     */
    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Settling runs before the server stops, so work the app still has queued gets its turn
        // while the server can answer.
        settle();
        server.stop();
    }

    /**
     * Signs in with loginAs's flag set to false and takes the MainActivity started next; tests
     * that log out call this again to get a signed-in main screen back.
     */
    private MainActivity startAsOwner() {
        loginAs(server, OWNER, false);
        return next(MainActivity.class);
    }

    /** The bell on the home page. */
    private static MessageActivity openMessageCentre(MainActivity main) {
        tap(main.findViewById(R.id.rl_msg_hint));
        return next(MessageActivity.class);
    }

    /** A cell of the user centre's grid, on the "me" tab. */
    private static void openUserModule(MainActivity main, int position) {
        click(main, R.id.tab_me);
        // The tab click counts as a recent tap, and the comment in openedPushGoesWhereItsKindSays
        // says the opener drops what comes within 500 ms of one; zeroing the time keeps the grid
        // click from being dropped.
        ClickGuard.lastClickTime = 0;
        // The view is null and the position doubles as the item id; these tests use position 3 for
        // message switches and 6 for settings.
        main.userFragment.mGridView.performItemClick(null, position, position);
    }

    /** The server's messages of these categories, read with the signed-in user's session. */
    private static List<PushMsg> serverMessages(String categories) {
        // Blocks on the call through AppTestSupport.await; the categories go to the server as a
        // comma-separated filter such as "system,care", and the cast fails with ClassCastException
        // if another response type comes back.
        Object answer = AppTestSupport.await(ApiClient.getInstance().messageService(RuntimeEnvironment.getApplication())
                .getMsgList(categories, 1, 20, ""));
        return ((GetMsgListResponse) answer).getData().getMessagelist();
    }

    /**
     * Linear search by msgId over that list; null means the server no longer lists the message,
     * which is how deletion is confirmed.
     */
    private static PushMsg serverMessage(String categories, String msgId) {
        for (PushMsg message : serverMessages(categories)) {
            if (msgId.equals(message.getMsgId())) {
                return message;
            }
        }
        return null;
    }

    /** The system's task list: the app is running with this screen on top. */
    private static void runningWithOnTop(Class<?> screen) {
        // One task whose top and base are the same screen; setTasks replaces the whole list, so
        // this is the only task the app sees.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The person taps a notification: the JPush SDK hands it to the app's receiver. */
    private static void openNotification(String extras) {
        // The "opened" kind is what routes the extras to the app's handling of a tapped
        // notification.
        jpush("opened", extras);
    }

    /** A JPush broadcast as the SDK sends it to the app's receiver (MyReceiver). */
    private static void jpushBroadcast(String action, String extra) {
        // setPackage keeps the broadcast inside the app, and the JSON goes under the extra key the
        // receiver reads.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        // Idling the main looper runs the receiver before this returns, so the caller can assert
        // on its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedPushShowsItsMessageAndMarksItRead() {
        MainActivity main = startAsOwner();
        MessageActivity centre = openMessageCentre(main);
        // Waiting for the unread badge first means the later drop to 3 is caused by the push, not
        // by the first load.
        waitFor(() -> centre.badgeCounts.get(0) == 4);
        // With the message centre reported on top, the push is handled inside the running,
        // signed-in app instead of restarting it.
        runningWithOnTop(MessageActivity.class);
        openNotification("{\"msgCategory\":\"alarm\",\"msgTypeCode\":\"trouble\",\"msgId\":\"M1004\"}");
        TroubleDetailActivity detail = next(TroubleDetailActivity.class);
        waitFor(() -> "故障灯提醒".contentEquals(detail.titleText.getText()));
        assertEquals("检测到发动机故障灯点亮，请尽快到店检查。", detail.contentText.getText().toString());
        // Read on the server, and the open message centre counts again.
        waitFor(() -> centre.badgeCounts.get(0) == 3);
        assertEquals(3, (int) centre.badgeCounts.get(0));
        // The test takes status 1 as read on the server.
        assertEquals(1, serverMessage("alarm", "M1004").getStatus());
    }

    @Test
    public void pushWhileTheAppIsClosedOrSignedOutOpensNoMessage() {
        // Not running: the app starts from its splash screen.
        openNotification("{\"msgCategory\":\"care\",\"msgTypeCode\":\"Birthday\",\"msgId\":\"M1001\"}");
        // No task has been reported and no one is signed in, so the app goes through its splash
        // screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Running but signed out (settings, log out): the notification is dropped.
        MainActivity main = startAsOwner();
        openUserModule(main, 6);
        SettingActivity settings = next(SettingActivity.class);
        tap(settings.findViewById(R.id.btn_logout));
        next(LoginActivity.class);
        // The login screen is on top after logging out, which is the state in which the
        // notification must start nothing.
        runningWithOnTop(LoginActivity.class);
        openNotification("{\"msgCategory\":\"care\",\"msgTypeCode\":\"Birthday\",\"msgId\":\"M1001\"}");
        // Idling first lets any posted start happen before the null check, so a late start would
        // still fail the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Signing in again is needed because serverMessage reads with the session, and status 0
        // shows the dropped push left M1001 unread.
        startAsOwner();
        assertEquals(0, serverMessage("system,care", "M1001").getStatus());
    }

    @Test
    public void customPushesBringTheDestinationAndTheRatingReminderHome() {
        MainActivity main = startAsOwner();
        // A custom (not notification) message of type naviInfo; the home fragment shows a dialog
        // built from its fields.
        jpushBroadcast("cn.jpush.android.intent.MESSAGE_RECEIVED",
                "{\"msgType\":\"naviInfo\",\"poiName\":\"首都机场\",\"address\":\"北京市顺义区\",\"latitude\":\"40.08\",\"longitude\":\"116.58\"}");
        assertTrue(main.homeFragment.dialog.isShowing());
        // The dialog's btn_cancel button is the one that starts NaviActivity, carrying a
        // Destination built from the payload.
        tap(main.homeFragment.dialog.findViewById(R.id.btn_cancel));
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals("首都机场", ((Destination) navi.getSerializableExtra("destination")).getPoiName());

        jpushBroadcast("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"msgTypeCode\":\"comment\"}");
        // The rating dialog may not exist yet when the broadcast returns, so both the null check
        // and isShowing are polled.
        waitFor(() -> main.homeFragment.evaluationDialog != null && main.homeFragment.evaluationDialog.isShowing());
        tap(main.homeFragment.evaluationDialog.findViewById(R.id.btn_cancel));
        next(RepairListActivity.class);
    }

    @Test
    public void messageCentreReadsOpensAndDeletesMessages() {
        MainActivity main = startAsOwner();
        MessageActivity centre = openMessageCentre(main);
        MsgListFragment appMessages = (MsgListFragment) centre.fragments.get(0);
        // The badge for tab 0 is 4 while this list holds 3 rows, so both are waited on separately.
        waitFor(() -> appMessages.adapter.getItemCount() == 3 && centre.badgeCounts.get(0) == 4);
        RecyclerView list = appMessages.recyclerView;
        assertEquals("专属关怀", text(row(list, 1), R.id.tv_msg_title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_unread).getVisibility());

        // Tapping an unread care message opens it and marks it read.
        tap(row(list, 1));
        TroubleDetailActivity care = next(TroubleDetailActivity.class);
        waitFor(() -> "专属关怀".contentEquals(care.titleText.getText()));
        // The stub's care message brings two images, each added as a child of the container.
        assertEquals(2, care.imageContainer.getChildCount());
        waitFor(() -> centre.badgeCounts.get(0) == 3);
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_unread).getVisibility());
        assertEquals(1, serverMessage("system,care", "M1002").getStatus());
        // The stub records the app's uploads; opening the message should have sent one behaviour
        // record naming the message centre and this message's title.
        assertTrue(server.records().stream().anyMatch(r -> "behavior".equals(r.get("kind").getAsString())
                && "消息中心".equals(r.get("modelName").getAsString()) && "专属关怀".equals(r.get("subModelName").getAsString())));

        // A long press turns on edit mode; the checked message is deleted.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, appMessages.mLlEdit.getVisibility());
        tap(row(list, 0));
        tap(appMessages.tvClear);
        waitFor(() -> appMessages.adapter.getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("专属关怀", text(row(list, 0), R.id.tv_msg_title));
        assertEquals("保养提醒", text(row(list, 1), R.id.tv_msg_title));
        assertEquals(View.GONE, appMessages.mLlEdit.getVisibility());
        // Row 0 was M1003; after the delete the remaining rows shift up and the edit bar hides
        // again.
        assertNull(serverMessage("system,care", "M1003"));
        assertEquals(2, serverMessages("system,care").size());
    }

    @Test
    public void carMessageOpensTheParkingAlarmWithItsMedia() {
        MainActivity main = startAsOwner();
        MessageActivity centre = openMessageCentre(main);
        // Selecting tab 1 creates the car-message fragment only once the looper runs, which is why
        // its adapter is checked for null below.
        centre.mTabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        MsgListFragment carMessages = (MsgListFragment) centre.fragments.get(1);
        waitFor(() -> carMessages.adapter != null && carMessages.adapter.getItemCount() == 3);
        assertEquals("停车报警", text(row(carMessages.recyclerView, 0), R.id.tv_msg_title));
        tap(row(carMessages.recyclerView, 0));
        SecurityDetailActivity alarm = next(SecurityDetailActivity.class);
        waitFor(() -> alarm.adapter != null);
        assertEquals("停车报警", alarm.mTitlebar.titleView.getText().toString());
        assertEquals("北京市朝阳区示例路1号", alarm.mTvAddress.getText().toString());
        // The detail's adapter holds the alarm's media items, four in the stub's data for M1005.
        assertEquals(4, alarm.adapter.getItemCount());
        assertEquals(1, serverMessage("alarm", "M1005").getStatus());
    }

    @Test
    public void messageTypesTurnOffAndOnFromTheUserCentre() {
        MainActivity main = startAsOwner();
        openUserModule(main, 3);
        MsgControlActivity control = next(MsgControlActivity.class);
        waitFor(() -> control.msgAdapter.getItemCount() == 4);
        RecyclerView list = control.recyclerView;
        assertEquals("车辆被盗提醒", text(row(list, 3), R.id.tv_msg_type));

        // Row 1 is the T02 type; the first tap sets it to rejected on both the adapter and the
        // server, the second tap clears it.
        View birthday = row(list, 1).findViewById(R.id.switch_msg_type);
        tap(birthday);
        waitFor(() -> control.msgAdapter.getMsgType(1).isReject());
        assertTrue(serverType("T02").isReject());
        tap(row(list, 1).findViewById(R.id.switch_msg_type));
        waitFor(() -> !control.msgAdapter.getMsgType(1).isReject());
        assertFalse(serverType("T02").isReject());
    }

    @Test
    public void messageTypesShowWithoutATheftTypeOnTheServer() throws IOException {
        server.stop();
        // Dropping index 3 of careTypes removes the theft type, so the list shows three rows and
        // ends with the one-to-one care type.
        server = startServerWith("messages", data -> data.getAsJsonArray("careTypes").remove(3));
        MainActivity main = startAsOwner();
        openUserModule(main, 3);
        MsgControlActivity control = next(MsgControlActivity.class);
        waitFor(() -> control.msgAdapter.getItemCount() == 3);
        assertEquals(3, control.msgAdapter.getItemCount());
        assertEquals("一对一关怀", text(row(control.recyclerView, 2), R.id.tv_msg_type));
    }

    @Test
    public void openedPushGoesWhereItsKindSays() {
        MainActivity main = startAsOwner();
        runningWithOnTop(MainActivity.class);
        ClickGuard.lastClickTime = 0; // the page opener drops what comes within 500 ms of a tap
        // An activity with h5UrlType "0" opens HtmlActivity on the linkUrl as given.
        openNotification("{\"msgCategory\":\"system\",\"msgTypeCode\":\"activity\",\"linkUrl\":\"https://example.com/stub/h5/spring.html\",\"h5UrlType\":\"0\"}");
        assertEquals("https://example.com/stub/h5/spring.html", next(HtmlActivity.class).mWebView.getUrl());
        // A care push of type integral opens the points page, whose address is built from the
        // stub's own URL.
        openNotification("{\"msgCategory\":\"care\",\"msgTypeCode\":\"integral\"}");
        WebAppActivity points = next(WebAppActivity.class);
        waitFor(() -> (server.url() + "h5/G").equals(points.mWebView.getUrl()));
        assertEquals(server.url() + "h5/G", points.mWebView.getUrl());
        // Another car message: the main screen, on its second tab.
        openNotification("{\"msgCategory\":\"alarm\",\"msgTypeCode\":\"lose\"}");
        // A car message of type lose brings MainActivity forward and checks its tab_act tab.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.id.tab_act, main.mRgTab.getCheckedRadioButtonId());
        // A crash alarm: its media.
        openNotification("{\"msgCategory\":\"alarm\",\"msgTypeCode\":\"crashalarm\",\"msgId\":\"M1006\"}");
        SecurityDetailActivity alarm = next(SecurityDetailActivity.class);
        waitFor(() -> alarm.adapter != null);
        assertEquals("行车报警", alarm.mTitlebar.titleView.getText().toString());
        assertEquals("北京市东城区示例街2号", alarm.mTvAddress.getText().toString());
        assertEquals(4, alarm.adapter.getItemCount());
    }

    @Test
    public void editModeDeletesOnlyWhatIsChecked() {
        MainActivity main = startAsOwner();
        MessageActivity centre = openMessageCentre(main);
        MsgListFragment appMessages = (MsgListFragment) centre.fragments.get(0);
        waitFor(() -> appMessages.adapter.getItemCount() == 3);
        RecyclerView list = appMessages.recyclerView;
        row(list, 0).performLongClick();
        // The first tap on check-all checks every row and the second clears them all, as row 2
        // shows.
        tap(appMessages.tvCheckall);
        assertTrue(((CheckBox) row(list, 2).findViewById(R.id.cb_select)).isChecked());
        tap(appMessages.tvCheckall);
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.cb_select)).isChecked());
        // Nothing checked: a hint, and nothing is deleted.
        tap(appMessages.tvClear);
        assertEquals("请选择要删除的消息", lastToast());
        // Cancel leaves edit mode; back in it, nothing is checked.
        tap(row(list, 2));
        tap(appMessages.tvCancel);
        assertEquals(View.GONE, appMessages.mLlEdit.getVisibility());
        row(list, 0).performLongClick();
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.cb_select)).isChecked());
        // Nothing in this test reaches the server's delete, so all three messages remain.
        assertEquals(3, serverMessages("system,care").size());
    }

    @Test
    public void pageBridgeAnswersOnceThePageHasLoaded() {
        MainActivity main = startAsOwner();
        // Module 32 of the home grid opens the points page in a WebAppActivity.
        openModule(main, 32);
        WebAppActivity points = next(WebAppActivity.class);
        waitFor(() -> points.mWebView.getUrl() != null);
        // A call nobody registered reaches the page's default handler.
        pageSends(points.mWebView, "{\"handlerName\":\"nobody\",\"data\":\"x\",\"callbackId\":\"js_cb_0\"}");
        assertEquals("自定义类继承DefaultHandler：x", lastToast());
        // The page asks for the session header; the answer waits for the bridge script of the loaded page.
        pageSends(points.mWebView, "{\"handlerName\":\"registerActionCallBack\",\"callbackId\":\"js_cb_1\"}");
        // The shadow of the underlying WebView records the last script the app evaluated, which is
        // where bridge answers go.
        ShadowWebView engine = shadowOf((android.webkit.WebView) points.mWebView.getView());
        // Before the page has finished loading, no evaluated script carries this callback id.
        assertFalse(String.valueOf(engine.getLastEvaluatedJavascript()).contains("js_cb_1"));
        // Calling onPageFinished directly marks the page as loaded, which releases the held
        // answer.
        engine.getWebViewClient().onPageFinished((android.webkit.WebView) points.mWebView.getView(), points.mWebView.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        String answer = engine.getLastEvaluatedJavascript();
        assertTrue(answer.contains("js_cb_1"));
        // The answer names the page's callback id and carries the signed-in session token.
        assertTrue(answer.contains(LoginManager.getInstance().getToken()));
    }

    @Test
    public void homeBannersOpenTheirPageAndTheirVideo() {
        MainActivity main = startAsOwner();
        // The stub serves three banners; the first opens a web page and the next a video.
        waitFor(() -> main.homeFragment.banners.size() == 3);
        ViewPager carousel = main.homeFragment.mRecyclerImageView.viewPager;
        // shownPage lays the carousel out so the page on screen can be found and tapped.
        tap(shownPage(carousel).findViewById(R.id.item_image_iv));
        HtmlActivity page = next(HtmlActivity.class);
        assertEquals("春季关怀", page.mTitleBar.titleView.getText().toString());
        assertEquals("https://example.com/stub/h5/spring.html", page.mWebView.getUrl());

        // Moving one page without animation changes the shown page at once, so shownPage finds the
        // second banner.
        carousel.setCurrentItem(carousel.getCurrentItem() + 1, false);
        tap(shownPage(carousel).findViewById(R.id.item_image_iv));
        SampleVideoActivity video = next(SampleVideoActivity.class);
        assertEquals("https://example.com/stub/video/new.mp4", video.mSampleVideo.urls.get(0));
    }

    @Test
    public void pointsPageFromTheModuleGridAnswersItsBridge() {
        MainActivity main = startAsOwner();
        openModule(main, 32);
        WebAppActivity points = next(WebAppActivity.class);
        waitFor(() -> (server.url() + "h5/G").equals(points.mWebView.getUrl()));
        assertEquals(server.url() + "h5/G", points.mWebView.getUrl());
        // The page's script asks the app for a native page through the bridge.
        pageSends(points.mWebView, "{\"handlerName\":\"pushPage\",\"data\":{\"className\":\""
                + MessageActivity.class.getName() + "\"},\"callbackId\":\"js_cb_0\"}");
        next(MessageActivity.class);
    }

    @Test
    public void deepLinksOpenTheLinkedPages() {
        startAsOwner();
        // The link for RelationMaterActivity only forwards: the scheme screen finishes and the
        // target opens on the points page.
        WebSchemeActivity link = openLink(pageLink(RelationMaterActivity.class));
        assertTrue(link.isFinishing());
        RelationMaterActivity points = next(RelationMaterActivity.class);
        waitFor(() -> (server.url() + "h5/G").equals(points.tabFragment.mWebView.getUrl()));
        assertEquals(server.url() + "h5/G", points.tabFragment.mWebView.getUrl());

        // This scheme keeps its own screen open and loads the h5_page parameter, which is
        // URL-encoded here and decoded back by the app.
        WebSchemeActivity mall = openLink("com.zalvodex.e-butler://acpointsmallviewcontroller?h5_page="
                + Uri.encode(server.url() + "h5/JFSY"));
        assertFalse(mall.isFinishing());
        assertEquals(server.url() + "h5/JFSY", mall.mWebView.getUrl());
    }

    @Test
    public void aboutFindsTheNewReleaseDownloadsAndInstallsIt() {
        AboutAppActivity about = openAbout(startAsOwner());
        click(about, R.id.itvVersion);
        waitFor(() -> about.appClient != null);
        // The update check runs asynchronously; appClient becoming non-null means the answer
        // arrived and the prompt was shown.
        UpdateAlertDialog prompt = (UpdateAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.1.0", prompt.titleView.getText().toString());
        assertEquals(View.VISIBLE, prompt.cancelButton.getVisibility());
        tap(prompt.sureButton);

        // Robolectric only records the started service's intent, so the test builds and starts the
        // service from it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(VersionUpdateService.class, service).create().startCommand(0, 1);
        AtomicReference<Intent> install = new AtomicReference<>();
        // The download runs off the main thread, so the test polls until the install intent
        // appears.
        waitFor(() -> {
            install.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return install.get() != null;
        });
        assertEquals(Intent.ACTION_VIEW, install.get().getAction());
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        // The downloaded file is named from the release version, acuramanager_1.1.0.apk for 1.1.0,
        // and must not be empty.
        File apk = new File(DownloadPaths.getDownloadDir(RuntimeEnvironment.getApplication()), "acuramanager_1.1.0.apk");
        assertTrue(apk.length() > 0);
        assertFalse(VersionUpdateService.downloading);
    }

    @Test
    public void upToDateAppSaysSoAndAForcedUpdateCannotBePutOff() throws IOException {
        server.stop();
        // A release of version 1.0 with forcedupdate 0; the app reports it is already up to date
        // and shows no update prompt.
        server = serverOffering("1.0", 0);
        AboutAppActivity about = openAbout(startAsOwner());
        click(about, R.id.itvVersion);
        waitFor(() -> "已是最新版本".equals(lastToast()));
        assertEquals("已是最新版本", lastToast());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateAlertDialog));

        server.stop();
        server = serverOffering("2.0", 1);
        about = openAbout(startAsOwner());
        click(about, R.id.itvVersion);
        // An effectively final copy of about for the lambda, since about is reassigned above.
        AboutAppActivity checking = about;
        waitFor(() -> checking.appClient != null);
        UpdateAlertDialog prompt = (UpdateAlertDialog) ShadowDialog.getLatestDialog();
        // With forcedupdate 1 the prompt has no cancel button and cannot be cancelled.
        assertEquals(View.GONE, prompt.cancelButton.getVisibility());
        assertFalse(shadowOf(prompt).isCancelable());
    }

    /** A fresh stub server whose release is this version, forced (1) or not (0). */
    private static StubServer serverOffering(String version, int forced) throws IOException {
        // Starts the "messages" data set with the appclient object's version and forcedupdate
        // replaced.
        return startServerWith("messages", data -> {
            data.getAsJsonObject("appclient").addProperty("version", version);
            data.getAsJsonObject("appclient").addProperty("forcedupdate", forced);
        });
    }

    @Test
    public void crashIsLoggedAndTheAppStartsAgain() throws InterruptedException {
        startAsOwner();
        // The uncaught exception on this thread reaches the app's crash handler; join waits until
        // the thread, and the handler with it, has ended.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        worker.join();
        // Exactly one crash log is expected, named crash- plus fourteen digits and holding the
        // exception line.
        File[] logs = new File(AppUtils.FileStorage.getRootDir(RuntimeEnvironment.getApplication()), "logs").listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().matches("crash-\\d{14}\\.txt"));
        assertTrue(read(logs[0]).contains("java.lang.IllegalStateException: boom"));
        // The handler kills the process after logging.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The restart the handler scheduled, fired by the system's alarm.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent keeps the Intent it was made from, which the shadow exposes.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void comingBackToTheAppChecksTheLoginAgain() {
        LoginActivity login = loginAs(server, OWNER, false);
        MainActivity main = next(MainActivity.class);
        MessageActivity centre = openMessageCentre(main);
        // The person leaves the app: every screen stops; meanwhile the saved login is gone.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Stopping all three screens puts the app in the background the way leaving it would.
        for (Activity screen : new Activity[] {login, main, centre}) {
            system.callActivityOnStop(screen);
        }
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
        // Drains every start already recorded, so the checks below only see starts caused by
        // returning.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the screens asked for before (permission prompts) is past
        }
        // Back on the main screen nothing is checked; back on another screen the login screen opens.
        runningWithOnTop(MainActivity.class);
        // Returning with the main screen on top starts nothing, even though the saved login is
        // gone.
        system.callActivityOnStart(main);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        system.callActivityOnStop(main);
        runningWithOnTop(MessageActivity.class);
        // Returning with the message centre on top finds the login gone and opens the login
        // screen.
        system.callActivityOnStart(centre);
        next(LoginActivity.class);
    }

    private static AboutAppActivity openAbout(MainActivity main) {
        // Cell 6 of the user grid is settings, whose about entry leads here.
        openUserModule(main, 6);
        SettingActivity settings = next(SettingActivity.class);
        tap(settings.findViewById(R.id.itv_about));
        return next(AboutAppActivity.class);
    }

    /** The carousel page on screen. */
    private static View shownPage(ViewPager pager) {
        // Measuring and laying out at 1080 by 400 gives the pages positions; for example, a page
        // at index 1 sits at left 1080 and is the one shown when scrollX is 1080.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    /**
     * Wraps IOException as unchecked so callers such as the crash test need not declare it.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static MsgType serverType(String typeId) {
        // Reads the message types under the id "D0001" with the session and returns the one
        // matching typeId, or null when none does.
        Object answer = AppTestSupport.await(ApiClient.getInstance().messageApi(RuntimeEnvironment.getApplication()).getMsgType("D0001"));
        for (MsgType type : ((MsgTypeResponse) answer).getData().getCaretypelist()) {
            if (typeId.equals(type.getTypeId())) {
                return type;
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that drive the app against a local StubServer, from login through the car-life
 * menu into the rear-view mirror hub, its archive, mirror binding, mobile-data top-up and payment,
 * the DVR entry and navigation to the parked car. The private helpers navigate step by step:
 * carlife logs in and opens the menu, openEntry taps an entry by module id, and hub or next takes
 * the screen that opened. Each test starts a fresh server and grants permissions. Several stubs
 * (PayTask, WXAPIFactory, AMapLocationClient, DvrConnectionUtils) keep static state, so tearDown
 * resets them and no test depends on the order the tests run in.
 */
package com.zalvodex.acuramanager.page.mirror;

import static com.zalvodex.acuramanager.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.google.gson.JsonObject;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.adapter.ArchivalInfoAdapter;
import com.zalvodex.acuramanager.adapter.MobileDataOrderAdapter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.ArchivalDao;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.common.CommonServiceActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.drive.AiDriveFragment;
import com.zalvodex.acuramanager.page.drive.TrackPager;
import com.zalvodex.acuramanager.page.home.HomeFragment;
import com.zalvodex.acuramanager.page.user.OrderActivity;
import com.zalvodex.acuramanager.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import app.order.archival.fragment.ArchivalPagerFragment;
import app.order.archival.fragment.MobileDataFragment;
import app.ui.adapter.ModuleAdapter;
import app.util.DvrConnectionUtils;
import stubserver.StubServer;

/** The rear-view mirror and DVR jobs, from the login screen through the car-life menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class MirrorJobsTest {
    /**
     * Phone number the tests log in with; bindScreen also uses it to find this user's record in
     * the stub state.
     */
    private static final String OWNER = "13800000001";
    /**
     * Started in setUp and stopped in tearDown; the last test swaps in a server with altered data,
     * and tearDown then stops that one.
     */
    private StubServer server;
    /**
     * Set only by carlife(); homeModuleBadge reads it, so it must run after carlife in the same
     * test.
     */
    private MainActivity main;

    /**
     * Runs before every test, so each test gets its own server and granted permissions.
     */
    @Before
    public void setUp() {
        server = startServer();
        // Granting up front makes permission checks for location, camera and storage pass, so no
        // runtime request dialog can interrupt a flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Pending work is drained first, while the stubs still hold this test's values and the
        // server is still up.
        settle();
        // The stubs are static and outlive the test, so they are put back to the values every test
        // starts from; the first payment in each payment test relies on these defaults.
        PayTask.setResultStatus("6001");
        WXAPIFactory.setPayResult(-2);
        AMapLocationClient.setLocation(null);
        // The DVR test changes this flag, and a stale value would change what entry 28 does in a
        // later test.
        DvrConnectionUtils.connected = false;
        // Stopped last, because work drained by settle above may still call the server.
        server.stop();
    }

    /** Logs the owner in and opens the car-life menu from the home module grid (module 3). */
    private CarlifeActivity carlife() {
        // Login must come first: the home module grid only appears once the user is logged in.
        loginAs(server, OWNER, false);
        main = next(MainActivity.class);
        openModule(main, 3);
        return next(CarlifeActivity.class);
    }

    /** Taps the car-life entry with this module id. */
    private static void openEntry(CarlifeActivity carlife, int moduleId) {
        // Linear search for the grid position that holds the module id; an id that is not in the
        // menu runs past the array and throws.
        int position = 0;
        while (carlife.modules[position].moduleId != moduleId) {
            position++;
        }
        // The item click is given a null view and uses the position as the id; the handler
        // evidently needs only the position here.
        carlife.mGridview.performItemClick(null, position, position);
        // Idling the main looper runs whatever the click posted, such as starting the entry's
        // activity, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Also used a second time, after a tap inside the hub, to check which tab the hub then shows.
     */
    private static RealViewMirrorActivity hub() {
        return next(RealViewMirrorActivity.class);
    }

    /**
     * findViewHolderForAdapterPosition returns null until a RecyclerView has laid out its
     * children, so an exact 1080 by 1920 measure and layout pass forces the rows to be created.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDialog(int id) {
        // The assertion makes a missing or closed dialog fail here, instead of clicking a view in
        // a stale one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the first three tab labels with single spaces, for example "图片(3) 视频(3) 事件(2)"; the
     * pager must have at least three tabs.
     */
    private static String tabs(ArchivalPagerFragment pager) {
        return pager.tabLayout.getTabAt(0).getText() + " " + pager.tabLayout.getTabAt(1).getText() + " "
                + pager.tabLayout.getTabAt(2).getText();
    }

    @Test
    public void hubShowsTheParkedCarTheMirrorItsDataAndDriving() {
        openEntry(carlife(), 26);
        RealViewMirrorActivity hub = hub();
        CarLocationFragment location = (CarLocationFragment) hub.fragments[0];
        // The place is loaded asynchronously, so the test polls until the name arrives; the
        // assertion after it then reports a clear mismatch if the wait gave up.
        waitFor(() -> "示例停车场".contentEquals(location.mTvName.getText()));
        assertEquals("示例停车场", location.mTvName.getText().toString());
        assertEquals("北京市东城区示例路8号", location.mTvAddress.getText().toString());
        assertEquals("更新时间：2024-05-03 18:30:00", location.mTvLocationTime.getText().toString());

        // The real-view radio button moves the pager to page 2, and hub.fragments uses the same
        // index.
        click(hub, R.id.rbRealView);
        assertEquals(2, hub.mViewPager.getCurrentItem());
        RealViewMirrorFragment mirror = (RealViewMirrorFragment) hub.fragments[2];
        // Waiting on the total traffic line ensures the device and data responses have both been
        // bound before the fields are read.
        waitFor(() -> mirror.mTvTotal.getText().toString().contains("6.00GB"));
        assertEquals("RS20240001", mirror.mTvImei.valueView.getText().toString());
        assertEquals("LSTUB000000000001", mirror.mTvVin.valueView.getText().toString());
        assertEquals("总流量：6.00GB", mirror.mTvTotal.getText().toString());
        assertEquals("剩余流量：4.20GB", mirror.mTvRemain.getText().toString());
        // The renew button is the way into the top-up flow that
        // mobileDataTopUpIsOrderedPaidByTheChannelAndListed follows.
        assertEquals(View.VISIBLE, mirror.mBtnRenew.getVisibility());

        // The drive tab's latest trip offers the parked car again.
        click(hub, R.id.rbAiDrive);
        // The drive radio button selects page 3, which holds the AI drive fragment.
        AiDriveFragment drive = (AiDriveFragment) hub.fragments[3];
        // The trip pages are only built once the report has loaded, so the pager adapter is read
        // only after that.
        waitFor(() -> drive.pagerAdapter.getReportInfo() != null);
        TrackPager trip = drive.pagerAdapter.pagers.get(drive.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, trip.mIvPark.getVisibility());
        trip.mIvPark.performClick();
        // A fresh lookup through hub() shows that tapping the park icon brings the hub back to
        // page 0, the car location.
        assertEquals(0, hub().mViewPager.getCurrentItem());
    }

    /** The hub's archive tab, its cloud photos loaded. */
    private RealViewMirrorActivity archiveTab() {
        // The video radio button opens page 1, the archive; within it pages[0] is the cloud pager
        // and pages[1] the local one.
        openEntry(carlife(), 26);
        RealViewMirrorActivity hub = hub();
        click(hub, R.id.rbVideo);
        ArchivalInfoFragment archive = (ArchivalInfoFragment) hub.fragments[1];
        // Both pagers must exist and the cloud pager must have built its fragments before anything
        // can be read from them.
        waitFor(() -> archive.pages.size() == 2 && archive.pages.get(0).fragments != null);
        ArchivalPagerFragment cloud = archive.pages.get(0);
        // The count label is set separately from the list items, so the wait covers both the three
        // photos and the first tab's text.
        waitFor(() -> cloud.fragments.get(0).mArchivalAdapter.getItemCount() == 3 && cloud.tabLayout.getTabAt(0).getText() != null);
        return hub;
    }

    /** Long press for edit mode, then tick these rows. */
    private static void select(ArchivalListFragment list, int... rows) {
        row(list.recyclerView, rows[0]).performLongClick();
        for (int position : rows) {
            row(list.recyclerView, position).performClick();
        }
    }

    @Test
    public void archiveListsDeletesDownloadsAndOpensFiles() {
        RealViewMirrorActivity hub = archiveTab();
        ArchivalInfoFragment archive = (ArchivalInfoFragment) hub.fragments[1];
        ArchivalPagerFragment cloud = archive.pages.get(0);
        ArchivalListFragment photos = cloud.fragments.get(0);
        // Label counts come from the stub's per-type totals for the cloud archive.
        assertEquals("图片(3) 视频(3) 事件(2)", tabs(cloud));
        ArchivalInfoAdapter adapter = photos.mArchivalAdapter;
        assertEquals("IMG_20240504_1702.png", adapter.getItems().get(0).getSourceName());

        // Long press: edit mode; tick the newest photo and delete it from the cloud.
        select(photos, 0);
        assertEquals(View.VISIBLE, photos.mRvControl.getVisibility());
        // The delete button sits in the control bar that edit mode shows, and it asks for
        // confirmation in a dialog.
        photos.mRvControl.mTvDelete.performClick();
        clickDialog(R.id.btn_ok);
        // After the delete, the photo count falls from 3 to 2 in both the tab label and the
        // adapter.
        waitFor(() -> "图片(2) 视频(3) 事件(2)".equals(tabs(cloud)));
        assertEquals("图片(2) 视频(3) 事件(2)", tabs(cloud));
        assertEquals(2, adapter.getItemCount());

        // Download the next one: a local copy with its record.
        select(photos, 0);
        photos.mRvControl.mTvDownload.performClick();
        clickDialog(R.id.btn_ok);
        ArchivalPagerFragment local = archive.pages.get(1);
        // The local pager builds its fragments and adapter lazily, so each link in the chain is
        // checked for null before the count is compared.
        waitFor(() -> local.fragments != null && local.fragments.get(0).mArchivalAdapter != null
                && local.fragments.get(0).mArchivalAdapter.getItemCount() == 1);
        // The downloaded file is stored through ArchivalDao, keyed by the mirror's IMEI and the
        // "picture" type, alongside the file itself.
        List<ArchivalInfo> saved = new ArchivalDao().getArchivalList("868000000000001", "picture", null);
        assertEquals(1, saved.size());
        assertEquals("AR0002", saved.get(0).getArchiveInfoId());
        // A non-empty file shows the download actually wrote the picture's bytes, not just a
        // record.
        assertTrue(saved.get(0).getLocalFile().length() > 0);

        click(hub, R.id.mRadioLocal);
        assertEquals(1, archive.mViewPager.getCurrentItem());
        // The local pager counts only local copies, so it shows one picture and no videos or
        // events.
        assertEquals("图片(1) 视频(0) 事件(0)", tabs(local));

        // Its cover opens the picture.
        ArchivalListFragment localPhotos = local.fragments.get(0);
        ((ArchivalInfoAdapter.ArchivalViewHolder) localPhotos.recyclerView.findViewHolderForAdapterPosition(0)).coverView.performClick();
        MirrorDetailActivity detail = next(MirrorDetailActivity.class);
        assertEquals(View.VISIBLE, detail.mIvImage.getVisibility());
        assertEquals("AR0002", detail.archivalInfo.getArchiveInfoId());
    }

    /** The owner's car is one without a mirror: the parking entry shows the mirror info, whose first row leads to binding. */
    private BindMirrorActivity bindScreen() {
        // The second stub car has no mirror; giving it a PIN and pointing the owner's vehicle id
        // at it makes entry 26 open the mirror-info screen instead of the hub.
        JsonObject car = server.state().vehicleByVin("LSTUB000000000002");
        car.addProperty("pin", "123456");
        server.state().userByPhone(OWNER).addProperty("vehicleid", car.get("vehicleid").getAsString());
        openEntry(carlife(), 26);
        MirrorInfoActivity info = next(MirrorInfoActivity.class);
        assertEquals(4, info.mListView.getCount());
        // getView builds the first row directly from the adapter, so its button can be clicked
        // without laying out the list.
        View first = info.mListView.getAdapter().getView(0, null, info.mListView);
        first.findViewById(R.id.btn).performClick();
        // The info screen closes itself as it hands over to binding.
        assertTrue(info.isFinishing());
        return next(BindMirrorActivity.class);
    }

    @Test
    public void ownerWithoutAMirrorBindsOneByScanningItsCode() {
        BindMirrorActivity bind = bindScreen();

        // The capture stub hands this text back as its scan result; the "SN:" prefix is removed
        // before the code reaches the field.
        CaptureActivity.setNextResult("SN:RS20240002");
        bind.mIvScan.performClick();
        // Robolectric records started activities but does not run them, so the scanner is built
        // from the recorded intent and its result is passed back by hand.
        Intent scan = shadowOf(bind).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(bind).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("RS20240002", bind.mEtImei.getText().toString());

        bind.mCbAgree.setChecked(true);
        click(bind, R.id.mBtnBind);
        // Binding is complete once LoginManager holds the new mirror. The screen closes only after
        // a delay, which the one-second idle lets run.
        waitFor(() -> LoginManager.getInstance().getRearviewMirror() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bind.isFinishing());
        RealViewMirrorActivity hub = hub();
        // After binding, the hub opens on page 2, the mirror page.
        assertEquals(2, hub.mViewPager.getCurrentItem());
        RealViewMirrorFragment mirror = (RealViewMirrorFragment) hub.fragments[2];
        waitFor(() -> "RS20240002".contentEquals(mirror.mTvImei.valueView.getText()));
        assertEquals("LSTUB000000000002", mirror.mTvVin.valueView.getText().toString());
        // The mirror's IMEI held in LoginManager differs from the serial shown on screen:
        // 868000000000002 against RS20240002.
        assertEquals("868000000000002", LoginManager.getInstance().getRearviewMirror().getImei());
    }

    @Test
    public void mobileDataTopUpIsOrderedPaidByTheChannelAndListed() throws Exception {
        openEntry(carlife(), 26);
        RealViewMirrorActivity hub = hub();
        click(hub, R.id.rbRealView);
        RealViewMirrorFragment mirror = (RealViewMirrorFragment) hub.fragments[2];
        waitFor(() -> mirror.mBtnRenew.getVisibility() == View.VISIBLE && mirror.mTvTotal.length() > 0);
        mirror.mBtnRenew.performClick();
        MobileDataServiceActivity service = next(MobileDataServiceActivity.class);
        // Two packages are served; the first is the 6GB monthly one.
        waitFor(() -> service.adapter.getData().size() == 2);
        assertEquals("流量包 6GB/月", service.adapter.getData().get(0).getName());

        // The clause behind the box.
        service.clauseText.performClick();
        CommonServiceActivity clause = next(CommonServiceActivity.class);
        waitFor(() -> clause.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/mobile-data-clause.html", clause.mWebView.getUrl());

        // The second package; no payment before the clause box is ticked.
        row(service.recyclerView, 2).performClick();
        assertTrue(service.payButton.getText().toString().endsWith("432.0元"));
        // The first tap is refused because the clause box is still unticked; the toast shows the
        // hint string.
        service.payButton.performClick();
        assertEquals(service.getString(R.string.renew_service_hint1), lastToast());
        service.checkBox.setChecked(true);
        service.payButton.performClick();
        // Choosing the Alipay button places the order and calls PayTask, which returns the status
        // set in tearDown.
        clickDialog(R.id.alipayBtn);

        // The pay channel answers "cancelled": the order list opens on the mobile-data tab.
        OrderActivity orders = next(OrderActivity.class);
        assertTrue(service.isFinishing());
        // After that result, the order list opens on page 1, the mobile-data orders, and the
        // service screen closes.
        assertEquals(1, orders.mViewPager.getCurrentItem());
        MobileDataFragment list = (MobileDataFragment) orders.fragments.get(1);
        waitFor(() -> list.adapter.getItemCount() == 3);
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("流量包 不限量/月", list.adapter.getItem(0).getServicePackageName());
        // The new order for the second package sorts first and is still in pay state 0; the second
        // row's state of 99 comes from the stub's existing orders.
        assertEquals(0, list.adapter.getItem(0).getPayState());
        assertEquals(99, list.adapter.getItem(1).getPayState());

        // Paying again, the channel takes it: the result screen shows the after-sales line.
        PayTask.setResultStatus("9000");
        ((MobileDataOrderAdapter.MyViewHolder) list.recyclerView
                .findViewHolderForAdapterPosition(0)).mBtnPay.performClick();
        MobileDataResultActivity result = next(MobileDataResultActivity.class);
        waitFor(() -> result.mTvResult.getText().toString().contains("4008800123"));
        assertTrue(result.mTvResult.getText().toString().contains("4008800123"));
        // The row is marked paid (state 1) locally as soon as the channel reports success.
        assertEquals(1, list.adapter.getItem(0).getPayState());
        String no = list.adapter.getItem(0).getOutTradeNo();
        // The server is told the trade is confirmed, and a refresh reloads the list, so the paid
        // state and the same trade number must now come from the server.
        channelConfirms(server, no);
        list.onRefresh();
        waitFor(() -> list.adapter.getItemCount() == 3 && list.adapter.getItem(0).getPayState() == 1
                && no.equals(list.adapter.getItem(0).getOutTradeNo()));
        assertEquals(1, list.adapter.getItem(0).getPayState());
    }

    @Test
    public void dvrEntryOffersTheDvrAppThenConnectsAndBadgesTheHomeModule() {
        CarlifeActivity carlife = carlife();
        // Module 28 is the DVR entry; without the DVR app installed it opens the splash screen,
        // whose button goes to the market page for that app.
        openEntry(carlife, 28);
        DVRSplashActivity splash = next(DVRSplashActivity.class);
        click(splash, R.id.btn_download);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.titletech.acuradvr"), market.getData());

        // With the DVR app on the phone the entry opens it and the home module 3 shows the badge.
        PackageInfo dvrApp = new PackageInfo();
        dvrApp.packageName = "com.titletech.acuradvr";
        // Installing the package alone is not enough: the launcher intent must also resolve, so
        // that a launch intent for the package can be found.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(dvrApp);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.titletech.acuradvr");
        ResolveInfo dvrMain = new ResolveInfo();
        dvrMain.activityInfo = new ActivityInfo();
        dvrMain.activityInfo.packageName = "com.titletech.acuradvr";
        dvrMain.activityInfo.name = "com.titletech.acuradvr.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, dvrMain);
        openEntry(carlife, 28);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.titletech.acuradvr", opened.getComponent().getPackageName());
        // Opening the app this way marks the DVR as connected, and the car-life module on the home
        // grid shows a badge.
        assertEquals(View.VISIBLE, homeModuleBadge());

        // Tapped again while connected, the entry hands over to the DVR app and drops the connection.
        openEntry(carlife, 28);
        assertEquals("com.titletech.acuradvr", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getPackageName());
        assertEquals(View.GONE, homeModuleBadge());
    }

    /** The badge of the home grid's car-life module (3). */
    private int homeModuleBadge() {
        // Uses the same search as openEntry, but over the home fragment's module list, and looks
        // for car-life module 3.
        HomeFragment home = main.homeFragment;
        int position = 0;
        while (home.modules[position].moduleId != 3) {
            position++;
        }
        RecyclerView grid = home.recyclergridview;
        // The grid is laid out first, so the view holder at that position exists when it is read.
        layOut(grid);
        return ((ModuleAdapter.ModuleViewHolder) grid.findViewHolderForAdapterPosition(position)).badgeView.getVisibility();
    }

    @Test
    public void bindRefusesAnEmptyCodeAnUnagreedClauseAndTakenOrUnknownDevices() {
        BindMirrorActivity bind = bindScreen();
        // With an empty code, the hint_imei toast appears before any other check.
        click(bind, R.id.mBtnBind);
        assertEquals(bind.getString(R.string.hint_imei), lastToast());

        // Characters a code cannot end with are dropped as they are typed.
        bind.mEtImei.setText("868000000000001##");
        assertEquals("868000000000001", bind.mEtImei.getText().toString());
        click(bind, R.id.mBtnBind);
        // A valid code with the clause unticked gives the hint_agree toast and sends no request.
        assertEquals(bind.getString(R.string.hint_agree), lastToast());

        // That mirror is bound to another car; this one does not exist.
        bind.mCbAgree.setChecked(true);
        // The server refuses this IMEI because the stub binds it to another car; the second IMEI
        // is not in the stub at all.
        click(bind, R.id.mBtnBind);
        waitFor(() -> "该云镜已绑定其他车辆".equals(lastToast()));
        assertEquals("该云镜已绑定其他车辆", lastToast());
        bind.mEtImei.setText("868999999999999");
        click(bind, R.id.mBtnBind);
        waitFor(() -> "云镜设备不存在".equals(lastToast()));
        assertEquals("云镜设备不存在", lastToast());
        // After both refusals the screen stays open and no mirror is stored for the user.
        assertFalse(bind.isFinishing());
        assertNull(LoginManager.getInstance().getRearviewMirror());
    }

    @Test
    public void archiveDeleteTakesTheLocalCopyOnlyWhenAskedAndLocalRecordsWithoutAFileAreDropped() {
        RealViewMirrorActivity hub = archiveTab();
        ArchivalInfoFragment archive = (ArchivalInfoFragment) hub.fragments[1];
        ArchivalListFragment photos = archive.pages.get(0).fragments.get(0);
        ArchivalPagerFragment local = archive.pages.get(1);
        // Tapping delete outside edit mode, with nothing ticked, only shows the hint_no_delete
        // toast.
        photos.mRvControl.mTvDelete.performClick();
        assertEquals(hub.getString(R.string.hint_no_delete), lastToast());

        // Both newest photos downloaded, then deleted from the cloud: the first keeps its copy,
        // the second is deleted with the "local copy too" box ticked.
        select(photos, 0, 1);
        photos.mRvControl.mTvDownload.performClick();
        clickDialog(R.id.btn_ok);
        ArchivalListFragment localPhotos = local.fragments.get(0);
        waitFor(() -> localPhotos.mArchivalAdapter.getItemCount() == 2);
        // Row 0 is AR0003. It is deleted with the box unticked, so its local copy stays.
        select(photos, 0);
        photos.mRvControl.mTvDelete.performClick();
        clickDialog(R.id.btn_ok);
        waitFor(() -> photos.mArchivalAdapter.getItemCount() == 2);
        // Row 0 is now AR0002. With cb_remember ticked, its local copy goes too, leaving AR0003 as
        // the only local record and AR0001 as the only cloud photo.
        select(photos, 0);
        photos.mRvControl.mTvDelete.performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_remember)).setChecked(true);
        clickDialog(R.id.btn_ok);
        waitFor(() -> photos.mArchivalAdapter.getItemCount() == 1 && localPhotos.mArchivalAdapter.getItemCount() == 1
                && tabs(archive.pages.get(0)).startsWith("图片(1)"));
        assertEquals("AR0003", localPhotos.mArchivalAdapter.getItems().get(0).getArchiveInfoId());
        assertEquals("图片(1) 视频(3) 事件(2)", tabs(archive.pages.get(0)));

        // The copy's file is removed outside the app: a refresh drops its record.
        assertTrue(localPhotos.mArchivalAdapter.getItems().get(0).getLocalFile().delete());
        localPhotos.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new ArchivalDao().getArchivalList("868000000000001", "picture", null).size());
        assertEquals("图片(0) 视频(0) 事件(0)", tabs(local));
    }

    @Test
    public void aCancelledOrFailedPaymentLeavesTheOrderUnpaid() {
        openEntry(carlife(), 26);
        RealViewMirrorActivity hub = hub();
        click(hub, R.id.rbRealView);
        RealViewMirrorFragment mirror = (RealViewMirrorFragment) hub.fragments[2];
        waitFor(() -> mirror.mTvTotal.length() > 0);
        mirror.mBtnRenew.performClick();
        MobileDataServiceActivity service = next(MobileDataServiceActivity.class);
        waitFor(() -> service.adapter.getData().size() == 2);
        // The box is ticked before paying, so this time the WeChat button is reached.
        service.checkBox.setChecked(true);
        service.payButton.performClick();
        clickDialog(R.id.wxpayBtn);

        // WeChat hands back "cancelled".
        next(WXPayEntryActivity.class);
        OrderActivity orders = next(OrderActivity.class);
        MobileDataFragment list = (MobileDataFragment) orders.fragments.get(1);
        waitFor(() -> list.adapter.getItemCount() == 3);
        // With no row picked, the first package, 6GB monthly, is the one ordered.
        assertEquals("流量包 6GB/月", list.adapter.getItem(0).getServicePackageName());

        // The stub answers the retry with -1, and the app shows the check_order_status toast. With
        // -2, shown next, it shows the pay_failed toast.
        WXAPIFactory.setPayResult(-1);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pay).performClick();
        next(WXPayEntryActivity.class);
        assertEquals(orders.getString(R.string.check_order_status), lastToast());
        WXAPIFactory.setPayResult(-2);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pay).performClick();
        next(WXPayEntryActivity.class);
        assertEquals(orders.getString(R.string.pay_failed), lastToast());

        list.onRefresh();
        waitFor(() -> list.adapter.getItemCount() == 3);
        // Neither result marks the order paid: after a reload from the server it is still in state
        // 0.
        assertEquals(0, list.adapter.getItem(0).getPayState());
    }

    @Test
    public void navigationToTheParkedCarNeedsAMapAppAndThePhonesPosition() {
        openEntry(carlife(), 26);
        RealViewMirrorActivity hub = hub();
        CarLocationFragment location = (CarLocationFragment) hub.fragments[0];
        // The car's location is loaded before navigation is tried, so the taps below act on a
        // known destination.
        waitFor(() -> location.carLocation != null);

        // No map app: the AMap app is offered in the market.
        location.mLlNavi.performClick();
        // With no map app installed, the dialog's confirm button opens the market page for the
        // AMap app.
        clickDialog(R.id.dialog_map_empty_yes);
        assertEquals(Uri.parse("market://details?id=com.autonavi.minimap"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        // With AMap, once the phone has a fix, the route goes from the phone to the car.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        location.mLlNavi.performClick();
        // With AMap installed but no phone fix yet, the tap starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setPoiName("我的位置");
        AMapLocationClient.setLocation(fix);
        // Tapping the location time makes the fragment fetch the phone's position, and it picks up
        // the stubbed fix.
        location.mTvLocationTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        location.mLlNavi.performClick();
        clickDialog(R.id.tv_auto_navi);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The asserted dlat and dlon are not the phone fix of 39.9 and 116.4, so the route's end
        // comes from the car's location served by the stub.
        assertTrue(route.getData().toString().contains("dlat=39.908692&dlon=116.397477"));
    }

    @Test
    public void aCarWithNoReportedPlaceAndNoPhoneFixLeavesTheMapEmpty() throws IOException {
        // Only this test needs changed data, so its own server replaces the default one, with the
        // location entry for the mirror's IMEI removed.
        server.stop();
        server = startServerWith("mirror", data -> data.getAsJsonObject("locations").remove("868000000000001"));
        openEntry(carlife(), 26);
        CarLocationFragment location = (CarLocationFragment) hub().fragments[0];
        waitFor(() -> "暂无车辆位置".equals(lastToast()));
        assertEquals("暂无车辆位置", lastToast());
        assertNull(location.carLocation);
        // With no car location and no phone fix, the fragment adds no map markers and leaves the
        // place name empty.
        assertTrue(location.aMap.getMapScreenMarkers().isEmpty());
        assertEquals("", location.mTvName.getText().toString());
    }
}

/*
 * Drives the navigation screens through Robolectric, starting at login, against a server started
 * fresh for each test. setUp grants location and storage permissions and gives the app a fixed
 * phone position. pushedDestination logs in and turns a pushed destination notice into an open
 * NaviActivity by way of the home prompt, and most tests branch from there into the drive, walk,
 * history or place search screens. What the app reported is checked by reading the server's
 * destination list through the app's own ApiClient. The main field is shared, and openPushed reads
 * it, so a login path must assign it first.
 */
package com.zalvodex.acuramanager.page.navi;

import static com.zalvodex.acuramanager.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.carlife.AddressSelectActivity;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.mirror.CarLocationFragment;
import com.zalvodex.acuramanager.page.mirror.RealViewMirrorActivity;
import com.zalvodex.mapsdk.amap.navi.RouteNaviActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiClient;
import app.util.MapAppHelper;
import stubserver.StubServer;

/** Destinations sent to the car, routes and guidance, and the external map apps, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NaviJobsTest {
    /**
     * The one account every test here logs in with.
     */
    private static final String OWNER = "13800000001";
    /** What the backend pushes when a destination is sent to the car (N3001 of the seed). */
    private static final String PUSHED = "{\"msgType\":\"naviInfo\",\"destinationId\":\"N3001\",\"poiName\":\"首都博物馆\","
            + "\"address\":\"复兴门外大街16号\",\"latitude\":\"39.905970\",\"longitude\":\"116.341990\","
            + "\"addTime\":\"2024-03-02 10:15:00\"}";
    /** The phone's position: Tian'anmen. */
    private AMapLocation fix;
    /**
     * Started in setUp and stopped in tearDown only after the app has settled, so no queued
     * request outlives it.
     */
    private StubServer server;
    /**
     * Assigned by whichever test path logs in; openPushed reads its home fragment's dialog.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = startServer();
        // Granted before anything launches so the app reaches its map and location code without a
        // permission check failing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fix = new AMapLocation("gps");
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setPoiName("天安门");
        fix.setAddress("东长安街");
        // Handed to AMapLocationClient as the current fix; placeSearch expects its POI name as the
        // start point, and the routes test clears it and later puts this same object back, which
        // is why it is kept in a field.
        AMapLocationClient.setLocation(fix);
    }

    @After
    public void tearDown() {
        // settle runs first so work the test left queued finishes while the server can still
        // answer it.
        settle();
        server.stop();
    }

    /** Home screen; the backend pushes a destination sent to the car and the owner opens it from the prompt. */
    private NaviActivity pushedDestination() {
        loginAs(server, OWNER, false);
        main = next(MainActivity.class);
        return openPushed();
    }

    /** The backend pushes the destination; the owner taps "go" on the home screen's prompt. */
    private NaviActivity openPushed() {
        push(PUSHED);
        Dialog prompt = main.homeFragment.dialog;
        assertTrue(prompt.isShowing());
        // On this prompt the btn_cancel view is the one that opens the destination.
        tap(prompt.findViewById(R.id.btn_cancel));
        NaviActivity navi = next(NaviActivity.class);
        // The phone fills in only after the screen has fetched the destination's details, so
        // callers receive a screen they can assert on at once.
        waitFor(() -> navi.phoneView.getText().length() > 0);
        return navi;
    }

    private static void push(String extra) {
        // The JSON travels as the extra of a "message" push, the way the backend's notices reach
        // the app.
        jpush("message", extra);
    }

    private int status(String destinationId) {
        // Read through the app's ApiClient, so the answer is the server's record of what the app
        // reported, not what a screen shows.
        NaviListResponse list = (NaviListResponse) await(ApiClient.getInstance().naviService(RuntimeEnvironment.getApplication()).fetchNaviList());
        for (Destination destination : list.getData().getDestinationlist()) {
            if (destinationId.equals(destination.getDestinationId())) {
                return destination.getStatus();
            }
        }
        // -1 when the id is absent, a value no assertion here accepts, so a missing destination
        // fails rather than passes.
        return -1;
    }

    @Test
    public void pushedDestinationIsDrivenToWithGuidance() {
        NaviActivity navi = pushedDestination();
        assertEquals("首都博物馆", navi.destNameView.getText().toString());
        // PUSHED carries no phone; this one comes from the destination details the screen fetched.
        assertEquals("01063370491", navi.phoneView.getText().toString());

        // Driving there: the route is planned, guidance starts, and the destination is reported as used.
        tap(navi.findViewById(R.id.btn_drive_navi));
        DriveNaviActivity drive = next(DriveNaviActivity.class);
        waitFor(() -> drive.naviAdapter.getCount() > 0);
        // The pushed "39.905970" parsed as a double, compared within 1e-6.
        assertEquals(39.90597, drive.endLat, 1e-6);
        assertTrue(drive.mBtnNavi.isEnabled());
        assertEquals("红绿灯0个", drive.mTvTrafficLight.getText().toString());
        // Exactly one polyline: the planned route drawn once.
        assertEquals(1, drive.aMap.getPolylines().size());
        tap(drive.mBtnNavi);
        RouteNaviActivity guidance = next(RouteNaviActivity.class);
        assertTrue(guidance.useGps);
        assertNotNull(guidance.navi.getNaviPath());
        // After guidance starts, the server has N3001 at status 1.
        assertEquals(1, status("N3001"));
    }

    @Test
    public void historyOfDestinationsSentToTheCar() {
        NaviActivity navi = pushedDestination();
        tap(navi.findViewById(R.id.btn_navi_history));
        HistoryNaviActivity history = next(HistoryNaviActivity.class);
        // The history holds three destinations; row 1's name and phone must replace the pushed one
        // on the navigation screen.
        waitFor(() -> history.destinationAdapter.getItemCount() == 3);
        tap(row(history.recyclerView, 1));
        returnTo(navi, history);
        assertEquals("颐和园", navi.destNameView.getText().toString());
        // Awaited separately because the phone arrives after the name is set.
        waitFor(() -> "01062881144".equals(navi.phoneView.getText().toString()));
    }

    @Test
    public void placeSearch() {
        NaviActivity navi = pushedDestination();
        tap(navi.findViewById(R.id.btn_select_address));
        AddressSelectActivity address = next(AddressSelectActivity.class);
        waitFor(() -> address.destNameView.getText().length() > 0);
        // The start point is the POI name given to fix in setUp.
        assertEquals("天安门", address.destNameView.getText().toString());
        address.searchEdit.setText("北京");
        waitFor(() -> address.tipAdapter.getCount() > 0);
        assertEquals(View.VISIBLE, address.tipListView.getVisibility());
        // With a null view the first tip is picked by position alone.
        address.tipListView.performItemClick(null, 0, 0);
        assertEquals("北京南站", address.destNameView.getText().toString());
        tap(address.confirmButton);
        returnTo(navi, address);
        assertEquals("北京南站", navi.destNameView.getText().toString());
        // The chosen place's latitude is kept as the string the search returned.
        assertEquals("39.865195", navi.destination.getLatitude());
        // A searched place was not sent to the car: it has no phone.
        assertEquals("", navi.phoneView.getText().toString());
    }

    @Test
    public void walkRouteAndGuidance() {
        NaviActivity navi = pushedDestination();
        tap(navi.findViewById(R.id.btn_walk_navi));
        WalkNaviActivity walk = next(WalkNaviActivity.class);
        waitFor(() -> walk.mTvDistance.getText().length() > 0);
        assertEquals("4.7公里", walk.mTvDistance.getText().toString());
        assertTrue(walk.mBtnNavi.isEnabled());
        tap(walk.mBtnNavi);
        RouteNaviActivity guidance = next(RouteNaviActivity.class);
        assertTrue(guidance.useGps);
    }

    @Test
    public void externalMapApps() {
        loginAs(server, OWNER, false);
        main = next(MainActivity.class);
        // No map app: navigating to a dealer offers AMap from the market.
        openModule(main, 5);
        DealerQueryActivity query = next(DealerQueryActivity.class);
        waitFor(() -> query.adapter.getItemCount() > 0);
        tap(row(query.mRecyclerview, 0).findViewById(R.id.ll_navi_button));
        // With no map app installed, confirming starts a market intent for AMap's package instead
        // of a route.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent market = shadowOf(query).getNextStartedActivity();
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());

        // With both apps installed, the way to the parked car opens in either: AMap takes the
        // GCJ-02 position as it is, Baidu the BD-09 one.
        for (String app : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        openModule(main, 3);
        next(CarlifeActivity.class).mGridview.performItemClick(null, 0, 0);
        RealViewMirrorActivity hub = next(RealViewMirrorActivity.class);
        // Fragment 0 of the hub is the parked car view; its navigate button needs both the car's
        // position and the phone's before it builds a route.
        CarLocationFragment parked = (CarLocationFragment) hub.fragments[0];
        waitFor(() -> parked.carLocation != null && parked.myLocation != null);
        tap(parked.mLlNavi);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, choose.findViewById(R.id.tv_map_navi).getVisibility());
        tap(choose.findViewById(R.id.tv_auto_navi));
        Intent amap = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        // The start equals fix from setUp unchanged (39.9087, 116.3975); the destination is the
        // car's position as the server gives it.
        assertTrue(amap.getDataString(), amap.getDataString().contains("&slat=39.9087&slon=116.3975&")
                && amap.getDataString().contains("&dlat=39.908692&dlon=116.397477&"));
        tap(parked.mLlNavi);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_map_navi));
        Intent baidu = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // Called with longitude then latitude; the expected text puts car[1] before car[0] after
        // "latlng:", mirroring that argument order.
        double[] car = MapAppHelper.convertCoordinate(116.397477, 39.908692);
        assertTrue(baidu.getDataString(), baidu.getDataString().contains("destination=latlng:" + car[1] + "," + car[0]));
    }

    @Test
    public void pushedDestinationPrompts() {
        loginAs(server, OWNER, false);
        main = next(MainActivity.class);
        // A notice flagged as already shown brings no prompt.
        push(PUSHED.replace("{", "{\"showFlag\":true,"));
        // No dialog was ever created, so the field stays null.
        assertNull(main.homeFragment.dialog);
        // While the prompt is up, a second notice is dropped: "go" opens the first one.
        push(PUSHED);
        Dialog prompt = main.homeFragment.dialog;
        // Carries no address or time; only the fields the assertions below read.
        String summerPalace = "{\"msgType\":\"naviInfo\",\"destinationId\":\"N3002\",\"poiName\":\"颐和园\","
                + "\"latitude\":\"39.999982\",\"longitude\":\"116.275461\"}";
        push(summerPalace);
        // assertSame shows the second notice neither replaced the prompt nor opened another.
        assertSame(prompt, main.homeFragment.dialog);
        tap(prompt.findViewById(R.id.btn_cancel));
        NaviActivity navi = next(NaviActivity.class);
        assertEquals("首都博物馆", navi.destNameView.getText().toString());
        // On the navigation screen a newly pushed destination replaces the one shown.
        push(summerPalace);
        assertEquals("颐和园", navi.destNameView.getText().toString());
        waitFor(() -> "01062881144".equals(navi.phoneView.getText().toString()));
    }

    @Test
    public void routesNeedAPositionAndAPlaceWithinReach() {
        // Without a position fix no route is started.
        AMapLocationClient.setLocation(null);
        NaviActivity navi = pushedDestination();
        assertEquals(navi.getString(R.string.msg_locafaild), lastToast());
        tap(navi.findViewById(R.id.btn_drive_navi));
        assertEquals(navi.getString(R.string.no_current_location), lastToast());
        // The toast is all that happens; no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Finished so the next push opens a fresh NaviActivity; main is still the logged-in home
        // screen that openPushed reads.
        navi.finish();

        // With one, the walk to a place in Shanghai cannot be planned: the screen says so and closes.
        AMapLocationClient.setLocation(fix);
        NaviActivity again = openPushed();
        tap(again.findViewById(R.id.btn_select_address));
        AddressSelectActivity address = next(AddressSelectActivity.class);
        address.searchEdit.setText("外滩");
        waitFor(() -> address.tipAdapter.getCount() > 0);
        address.tipListView.performItemClick(null, 0, 0);
        tap(address.confirmButton);
        returnTo(again, address);
        tap(again.findViewById(R.id.btn_walk_navi));
        WalkNaviActivity walk = next(WalkNaviActivity.class);
        // The walk route to a place that far cannot be planned; the dialog appears asynchronously,
        // the navigate button stays disabled, and the dialog's OK closes the screen.
        waitFor(() -> walk.dialog != null && walk.dialog.isShowing());
        assertFalse(walk.mBtnNavi.isEnabled());
        tap(walk.dialog.findViewById(R.id.btn_ok));
        assertTrue(walk.isFinishing());
    }
}

/*
 * Drives the app's car-life screens end to end under Robolectric, against a stub server that setUp
 * starts fresh for every test, with the needed permissions granted and a fixed location handed to
 * the map client. Every test begins at home() with a fresh login, then moves through the screens
 * by clicks, list rows, dialogs and pickers. It reads the screens' own fields to check what is
 * shown, and reads the server's state back through ApiClient (orders(), order(), the dealer API)
 * to check what was stored. The first group of tests follows whole jobs, and the second pins down
 * the rules those jobs depend on. The private helpers at the end hold the navigation steps and the
 * dialog and picker handling that several tests share.
 */
package app.dealer;

import static com.zalvodex.acuramanager.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.Response.DetailMaintainResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainOrderCommentResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintanceListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.SchedulingDetail;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.page.actmsg.MessageActivity;
import com.zalvodex.acuramanager.page.actmsg.MsgListFragment;
import com.zalvodex.acuramanager.page.carlife.CarControlActivity;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.carlife.DealerSetActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceMsgActivity;
import com.zalvodex.acuramanager.page.carlife.OrderResultActivity;
import com.zalvodex.acuramanager.page.carlife.SADetailActivity;
import com.zalvodex.acuramanager.page.carlife.SASelectActivity;
import com.zalvodex.acuramanager.page.carlife.SASetActivity;
import com.zalvodex.acuramanager.page.carlife.SaAnswerCaseActivity;
import com.zalvodex.acuramanager.page.carlife.SaEvaluateActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.common.view.ServiceEvalutionHtmlActivity;
import com.zalvodex.acuramanager.page.home.HomeFragment;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.mirror.DVRSplashActivity;
import com.zalvodex.acuramanager.page.mirror.RealViewMirrorActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.page.user.CouponActivity;
import com.zalvodex.acuramanager.page.user.MaintainCouponActivity;
import com.zalvodex.acuramanager.page.user.MaintainCouponListFragment;
import com.zalvodex.acuramanager.page.user.MaintainInfoActivity;
import com.zalvodex.acuramanager.page.user.MaintanceDetailActivity;
import com.zalvodex.acuramanager.page.user.MaintanceListFragment;
import com.zalvodex.acuramanager.page.user.MaintianCouponElcActivity;
import com.zalvodex.acuramanager.page.user.MaintianCouponItemActivity;
import com.zalvodex.acuramanager.page.user.MaintianNotesActivity;
import com.zalvodex.acuramanager.page.user.OrderActivity;
import com.zalvodex.acuramanager.widget.LinkUserAgreemenPopupWindow;
import com.zalvodex.acuramanager.widget.MyX5WebView;
import com.zalvodex.acuramanager.widget.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import app.api.ApiClient;
import app.dialog.DealerPhoneDialog;
import app.dialog.OrderTrackDialog;
import app.order.OrderStatus;
import app.util.ClickGuard;
import stubserver.StubServer;

/**
 * Issue 6, car life: each job from the app's start (log in, home module grid or the user tab)
 * against the stub server, then the rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class CarlifeJobsTest {
    /**
     * Phone number the owner logs in with; the booking remark screen is expected to come up
     * already holding it.
     */
    private static final String OWNER = "13800000001";
    /**
     * Created in setUp and stopped in tearDown; tests also change its answers while they run,
     * through server.post and holdAnswers.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Started before anything else, because the login in home() and every screen's requests go
        // to this server.
        server = startServer();
        // The owner allowed location, storage and calls on an earlier run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        // The phone stands in Beijing.
        AMapLocation fix = new AMapLocation("");
        // The distances the tests expect ("3.7", "11.2" km) are worked out from this point and the
        // fixture dealers, so moving it breaks those assertions.
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        // The fix is stored statically on AMapLocationClient, so every screen that asks for a
        // location in this test gets this point.
        AMapLocationClient.setLocation(fix);
    }

    @After
    public void tearDown() {
        // Lets queued work finish while the server is still up, so late answers are not left
        // pointing at a stopped server.
        settle();
        // Clears the static fix so that the next test starts without a location left over from
        // this one.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void carLifeMenuOpensItsEntries() {
        // The test expects module 3 of the home grid to open the car-life menu.
        openModule(home(), 3);
        CarlifeActivity carlife = next(CarlifeActivity.class);
        assertEquals(5, carlife.mGridview.getAdapter().getCount());
        String[] opened = new String[5];
        // Entries 0, 2, 3 and 4 are checked only by the intent they start; entry 1 is opened for
        // real below, because its result is the page its WebView loads.
        for (int i : new int[]{0, 2, 3, 4}) {
            carlife.mGridview.performItemClick(null, i, i);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A missing "type" extra becomes the text "null" through string concatenation, which
            // is why three of the expected values end in ":null".
            opened[i] = started.getComponent().getClassName() + ":" + started.getStringExtra("type");
        }
        assertEquals(RealViewMirrorActivity.class.getName() + ":null", opened[0]);
        assertEquals(WebAppActivity.class.getName() + ":A", opened[2]);
        assertEquals(DVRSplashActivity.class.getName() + ":null", opened[3]);
        assertEquals(WebAppActivity.class.getName() + ":E", opened[4]);

        carlife.mGridview.performItemClick(null, 1, 1);
        WebAppActivity violations = next(WebAppActivity.class);
        WebView page = (WebView) violations.mWebView.getView();
        // The page loads asynchronously, so the test waits for the expected URL to show up as the
        // last one loaded.
        waitFor(() -> (server.url() + "h5/B").equals(shadowOf(page).getLastLoadedUrl()));
        // Asserted again after the wait so that, if the wait ends without a match, the failure
        // shows the URL that was actually loaded.
        assertEquals(server.url() + "h5/B", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void remoteCarControlAsksForThePin() {
        CarControlActivity control = carControl(home());
        // Lock is a remote command, so it has to open the PIN dialog first instead of acting at
        // once.
        click(control, R.id.mTvLock);
        assertTrue(control.pwdDialog.isShowing());
        // The correct PIN closes the dialog; what follows it is a dial screen, not a placed call.
        typePin(control, "1234");
        assertFalse(control.pwdDialog.isShowing());
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, unlike the ACTION_CALL that
        // the dealer phone dialog sends.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void bookMaintenanceChoosingDealerAdvisorSlotTypesAndRemark() {
        // The form opens already holding the owner's saved dealer, advisor and plate from the
        // server fixtures.
        MaintanceActivity booking = booking();
        assertEquals("示例汽车销售服务有限公司", booking.mTvDealerName.getText().toString());
        assertEquals("张伟", booking.mSaName.getText().toString());
        assertEquals("京A12345", booking.mItvPlate.getValue());
        // The distance arrives only after the location is known, so it can be blank at first.
        waitFor(() -> booking.mTvDealerDistance.getText().length() > 0);
        assertEquals("距您3.7公里", booking.mTvDealerDistance.getText().toString());

        click(booking, R.id.rl_dealer_select);
        DealerQueryActivity dealers = next(DealerQueryActivity.class);
        waitFor(() -> dealers.adapter.getItemCount() == 3);
        // Row 1's add button picks the second fixture dealer and returns it to the booking.
        row(dealers.mRecyclerview, 1).findViewById(R.id.btn_add).performClick();
        returnTo(booking, dealers);
        assertEquals("示例汽车海淀特约店", booking.mTvDealerName.getText().toString());
        // Changing the dealer drops the advisor chosen for the old dealer, so the advisor field
        // falls back to the placeholder label.
        assertEquals("专属服务顾问", booking.mSaName.getText().toString());

        click(booking, R.id.rl_sa_btn);
        SASelectActivity select = next(SASelectActivity.class);
        waitFor(() -> select.workforceAdapter.getItemCount() == 4);
        // The advisor screen selects an advisor by itself once the schedule loads.
        assertEquals("王强", select.selectedAdvisor.getAdvisorName());
        // Row 2 of the time list is the 14:00 slot, as the check on mSaTime below shows.
        row(select.mRecyclerViewTimeSelect, 2).findViewById(R.id.mAppointment).performClick();
        returnTo(booking, select);
        assertEquals("王强", booking.mSaName.getText().toString());
        assertTrue(booking.mSaTime.getText().toString().endsWith("14:00"));
        // The discount tag appears once a slot with a discount has been chosen.
        assertEquals(View.VISIBLE, booking.mTagDiscount.getVisibility());

        click(booking, R.id.tv_maintance);
        Dialog types = ShadowDialog.getLatestDialog();
        TagFlowLayout tags = types.findViewById(R.id.tagLayout);
        // Children 1 and 4 end up as repair types "2,5" in the saved order, as checked further
        // down.
        tags.getChildAt(1).performClick();
        tags.getChildAt(4).performClick();
        types.findViewById(R.id.btn_confirm).performClick();
        assertEquals("定期保养 /钣金", booking.mTvMaintance.getValue());

        click(booking, R.id.itv_orderremarks);
        MaintanceMsgActivity message = next(MaintanceMsgActivity.class);
        assertEquals("13800000001", message.mEditPhone.getText().toString());
        message.mEditRemark.setText("右前轮异响");
        click(message, R.id.tv_save);
        returnTo(booking, message);
        assertEquals("右前轮异响", booking.mItvOrderRemarks.getValue());

        // Submitting starts the result screen and finishes the booking form, so Back cannot return
        // to a form that was already sent.
        click(booking, R.id.btn_submit);
        next(OrderResultActivity.class);
        assertTrue(booking.isFinishing());
        // orders() lists the newest first, so index 0 is the order just placed.
        Vehiclemaintain booked = orders().get(0);
        assertEquals(OrderStatus.ORDER_INIT.getCode(), booked.getNewStatus());
        assertEquals("D0002", booked.getDealerCode());
        assertEquals("SA003", booked.getAdvisorCode());
        assertEquals("2,5", booked.getRepairType());
        assertEquals("右前轮异响", booked.getIllustration());
        // The server keeps the slot time in a compact form with seconds, so 14:00 shows up as a
        // trailing "140000".
        assertTrue(booked.getOrderTime().endsWith("140000"));
    }

    @Test
    public void bookingFromAMaintenanceReminderCarriesItsRemark() {
        MainActivity main = home();
        // The message hint on home opens the message centre, whose first fragment holds the
        // message list.
        click(main, R.id.rl_msg_hint);
        MessageActivity centre = next(MessageActivity.class);
        MsgListFragment messages = (MsgListFragment) centre.fragments.get(0);
        // The adapter is null until the fragment has loaded, so the wait checks for null before it
        // counts rows.
        waitFor(() -> messages.adapter != null && messages.adapter.getItemCount() == 3);
        int reminder = 0;
        // The reminder is found by its type code rather than by its position, so the order of the
        // three fixture messages does not matter.
        while (!"maintenance".equals(messages.adapter.getItem(reminder).getMsgTypeCode())) {
            reminder++;
        }
        tap(row(messages.recyclerView, reminder));
        MaintanceActivity booking = next(MaintanceActivity.class);
        // A booking opened from a reminder carries activityType 4; module 30's coupon route
        // carries 5 and My Dealers carries 2.
        assertEquals(4, booking.activityType);
        waitFor(() -> booking.dealerStore != null);
        assertEquals("张伟", booking.mSaName.getText().toString());

        click(booking, R.id.rl_sa_btn);
        SASelectActivity select = next(SASelectActivity.class);
        waitFor(() -> select.workforceAdapter.getItemCount() == 4);
        row(select.mRecyclerViewTimeSelect, 1).findViewById(R.id.mAppointment).performClick();
        returnTo(booking, select);
        click(booking, R.id.tv_maintance);
        Dialog types = ShadowDialog.getLatestDialog();
        ((TagFlowLayout) types.findViewById(R.id.tagLayout)).getChildAt(1).performClick();
        types.findViewById(R.id.btn_confirm).performClick();
        click(booking, R.id.btn_submit);
        next(OrderResultActivity.class);
        Vehiclemaintain booked = orders().get(0);
        // The reminder's text goes into the order's remark field, not into the owner's own remark.
        assertEquals("5000公里保养", booked.getRemark());
        // The dealer stays the owner's saved dealer, since this path never changes it.
        assertEquals("D0001", booked.getDealerCode());
    }

    @Test
    public void maintenanceOrderShowsItsTrackAndCancels() {
        OrderActivity orders = myOrders(home());
        MaintanceListFragment list = (MaintanceListFragment) orders.fragments.get(0);
        // The four fixture orders must be listed before the test taps a row.
        waitFor(() -> list.adapter.getItemCount() == 4);
        assertEquals(0, orders.mViewPager.getCurrentItem());
        // Row 0 is the newest order, VM0004, which the checks at the end of the test read back
        // from the server.
        row(list.recyclerView, 0).performClick();
        MaintanceDetailActivity detail = next(MaintanceDetailActivity.class);
        assertEquals("待确认", detail.mTvOrderStatue.getText().toString());
        // The store and the order track come from separate requests, so the test waits for both
        // before using either button.
        waitFor(() -> detail.dealerStore != null && detail.orderTracks != null);

        click(detail, R.id.orderopera_tv_statue1);
        OrderTrackDialog track = (OrderTrackDialog) ShadowDialog.getLatestDialog();
        assertTrue(track.isShowing());
        // The dialog lists track entries, and the first row's time is taken from the fixture
        // track.
        assertEquals("2024-09-25 08:00", text(row(track.findViewById(R.id.recycler_view), 0), R.id.tv_order_time));
        track.dismiss();

        click(detail, R.id.orderdetail_tv_calldealer);
        DealerPhoneDialog phones = (DealerPhoneDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, phones.phoneAdapter.getItemCount());
        row(phones.phoneRecyclerView, 0).performClick();
        // This path places a call directly, which needs the CALL_PHONE permission granted in
        // setUp.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // "拨打"
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01088880001", call.getDataString());

        click(detail, R.id.btn_cancelorder);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick(); // MessageDialog's positive button, "确定"
        // After the cancel is confirmed, the detail screen closes itself once the server answers.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // The order list under the detail refreshes, so its first row shows the cancelled status
        // without being reopened.
        waitFor(() -> OrderStatus.ORDER_CANCEL.getCode() == list.adapter.getItem(0).getNewStatus());
        assertEquals(OrderStatus.ORDER_CANCEL.getCode(), list.adapter.getItem(0).getNewStatus());
        // The server's own copy is checked too, so a change made only on screen would not pass.
        assertEquals(OrderStatus.ORDER_CANCEL.getCode(), order("VM0004").getNewStatus());
    }

    /** Opens the first order's detail under a controller, so that the test can leave it as the owner does. */
    private static ActivityController<MaintanceDetailActivity> openFirstOrder(MaintanceListFragment list) {
        // The click only records a started intent; building the activity from that intent under a
        // controller lets the test run pause, stop and destroy itself.
        row(list.recyclerView, 0).performClick();
        return Robolectric.buildActivity(MaintanceDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void leavingAnOrderBeforeTheServerAnswersClosesTheLoading() {
        OrderActivity orders = myOrders(home());
        MaintanceListFragment list = (MaintanceListFragment) orders.fragments.get(0);
        waitFor(() -> list.adapter.getItemCount() == 4);
        // The server answers the store only once the owner has left the order.
        CompletableFuture<Object> left = holdAnswers(server, "dealer/dealer/find");
        // This request is held, so the detail screen's loading dialog stays up.
        ActivityController<MaintanceDetailActivity> detail = openFirstOrder(list);
        // While the store request is held, the most recent dialog is the detail screen's loading
        // dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The screen is destroyed while its request is still held, the way the owner leaves with
        // Back.
        detail.pause().stop().destroy();
        left.complete(true);
        settle();
        // The late answer arrives after the screen is gone, and the rule checked is that the
        // loading dialog still closes rather than outliving its screen.
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());

        // Again, and now the owner leaves after confirming a cancel, before it is answered.
        CompletableFuture<Object> leftAgain = holdAnswers(server, "v1/dealer/maintenance/cancel");
        // Only the cancel request is held this time, so the store loads normally and the cancel
        // button works.
        ActivityController<MaintanceDetailActivity> again = openFirstOrder(list);
        waitFor(() -> again.get().dealerStore != null);
        click(again.get(), R.id.btn_cancelorder);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick(); // "确定"
        // Right after confirming, the most recent dialog is the one shown while the cancel request
        // is pending.
        Dialog cancelling = ShadowDialog.getLatestDialog();
        assertTrue(cancelling.isShowing());
        again.pause().stop().destroy();
        leftAgain.complete(true);
        settle();
        waitFor(() -> !cancelling.isShowing());
        assertFalse(cancelling.isShowing());
    }

    @Test
    public void maintenanceOrderRebooksWithItsAdvisor() {
        OrderActivity orders = myOrders(home());
        MaintanceListFragment list = (MaintanceListFragment) orders.fragments.get(0);
        waitFor(() -> list.adapter.getItemCount() == 4);
        row(list.recyclerView, 0).performClick();
        MaintanceDetailActivity detail = next(MaintanceDetailActivity.class);
        waitFor(() -> detail.dealerStore != null);
        // Rebooking from an order opens the booking form already holding that order's advisor and
        // remark.
        click(detail, R.id.btn_order);
        MaintanceActivity booking = next(MaintanceActivity.class);
        waitFor(() -> booking.dealerStore != null);
        assertEquals("李娜", booking.mSaName.getText().toString());
        assertEquals("空调不制冷", booking.mItvOrderRemarks.getValue());

        click(booking, R.id.rl_sa_btn);
        SASelectActivity select = next(SASelectActivity.class);
        waitFor(() -> select.workforceAdapter.getItemCount() == 4);
        // Row 0 is the 09:00 slot, which is why the saved time must end in "090000".
        row(select.mRecyclerViewTimeSelect, 0).findViewById(R.id.mAppointment).performClick();
        returnTo(booking, select);
        click(booking, R.id.btn_submit);
        next(OrderResultActivity.class);
        // Rebooking changes VM0004 itself, giving it the new advisor and time.
        Vehiclemaintain changed = order("VM0004");
        assertEquals("SA001", changed.getAdvisorCode());
        assertTrue(changed.getOrderTime().endsWith("090000"));
        // The count staying at four shows that no second order was created.
        assertEquals(4, orders().size());
    }

    @Test
    public void rateTheAdvisorOfACompletedOrder() {
        OrderActivity orders = myOrders(home());
        MaintanceListFragment list = (MaintanceListFragment) orders.fragments.get(0);
        waitFor(() -> list.adapter.getItemCount() == 4);
        // Row 2 is the completed order VM0002, which has not been rated yet.
        row(list.recyclerView, 2).performClick();
        MaintanceDetailActivity detail = next(MaintanceDetailActivity.class);
        assertEquals("MO20240620000002", detail.vehicleMaintain.getOrderNumber());
        // A completed order hides the cancel and confirm buttons.
        assertEquals(View.GONE, detail.mLlBtnCancelSure.getVisibility());
        click(detail, R.id.btn_order_comment);
        SaEvaluateActivity rate = next(SaEvaluateActivity.class);
        waitFor(() -> rate.tv_sa_name.getText().length() > 0);
        assertEquals("李娜", rate.tv_sa_name.getText().toString());
        // Four stars are sent, and they are read back from the server at the end of the test.
        rate.footRatingBar.setRating(4);
        rate.edit_evaluate.setText("讲解清楚，等待时间短。");
        click(rate, R.id.submit_sure);
        next(SaAnswerCaseActivity.class);
        assertEquals("评价成功！", lastToast());
        // The order detail under it reloads the order: now it shows the rating given.
        waitFor(() -> detail.vehicleMaintain.getCommentStatus() == 1);
        click(detail, R.id.btn_order_comment);
        // Once commentStatus is 1, the rating button opens the rating screen with type 1 instead
        // of a new form.
        assertEquals(1, next(SaEvaluateActivity.class).type);
        // Read back through the API, so the check covers what the server stored and not only what
        // the screen showed.
        MaintainOrderCommentResponse saved = (MaintainOrderCommentResponse) await(
                ApiClient.getInstance().getMaintainApi(app()).getMaintainComment("MO20240620000002"));
        assertEquals(4, saved.getData().getMaintainOrderComment().getCommentStar());
        assertEquals(1, order("VM0002").getCommentStatus());
    }

    @Test
    public void repairHistoryWithChartsAndItsServiceRating() {
        // The test expects module 27 to open the repair history.
        openModule(home(), 27);
        RepairListActivity repairs = next(RepairListActivity.class);
        // The count of services still to rate comes from its own request, so the test waits for
        // both the list and that text.
        waitFor(() -> repairs.adapter.getItemCount() == 3 && repairs.mTvCommentCount.length() > 0);
        assertEquals("您有1条服务待评价", repairs.mTvCommentCount.getText().toString());
        // Tab 1 narrows the list to two repairs, and its first row is WO20240315001.
        repairs.mTypeTabs.getTabAt(1).select();
        waitFor(() -> repairs.adapter.getItemCount() == 2);
        assertEquals("WO20240315001", repairs.adapter.getItem(0).getRepairinfo().getRepairno());
        row(repairs.mRecyclerView, 0).performClick();
        // Runs the main looper so that the chart fragment is attached before the detail layout is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, repairs.mDetailLayout.getVisibility());
        assertNotNull(repairs.getSupportFragmentManager().findFragmentById(R.id.fl_repair_chart));
        // Back from the detail goes back to the list instead of closing the screen.
        repairs.onBackPressed();
        assertEquals(View.VISIBLE, repairs.mRecyclerView.getVisibility());

        // Tab 2 leaves the one repair that can still be rated.
        repairs.mTypeTabs.getTabAt(2).select();
        waitFor(() -> repairs.adapter.getItemCount() == 1);
        TextView evaluate = row(repairs.mRecyclerView, 0).findViewById(R.id.btn_service_evaluation);
        assertEquals("去评价", evaluate.getText().toString());
        tap(evaluate);
        ServiceEvalutionHtmlActivity page = next(ServiceEvalutionHtmlActivity.class);
        // Sends the page's bridge message as if the page had been tapped; the page closes and
        // opens the coupons screen.
        pageSends(page.mWebView, "{\"handlerName\":\"seeClick\",\"data\":\"\"}");
        assertTrue(page.isFinishing());
        next(CouponActivity.class);
    }

    @Test
    public void maintenanceCouponsDetailItemsAndVoucher() {
        // The test expects module 30 to open the maintenance coupons, in three tabs.
        openModule(home(), 30);
        MaintainCouponActivity coupons = next(MaintainCouponActivity.class);
        assertEquals(3, coupons.mTabLayout.getTabCount());
        MaintainCouponListFragment usable = (MaintainCouponListFragment) coupons.fragments.get(0);
        // The tip text comes from its own request, so the test waits for it as well as for the one
        // usable coupon.
        waitFor(() -> usable.couponAdapter.getItemCount() == 1 && usable.mTipContent.getText().length() > 0);
        assertEquals("保养券请在有效期内到特约店使用，使用时请出示券码。", usable.mTipContent.getText().toString());
        tap(row(usable.recyclerView, 0));
        MaintainInfoActivity info = next(MaintainInfoActivity.class);
        assertEquals("可使用", info.statusText.getText().toString());
        assertEquals("MC20240001", info.codeText.getText().toString());
        // The info row opens the coupon's item list, which holds two items under its header.
        click(info, R.id.rl_coupon_info);
        MaintianCouponItemActivity items = next(MaintianCouponItemActivity.class);
        waitFor(() -> items.adapter.getCount() == 2);
        assertEquals("第二次免费保养项目", items.headerText.getText().toString());
        // For a usable coupon, the left button starts a booking with activityType 5.
        click(info, R.id.btn_left);
        assertEquals(5, next(MaintanceActivity.class).activityType);

        coupons.mTabLayout.getTabAt(1).select();
        // The fragment is taken after its tab is selected, and the test then waits for its one
        // used coupon.
        MaintainCouponListFragment used = (MaintainCouponListFragment) coupons.fragments.get(1);
        waitFor(() -> used.couponAdapter.getItemCount() == 1);
        tap(row(used.recyclerView, 0));
        MaintainInfoActivity usedInfo = next(MaintainInfoActivity.class);
        assertEquals("已使用", usedInfo.statusText.getText().toString());
        // For a used coupon, the same left button opens the electronic voucher of the repair it
        // was used on.
        click(usedInfo, R.id.btn_left);
        MaintianCouponElcActivity voucher = next(MaintianCouponElcActivity.class);
        assertEquals("WO20240315001", voucher.repairNoView.getText().toString());
        click(voucher, R.id.tv_maintian_time_hint);
        next(MaintianNotesActivity.class);
    }

    @Test
    public void findADealerAndMakeItTheFavouriteWithAnAdvisor() {
        // The test expects module 5 to open the dealer search.
        openModule(home(), 5);
        DealerQueryActivity dealers = next(DealerQueryActivity.class);
        waitFor(() -> dealers.adapter.getItemCount() == 3);
        // Provinces load apart from the dealers, and the city picker needs them.
        waitFor(() -> dealers.provinces.size() == 3);

        click(dealers, R.id.itv_city);
        // Wheel one goes to province row 1 and wheel two to city row 0, which gives the single
        // dealer in the city checked below.
        pick(1, 0);
        waitFor(() -> dealers.adapter.getItemCount() == 1);
        assertEquals("示例汽车浦东特约店", dealers.adapter.getItem(0).getDealername());
        assertEquals("上海市", dealers.mItvCity.getValue());

        // Near me: once the phone's position is known, rows show how far each dealer is.
        waitFor(() -> dealers.location != null);
        dealers.mEtSearch.setText("海淀");
        // The search runs on the Enter key's ACTION_UP rather than as the text is typed.
        dealers.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The list already had one row before the search, so the test waits on the dealer code
        // instead of on a count that would pass at once.
        waitFor(() -> "D0002".equals(dealers.adapter.getItem(0).getDealercode()));
        assertEquals(1, dealers.adapter.getItemCount());
        // The row's distance is measured from the Beijing fix set in setUp.
        assertEquals("距您11.2公里", ((TextView) row(dealers.mRecyclerview, 0).findViewById(R.id.tv_route)).getText().toString());

        // The heart on a dealer that is not the favourite asks for confirmation before it opens
        // the advisor choice.
        row(dealers.mRecyclerview, 0).findViewById(R.id.ll_love).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // "更改"
        SASetActivity advisors = next(SASetActivity.class);
        waitFor(() -> advisors.advisorAdapter.getItemCount() == 1);
        // This button on the advisor row opens the advisor's detail screen while the list stays
        // below it.
        row(advisors.mRecyclerViewSaSelect, 0).findViewById(R.id.mSaWeixin).performClick();
        SADetailActivity advisor = next(SADetailActivity.class);
        assertEquals("王强", advisor.mTvSaName.getText().toString());
        assertEquals("示例汽车海淀特约店", advisor.mTvSaStore.getText().toString());
        // The submit goes to the advisor list still under the detail screen, which saves the
        // favourite dealer and advisor and then closes.
        click(advisors, R.id.btn_submit);
        waitFor(advisors::isFinishing);
        assertTrue(advisors.isFinishing());
        DealerResponseV1 liked = (DealerResponseV1) await(ApiClient.getInstance().getDealerApi(app()).getLikeDealer());
        assertEquals("D0002", liked.getData().getDealerstore().getDealercode());
        assertEquals("SA003", liked.getData().getServiceadvisor().getAdvisorCode());
        // The search list marks the new favourite without being reloaded by the test.
        assertTrue(((CheckBox) row(dealers.mRecyclerview, 0).findViewById(R.id.cb_love)).isChecked());
    }

    @Test
    public void myDealersShowBothStoresAndChangeTheAdvisor() {
        MainActivity main = home();
        click(main, R.id.tab_me);
        // Resets the shared ClickGuard timestamp, so that the grid click coming right after the
        // tab click is not held back by it.
        ClickGuard.lastClickTime = 0;
        // Grid item 2 of the user tab is My Dealers; myOrders uses item 1.
        main.userFragment.mGridView.performItemClick(null, 2, 2);
        DealerSetActivity mine = next(DealerSetActivity.class);
        // firstRecords arrives after the stores themselves, so the wait covers both.
        waitFor(() -> mine.adapter.getCount() == 2 && mine.adapter.firstRecords != null);
        assertEquals("张伟", mine.adapter.firstAdvisor.getAdvisorName());
        assertEquals(3, mine.adapter.firstRecords.size());
        // The row view is built straight from the adapter, so the test can read it and click it
        // without a layout pass.
        View first = mine.mListView.getAdapter().getView(0, null, mine.mListView);
        assertEquals("距离3.7公里", ((TextView) first.findViewById(R.id.tv_dealer_dist)).getText().toString());

        first.findViewById(R.id.tv_change_sa).performClick();
        SASetActivity advisors = next(SASetActivity.class);
        waitFor(() -> advisors.advisorAdapter.getItemCount() == 2);
        // Row 1 is the other advisor, SA002.
        row(advisors.mRecyclerViewSaSelect, 1).performClick();
        click(advisors, R.id.btn_submit);
        waitFor(advisors::isFinishing);
        // The list refreshes its first store's advisor after the advisor screen closes, so the
        // test waits for the new code.
        waitFor(() -> mine.adapter.firstAdvisor != null && "SA002".equals(mine.adapter.firstAdvisor.getAdvisorCode()));
        // The shop-dealer record on the server has to show the same change.
        DealerResponseV1 shop = (DealerResponseV1) await(ApiClient.getInstance().getDealerApi(app()).getShopDealer());
        assertEquals("SA002", shop.getData().getServiceadvisor().getAdvisorCode());
        assertEquals("李娜", mine.adapter.firstAdvisor.getAdvisorName());

        // A new row view is built, because the earlier one was made before the advisor changed.
        mine.mListView.getAdapter().getView(0, null, mine.mListView).findViewById(R.id.ll_repair).performClick();
        MaintanceActivity booking = next(MaintanceActivity.class);
        // A booking opened from My Dealers carries activityType 2, with this store and its new
        // advisor.
        assertEquals(2, booking.activityType);
        assertEquals("示例汽车销售服务有限公司", booking.mTvDealerName.getText().toString());
        assertEquals("李娜", booking.mSaName.getText().toString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void wrongPinCountsDownThenLocksEvenTheRightPin() {
        CarControlActivity control = carControl(home());
        // Unlock goes through the same PIN dialog as lock.
        click(control, R.id.mTvUnlock);
        List<String> hints = new ArrayList<>();
        // Five wrong tries: the hints count down 4, 3, 2, 1, and the fifth try locks the PIN.
        for (int i = 0; i < 5; i++) {
            typePin(control, "0000");
            hints.add(control.pwdDialog.pinInputView.hintView.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the hint clears after 2 s
        }
        assertEquals("PIN码错误，您还可以尝试4次", hints.get(0));
        assertEquals("PIN码错误，您还可以尝试1次", hints.get(3));
        assertTrue(hints.get(4), hints.get(4).startsWith("PIN码错误次数过多"));
        // Once the PIN is locked, even the right PIN leaves the dialog open and keeps the lockout
        // hint.
        typePin(control, "1234");
        assertTrue(control.pwdDialog.isShowing());
        assertTrue(control.pwdDialog.pinInputView.hintView.getText().toString().startsWith("PIN码错误次数过多"));
        // No dial intent shows that the locked PIN started no command.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bookingRefusesAnIncompleteFormABadPhoneAndAFullSlot() {
        MaintanceActivity booking = booking();
        // With nothing filled in, the first field reported missing is the booking type.
        click(booking, R.id.btn_submit);
        assertEquals("不能为空：预约类型", lastToast());

        click(booking, R.id.tv_maintance);
        Dialog types = ShadowDialog.getLatestDialog();
        // Confirming with no type chosen gives a toast and leaves the dialog open.
        types.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择预约类型", lastToast());
        assertTrue(types.isShowing());
        TagFlowLayout tags = types.findViewById(R.id.tagLayout);
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick(); // free, regular and yearly service exclude each other
        types.findViewById(R.id.btn_confirm).performClick();
        // Only the yearly service is left, since tapping it cleared the free service tapped before
        // it.
        assertEquals("年检保养", booking.mTvMaintance.getValue());
        click(booking, R.id.btn_submit);
        // With a type chosen, the next field reported missing is the time.
        assertEquals("不能为空：预约时间", lastToast());

        click(booking, R.id.itv_phone);
        MaintanceMsgActivity message = next(MaintanceMsgActivity.class);
        // A seven-digit phone is refused, and the message screen stays open so it can be
        // corrected.
        message.mEditPhone.setText("1380000");
        click(message, R.id.tv_save);
        assertEquals("请输入正确的手机号码", lastToast());
        assertFalse(message.isFinishing());

        click(booking, R.id.rl_sa_btn);
        SASelectActivity select = next(SASelectActivity.class);
        waitFor(() -> select.workforceAdapter.getItemCount() == 4);
        for (int i = 0; i < 2; i++) { // two other owners take 张伟's 09:00 on the first day
            // Placed through the API and not through the screen, so the screen only learns of them
            // when it reloads.
            bookDirectly(select.schedulingDetails.get(0), select.selectedDate.getGetSchedulingDate(), "SA001");
        }
        // Tapping the title opens the date picker, and pick(0) chooses the first day again to
        // reload its slots.
        select.mSaTitlebar.findViewById(R.id.tv_title).performClick();
        pick(0);
        // The wait ends only when the first slot's status reads 0, which is when the list shows
        // the slot as full.
        waitFor(() -> select.workforceAdapter.getItemCount() == 4 && select.schedulingDetails.get(0).getSchedulingStatus() == 0);
        TextView nine = row(select.mRecyclerViewTimeSelect, 0).findViewById(R.id.mAppointment);
        assertEquals("已约满", nine.getText().toString());
        // Tapping a full slot gives a toast, and the advisor screen does not close.
        nine.performClick();
        assertEquals("该时段不可预约，请选择其他可预约时段!", lastToast());
        assertFalse(select.isFinishing());
    }

    @Test
    public void aDayWithoutAdvisorsLeavesNoSlotOfTheDayBefore() {
        MaintanceActivity booking = booking();
        click(booking, R.id.rl_sa_btn);
        SASelectActivity select = next(SASelectActivity.class);
        waitFor(() -> select.workforceAdapter.getItemCount() == 4);
        // Nobody of the dealer is on duty on the other days.
        server.post("v1/dealer/maintenance/getSchedulingList", true,
                c -> StubServer.obj("serviceAdvisorList", new ArrayList<>(), "discountContent", ""));
        select.mSaTitlebar.findViewById(R.id.tv_title).performClick();
        // Picks the second date, whose reload comes back empty.
        pick(1);
        waitFor(() -> select.appointmentAdapter.getItemCount() == 0);
        // The chosen date moves to the new day while both lists empty and the chosen advisor is
        // cleared, so no slot of the first day can still be booked.
        assertEquals(select.dates.get(1), select.selectedDate);
        assertEquals(0, select.appointmentAdapter.getItemCount());
        assertEquals(0, select.workforceAdapter.getItemCount());
        assertNull(select.selectedAdvisor);
    }

    @Test
    public void ratingShowsAGivenOneAndNeedsStarsAndText() {
        OrderActivity orders = myOrders(home());
        MaintanceListFragment list = (MaintanceListFragment) orders.fragments.get(0);
        waitFor(() -> list.adapter.getItemCount() == 4);
        // Row 3 is the oldest order, which already carries a five-star rating.
        row(list.recyclerView, 3).performClick();
        MaintanceDetailActivity rated = next(MaintanceDetailActivity.class);
        click(rated, R.id.btn_order_comment);
        SaEvaluateActivity given = next(SaEvaluateActivity.class);
        waitFor(() -> given.tv_commen_content.getText().length() > 0);
        assertEquals("服务热情，保养很快。", given.tv_commen_content.getText().toString());
        assertEquals(5f, given.ratingbar_comment.getRating(), 0f);
        // A rating that was already given is only shown, with no submit button.
        assertEquals(View.GONE, given.submit_sure.getVisibility());

        // Row 2 is the completed order that has not been rated.
        row(list.recyclerView, 2).performClick();
        MaintanceDetailActivity open = next(MaintanceDetailActivity.class);
        click(open, R.id.btn_order_comment);
        SaEvaluateActivity form = next(SaEvaluateActivity.class);
        form.edit_evaluate.setText("很好");
        // Text without stars is refused before anything is sent.
        click(form, R.id.submit_sure);
        assertEquals("请为SA选择评价星级！", lastToast());
        form.footRatingBar.setRating(3);
        // Text made only of spaces counts as empty.
        form.edit_evaluate.setText("   ");
        click(form, R.id.submit_sure);
        assertEquals("请填写你的评价内容！", lastToast());
        assertFalse(form.isFinishing());
        // The server still shows the order as not rated, so neither refused attempt was stored.
        assertEquals(0, order("VM0002").getCommentStatus());
    }

    @Test
    public void aShowroomCannotBeFavouriteNorBookedAndTheFavouriteCanBeDropped() {
        openModule(home(), 5);
        DealerQueryActivity dealers = next(DealerQueryActivity.class);
        waitFor(() -> dealers.adapter.getItemCount() == 3);
        // Row 2 is the showroom fixture, which is not a service station.
        View showroom = row(dealers.mRecyclerview, 2);
        showroom.findViewById(R.id.ll_love).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // "更改"
        // The showroom is refused only after the confirm button is pressed, not when the heart is
        // tapped.
        assertEquals("该经销商暂不支持设置喜爱经销商", lastToast());
        // Booking from a showroom row is refused as well, and starts no screen.
        showroom.findViewById(R.id.ll_repair).performClick();
        assertEquals("该店不是维修保养站", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View favourite = row(dealers.mRecyclerview, 0);
        assertTrue(((CheckBox) favourite.findViewById(R.id.cb_love)).isChecked());
        // Tapping the heart of the current favourite drops it at once, with no confirmation
        // dialog.
        favourite.findViewById(R.id.ll_love).performClick();
        // The test waits until the logged-in user's cached favourite code has become empty.
        waitFor(() -> "".equals(LoginManager.getInstance().getUserinfo().getLikedealercode()));
        DealerResponseV1 liked = (DealerResponseV1) await(ApiClient.getInstance().getDealerApi(app()).getLikeDealer());
        // The server no longer holds a favourite store.
        assertNull(liked.getData().getDealerstore());
        assertFalse(((CheckBox) row(dealers.mRecyclerview, 0).findViewById(R.id.cb_love)).isChecked());
    }

    @Test
    public void expiredCouponsAndRatingsCannotBeUsed() {
        MainActivity main = home();
        openModule(main, 30);
        MaintainCouponActivity coupons = next(MaintainCouponActivity.class);
        // Tab 2 holds the coupons that can no longer be used.
        coupons.mTabLayout.getTabAt(2).select();
        MaintainCouponListFragment unavailable = (MaintainCouponListFragment) coupons.fragments.get(2);
        waitFor(() -> unavailable.couponAdapter.getItemCount() == 1);
        tap(row(unavailable.recyclerView, 0));
        MaintainInfoActivity info = next(MaintainInfoActivity.class);
        assertEquals("MC20220009", info.codeText.getText().toString());
        assertEquals("不可用", info.statusText.getText().toString());
        // An unusable coupon shows no action button.
        assertEquals(View.GONE, info.actionButton.getVisibility());

        // The home screen is still alive under the coupon screens, so the test opens the repair
        // history from it directly.
        openModule(main, 27);
        RepairListActivity repairs = next(RepairListActivity.class);
        waitFor(() -> repairs.adapter.getItemCount() == 3);
        // Row 2 is the repair whose rating window has passed.
        TextView expired = row(repairs.mRecyclerView, 2).findViewById(R.id.btn_service_evaluation);
        assertEquals("已过期", expired.getText().toString());
        tap(expired);
        // Tapping the expired rating shows a dialog instead of opening the rating page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in again on every call, so a test that calls it more than once starts from a fresh
     * login each time.
     */
    private MainActivity home() {
        loginAs(server, OWNER, false);
        return next(MainActivity.class);
    }

    /** Home module 22: the maintenance booking, once it shows the owner's dealer. */
    private MaintanceActivity booking() {
        openModule(home(), 22);
        MaintanceActivity booking = next(MaintanceActivity.class);
        // Waits for the owner's dealer to load, so callers can read the form's dealer and advisor
        // fields straight away.
        waitFor(() -> booking.dealerStore != null);
        return booking;
    }

    /** Home module 21: the link service agreement comes first; the owner agrees. */
    private static CarControlActivity carControl(MainActivity main) {
        openModule(main, 21);
        // The agreement popup appears asynchronously, and other dialogs may also be showing, so it
        // is looked for by its type.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LinkUserAgreemenPopupWindow));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LinkUserAgreemenPopupWindow).findFirst().get()
                .findViewById(R.id.btn_agree).performClick();
        return next(CarControlActivity.class);
    }

    /** The user tab, "my orders". */
    private static OrderActivity myOrders(MainActivity main) {
        click(main, R.id.tab_me);
        // Same ClickGuard reset as in the My Dealers test, placed between the tab click and the
        // grid click.
        ClickGuard.lastClickTime = 0;
        main.userFragment.mGridView.performItemClick(null, 1, 1);
        return next(OrderActivity.class);
    }

    /** Types a PIN into the open PIN dialog and waits for the server's answer. */
    private static void typePin(CarControlActivity control, String pin) {
        // Keeps the hint from before the PIN is typed, so that a changed hint can mark a rejected
        // try.
        String before = control.pwdDialog.pinInputView.hintView.getText().toString();
        control.pwdDialog.pinInputView.getPwdEditText().setText(pin);
        // Ends either when the dialog closes (PIN accepted) or when the hint changes (PIN
        // rejected); this is why the lockout test lets the hint clear between tries, since an
        // identical hint would not count as a change.
        waitFor(() -> !control.pwdDialog.isShowing()
                || !before.equals(control.pwdDialog.pinInputView.hintView.getText().toString()));
    }

    /** Turns the wheels of the open picker to the given rows and confirms. */
    private static void pick(int... rows) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        // Flattens the picker's view tree so that its wheels and its confirm button can be found
        // without knowing the layout.
        collect(picker.getWindow().getDecorView(), found);
        int wheel = 0;
        View confirm = null;
        for (View view : found) {
            // Visible wheels get the given rows in tree order; rows needs one entry for each
            // visible wheel, and a missing entry throws ArrayIndexOutOfBoundsException.
            if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
                ((NumberPicker) view).setValue(rows[wheel++]);
            } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                // The button is found by its text; if several views match, the last one found is
                // used.
                confirm = view;
            }
        }
        assertNotNull("no confirm button", confirm);
        confirm.performClick();
        // Runs the main looper so the work posted by the confirm, such as reloading for the new
        // choice, has started before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        // Does not descend into a NumberPicker, so that the wheel's own inner views are not
        // matched as a wheel or as a button.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Another owner's booking of the same slot, made straight at the server. */
    private static void bookDirectly(SchedulingDetail slot, String day, String advisorCode) {
        Vehiclemaintain other = new Vehiclemaintain();
        other.setOperatorId("1");
        other.setPlateNumber("京B54321");
        other.setUserName("张三");
        other.setUserTel("13900000000");
        other.setRepairType("1");
        other.setAdvisorCode(advisorCode);
        other.setSchedulingId(slot.getSchedulingId());
        // Builds the full date and time from the day and the slot's time by adding ":00" for the
        // seconds.
        other.setOrderTime(day + " " + slot.getSchedulingTime() + ":00");
        Object answer = await(ApiClient.getInstance().getDealerApi(app()).saveVehicleMaintain(other));
        // Anything other than a BaseHeader answer fails, with the answer shown in the message.
        assertTrue(String.valueOf(answer), answer instanceof BaseHeader);
    }

    /** The owner's bookings as the server now holds them, newest first. */
    private static List<Vehiclemaintain> orders() {
        // Asks for page 1 with 20 rows and an empty status argument, which is enough for the four
        // fixture orders and any the tests add.
        MaintanceListResponse list = (MaintanceListResponse) await(
                ApiClient.getInstance().getMaintainApi(app()).getMaintainListByStatus(1, 20, ""));
        return list.getData().getMaintainlist();
    }

    private static Vehiclemaintain order(String id) {
        // Reads one order by its id, so tests can check a single order's stored fields.
        DetailMaintainResponse detail = (DetailMaintainResponse) await(
                ApiClient.getInstance().getMaintainApi(app()).getMaintainDetail(id));
        return detail.getData().getVehiclemaintain();
    }
}

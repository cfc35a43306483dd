package app.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.MaintainCoupon;
import com.zalvodex.acuraapisdk.entity.Repair;
import com.zalvodex.acuraapisdk.entity.SaDate;
import com.zalvodex.acuraapisdk.entity.SchedulingDetail;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.MainApplication;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.carlife.CarControlActivity;
import com.zalvodex.acuramanager.page.carlife.DealerSetActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceMsgActivity;
import com.zalvodex.acuramanager.page.carlife.OrderResultActivity;
import com.zalvodex.acuramanager.page.carlife.SADetailActivity;
import com.zalvodex.acuramanager.page.carlife.SASelectActivity;
import com.zalvodex.acuramanager.page.carlife.SASetActivity;
import com.zalvodex.acuramanager.page.carlife.SaAnswerCaseActivity;
import com.zalvodex.acuramanager.page.carlife.SaEvaluateActivity;
import com.zalvodex.acuramanager.page.user.MaintainInfoActivity;
import com.zalvodex.acuramanager.page.user.MaintianCouponElcActivity;
import com.zalvodex.acuramanager.page.user.MaintianCouponItemActivity;
import com.zalvodex.acuramanager.page.user.MaintianNotesActivity;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.page.user.MaintainCouponActivity;
import com.zalvodex.acuramanager.page.user.MaintanceDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import account.presenter.MaintainListPresenter;
import account.presenter.MaintainPresenter;
import account.presenter.MaintainTipPresenter;
import app.api.ApiClient;
import app.api.ServiceManager;
import app.dealer.presenter.AdvisorSchedulePresenter;
import app.dealer.presenter.DealerPresenter2;
import app.dealer.presenter.PinCheckPresenter;
import app.dealer.view.PinCheckView;
import app.dealer.view.SaDateView;
import app.dealer.view.ServiceAdvisorView;
import app.dialog.DealerPhoneDialog;
import app.dialog.OrderTrackDialog;
import app.dialog.ServiceOptionDialog;
import app.maintain.web.view.CouponView;
import app.maintain.web.view.ServiceListView;
import app.order.OrderStatus;
import app.repair.presenter.RepairListPresenter;
import app.repair.view.RepairListView;
import io.reactivex.Observable;
import stubserver.StubServer;

/**
 * Car life against the stub server: booking a maintenance, the order list, the PIN check, repairs,
 * coupons and the screens. A plain Application: MainApplication swaps the instrumentation, which
 * Robolectric's teardown cannot finish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarlifeAreaTest {
    private static final String OWNER = "13800000001";
    private StubServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        MainApplication.appContext = RuntimeEnvironment.getApplication();
        System.setProperty("acuramanager.api.url", server.url());
        ServiceManager.init(RuntimeEnvironment.getApplication());
        ApiClient.getInstance().setBaseUrl("");
        ApiClient.getInstance().setUserInfo("", "", "");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
        LoginManager.getInstance().init(login.getData().getUserinfo(), login.getData().getVehicle(), login.getData().getToken());
    }

    /** Records what the booking presenter tells its view. */
    static final class Booking implements ServiceAdvisorView {
        DealerStore dealer;
        ServiceAdvisor advisor;
        String message;
        boolean submitted;

        @Override
        public void showAdvisorSelected(int type, DealerStore dealerStore, ServiceAdvisor advisor) {
            this.dealer = dealerStore;
            this.advisor = advisor;
        }

        @Override
        public void showAdvisorEmpty() {
            submitted = true;
        }

        @Override
        public void showAdvisorBooking(String order, boolean isCreateBooking) {
            message = order;
        }

        @Override
        public void showDealerPhones(ArrayList<DealerPhone> phones) {
        }
    }

    static final class Schedule implements SaDateView {
        List<SaDate> dates;
        List<ServiceAdvisor> advisors;

        @Override
        public void showSaDates(List<SaDate> dates) {
            this.dates = dates;
        }

        @Override
        public void showAdvisorList(List<ServiceAdvisor> advisors, String d) {
            this.advisors = advisors;
        }
    }

    static final class Orders implements ServiceListView {
        List<Vehiclemaintain> list;
        int totalPages = -1;

        @Override
        public void showVehicleList(int page, int totle, List<Vehiclemaintain> data) {
            list = data;
            totalPages = totle;
        }

        @Override
        public void showLoadFailed() {
        }
    }

    @Test
    public void bookListAndCancelMaintenance() {
        signIn();
        DealerPresenter2 booking = new DealerPresenter2(activity);
        Booking view = new Booking();
        booking.attach(view);
        booking.loadLikeDealer(1);
        waitFor(() -> view.dealer != null);
        assertEquals("D0001", view.dealer.getDealercode());
        assertEquals("SA001", view.advisor.getAdvisorCode());

        AdvisorSchedulePresenter schedule = new AdvisorSchedulePresenter(activity);
        Schedule slots = new Schedule();
        schedule.attach(slots);
        schedule.loadDateList("D0001");
        waitFor(() -> slots.dates != null);
        assertEquals(7, slots.dates.size());
        SaDate day = slots.dates.get(0);
        schedule.loadConsultants("D0001", day.getGetSchedulingDate());
        waitFor(() -> slots.advisors != null);
        assertEquals(2, slots.advisors.size());
        ServiceAdvisor advisor = slots.advisors.get(0);
        SchedulingDetail slot = advisor.getSchedulingList().get(0);
        assertEquals(1, slot.getSchedulingStatus());

        Vehiclemaintain order = new Vehiclemaintain();
        order.setOperatorId(view.dealer.getDealerid());
        order.setPlateNumber("京A12345");
        order.setUserName("王明");
        order.setUserTel(OWNER);
        order.setIllustration("");
        order.setAdvisorCode(advisor.getAdvisorCode());
        order.setAdvisorName(advisor.getAdvisorName());
        order.setSchedulingId(slot.getSchedulingId());
        order.setRepairType("1,4");
        order.setAddTime("");
        order.setOrderTime(day.getGetSchedulingDate() + " " + slot.getSchedulingTime() + ":00");
        booking.submitMaintain(order);
        waitFor(() -> view.submitted);
        assertTrue(view.submitted);

        MaintainListPresenter list = new MaintainListPresenter(activity);
        Orders orders = new Orders();
        list.attach(orders);
        list.loadMaintainList("", 1);
        waitFor(() -> orders.list != null);
        assertEquals(4, orders.list.size());
        Vehiclemaintain booked = orders.list.get(0);
        assertEquals(OrderStatus.ORDER_INIT, OrderStatus.fromCode(booked.getNewStatus()));
        assertEquals("D0001", booked.getDealerCode());

        MaintainPresenter detail = new MaintainPresenter(activity);
        AtomicReference<Boolean> cancelled = new AtomicReference<>();
        detail.attach(new app.maintain.web.view.MaintainView() {
            @Override
            public void showVehicle(Vehiclemaintain vehicle) {
            }

            @Override
            public void showNoData() {
                cancelled.set(true);
            }

            @Override
            public void showOrderTracks(List<com.zalvodex.acuraapisdk.entity.MaintainOrderTrack> data) {
            }

            @Override
            public void showDealerStores(List<DealerStore> data) {
            }

            @Override
            public void showDealerPhones(ArrayList<DealerPhone> data) {
            }

            @Override
            public void showServiceAdvisor(ServiceAdvisor data) {
            }
        });
        detail.cancelMaintain(booked.getVehicleMaintainId());
        waitFor(() -> cancelled.get() != null);
        orders.list = null;
        list.loadMaintainList("", 1);
        waitFor(() -> orders.list != null);
        assertEquals(OrderStatus.ORDER_CANCEL, OrderStatus.fromCode(orders.list.get(0).getNewStatus()));
    }

    @Test
    public void wrongPinCountsDownThenRightPinPasses() {
        signIn();
        PinCheckPresenter presenter = new PinCheckPresenter(activity);
        AtomicReference<int[]> locked = new AtomicReference<>();
        AtomicReference<Boolean> passed = new AtomicReference<>();
        presenter.attach(new PinCheckView() {
            @Override
            public void showPinLocked(String vin, int leftNum, int leftTime, int type) {
                locked.set(new int[]{leftNum, leftTime, type});
            }

            @Override
            public void showPinPassed(String vin) {
                passed.set(true);
            }
        });
        String vehicleId = LoginManager.getInstance().getVehicle().getVehicleid();
        presenter.checkPin("000000", vehicleId);
        waitFor(() -> locked.get() != null);
        assertEquals(4, locked.get()[0]);
        presenter.checkPin("123456", vehicleId);
        waitFor(() -> passed.get() != null);
        assertTrue(passed.get());
    }

    @Test
    public void repairsAndCoupons() {
        signIn();
        RepairListPresenter repairs = new RepairListPresenter(activity);
        AtomicReference<List<Repair>> page = new AtomicReference<>();
        repairs.attach(new RepairListView() {
            @Override
            public void showRepairs(List<Repair> repairList) {
                page.set(repairList);
            }

            @Override
            public void showError() {
            }
        });
        repairs.loadRepairs(1, "40041001");
        waitFor(() -> page.get() != null);
        assertEquals(2, page.get().size());
        assertEquals("WO20240315001", page.get().get(0).getRepairinfo().getRepairno());

        MaintainTipPresenter tips = new MaintainTipPresenter(activity);
        AtomicReference<List<MaintainCoupon>> coupons = new AtomicReference<>();
        AtomicReference<String> tip = new AtomicReference<>();
        tips.attach(new CouponView() {
            @Override
            public void showCouponList(List<MaintainCoupon> couponBeans) {
                coupons.set(couponBeans);
            }

            @Override
            public void showEmpty() {
            }

            @Override
            public void showMessage(String string) {
                tip.set(string);
            }
        });
        tips.loadMaintainCoupons(2);
        tips.loadMaintainTip(2);
        waitFor(() -> coupons.get() != null && tip.get() != null);
        assertEquals(1, coupons.get().size());
        assertEquals("MC20220009", coupons.get().get(0).getCouponCode());
        assertFalse(tip.get().isEmpty());
    }

    @Test
    public void screensOpen() {
        signIn();
        CarlifeActivity carlife = Robolectric.buildActivity(CarlifeActivity.class).setup().get();
        assertFalse(carlife.isFinishing());
        assertEquals(5, carlife.mGridview.getAdapter().getCount());

        RepairListActivity repairs = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        waitFor(() -> repairs.adapter.getItemCount() > 0);
        assertEquals(3, repairs.adapter.getItemCount());
        repairs.showDetail(repairs.adapter.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, repairs.mDetailLayout.getVisibility());
        assertNotNull(repairs.getSupportFragmentManager().findFragmentById(R.id.fl_repair_chart));
        repairs.onBackPressed();
        assertEquals(View.GONE, repairs.mDetailLayout.getVisibility());

        MaintainCouponActivity coupons = Robolectric.buildActivity(MaintainCouponActivity.class).setup().get();
        assertEquals(3, coupons.mTabLayout.getTabCount());

        DealerQueryActivity dealers = Robolectric.buildActivity(DealerQueryActivity.class,
                new Intent().putExtra("mode", 32)).setup().get();
        waitFor(() -> dealers.adapter.getItemCount() > 0);
        assertEquals(3, dealers.adapter.getItemCount());

        MaintanceActivity booking = Robolectric.buildActivity(MaintanceActivity.class).setup().get();
        waitFor(() -> booking.dealerStore != null);
        assertEquals("D0001", booking.dealerStore.getDealercode());
        assertEquals("张伟", booking.mSaName.getText().toString());

        Vehiclemaintain done = new Vehiclemaintain();
        done.setVehicleMaintainId("VM0001");
        done.setOrderNumber("MO20240315000001");
        done.setDealerName("示例汽车销售服务有限公司");
        done.setDealerCode("D0001");
        done.setNewStatus(OrderStatus.ORDER_COMPLETE.getCode());
        done.setOrderTime("20240315093000");
        done.setRepairType("1");
        MaintanceDetailActivity detail = Robolectric.buildActivity(MaintanceDetailActivity.class,
                new Intent().putExtra("vehiclemaintain", done)).setup().get();
        assertEquals("已完成", detail.mTvOrderStatue.getText().toString());
        waitFor(() -> detail.orderTracks != null);
        assertEquals(3, detail.orderTracks.size());
        assertNull(detail.getIntent().getStringExtra("parent"));
    }

    @Test
    public void otherScreensOpen() {
        signIn();
        CarControlActivity control = Robolectric.buildActivity(CarControlActivity.class).setup().get();
        control.showPinLocked("", 3, 30, 0);
        assertNotNull(control.pwdDialog);

        DealerSetActivity mine = Robolectric.buildActivity(DealerSetActivity.class).setup().get();
        waitFor(() -> mine.adapter.getCount() >= 2);
        assertEquals(2, mine.adapter.getCount());

        DealerStore store = new DealerStore();
        store.setDealercode("D0001");
        store.setDealername("示例汽车销售服务有限公司");
        store.setAddress("北京市朝阳区示例路1号");
        store.setLatitude("39.921900");
        store.setLongitude("116.443600");
        SASetActivity set = Robolectric.buildActivity(SASetActivity.class,
                new Intent().putExtra("dealerCode", store).putExtra("type", 1)).setup().get();
        waitFor(() -> set.advisorAdapter.getItemCount() > 0);
        assertEquals(2, set.advisorAdapter.getItemCount());

        SASelectActivity select = Robolectric.buildActivity(SASelectActivity.class,
                new Intent().putExtra("dealercode", "D0001")).setup().get();
        waitFor(() -> select.workforceAdapter.getItemCount() > 0);
        assertEquals(4, select.workforceAdapter.getItemCount());

        ServiceAdvisor advisor = select.advisors.get(0);
        SADetailActivity detail = Robolectric.buildActivity(SADetailActivity.class,
                new Intent().putExtra("ServiceAdvisor", advisor)).setup().get();
        assertEquals("张伟", detail.mTvSaName.getText().toString());

        Robolectric.buildActivity(MaintanceMsgActivity.class, new Intent().putExtra("plate", "京A12345")).setup();
        Robolectric.buildActivity(OrderResultActivity.class).setup();
        Robolectric.buildActivity(SaAnswerCaseActivity.class).setup();
        Vehiclemaintain rated = new Vehiclemaintain();
        rated.setAdvisorCode("SA001");
        rated.setDealerCode("D0001");
        rated.setOrderNumber("MO20240315000001");
        SaEvaluateActivity evaluate = Robolectric.buildActivity(SaEvaluateActivity.class,
                new Intent().putExtra("vehiclemaintain", rated).putExtra("type", 1)).setup().get();
        waitFor(() -> evaluate.tv_commen_content.getText().length() > 0);
        assertEquals("服务热情，保养很快。", evaluate.tv_commen_content.getText().toString());

        MaintainCoupon coupon = new MaintainCoupon();
        coupon.setCouponCode("MC20240001");
        coupon.setMaintainName("免费保养券（第二次）");
        coupon.setShowDetail(1);
        Robolectric.buildActivity(MaintainInfoActivity.class,
                new Intent().putExtra("MaintainCoupon", coupon).putExtra("status", 0)).setup();
        MaintianCouponItemActivity items = Robolectric.buildActivity(MaintianCouponItemActivity.class,
                new Intent().putExtra("MaintainCoupon", coupon)).setup().get();
        waitFor(() -> items.adapter.getCount() > 0);
        assertEquals(2, items.adapter.getCount());
        assertEquals("第二次免费保养项目", items.headerText.getText().toString());
        coupon.setMaintainDate("20240315113000");
        coupon.setNextDate("20240915000000");
        Robolectric.buildActivity(MaintianCouponElcActivity.class, new Intent().putExtra("MaintainCoupon", coupon)).setup();
        Robolectric.buildActivity(MaintianNotesActivity.class).setup();

        new ServiceOptionDialog(control, new java.util.HashSet<>()).show();
        new OrderTrackDialog(control).show();
        DealerPhoneDialog phones = new DealerPhoneDialog(control);
        DealerPhone phone = new DealerPhone();
        phone.setTypeName("客服电话:");
        phone.setPhoneNum("01088880001");
        ArrayList<DealerPhone> list = new ArrayList<>();
        list.add(phone);
        phones.setPhones(list);
        phones.show();
    }
}

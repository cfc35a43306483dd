package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.entity.Coupon;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.user.CouponActivity;
import com.zalvodex.acuramanager.page.user.MyActListActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import account.presenter.CouponPresenter;
import app.api.ApiClient;
import app.api.ServiceManager;
import app.event.MainTabEvent;
import app.event.TabChangeEvent;
import app.ui.callback.CouponListener;
import io.reactivex.Observable;
import stubserver.StubServer;

/** The main screen's tabs, the home page's data, the user centre and the coupon list, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeAreaTest {
    private static final String OWNER = "13800000001";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("acuramanager.api.url", server.url());
        ServiceManager.init(RuntimeEnvironment.getApplication());
        ApiClient.getInstance().setBaseUrl("");
        ApiClient.getInstance().setUserInfo("", "", "");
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
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        await(api.getLoginApi(context).sendVerifyCode(OWNER, "login"));
        LoginRespones login = (LoginRespones) await(api.getLoginApi(context).login(OWNER, server.lastCode(OWNER)));
        LoginRespones.DataBean data = login.getData();
        api.setSession(data.getToken(), data.getUserinfo().getUserid(), data.getVehicle().getVin());
        LoginManager.getInstance().init(data.getUserinfo(), data.getVehicle(), data.getToken());
    }

    @Test
    public void mainScreenShowsHomeDataAndSwitchesTabs() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Home: banners, recommended activities (running ones only), grey status, unread badge.
        waitFor(() -> main.homeFragment.banners.size() == 3);
        assertEquals(3, main.homeFragment.banners.size());
        waitFor(() -> main.homeFragment.activityAreas.size() == 2);
        assertEquals(View.VISIBLE, main.homeFragment.mRlAct.getVisibility());
        waitFor(() -> main.homeFragment.grayStatus == 1);
        assertEquals(1, main.homeFragment.grayStatus);
        waitFor(() -> main.mHomeUnread.getVisibility() == View.VISIBLE);
        assertNotNull(main.homeFragment.badgeView);

        // "More activities" shows the activity area; a push's MainTabEvent picks a tab.
        EventBus.getDefault().post(new TabChangeEvent(0));
        assertEquals(R.id.tab_act, main.mRgTab.getCheckedRadioButtonId());
        assertFalse(main.homeActFragment.isHidden());
        assertTrue(main.homeFragment.isHidden());
        assertEquals(0, main.homeActFragment.mViewPager.getCurrentItem());
        // Its first page lists the activities that have not started yet.
        waitFor(() -> itemCount(main.homeActFragment.fragments.get(0)) == 1);
        assertEquals(1, itemCount(main.homeActFragment.fragments.get(0)));

        EventBus.getDefault().post(new MainTabEvent(2));
        assertFalse(main.userFragment.isHidden());
        waitFor(() -> "1280".equals(main.userFragment.mTvMyscore.getText().toString()));
        assertEquals("1280", main.userFragment.mTvMyscore.getText().toString());
        assertEquals("老王", main.userFragment.mTvNickname.getText().toString());
        waitFor(() -> main.userFragment.linkService != null);
        assertEquals("2026-12-31", main.userFragment.linkService.getEndDate());
    }

    /** Rows in the list page's SwipeRecyclerView, or -1 before it has a view and an adapter. */
    private static int itemCount(Fragment page) {
        View view = page.getView();
        if (view == null) {
            return -1;
        }
        RecyclerView list = ((SwipeRecyclerView) view.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void couponScreenAndMyActivities() {
        signIn();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals(3, coupons.mTabLayout.getTabCount());
        Fragment unused = coupons.fragments.get(0);
        waitFor(() -> itemCount(unused) == 1);
        assertEquals(1, itemCount(unused));

        MyActListActivity mine = Robolectric.buildActivity(MyActListActivity.class).setup().get();
        waitFor(() -> mine.adapter.getData().size() == 2);
        assertEquals("春季免费检测", mine.adapter.getData().get(0).getActivityTitle());
    }

    static final class CouponScreen implements CouponListener {
        List<Coupon> coupons;
        int selected = -1;

        @Override
        public void onCouponsLoaded(int page, int total, List<Coupon> list) {
            coupons = list;
        }

        @Override
        public void onCouponsEmpty() {
        }

        @Override
        public void onCouponSelected(int position) {
            selected = position;
        }
    }

    @Test
    public void couponsByStateAndMarkedRead() {
        signIn();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        CouponPresenter presenter = new CouponPresenter();
        CouponScreen screen = new CouponScreen();
        presenter.attach(screen);

        presenter.loadCoupons(context, "unused", 1, "");
        waitFor(() -> screen.coupons != null);
        assertEquals(1, screen.coupons.size());
        Coupon coupon = screen.coupons.get(0);
        assertEquals(0, coupon.getIsread());

        presenter.refreshCouponState(context, Collections.singletonList(coupon.getCouponcode()), 0);
        waitFor(() -> screen.selected == 0);
        screen.coupons = null;
        presenter.loadCoupons(context, "unused", 1, "");
        waitFor(() -> screen.coupons != null);
        assertEquals(1, screen.coupons.get(0).getIsread());

        screen.coupons = null;
        presenter.loadCoupons(context, "expired", 1, "");
        waitFor(() -> screen.coupons != null);
        assertEquals("CP0003", screen.coupons.get(0).getCouponcode());
    }
}

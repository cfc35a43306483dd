package app.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.entity.AppclientBean;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuraapisdk.http.DownloadCallback;
import com.zalvodex.acuraapisdk.http.OKClientManager;
import com.zalvodex.acuramanager.jpush.MyJPushMessageReceiver;
import com.zalvodex.acuramanager.page.common.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.api.ServiceManager;
import app.push.view.PushView;
import app.push.view.UnreadView;
import app.ui.update.AppSettings;
import cn.jpush.android.api.NotificationMessage;
import io.reactivex.Observable;
import stubserver.StubServer;

/** The message centre, the version check and its download, and a push opened while the app is not running. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAreaTest {
    private static final String OWNER = "13800000001";
    private StubServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = StubServer.start(0);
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
    }

    /** Records what MessagePresenter tells its view. */
    static final class Screen implements PushView {
        List<PushMsg> page;
        int readIndex = -1;
        boolean removed;

        @Override
        public void showRefreshing() {
        }

        @Override
        public void showLoadMore() {
            removed = true;
        }

        @Override
        public void showPageIndex(int index) {
            readIndex = index;
        }

        @Override
        public void showPushPage(int pageIndex, int totalPage, List<PushMsg> pushMsgs) {
            page = pushMsgs;
        }
    }

    @Test
    public void messageListReadAndDelete() {
        signIn();
        MessagePresenter presenter = new MessagePresenter();
        Screen screen = new Screen();
        presenter.attach(screen);

        presenter.loadMessageList(activity, "system,care", 1, "");
        waitFor(() -> screen.page != null);
        assertEquals(3, screen.page.size());
        assertEquals("M1003", screen.page.get(0).getMsgId());

        UnreadPresenter unread = new UnreadPresenter();
        AtomicReference<UnreadResponse.UnreadData> count = new AtomicReference<>();
        unread.attach((UnreadView) count::set);
        unread.loadUnread(activity);
        waitFor(() -> count.get() != null);
        assertEquals(4, count.get().getCount());

        // Tapping an unread message marks it read; the row is handed back.
        presenter.deleteMessage(activity, "M1001", 2);
        waitFor(() -> screen.readIndex == 2);
        count.set(null);
        unread.loadUnread(activity);
        waitFor(() -> count.get() != null);
        assertEquals(3, count.get().getCount());

        // The edit bar's delete removes the selected messages.
        presenter.markMessageRead(activity, "M1002,M1003");
        waitFor(() -> screen.removed);
        screen.page = null;
        presenter.loadMessageList(activity, "system,care", 1, "");
        waitFor(() -> screen.page != null);
        assertEquals(1, screen.page.size());
        assertEquals("M1001", screen.page.get(0).getMsgId());
    }

    @Test
    public void versionCheckFindsTheNewerReleaseAndItsPackageDownloads() {
        AtomicReference<AppclientBean> checked = new AtomicReference<>();
        AppSettings.getInstance().addListener(new AppSettings.VersionListener() {
            @Override
            public void onVersionChecked(AppclientBean appclient) {
                checked.set(appclient);
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showError() {
            }
        });
        AppSettings.getInstance().checkVersion(activity, true);
        waitFor(() -> checked.get() != null);
        AppSettings.getInstance().removeListener();
        assertTrue(AppSettings.hasNewVersion);
        assertEquals("1.1.0", checked.get().getVersion());

        File file = new File(activity.getCacheDir(), "update.apk");
        List<String> events = new ArrayList<>();
        OKClientManager.getInstance().download(checked.get().getDownloadurl(), file, new DownloadCallback.OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                events.add("start");
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess() {
                events.add("success");
            }

            @Override
            public void onDownloadFailed(Exception e) {
                events.add("failed");
            }
        });
        waitFor(() -> events.size() == 2);
        assertEquals("success", events.get(1));
        assertTrue(file.length() > 0);
    }

    @Test
    public void openedPushStartsSplashWhenTheAppIsNotRunning() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"msgCategory\":\"alarm\",\"msgTypeCode\":\"trouble\",\"msgId\":\"M1004\"}";
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.hasExtra("msgid"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

package com.zalvodex.acuramanager.page.actmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.page.user.AboutAppActivity;
import com.zalvodex.acuramanager.page.user.MsgControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.api.ServiceManager;
import io.reactivex.Observable;
import stubserver.StubServer;

/** The message centre and the other screens of the area open for a signed-in owner. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = MessageScreensTest.ShadowServiceWorkerController.class)
public class MessageScreensTest {
    /** The web pages set their service worker settings; Robolectric has no web engine to give them. */
    @Implements(ServiceWorkerController.class)
    public static class ShadowServiceWorkerController {
        private static final ServiceWorkerWebSettings SETTINGS = new ServiceWorkerWebSettings() {
            private int cacheMode;
            private boolean contentAccess;
            private boolean fileAccess;
            private boolean blockNetwork;

            @Override public void setCacheMode(int mode) { cacheMode = mode; }
            @Override public int getCacheMode() { return cacheMode; }
            @Override public void setAllowContentAccess(boolean allow) { contentAccess = allow; }
            @Override public boolean getAllowContentAccess() { return contentAccess; }
            @Override public void setAllowFileAccess(boolean allow) { fileAccess = allow; }
            @Override public boolean getAllowFileAccess() { return fileAccess; }
            @Override public void setBlockNetworkLoads(boolean block) { blockNetwork = block; }
            @Override public boolean getBlockNetworkLoads() { return blockNetwork; }
        };
        private static final ServiceWorkerController CONTROLLER = new ServiceWorkerController() {
            @Override public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return SETTINGS; }
            @Override public void setServiceWorkerClient(ServiceWorkerClient client) { }
        };

        @Implementation
        protected static ServiceWorkerController getInstance() {
            return CONTROLLER;
        }
    }

    private static final String OWNER = "13800000001";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("acuramanager.api.url", server.url());
        ServiceManager.init(RuntimeEnvironment.getApplication());
        ApiClient api = ApiClient.getInstance();
        api.setBaseUrl("");
        api.setUserInfo("", "", "");
        await(api.getLoginApi(RuntimeEnvironment.getApplication()).sendVerifyCode(OWNER, "login"));
        LoginRespones login = (LoginRespones) await(api.getLoginApi(RuntimeEnvironment.getApplication()).login(OWNER, server.lastCode(OWNER)));
        LoginRespones.DataBean data = login.getData();
        api.setSession(data.getToken(), data.getUserinfo().getUserid(), data.getVehicle().getVin());
        LoginManager.getInstance().init(data.getUserinfo(), data.getVehicle(), data.getToken());
        LoginManager.getInstance().saveLogininfo(false);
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

    @Test
    public void messageCentreShowsBothTabsAndTheUnreadCount() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals(2, activity.mTabLayout.getTabCount());
        waitFor(() -> activity.badgeCounts.get(0) == 4);
        assertEquals(4, (int) activity.badgeCounts.get(0));
    }

    @Test
    public void otherScreensOpen() {
        assertFalse(Robolectric.buildActivity(MsgControlActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(AboutAppActivity.class).setup().get().isFinishing());
        Intent html = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("title", "t").putExtra("linkUrl", server.url() + "h5/G");
        assertFalse(Robolectric.buildActivity(HtmlActivity.class, html).setup().get().isFinishing());
        Intent trouble = new Intent(RuntimeEnvironment.getApplication(), TroubleDetailActivity.class)
                .putExtra("msgType", 2).putExtra("msgid", "M1004");
        TroubleDetailActivity detail = Robolectric.buildActivity(TroubleDetailActivity.class, trouble).setup().get();
        waitFor(() -> "故障灯提醒".contentEquals(detail.titleText.getText()));
        assertEquals("故障灯提醒", detail.titleText.getText().toString());
    }
}

package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.networklib.http.ResponseThrowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import stubserver.StubServer;

/** The account calls login needs, through ApiClient against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientLoginTest {
    private static final String OWNER = "13800000001";
    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("acuramanager.api.url", server.url());
        context = RuntimeEnvironment.getApplication();
        ServiceManager.init(RuntimeEnvironment.getApplication());
        ApiClient.getInstance().setBaseUrl("");
        ApiClient.getInstance().setUserInfo("", "", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Subscribes and runs the main looper until the call ends; returns the value or the error. */
    static Object await(Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    @Test
    public void sentCodeLogsInAndGivesSession() {
        ApiClient api = ApiClient.getInstance();
        assertFalse(await(api.getLoginApi(context).sendVerifyCode(OWNER, "login")) instanceof Throwable);
        LoginRespones login = (LoginRespones) await(api.getLoginApi(context).login(OWNER, server.lastCode(OWNER)));
        LoginRespones.DataBean data = login.getData();
        assertEquals(OWNER, data.getUserinfo().getPhone());
        assertFalse(data.getToken().isEmpty());

        api.setSession(data.getToken(), data.getUserinfo().getUserid(), data.getVehicle().getVin());
        LoginRespones info = (LoginRespones) await(api.getLoginApi(context).getLoginInfo());
        assertEquals(data.getVehicle().getVin(), info.getData().getVehicle().getVin());
    }

    @Test
    public void wrongCodeComesBackAsTheServersMessage() {
        ApiClient api = ApiClient.getInstance();
        await(api.getLoginApi(context).sendVerifyCode(OWNER, "login"));
        String wrong = server.lastCode(OWNER).equals("000000") ? "111111" : "000000";
        Object error = await(api.getLoginApi(context).login(OWNER, wrong));
        assertTrue(error instanceof ResponseThrowable);
        assertNotEquals(1004, ((ResponseThrowable) error).getCode());
        assertFalse(((ResponseThrowable) error).getMessage().isEmpty());
    }

    @Test
    public void invalidTokenTakesThe1004Path() {
        ApiClient.getInstance().setSession("no-such-token", "U1001", "");
        Object error = await(ApiClient.getInstance().getLoginApi(context).getLoginInfo());
        assertTrue(error instanceof ResponseThrowable);
        assertEquals(1004, ((ResponseThrowable) error).getCode());
    }
}

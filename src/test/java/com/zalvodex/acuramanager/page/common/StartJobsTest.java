/*
 * Runs the app's start, login and first screens end to end under Robolectric, with a fresh stub
 * server for each test and the service worker shadow so web screens can load. setUp logs out the
 * session left by the last test, clears tourist mode and starts the server. tearDown waits for
 * outstanding calls before stopping it. Each test launches or follows screens through
 * AppTestSupport's launch, next, loginAs and click. It then checks the latest toast, the next
 * started screen, LoginManager's session and the server's stored users and vehicles. The phone
 * constants pick seed users of different kinds, each leading to a different first screen after
 * login.
 */
package com.zalvodex.acuramanager.page.common;

import static com.zalvodex.acuramanager.AppTestSupport.await;
import static com.zalvodex.acuramanager.AppTestSupport.click;
import static com.zalvodex.acuramanager.AppTestSupport.lastToast;
import static com.zalvodex.acuramanager.AppTestSupport.launch;
import static com.zalvodex.acuramanager.AppTestSupport.loginAs;
import static com.zalvodex.acuramanager.AppTestSupport.next;
import static com.zalvodex.acuramanager.AppTestSupport.sendCode;
import static com.zalvodex.acuramanager.AppTestSupport.settle;
import static com.zalvodex.acuramanager.AppTestSupport.startServer;
import static com.zalvodex.acuramanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuramanager.MainApplication;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.intentionuser.IntentionOrderActivity;
import com.zalvodex.acuramanager.page.user.PinModifyActivity;
import com.zalvodex.acuramanager.page.user.RelationUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.api.ApiClient;
import app.crash.CrashHandler;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.SpHelper;
import stubserver.StubServer;

/** Issue 3: the program's start, login and the first screens, from the launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowServiceWorkerController.class)
public class StartJobsTest {
    private static final String OWNER = "13800000001";
    private static final String FAMILY = "13800000003";
    private static final String BUYER = "13800000004";
    /**
     * This user's vehicle, VIN LSTUB000000000004, has no PIN yet, so login leads to the PIN
     * screen.
     */
    private static final String NEW_PIN_OWNER = "13800000005";
    /**
     * The server has no user for this phone until a car is bound to it, so login leads to the bind
     * screen.
     */
    private static final String UNKNOWN = "13900000009";

    /**
     * Reassigned by tests that restart the server, so tearDown always stops the current one.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The session lives in static singletons and the database of the last test: log it out.
        LoginManager.getInstance().logout(app);
        // The tourist flag is static and the demo test sets it, so it is reset before each test.
        ResourcesBeans.isTourist = false;
        server = startServer();
    }

    @After
    public void tearDown() {
        // Lets calls still in flight get their answers from this server before it stops.
        settle();
        server.stop();
    }

    /** The welcome pages count as seen for this version, as GuideActivity's start button records. */
    private void guideSeen() {
        // The splash screen compares this stored flag with the current version; when they are
        // equal, the guide is skipped.
        SpHelper.putPreference(app, "splashFlag", AppUtils.getAppVersion(app));
    }

    @Test
    public void startWithoutSessionShowsGuideOncePerVersionThenLogin() {
        // The manifest's application class and its crash handler are installed when Robolectric
        // creates the app.
        assertTrue(app instanceof MainApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // With no flag stored, the guide opens first; its start button stores the flag, so the
        // second launch goes straight to login.
        launch(SplashActivity.class);
        GuideActivity guide = next(GuideActivity.class);
        click(guide, R.id.guide_start);
        next(LoginActivity.class);

        launch(SplashActivity.class);
        next(LoginActivity.class);

        // After an update the flag holds the earlier version: the welcome pages come once more.
        SpHelper.putPreference(app, "splashFlag", "0.9");
        launch(SplashActivity.class);
        next(GuideActivity.class);
    }

    @Test
    public void startWithSessionOpensTheScreenOfTheUsersKind() {
        // Without the flag, each splash start below would open the guide instead of the user's
        // screen.
        guideSeen();
        loginAs(server, OWNER, false);
        // Each pair checks both the screen that login opens and the one a later cold start opens
        // from the stored session.
        next(MainActivity.class);
        launch(SplashActivity.class);
        next(MainActivity.class);

        // Logging in as another user replaces the session, and the next start follows that user's
        // kind.
        loginAs(server, FAMILY, false);
        next(RelationUserActivity.class);
        launch(SplashActivity.class);
        next(RelationUserActivity.class);

        // true taps the intention-buyer switch before the phone is typed.
        loginAs(server, BUYER, true);
        next(IntentionOrderActivity.class);
        launch(SplashActivity.class);
        next(IntentionOrderActivity.class);
    }

    @Test
    public void ownerLogsInByCode() {
        LoginActivity login = loginAs(server, OWNER, false);
        MainActivity main = next(MainActivity.class);
        // The login screen finishes itself once Main is started.
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_group).getVisibility());
        assertEquals(OWNER, LoginManager.getInstance().getUserinfo().getPhone());
        // The server knows the session the app now sends.
        LoginRespones info = (LoginRespones) await(ApiClient.getInstance().getLoginApi(app).getLoginInfo());
        // The VIN comes from the server's answer for this session, matching the owner's seed
        // vehicle.
        assertEquals("LSTUB000000000001", info.getData().getVehicle().getVin());
    }

    /** A login screen with the phone typed, a code sent and the agreement ticked; the code is left to the test. */
    private LoginActivity loginWithCodeSent(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        login.mEtAccount.setText(phone);
        sendCode(server, login.mBtnSend, phone);
        // The "code sent" toast comes with the server's answer; later toasts are the ones checked.
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        login.mCheckbox.setChecked(true);
        return login;
    }

    @Test
    public void emptyOrWrongCodeKeepsTheLoginScreen() {
        LoginActivity login = loginWithCodeSent(OWNER);
        // No code was typed, so the app refuses locally before any call to the server.
        click(login, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.error_field_required), lastToast());

        // Picks a code that cannot match the sent one: "111111" if the server sent "000000",
        // otherwise "000000".
        login.mEtVerify.setText(server.lastCode(OWNER).equals("000000") ? "111111" : "000000");
        click(login, R.id.mBtnLogin);
        // The refusal arrives with the server's answer on another thread; the assertion after the
        // wait fails if the 10 s limit ran out first.
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());
        assertFalse(login.isFinishing());
        // No screen was started and no session stored, so the failed login left nothing behind.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(LoginManager.getInstance().getLoginInfo());
    }

    @Test
    public void badPhoneNoAgreementAndExpiredCodeAreRefused() {
        LoginActivity login = launch(LoginActivity.class);
        // Only seven digits, so the phone is refused locally and the server records no code for
        // it.
        login.mEtAccount.setText("1380000");
        login.mBtnSend.performClick();
        assertEquals(app.getString(R.string.error_phone_number), lastToast());
        assertNull(server.lastCode("1380000"));

        login = loginWithCodeSent(OWNER);
        // The box is unticked after the code was sent, so only the agreement check can refuse this
        // login.
        login.mCheckbox.setChecked(false);
        login.mEtVerify.setText(server.lastCode(OWNER));
        click(login, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.error_allow_disclaimer), lastToast());

        // A server whose codes live no time at all: the right code comes too late.
        server.stop();
        // The server reads the property when it starts, so it is cleared right away to leave later
        // servers with their normal code lifetime.
        System.setProperty("stubserver.codeTtlSeconds", "0");
        try {
            // Assigned to the field so the rest of the test and tearDown use this server.
            server = startServer();
        } finally {
            System.clearProperty("stubserver.codeTtlSeconds");
        }
        login = loginWithCodeSent(OWNER);
        login.mEtVerify.setText(server.lastCode(OWNER));
        click(login, R.id.mBtnLogin);
        waitFor(() -> "验证码已过期，请重新获取".equals(lastToast()));
        assertEquals("验证码已过期，请重新获取", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(LoginManager.getInstance().getLoginInfo());
    }

    @Test
    public void agreementLinksOpenTheTermsToReadAndThePrivacyPage() {
        LoginActivity login = launch(LoginActivity.class);
        Spanned agreement = (Spanned) login.mTvAgreementHandle.getText();
        // The first link span opens the terms and the second the privacy page.
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        // A person's taps come more than ClickGuard's 500 ms apart.
        ClickGuard.lastClickTime = 0;
        // onClick is called directly, as a tap on that span of the text would do.
        links[0].onClick(login.mTvAgreementHandle);
        ClauseActivity clause = next(ClauseActivity.class);
        // Opened from login, the terms are only to read: the agree button is gone, unlike the
        // start-up clause screen further down.
        assertEquals(View.GONE, clause.findViewById(R.id.btn_agree).getVisibility());
        // The page's URL is set later through the looper, so it is null until then.
        waitFor(() -> clause.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/link-service-clause.html", clause.mWebView.getUrl());

        ClickGuard.lastClickTime = 0;
        links[1].onClick(login.mTvAgreementHandle);
        UserSecurityActivity privacy = next(UserSecurityActivity.class);
        waitFor(() -> privacy.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/privacy.html", privacy.mWebView.getUrl());
    }

    @Test
    public void intentionBuyerLogsInAndSeesTheOrders() {
        loginAs(server, BUYER, true);
        IntentionOrderActivity orders = next(IntentionOrderActivity.class);
        assertEquals(BUYER, LoginManager.getInstance().getUserinfo().getPhone());
        // 1 marks the stored login as an intention buyer.
        assertEquals(1, LoginManager.getInstance().getLoginInfo().isIntentionUser());
        View screen = orders.getWindow().getDecorView();
        // texts ends every TextView with a newline, so matching the number followed by a newline
        // checks that the order number is a whole text of its own.
        waitFor(() -> texts(screen).contains("DO202409200001"));
        assertTrue(texts(screen).contains("DO202409200001\n"));
        assertTrue(texts(screen).contains("车辆订金支付"));

        // The owner's phone with the buyer switch on: the server holds no intention order for it,
        // so login is refused and the screen stays.
        LoginActivity login = loginAs(server, OWNER, true);
        waitFor(() -> "该手机号没有意向订单".equals(lastToast()));
        assertEquals("该手机号没有意向订单", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void demoModeOpensMainWithTheAssetsData() {
        LoginActivity login = launch(LoginActivity.class);
        // Demo mode takes its login from ResourcesBeans.mLogin and a fixed token instead of a
        // server login.
        click(login, R.id.mTourist);
        MainActivity main = next(MainActivity.class);
        assertTrue(ResourcesBeans.isTourist);
        assertEquals(ResourcesBeans.mLogin.getData().getVehicle().getVin(), LoginManager.getInstance().getVehicle().getVin());
        assertEquals("test", ApiClient.getInstance().getToken());
        TextView exit = main.homeFragment.mTitleBar.getTvLeft();
        assertEquals("退出演示", exit.getText().toString());

        // The title bar's left text exits the demo, opens login again and finishes Main.
        exit.performClick();
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void clauseAcceptedOnTheNextStart() {
        guideSeen();
        loginAs(server, OWNER, false);
        next(MainActivity.class);
        // The server asks for the clause again; the next start learns it, the one after shows it.
        server.state().userByPhone(OWNER).addProperty("readclause", 0);
        // This start still opens Main from the stored session; the refreshed user info then brings
        // readclause 0 into LoginManager.
        launch(SplashActivity.class);
        next(MainActivity.class);
        waitFor(() -> LoginManager.getInstance().getUserinfo().getReadclause() == 0);

        // Now the stored readclause is 0, so the start shows the clause screen with its agree
        // button.
        launch(SplashActivity.class);
        ClauseActivity clause = next(ClauseActivity.class);
        waitFor(() -> "https://example.com/stub/link-service-clause.html".equals(clause.mWebView.getUrl()));
        assertEquals("https://example.com/stub/link-service-clause.html", clause.mWebView.getUrl());
        // Agreeing records readclause 1 both on the server and in the local user info, and here
        // leads on to the PIN screen.
        click(clause, R.id.btn_agree);
        next(PinModifyActivity.class);
        assertEquals(1, server.state().userByPhone(OWNER).get("readclause").getAsInt());
        assertEquals(1, LoginManager.getInstance().getUserinfo().getReadclause());
    }

    @Test
    public void unknownPhoneBindsACarAndReachesMain() {
        loginAs(server, UNKNOWN, false);
        BindCarActivity bind = next(BindCarActivity.class);
        // A free car in the server's seed; binding it creates the user with vehicle id "V2002" and
        // readclause already 1.
        bind.vinEdit.setText("LSTUB000000000002");
        bind.plateEdit.setText("沪B67890");
        click(bind, R.id.change_bind_button);
        next(MainActivity.class);
        assertEquals("V2002", server.state().userByPhone(UNKNOWN).get("vehicleid").getAsString());
        assertEquals(1, server.state().userByPhone(UNKNOWN).get("readclause").getAsInt());
        assertEquals("LSTUB000000000002", LoginManager.getInstance().getVehicle().getVin());
    }

    @Test
    public void bindingNeedsAFullPlateThatMatchesAFreeCar() {
        loginAs(server, UNKNOWN, false);
        BindCarActivity bind = next(BindCarActivity.class);
        bind.vinEdit.setText("LSTUB000000000002");
        // The plate is one character short, so the bind is refused locally with the input_engine
        // toast.
        bind.plateEdit.setText("沪B6789");
        click(bind, R.id.change_bind_button);
        assertEquals(app.getString(R.string.input_engine), lastToast());

        // A plate of full length that is not this VIN's plate, so the server refuses the pair.
        bind.plateEdit.setText("沪B67891");
        click(bind, R.id.change_bind_button);
        waitFor(() -> "车牌号与车架号不匹配".equals(lastToast()));
        assertEquals("车牌号与车架号不匹配", lastToast());

        // A matching VIN and plate, but the owner's car, which is already bound.
        bind.vinEdit.setText("LSTUB000000000001");
        bind.plateEdit.setText("京A12345");
        click(bind, R.id.change_bind_button);
        waitFor(() -> "该车辆已被其他用户绑定".equals(lastToast()));
        assertEquals("该车辆已被其他用户绑定", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // After all three refusals, no screen was started and the server still holds no user for
        // the phone.
        assertNull(server.state().userByPhone(UNKNOWN));
    }

    /** Types a PIN into the PIN screen and lets its delayed steps run. */
    private static void typePin(PinModifyActivity screen, String pin) {
        screen.mPinInputView.getPwdEditText().setText(pin);
        // The PIN view acts after a delay; with the looper paused, idleFor moves its clock 600 ms
        // ahead so those steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void firstPinIsSetTwiceAndStartsMain() {
        loginAs(server, NEW_PIN_OWNER, false);
        PinModifyActivity pin = next(PinModifyActivity.class);
        // The first entry is only kept; the title then asks for the PIN once more.
        typePin(pin, "2468");
        assertEquals(app.getString(R.string.pin_set_again), pin.mPinInputView.titleView.getText().toString());
        // An equal second entry is saved on the server, and the start button then appears.
        typePin(pin, "2468");
        waitFor(() -> pin.mBtnStrat.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.pin_set_success), pin.mPinInputView.titleView.getText().toString());
        assertEquals("2468", server.state().vehicleByVin("LSTUB000000000004").get("pin").getAsString());

        click(pin, R.id.btn_start);
        next(MainActivity.class);
        assertEquals("2468", LoginManager.getInstance().getVehicle().getPin());
    }

    @Test
    public void firstPinMismatchStartsOverAndLeavingLogsOut() {
        guideSeen();
        loginAs(server, NEW_PIN_OWNER, false);
        PinModifyActivity pin = next(PinModifyActivity.class);
        typePin(pin, "2468");
        // A different second entry resets the title, clears firstPinEntered and saves nothing.
        typePin(pin, "1357");
        assertEquals(app.getString(R.string.re_set_pin), pin.mPinInputView.titleView.getText().toString());
        assertFalse(pin.firstPinEntered);
        assertFalse(server.state().vehicleByVin("LSTUB000000000004").has("pin"));

        // Back instead of the start button; the system then destroys the finished screen.
        pin.onBackPressed();
        assertTrue(pin.isFinishing());
        // onDestroy is called by hand for the system's step; leaving the screen this way clears
        // the session.
        pin.onDestroy();
        assertNull(LoginManager.getInstance().getLoginInfo());
        launch(SplashActivity.class);
        next(LoginActivity.class);
    }

    @Test
    public void invalidTokenLogsOutToLogin() {
        guideSeen();
        loginAs(server, OWNER, false);
        // peek leaves the intent in place, so the next line can consume and check it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A restarted server knows no session: the stored token is refused with 1004.
        server.stop();
        // The new server holds no sessions, so the stored token is unknown to it.
        server = startServer();
        launch(SplashActivity.class);
        // The session is cleared once the refused call's answer comes back.
        waitFor(() -> LoginManager.getInstance().getLoginInfo() == null);
        // Main opened from the stored session; the refused refresh put the login screen over it.
        next(LoginActivity.class);
        next(MainActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertNull(LoginManager.getInstance().getLoginInfo());
        // The API client's token is emptied along with the session.
        assertEquals("", ApiClient.getInstance().getToken());
    }

    /** The texts a person sees under a view. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown covers the view's ancestors, so text under a hidden group is left out even
        // though its children are still walked.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}

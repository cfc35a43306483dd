/*
 * Runs the account and user-centre screens of the app under Robolectric against a stub server that
 * is started fresh for each test and stopped after it. Each test logs in through the real login
 * screen, follows every screen the app starts with next(..), fills fields and taps as a person
 * would, then checks three places: the screen's text or toasts, the server's stored state, and
 * what LoginManager holds locally. The main looper is paused, so posted and delayed main-thread
 * work runs only when a helper idles it or advances its clock with later(..); calls to the server
 * finish on other threads and are awaited with waitFor or settle.
 */
package com.zalvodex.acuramanager.page.user;

import static com.zalvodex.acuramanager.AppTestSupport.click;
import static com.zalvodex.acuramanager.AppTestSupport.holdAnswers;
import static com.zalvodex.acuramanager.AppTestSupport.lastToast;
import static com.zalvodex.acuramanager.AppTestSupport.loginAs;
import static com.zalvodex.acuramanager.AppTestSupport.next;
import static com.zalvodex.acuramanager.AppTestSupport.openLink;
import static com.zalvodex.acuramanager.AppTestSupport.pageLink;
import static com.zalvodex.acuramanager.AppTestSupport.pageSends;
import static com.zalvodex.acuramanager.AppTestSupport.sendCode;
import static com.zalvodex.acuramanager.AppTestSupport.settle;
import static com.zalvodex.acuramanager.AppTestSupport.startServer;
import static com.zalvodex.acuramanager.AppTestSupport.tap;
import static com.zalvodex.acuramanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.ShadowServiceWorkerController;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.actmsg.ActDetailActivity;
import com.zalvodex.acuramanager.page.actmsg.RelationActListActivity;
import com.zalvodex.acuramanager.page.auth.AuthEnticationActivity;
import com.zalvodex.acuramanager.page.auth.WebAuthActivity;
import com.zalvodex.acuramanager.page.common.BindCarActivity;
import com.zalvodex.acuramanager.page.common.ForgetActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.common.RelationIntegralForwardActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import app.dialog.PhotoPickDialog;
import app.util.ClickGuard;
import stubserver.StubServer;

/** The account and user screens, reached from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowServiceWorkerController.class)
public class UserJobsTest {
    /**
     * Seeded owner: logging in with this phone leads to MainActivity, and the checks below show
     * the vehicle with VIN starts with PIN 1234 and plate 京A12345.
     */
    private static final String OWNER = "13800000001";
    /**
     * Seeded family member: logging in with this phone leads to RelationUserActivity, and it is
     * the one row on the owner's invite screen.
     */
    private static final String MEMBER = "13800000003";
    /**
     * The owner's vehicle; serverVehicle() looks it up on the server by this VIN.
     */
    private static final String VIN = "LSTUB000000000001";
    /**
     * Not final: passwordResetRefusesAMismatchAnUnknownPhoneAndAnExpiredCode swaps in a second
     * server mid-test, so tearDown stops whichever one is current.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A new server per test keeps one test's changes (PINs, phones, passwords) out of the
        // next; startServer also resets the ButterKnife and FileProvider static state.
        server = startServer();
    }

    @After
    public void tearDown() {
        // Calls still running are answered before the server goes away, so none is left in flight
        // against a stopped server.
        settle();
        server.stop();
        // Only one test sets this property; clearing it means later servers start without it.
        System.clearProperty("stubserver.codeTtlSeconds");
    }

    // ---- how a person gets there ----

    /** Logs the owner in and opens the user centre tab. */
    private UserFragment userCentre() {
        // The owner's login opens MainActivity, which next(..) builds; the user centre is its
        // tab_me tab.
        loginAs(server, OWNER, false);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_me);
        // A filled score text means the user centre's answers have arrived; settle then waits
        // until no further call has run for a tenth of a second, so the grid's modules are final.
        waitFor(() -> main.userFragment.mTvMyscore.getText().length() > 0);
        settle();
        return main.userFragment;
    }

    /** Taps the user centre grid cell of the module, after a pause. */
    private static void openModule(UserFragment user, int moduleId) {
        // The index i is used both into modules and as the grid position, so this relies on the
        // grid showing the modules in array order with each cell already laid out as child i.
        GridView grid = user.mGridView;
        for (int i = 0; i < user.modules.length; i++) {
            // A cell is tapped for each module with this id; no loop break, so the search runs to
            // the end.
            if (user.modules[i].moduleId == moduleId) {
                // Zeroed so ClickGuard's 500 ms window does not drop this tap after an earlier
                // one.
                ClickGuard.lastClickTime = 0;
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                idle();
            }
        }
    }

    /** The user centre's PIN entry, then "reset PIN". */
    private static PinResetActivity pinReset(UserFragment user) {
        // Module 15 opens PinManageActivity; its reset item leads to PinResetActivity.
        openModule(user, 15);
        tap(next(PinManageActivity.class).mItvRest);
        return next(PinResetActivity.class);
    }

    private static void idle() {
        // Runs only what is due now on the main thread; delayed posts need later(..).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main thread (the screens' delayed resets). */
    private static void later(long millis) {
        // With the looper paused, a postDelayed step runs only when the main looper's clock moves
        // past it; idleFor moves it by millis and runs each step that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Dialog dialog() {
        // The most recently shown dialog in this test, which is the one the last tap opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the picker's wheels to the given values, as a fling that stops there does, and confirms. */
    private static void pick(String confirm, int... values) {
        // Views are visited depth-first from the dialog's decor view; the Nth NumberPicker met
        // gets values[N]. For pick("确定", 2, 1) the first wheel is set to 2 and the second to 1;
        // wheels beyond the values are left alone.
        ViewGroup root = (ViewGroup) dialog().getWindow().getDecorView();
        int[] wheel = {0};
        View[] ok = {null};
        walk(root, view -> {
            if (view instanceof NumberPicker && wheel[0] < values.length) {
                // NumberPicker.setValue does not call the value-change listener; setValueInternal
                // with true does, as a fling that stops on a value would.
                ReflectionHelpers.callInstanceMethod(view, "setValueInternal",
                        ClassParameter.from(int.class, values[wheel[0]++]), ClassParameter.from(boolean.class, true));
            } else if (view instanceof TextView && confirm.contentEquals(((TextView) view).getText())) {
                // The last TextView whose text equals confirm is the one tapped; if none matches,
                // ok[0] stays null and tap fails.
                ok[0] = view;
            }
        });
        tap(ok[0]);
    }

    private static void walk(View view, Consumer<View> visitor) {
        visitor.accept(view);
        // A NumberPicker's own children are not walked, so its inner text field is never taken for
        // the confirm button.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), visitor);
            }
        }
    }

    private void typePin(PinModifyActivity screen, String pin) {
        // Setting the whole PIN at once stands for typing it; idle then runs the main-thread work
        // the change posts.
        screen.mPinInputView.getPwdEditText().setText(pin);
        idle();
    }

    private JsonObject serverVehicle() {
        // Read again on each call, so every check sees the server's current record rather than a
        // snapshot.
        return server.state().vehicleByVin(VIN);
    }

    private static String str(JsonObject object, String field) {
        // A missing field and a JSON null both give null, so assertNull can check a field was
        // never set, as the password checks do.
        return object.get(field) == null || object.get(field).isJsonNull() ? null : object.get(field).getAsString();
    }

    // ---- vehicle PIN ----

    @Test
    public void ownerChangesThePin() {
        UserFragment user = userCentre();
        openModule(user, 15);
        PinManageActivity manage = next(PinManageActivity.class);
        tap(manage.mItvModify);
        PinModifyActivity pin = next(PinModifyActivity.class);
        // The screen opens on its first step, asking for the current PIN.
        assertEquals("请输入当前PIN码", pin.mPinInputView.titleView.getText().toString());

        // 1234 is the vehicle's current PIN; the test waits for the screen's pinVerifyFailed flag
        // to turn true after this entry, then a second of delay lets the screen move to the
        // new-PIN step.
        typePin(pin, "1234");
        waitFor(() -> pin.pinVerifyFailed);
        later(1000);
        assertEquals("请输入新PIN码", pin.mPinInputView.titleView.getText().toString());
        typePin(pin, "5678");
        // Half a second must pass after the first new-PIN entry before the title switches to the
        // repeat step.
        later(500);
        assertEquals("请再次输入新PIN码", pin.mPinInputView.titleView.getText().toString());
        typePin(pin, "5678");
        waitFor(() -> "PIN码修改成功".contentEquals(pin.mPinInputView.titleView.getText()));

        assertEquals("PIN码修改成功", pin.mPinInputView.titleView.getText().toString());
        // The new PIN is checked on both sides: the server's vehicle and the vehicle LoginManager
        // holds.
        assertEquals("5678", str(serverVehicle(), "pin"));
        assertEquals("5678", LoginManager.getInstance().getVehicle().getPin());
    }

    @Test
    public void wrongPinCountsDownThenLocks() {
        UserFragment user = userCentre();
        openModule(user, 15);
        tap(next(PinManageActivity.class).mItvModify);
        PinModifyActivity pin = next(PinModifyActivity.class);

        // left runs 4, 3, 2, 1: the first wrong entry shows 4 tries left and the fourth shows 1,
        // so the fifth wrong entry below locks the PIN.
        for (int left = 4; left >= 1; left--) {
            typePin(pin, "9999");
            String hint = "PIN码错误，还可尝试" + left + "次";
            waitFor(() -> hint.contentEquals(pin.mPinInputView.hintView.getText()));
            assertEquals(hint, pin.mPinInputView.hintView.getText().toString());
            // Two seconds let the screen's delayed reset after the error run before the next
            // entry.
            later(2000);
        }
        typePin(pin, "9999");
        waitFor(() -> "PIN码已锁定，请30分钟后再试".contentEquals(pin.mPinInputView.hintView.getText()));
        later(2000);
        // Locked: even the right PIN is refused now.
        typePin(pin, "1234");
        waitFor(() -> "PIN码已锁定，请30分钟后再试".contentEquals(pin.mPinInputView.hintView.getText()));
        assertEquals("PIN码已锁定，请30分钟后再试", pin.mPinInputView.hintView.getText().toString());
        // After the lock, even the correct PIN leaves the flag false and the server's PIN
        // unchanged at 1234.
        assertFalse(pin.pinVerifyFailed);
        assertEquals("1234", str(serverVehicle(), "pin"));
    }

    @Test
    public void ownerResetsThePinWithAnSmsCode() {
        PinResetActivity reset = pinReset(userCentre());
        reset.mEtAccount.setText(OWNER);
        sendCode(server, reset.mBtnSend, OWNER);
        reset.mEtCode.setText(server.lastCode(OWNER));
        tap(reset.mBtnVerify);

        PinModifyActivity pin = next(PinModifyActivity.class);
        // The reset screen closes itself once the code is accepted and the modify screen is
        // started.
        assertTrue(reset.isFinishing());
        // After a reset there is no current-PIN step: only the new PIN and its repeat are entered.
        typePin(pin, "2468");
        later(500);
        typePin(pin, "2468");
        waitFor(() -> "PIN码重置成功".contentEquals(pin.mPinInputView.titleView.getText()));
        assertEquals("PIN码重置成功", pin.mPinInputView.titleView.getText().toString());
        assertEquals("2468", str(serverVehicle(), "pin"));
    }

    @Test
    public void pinResetRefusesAWrongCodeOrAnotherPhoneAndOffersTheServiceLine() {
        PinResetActivity reset = pinReset(userCentre());

        reset.mEtAccount.setText(OWNER);
        sendCode(server, reset.mBtnSend, OWNER);
        // Chosen to differ from the code the server sent: if the sent code is 000000 the test
        // types 111111, otherwise 000000.
        reset.mEtCode.setText("000000".equals(server.lastCode(OWNER)) ? "111111" : "000000");
        tap(reset.mBtnVerify);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());

        // A minute of main-thread time passes before the next send-code tap, so the screen's
        // delayed reset after the first send has run.
        later(60_000);
        // A phone that differs from the one bound to the vehicle; the server sends it a code but
        // the check refuses it.
        reset.mEtAccount.setText("13900000009");
        sendCode(server, reset.mBtnSend, "13900000009");
        reset.mEtCode.setText(server.lastCode("13900000009"));
        tap(reset.mBtnVerify);
        waitFor(() -> "手机号与绑定手机号不一致".equals(lastToast()));
        assertEquals("手机号与绑定手机号不一致", lastToast());
        // Neither refusal starts a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The owner no longer has the bound phone: the service line is offered.
        tap(reset.mTvReset);
        // tap runs the main looper, but the dialog is made on a later step, so the test waits for
        // the field to be set.
        waitFor(() -> reset.callDialog != null);
        assertTrue(reset.callDialog.isShowing());
        // Granted beforehand, so confirming the dialog starts the call itself instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(reset.callDialog.findViewById(R.id.btn_ok));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000123456", call.getDataString());
    }

    // ---- bound phone ----

    /**
     * Only an owner who bound the car in the app (type 3) gets the PIN find and phone change pages
     * from the PIN reset page (an owner of type 1 is offered the service line).
     */
    @Test
    public void ownerWhoBoundTheCarInTheAppFindsThePinAndChangesThePhoneThenLogsInAgain() {
        // A phone with no car yet: after login the app opens BindCarActivity instead of
        // MainActivity.
        String phone = "13900000008";
        String newPhone = "13900000007";
        loginAs(server, phone, false);
        BindCarActivity bind = next(BindCarActivity.class);
        // A second vehicle, so this owner's PIN and phone changes leave OWNER's vehicle untouched.
        bind.vinEdit.setText("LSTUB000000000002");
        bind.plateEdit.setText("沪B67890");
        tap(bind.bindButton);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_me);
        PinResetActivity reset = pinReset(main.userFragment);
        reset.mEtAccount.setText(phone);
        sendCode(server, reset.mBtnSend, phone);
        tap(reset.mTvReset);
        PinFindActivity find = next(PinFindActivity.class);
        // The masked phone keeps the first three and last four digits: 13900000008 shows as
        // 139****0008.
        assertEquals("验证码将发送至139****0008", find.maskedPhoneView.getText().toString());
        find.phoneEdit.setText(phone);
        find.codeEdit.setText(server.lastCode(phone));
        // A seven-digit PIN is accepted on this page, unlike the four-digit entry of
        // PinModifyActivity.
        find.newPinEdit.setText("1357924");
        tap(find.submitButton);

        // Submitting the PIN find page opens the phone change page and has already stored the new
        // PIN on the server.
        PhoneResetActivity change = next(PhoneResetActivity.class);
        assertEquals("1357924", str(server.state().vehicleByVin("LSTUB000000000002"), "pin"));
        change.phoneEdit.setText(newPhone);
        sendCode(server, change.countDownButton, newPhone);
        // The "code sent" toast comes with the server's answer; the toast after logging out is the one checked.
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        change.codeEdit.setText(server.lastCode(newPhone));
        tap(change.submitButton);
        // Submitting asks for confirmation first; nothing changes until btn_ok is tapped.
        assertTrue(change.dialog.isShowing());
        tap(change.dialog.findViewById(R.id.btn_ok));

        // The change logs the user out: the login screen opens, local user info is cleared, and
        // the server's user record is found only under the new phone.
        next(LoginActivity.class);
        assertEquals("手机号已修改，请重新登录", lastToast());
        assertNull(LoginManager.getInstance().getUserinfo());
        assertEquals(newPhone, str(server.state().userByPhone(newPhone), "phone"));
        assertNull(server.state().userByPhone(phone));

        // Logging in with the new phone leads straight to MainActivity, since the user already has
        // a bound car.
        loginAs(server, newPhone, false);
        next(MainActivity.class);
        assertEquals(newPhone, LoginManager.getInstance().getUserinfo().getPhone());
    }

    // ---- password ----

    /** Only links (web pages, messages) open the password pages, by class name. */
    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        loginAs(server, OWNER, false);
        next(MainActivity.class);
        // The link names ForgetActivity in its turn_page parameter; WebSchemeActivity reads it and
        // starts that screen, which next(..) picks up.
        openLink(pageLink(ForgetActivity.class));
        ForgetActivity forget = next(ForgetActivity.class);
        forget.phoneEdit.setText(OWNER);
        sendCode(server, forget.codeButton, OWNER);
        forget.codeEdit.setText(server.lastCode(OWNER));
        forget.passwordEdit.setText("secret123");
        tap(forget.submitButton);

        // A successful reset returns to the login screen; the server stores the password as the
        // string typed.
        next(LoginActivity.class);
        assertEquals("secret123", str(server.state().userByPhone(OWNER), "password"));
    }

    @Test
    public void passwordResetRefusesAMismatchAnUnknownPhoneAndAnExpiredCode() {
        loginAs(server, OWNER, false);
        next(MainActivity.class);
        openLink(pageLink(ResetPwdActivity.class));
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        reset.phoneEdit.setText(OWNER);
        reset.codeEdit.setText("123456");
        reset.newPwdEdit.setText("secret123");
        reset.confirmPwdEdit.setText("secret124");
        // The mismatch is refused on the device: the toast is there at once, without waiting for
        // the server.
        tap(reset.submitButton);
        assertEquals("两次输入的密码不一致", lastToast());

        // An unknown phone still gets a code, but the reset itself is refused by the server.
        reset.phoneEdit.setText("13900000009");
        sendCode(server, reset.sendCodeButton, "13900000009");
        reset.codeEdit.setText(server.lastCode("13900000009"));
        reset.confirmPwdEdit.setText("secret123");
        tap(reset.submitButton);
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertEquals("该手机号未注册", lastToast());

        // Codes expire at once on a server started with a TTL of 0 seconds; the new server also
        // starts from its seed state, which is why OWNER's password is unset at the end.
        server.stop();
        System.setProperty("stubserver.codeTtlSeconds", "0");
        server = startServer();
        later(60_000);
        reset.phoneEdit.setText(OWNER);
        sendCode(server, reset.sendCodeButton, OWNER);
        reset.codeEdit.setText(server.lastCode(OWNER));
        tap(reset.submitButton);
        waitFor(() -> "验证码已过期，请重新获取".equals(lastToast()));
        assertEquals("验证码已过期，请重新获取", lastToast());
        assertNull(str(server.state().userByPhone(OWNER), "password"));
    }

    // ---- real name ----

    @Test
    public void ownerSeesTheRealNameStateAndOpensTheRealNamePage() {
        UserFragment user = userCentre();
        // Module 16 opens the real-name status page, which fills its status from the server's
        // answer.
        openModule(user, 16);
        AuthEnticationActivity auth = next(AuthEnticationActivity.class);
        waitFor(() -> "已认证".contentEquals(auth.mTvStatus.getText()));
        assertEquals("已认证", auth.mTvStatus.getText().toString());
        // For an owner already verified, the button offers cancelling the verification and opens
        // the web page for it.
        assertEquals("去解除认证", auth.mBtnSend.getText().toString());
        tap(auth.mBtnSend);

        WebAuthActivity web = next(WebAuthActivity.class);
        waitFor(() -> web.mWebView.getUrl() != null);
        assertEquals("https://example.com/stub/realname/cancel.html", web.mWebView.getUrl());
        // The page's "back" closes it and the status page.
        pageSends(web.mWebView, "{\"handlerName\":\"goBack\",\"data\":\"\"}");
        assertTrue(web.isFinishing());
        assertTrue(auth.isFinishing());
    }

    // ---- profile ----

    @Test
    public void ownerChangesTheAvatarFromTheUserCentre() throws IOException {
        UserFragment user = userCentre();
        // Tapping the avatar opens ChangeHeadActivity; its title bar's right view opens the photo
        // sheet.
        tap(user.mIvHeadview);
        ChangeHeadActivity head = next(ChangeHeadActivity.class);
        // Granted beforehand, so the sheet's pick item starts the gallery rather than a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(head.mTitlebar.rightView);
        assertTrue(head.sheet.isShowing());
        tap(head.sheet.findViewById(R.id.pick));

        // The gallery answers with a photo, the crop app writes the square crop.
        Intent gallery = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's answer makes the screen ask for a crop of the picked image.
        shadowOf(head).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data: the screen reads the file at PhotoPickDialog.cropPath,
        // so the test writes a small file there itself before answering.
        File cropped = new File(PhotoPickDialog.cropPath);
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The upload is done when the server's iconurl points under files/upload/; the local user
        // info must then hold the same URL.
        waitFor(() -> str(server.state().userByPhone(OWNER), "iconurl").contains("files/upload/"));
        String icon = str(server.state().userByPhone(OWNER), "iconurl");
        assertTrue(icon, icon.contains("files/upload/"));
        assertEquals("修改成功", lastToast());
        assertEquals(icon, LoginManager.getInstance().getUserinfo().getIconurl());
    }

    @Test
    public void ownerChangesThePlateNumber() {
        UserFragment user = userCentre();
        // Module 11 opens CarInfoActivity, which shows the vehicle's plate.
        openModule(user, 11);
        CarInfoActivity car = next(CarInfoActivity.class);
        assertEquals("京A12345", car.mItvPlate.getValue());
        tap(car.mItvPlate);
        ModifyInfoActivity modify = next(ModifyInfoActivity.class);
        assertEquals("京A12345", modify.mEtInput.getText().toString());
        // A plate one character short is refused on the device with a toast and the screen stays
        // open.
        modify.mEtInput.setText("京A1234");
        tap(modify.mTitleBar.rightView);
        assertEquals("请输入正确的车牌号码", lastToast());
        // A lower-case letter is accepted and stored upper-cased: 京a54321 becomes 京A54321 on the
        // server.
        modify.mEtInput.setText("京a54321");
        tap(modify.mTitleBar.rightView);
        waitFor(modify::isFinishing);

        assertEquals("京A54321", str(serverVehicle(), "platenumber"));
        // Robolectric routes no results between screens, so the modify screen's result is handed
        // back to CarInfoActivity by hand with result code 2, after which it shows the new plate.
        shadowOf(car).receiveResult(shadowOf(car).getNextStartedActivityForResult().intent, 2, null);
        assertEquals("京A54321", car.mItvPlate.getValue());
    }

    // ---- settings, feedback ----

    @Test
    public void ownerClearsTheCacheAndChoosesTheRestrictionCity() throws IOException {
        // A 2048-byte file in the cache directory makes the settings show 2.00K (2048 / 1024 =
        // 2.00) before clearing and 0.00K after.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        UserFragment user = userCentre();
        // Module 17 opens SettingActivity, which holds the restriction city, the cache size,
        // logout, feedback and the family entry.
        openModule(user, 17);
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("北京", settings.mItvLimitcity.getValue());
        assertEquals("2.00K", settings.mItvCache.getValue());
        tap(settings.mItvCache);
        assertEquals("0.00K", settings.mItvCache.getValue());

        tap(settings.mItvLimitcity);
        waitFor(() -> settings.cityPicker != null && settings.cityPicker.isShowing());
        // Wheel values 2 and 1 select 深圳 in the picker's lists; the save stores code 440300 on the
        // server and both code and name locally.
        pick("确定", 2, 1);
        waitFor(() -> "深圳".equals(settings.mItvLimitcity.getValue()));
        assertEquals("深圳", settings.mItvLimitcity.getValue());
        assertEquals("440300", str(serverVehicle(), "limitcitycode"));
        assertEquals("深圳", LoginManager.getInstance().getVehicle().getLimitcityname());
    }

    @Test
    public void restrictionCityIsKeptWhenTheSettingsCloseBeforeTheAnswer() {
        UserFragment user = userCentre();
        openModule(user, 17);
        SettingActivity settings = next(SettingActivity.class);
        // The server answers the save only once the owner has left the screen.
        CompletableFuture<Object> left = holdAnswers(server, "limit/city/save");
        tap(settings.mItvLimitcity);
        waitFor(() -> settings.cityPicker != null && settings.cityPicker.isShowing());
        pick("确定", 2, 1);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // Finishing runs no lifecycle step here, so onDestroy is called by hand before the answer
        // is let through.
        settings.onDestroy();
        left.complete(true);
        // The local vehicle still gets the new city though the screen that asked for it was
        // destroyed.
        waitFor(() -> "440300".equals(LoginManager.getInstance().getVehicle().getLimitcitycode()));
        assertEquals("440300", str(serverVehicle(), "limitcitycode"));
        assertEquals("440300", LoginManager.getInstance().getVehicle().getLimitcitycode());
        assertEquals("深圳", LoginManager.getInstance().getVehicle().getLimitcityname());
    }

    @Test
    public void ownerLogsOut() {
        UserFragment user = userCentre();
        openModule(user, 17);
        SettingActivity settings = next(SettingActivity.class);
        tap(settings.mBtnLogout);
        next(LoginActivity.class);
        assertNull(LoginManager.getInstance().getUserinfo());
    }

    @Test
    public void ownerSendsFeedback() {
        UserFragment user = userCentre();
        openModule(user, 17);
        tap(next(SettingActivity.class).mItvFeedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // An empty submit is refused on the device with a toast.
        tap(feedback.submitButton);
        assertEquals("请输入反馈内容", lastToast());
        feedback.inputField.setText("导航偶尔卡顿");
        tap(feedback.submitButton);
        // A successful feedback closes the screen and shows a toast.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", lastToast());
    }

    // ---- family ----

    @Test
    public void ownerInvitesAndUnbindsAFamilyMember() {
        UserFragment user = userCentre();
        openModule(user, 17);
        tap(next(SettingActivity.class).mItvrRelation);
        RelationInviteActivity invite = next(RelationInviteActivity.class);
        // Ready means the member list holds exactly the one seeded member and the invite web view
        // is visible.
        waitFor(() -> invite.memberAdapter != null && invite.memberAdapter.getItemCount() == 1
                && invite.webView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, invite.webView.getVisibility());
        idle();
        // idle lets the list lay out its row, so child 0 is the first member's row.
        View row = invite.mRecyclerView.getChildAt(0);
        assertEquals("王太太", ((TextView) row.findViewById(R.id.tv_member_name)).getText().toString());

        tap(invite.mLlBtnInvite);
        Intent[] share = {null};
        // The share starts a chooser; its EXTRA_INTENT carries the text, which ends with the
        // invite link naming the owner's user id.
        waitFor(() -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent sent = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("invite.html?inviter=U1001"));

        // Unbinding asks for confirmation; once the member is gone the added-members section is
        // hidden and the member's user record is deleted on the server.
        tap(row.findViewById(R.id.tv_unbind));
        tap(dialog().findViewById(R.id.btn_ok));
        waitFor(() -> invite.mAddedMembers.getVisibility() == View.GONE);
        assertEquals(View.GONE, invite.mAddedMembers.getVisibility());
        assertNull(server.state().userByPhone(MEMBER));
    }

    @Test
    public void familyMemberOpensBrandCareAndThePointsPages() {
        loginAs(server, MEMBER, false);
        RelationUserActivity home = next(RelationUserActivity.class);
        tap(home.mBtnCareact);
        RelationActListActivity acts = next(RelationActListActivity.class);
        // Three activities are seeded; row 0 is checked by title, row 1 leads nowhere and row 2
        // opens its detail page.
        waitFor(() -> acts.adapter.getItemCount() == 3);
        idle();
        assertEquals("夏季空调养护", ((TextView) acts.recyclerView.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // A running activity that is not open-ended has no detail page.
        tap(acts.recyclerView.getChildAt(1));
        // No screen is started for the second row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(acts.recyclerView.getChildAt(2));
        ActDetailActivity detail = next(ActDetailActivity.class);
        assertEquals("车主生日关怀", detail.mTvTitle.getText().toString());

        // The home page's title bar right view opens the member's own page.
        tap(home.mTitleBar.rightView);
        RelationMeActivity me = next(RelationMeActivity.class);
        assertEquals("王太太", me.mTvNickname.getText().toString());
        tap(me.mIntegral_forward);
        RelationIntegralForwardActivity points = next(RelationIntegralForwardActivity.class);
        // The points page loads its text with loadDataWithBaseURL, so the shadow's last call holds
        // the HTML shown.
        waitFor(() -> shadowOf(points.mWebView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(points.mWebView).getLastLoadDataWithBaseURL().data.startsWith("积分可通过保养"));
        tap(points.findViewById(R.id.btn_forward));
        // The page's forward button opens the in-app web screen.
        next(WebAppActivity.class);
    }

    @Test
    public void familyMemberSetsGenderAndBirthdayThenLogsOut() {
        loginAs(server, MEMBER, false);
        RelationUserActivity home = next(RelationUserActivity.class);
        tap(home.mTitleBar.rightView);
        RelationMeActivity me = next(RelationMeActivity.class);
        tap(me.mPersonInfo);
        RelationUserInfoActivity info = next(RelationUserInfoActivity.class);
        // The phone is shown masked: 13800000003 becomes 138****0003.
        assertEquals("138****0003", info.mItvPhone.getValue());

        tap(info.mItvSex);
        // A one-wheel picker: value 0 selects 男, saved as M on the server and locally.
        pick("完成", 0);
        assertEquals("男", info.mItvSex.getValue());
        waitFor(() -> "M".equals(LoginManager.getInstance().getUserinfo().getGender()));
        assertEquals("M", str(server.state().userByPhone(MEMBER), "gender"));
        tap(info.mItvBirthday);
        // Three wheels, year then month then day: 1990, 5, 20 give 1990-05-20.
        pick("完成", 1990, 5, 20);
        waitFor(() -> "1990-05-20".equals(LoginManager.getInstance().getUserinfo().getBirthday()));
        assertEquals("1990-05-20", str(server.state().userByPhone(MEMBER), "birthday"));
        // Saving the birthday leaves the gender saved before it in place.
        assertEquals("M", str(server.state().userByPhone(MEMBER), "gender"));

        tap(me.mMeSetting);
        SettingRelationActivity settings = next(SettingRelationActivity.class);
        // The family member's settings screen has its own logout, which clears local user info and
        // returns to login.
        tap(settings.mBtnLogout);
        next(LoginActivity.class);
        assertNull(LoginManager.getInstance().getUserinfo());
    }

    /** Only links (web pages, messages) open the family member's points tabs, by class name. */
    @Test
    public void familyMemberOpensThePointsTabs() {
        loginAs(server, MEMBER, false);
        next(RelationUserActivity.class);
        openLink(pageLink(RelationMaterActivity.class));
        RelationMaterActivity mater = next(RelationMaterActivity.class);
        // The points screen has two tabs; the first tab's web view loads a page from the server's
        // base URL.
        assertEquals(2, mater.mTabLayout.getTabCount());
        waitFor(() -> mater.tabFragment.mWebView.getUrl() != null);
        assertEquals(server.url() + "h5/G", mater.tabFragment.mWebView.getUrl());
        // The screen's member icon opens the member's own page.
        tap(mater.mRelationMe);
        next(RelationMeActivity.class);
    }
}

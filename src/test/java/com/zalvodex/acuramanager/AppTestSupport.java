package com.zalvodex.acuramanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.zalvodex.acuramanager.page.common.LoginActivity;

import app.api.ApiClient;
import io.reactivex.Observable;
import stubserver.StubServer;

/** What the app's tests share: the stub server as the backend, waiting for calls, following screens. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts a fresh stub server and points the app's base URL setting at it. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("acuramanager.api.url", server.url());
        ApiClient.getInstance().setBaseUrl("");
        return server;
    }

    /** Runs the main looper until done holds (network calls finish on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes and waits; returns the value or the error. */
    public static Object await(Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** Waits for the next screen the app starts, checks its class and brings it up as the system would. */
    public static <T extends Activity> T next(Class<T> expected) {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> {
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null;
        });
        assertNotNull("no screen was started, expected " + expected.getSimpleName(), started.get());
        assertEquals(expected.getName(), started.get().getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started.get()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts a screen as its launcher would. */
    public static <T extends Activity> T launch(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in on the login screen as a person would: phone, "send code", the code the server sent,
     * the agreement box, "log in". The screen the app opens next is read with next(..).
     */
    public static LoginActivity loginAs(StubServer server, String phone, boolean intentionBuyer) {
        LoginActivity login = launch(LoginActivity.class);
        if (intentionBuyer) {
            login.mBtnVehicleIntention.performClick();
        }
        login.mEtAccount.setText(phone);
        login.mBtnSend.performClick();
        waitFor(() -> server.lastCode(phone) != null);
        login.mEtVerify.setText(server.lastCode(phone));
        login.mCheckbox.setChecked(true);
        click(login, R.id.mBtnLogin);
        return login;
    }

    /** The text of the last toast, or null. */
    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

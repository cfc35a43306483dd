package com.zalvodex.acuramanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.home.WebSchemeActivity;
import com.zalvodex.acuramanager.widget.MyX5WebView;

import app.api.ApiClient;
import app.api.ServiceManager;
import butterknife.internal.DebouncingOnClickListener;
import app.util.ClickGuard;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** What the app's tests share: the stub server as the backend, waiting for calls, following screens. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts a fresh stub server and points the app's base URL setting at it. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        // A ButterKnife click turns clicks back on by a post to the main looper; a test that ended
        // before that ran would leave every bound view dead for the tests after it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the folders of the first test that asked it; each test has its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        System.setProperty("acuramanager.api.url", server.url());
        ApiClient.getInstance().setBaseUrl("");
        return server;
    }

    /** Starts a fresh stub server on a copy of its seed stubs/server/NAME.json, changed first. */
    public static StubServer startServerWith(String name, Consumer<JsonObject> change) throws IOException {
        Path seed = Paths.get("stubs/server/" + name + ".json").toAbsolutePath();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Path copy = Files.createTempFile(name, ".json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver." + name + "Data", copy.toString());
        try {
            return startServer();
        } finally {
            System.clearProperty("stubserver." + name + "Data");
        }
    }

    /** The server holds its answers at path until the returned future completes (at most 10 s). */
    public static CompletableFuture<Object> holdAnswers(StubServer server, String path) {
        CompletableFuture<Object> release = new CompletableFuture<>().orTimeout(10, TimeUnit.SECONDS);
        StubServer.Handler handler = server.handler(path);
        server.post(path, true, c -> {
            release.join();
            return handler.handle(c);
        });
        return release;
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

    /** Waits until the app's calls to the server are answered: none has run for a tenth of a second. */
    public static void settle() {
        OkHttpClient client = ReflectionHelpers.getField(ServiceManager.getInstance(), "client");
        long[] quietSince = {0};
        waitFor(() -> {
            long now = System.currentTimeMillis();
            quietSince[0] = client.dispatcher().runningCallsCount() > 0 || quietSince[0] == 0 ? now : quietSince[0];
            return now - quietSince[0] > 100;
        });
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
        // A person's taps are far apart; ButterKnife's debounce only drops a second tap in one frame.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ClickGuard.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in on the login screen as a person would: phone, "send code", the code the server sent,
     * the agreement box, "log in". The screen the app opens next is read with next(..).
     */
    public static LoginActivity loginAs(StubServer server, String phone, boolean intentionBuyer) {
        // The screens shown so far get their answers first: one that came after this login would
        // carry the session it replaces.
        settle();
        LoginActivity login = launch(LoginActivity.class);
        if (intentionBuyer) {
            login.mBtnVehicleIntention.performClick();
        }
        login.mEtAccount.setText(phone);
        sendCode(server, login.mBtnSend, phone);
        login.mEtVerify.setText(server.lastCode(phone));
        login.mCheckbox.setChecked(true);
        click(login, R.id.mBtnLogin);
        return login;
    }

    /** Taps a "send code" button and waits for the new code the server sends to the phone. */
    public static void sendCode(StubServer server, View button, String phone) {
        String before = server.lastCode(phone);
        button.performClick();
        waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
    }

    /** The pay channel confirms the payment to the server (its notify call), as the channel would. */
    public static void channelConfirms(StubServer server, String outTradeNo) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "pay/notify").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"data\":{\"out_trade_no\":\"" + outTradeNo + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    /** The text of a TextView in this row or screen part. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A tap after a pause: the app drops taps that come within 500 ms of the last one (ClickGuard). */
    public static void tap(View view) {
        ClickGuard.lastClickTime = 0;
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the cell of a module (HomeFragment.modules' moduleId) in the home page's paged grid. */
    public static void openModule(MainActivity main, int moduleId) {
        int position = 0;
        while (main.homeFragment.modules[position].moduleId != moduleId) {
            position++;
        }
        // The grid gets a new list, and the modules their state, when the home page's answers come in.
        settle();
        RecyclerView grid = main.homeFragment.recyclergridview;
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("module " + moduleId + " not shown", cell);
        tap(cell.itemView);
    }

    /** The row at this position of a list, scrolled to and laid out as on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A screen started for a result has finished: its result goes back to the screen that started it. */
    public static void returnTo(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The loaded page posts a message (e.g. {"handlerName":"goBack","data":""}) to the app's JS bridge. */
    public static void pageSends(MyX5WebView webView, String message) {
        Object bridge = shadowOf((android.webkit.WebView) webView.getView()).getJavascriptInterface("AcuraJsBridge");
        ((MyX5WebView.JsBridge) bridge).send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The JPush SDK's broadcast hands a push to the app's MyJPushMessageReceiver: kind "message", "arrived" or "opened". */
    public static void jpush(String kind, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("kind", kind).putExtra("cn.jpush.android.EXTRA", extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a com.zalvodex.e-butler:// link as the system does: the app's link screen takes it. */
    public static WebSchemeActivity openLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(WebSchemeActivity.class.getName(), target.activityInfo.name);
        WebSchemeActivity screen = Robolectric.buildActivity(WebSchemeActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A link (a web page's or a message's) to the screen of this class, with string extras: name, value, ... */
    public static String pageLink(Class<? extends Activity> screen, String... extras) {
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < extras.length; i += 2) {
            params.append(i == 0 ? "" : ",").append("{\"name\":\"").append(extras[i])
                    .append("\",\"type\":\"string\",\"value\":\"").append(extras[i + 1]).append("\"}");
        }
        return "com.zalvodex.e-butler://turnpagecontroller?turn_page="
                + Uri.encode("{\"className\":\"" + screen.getName() + "\",\"params\":[" + params + "]}");
    }

    /** The text of the last toast, or null. */
    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

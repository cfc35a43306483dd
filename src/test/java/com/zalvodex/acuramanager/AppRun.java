/*
 * Drives the app from its splash screen through each screen it starts, against a stub server that
 * is started first and stopped at the end. run() builds each activity with Robolectric and hands
 * it to show(), which idles the main looper, prints the visible texts through printTexts' walk of
 * the view tree and writes a PNG of the decor view under target. The loop reads the application's
 * started intents. On the guide screen it taps the start button so the next pass finds the screen
 * that opens. It stops at the login screen, or when no screen was started.
 */
package com.zalvodex.acuramanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvodex.acuramanager.page.common.GuideActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * Runs the program (not a test; the normal run skips it): the stub server, then the manifest's
 * launcher activity under Robolectric, following the screens it opens (Guide, then Login). Prints
 * each screen's visible texts and saves target/screenshot-<screen>.png.
 * Run: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws IOException {
        // The server must run before the splash screen is built, since startServer points the
        // app's base URL setting at it.
        StubServer server = AppTestSupport.startServer();
        System.out.println("Stub server at " + server.url());
        try {
            // setup() takes the activity through create, start and resume; show returns the same
            // activity so the loop can test its class.
            Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            while (true) {
                // Robolectric consumes and returns the most recently started intent, so each
                // started screen is followed once; null means the last screen started nothing.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // The intent is passed on so the built screen sees the extras it was started with.
                screen = show(Robolectric.buildActivity(activityClass(next), next).setup().get());
                if (screen instanceof GuideActivity) {
                    // The welcome page's start button, as a person would tap it.
                    screen.findViewById(R.id.guide_start).performClick();
                } else if (screen instanceof LoginActivity) {
                    // Login is the last screen followed, so anything it starts is never built.
                    break;
                }
            }
        } finally {
            // Stopping in finally frees the server even when building a screen or writing a
            // picture throws.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class named by the intent's component is loaded so buildActivity can construct
            // it; a missing class becomes an unchecked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen's visible texts and saves its picture. */
    private static Activity show(Activity activity) throws IOException {
        // Runs the work posted during setup so layout and texts are final before they are read and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(decor);

        // The decor view's laid-out size under the configured qualifiers; NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", "screenshot-" + name + ".png");
        // Creates target when it does not exist yet, so FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
        return activity;
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes precedence; the hint is printed in parentheses only when the field is
            // empty.
            if (text.length() > 0) {
                System.out.println("   " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("   (" + hint + ")");
            }
        }
        // Children are visited depth first in child order, so output follows the layout's order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

package com.calmevio.baiteji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Shared test support: the backend stand-in, waiting for replies, logging in. */
public final class TestSupport {

    private static Backend backend;

    /** Call first in each test (@Before): starts a fresh stand-in (seed state) and points baiteji.url at it. */
    public static Backend setUp() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start(0);
        System.setProperty("baiteji.url", backend.base());
        Configs.context = RuntimeEnvironment.getApplication();
        return backend;
    }

    /** Runs the main looper (where replies arrive) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for a reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no thread that the app's own code (requests, HTML bodies) or the location stand-in started is
     * running, and runs what they handed to the main thread, again until nothing is left, so that the screen shows
     * all it loaded and none of it lands in the next test. Fails after 10 s.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        Set<Thread> known = Collections.emptySet();
        while (true) {
            Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
            Set<Thread> seen = known;
            boolean busy = threads.entrySet().stream().anyMatch(thread -> thread.getKey() != Thread.currentThread()
                    && (thread.getValue().length == 0 ? !seen.contains(thread.getKey()) : startedByTheApp(thread.getValue())));
            boolean queued = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy && !queued) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app's threads");
            }
            known = threads.keySet();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the thread runs a Runnable of the app or of the location stand-in (not a pool's worker). */
    private static boolean startedByTheApp(StackTraceElement[] stack) {
        int outer = stack.length - 1;
        while (outer > 0 && stack[outer].getClassName().equals(Thread.class.getName())) {
            outer--;
        }
        String name = stack[outer].getClassName();
        return name.startsWith("com.calmevio.baiteji.") || name.startsWith("com.amap.");
    }

    /** Logs in as the seeded user with this name (e.g. "zhangsan"): stores LoginKet and LoginUserId. */
    public static JsonObject login(String name) throws IOException {
        JsonObject user = (backend != null ? backend : setUp()).findBy("users", "name", name);
        SharedPreferencesUtils.setParam(Configs.context, "LoginKet", backend.login(user));
        SharedPreferencesUtils.setParam(Configs.context, "LoginUserId", user.get("id").getAsString());
        return user;
    }

    /** Clicks the view, as a person would, past Configs.Utils.isFastClick's pause between clicks. */
    public static void click(View view) {
        Configs.Utils.lastClickTime = 0;
        view.performClick();
    }

    /** Taps the row that opens the gallery and picks one small picture there (an avatar; its upload starts). */
    public static void pickPicture(Activity activity, int row) throws IOException {
        click(activity.findViewById(row));
        File picture = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }
}

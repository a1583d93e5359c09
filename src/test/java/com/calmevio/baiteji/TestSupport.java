package com.calmevio.baiteji;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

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
     * Waits for the threads the app's own code (requests, HTML bodies) and the location stand-in started to end
     * and runs what they handed to the main thread, again until none is left, so that none of it lands in the
     * next test.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        List<Thread> busy;
        do {
            busy = Thread.getAllStackTraces().entrySet().stream()
                    .filter(thread -> thread.getKey() != Thread.currentThread() && Arrays.stream(thread.getValue())
                            .anyMatch(frame -> frame.getClassName().startsWith("com.calmevio.baiteji.")
                                    || frame.getClassName().startsWith("com.amap.")))
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            for (Thread thread : busy) {
                try {
                    thread.join(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (!busy.isEmpty() && System.currentTimeMillis() < end);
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
}

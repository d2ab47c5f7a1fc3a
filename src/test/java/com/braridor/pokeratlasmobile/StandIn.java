package com.braridor.pokeratlasmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server of stubs/standin, started from the seed once per test method (so no test sees
 * another's changes to the store), and the app pointed at it.
 */
public final class StandIn {
    private static StandInServer server;
    private static Object serverTest;

    private StandIn() {
    }

    public static synchronized StandInServer start() {
        // Robolectric makes a new application for each test (before its @Before methods run).
        Object test = org.robolectric.RuntimeEnvironment.getApplication();
        if (server != null && test != serverTest) {
            server.stop();
            server = null;
        }
        serverTest = test;
        if (server == null) {
            server = StandInServer.start(0, Paths.get(System.getProperty("user.dir"), "stubs", "standin", "seed.json"));
            System.setProperty("pokeratlas.server", server.baseUrl());
        }
        return server;
    }

    /** A new server from the seed, for a test that needs the store as the seed has it. */
    public static synchronized StandInServer fresh() {
        if (server != null) {
            server.stop();
            server = null;
        }
        return start();
    }

    /** Runs the main looper until the condition holds, letting Volley's network threads answer; at most ~10 s. */
    public static boolean idleUntil(java.util.function.BooleanSupplier done) {
        return until(() -> shadowOf(Looper.getMainLooper()).idle(), done);
    }

    /** Takes the step until the condition holds, letting network threads answer between steps; at most ~10 s. */
    public static boolean until(Runnable step, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            step.run();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The next activity the given one started, once the main looper has carried it out. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}

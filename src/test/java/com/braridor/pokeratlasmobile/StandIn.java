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
    private static String serverTest;

    private StandIn() {
    }

    public static synchronized StandInServer start() {
        String test = currentTest();
        if (server != null && !test.equals(serverTest)) {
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

    /** The test method running on this thread, found by its @Test annotation on the stack. */
    private static String currentTest() {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            try {
                for (java.lang.reflect.Method method : Class.forName(frame.getClassName(), false,
                        StandIn.class.getClassLoader()).getDeclaredMethods()) {
                    if (method.getName().equals(frame.getMethodName()) && method.isAnnotationPresent(org.junit.Test.class)) {
                        return frame.getClassName() + "#" + frame.getMethodName();
                    }
                }
            } catch (ClassNotFoundException | LinkageError ignored) {
                // a frame of a class this loader doesn't see
            }
        }
        return "";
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
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

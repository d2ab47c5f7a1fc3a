package com.braridor.pokeratlasmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server of stubs/standin, started from the seed once per test method (so no test sees
 * another's changes to the store), and the app pointed at it.
 */
public final class StandIn {
    private static StandInServer server;
    private static Object serverTest;
    private static final Path SEED = Paths.get(System.getProperty("user.dir"), "stubs", "standin", "seed.json");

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
            launch(SEED);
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

    /** A new server from the seed as the edit changes it, for a test that needs rows the seed doesn't hold. */
    public static synchronized StandInServer fresh(Consumer<JsonObject> edit) {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(SEED)).getAsJsonObject();
            edit.accept(seed);
            Path edited = Files.createTempFile("seed", ".json");
            edited.toFile().deleteOnExit();
            Files.writeString(edited, seed.toString());
            if (server != null) {
                server.stop();
            }
            serverTest = org.robolectric.RuntimeEnvironment.getApplication();
            return launch(edited);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static StandInServer launch(Path seed) {
        server = StandInServer.start(0, seed);
        System.setProperty("pokeratlas.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, letting Volley's network threads answer; at most ~10 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        return until(() -> shadowOf(Looper.getMainLooper()).idle(), done);
    }

    /** Like idleUntil, but also moves the main looper's clock so delayed posts (Pandler.runIn) run. */
    public static boolean settle(BooleanSupplier done) {
        return until(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), done);
    }

    /** Takes the step until the condition holds, letting network threads answer between steps; at most ~10 s. */
    public static boolean until(Runnable step, BooleanSupplier done) {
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

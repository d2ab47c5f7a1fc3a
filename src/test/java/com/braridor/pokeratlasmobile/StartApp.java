package com.braridor.pokeratlasmobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the stand-in server, launches an activity
 * (the manifest's launcher unless -Dstart.activity names another, with -Dstart.extras="key=value;..."),
 * follows the screens it opens, prints the shown screen's view tree with its texts and writes a PNG
 * screenshot of a phone-sized screen (-Dstart.png, default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-420dpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start();
        startProcess();
        Class<?> cls = Class.forName(System.getProperty("start.activity",
                "com.braridor.pokeratlasmobile.ui.activity.DispatchActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (value.matches("-?\\d{1,9}")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity activity = start(intent);
        for (int hops = 0; hops < 5; hops++) {
            Intent next = StandIn.nextStarted(activity);
            // A system screen, such as the permission request, has no component here and ends the walk
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        StandIn.idleUntil(() -> false);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Runs the manifest's InitializationProvider, as the platform does when the process starts: it starts the
     * process lifecycle, whose first resume loads the app's status.
     */
    public static void startProcess() {
        Robolectric.buildContentProvider(InitializationProvider.class).create();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

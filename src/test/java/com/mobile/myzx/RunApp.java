/*
 * Runs the app as a single Robolectric test and prints the on-screen texts of the screen it
 * reaches. It also saves a PNG of that screen under target when the window has a size. The screen
 * property chooses the path. If it is empty, run goes through StartActivity to the activity it
 * starts next and sets the tab from the tab property. Otherwise it builds the named activity. In
 * both cases the extras property adds string extras, the activity is set up, and the main looper
 * runs for about three seconds of wall time before show prints the result.
 */
package com.mobile.myzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the app under Robolectric against the server stand-in and prints what each
 * screen shows. mvn -B -q test -Dtest=RunApp [-Dtab=0..3] [-Dscreen=com.mobile.myzx.me.LoginActivity] [-Dextras=k=v,k=v]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @BeforeClass
    public static void server() {
        // startServer also points the app's URL and key settings at the server, so this must run
        // before any activity is built.
        System.out.println("server stand-in at " + AppTestSupport.startServer());
    }

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // The start screen is printed first; one second of looper time then lets it start its
            // successor, which is read from the shadow instead of being launched.
            Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
            show(start);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(start).getNextStartedActivity();
            // The tab property must parse as an integer, or run fails here; the default 0 picks
            // the first page.
            intent.putExtra("maim_home_action_tag", Integer.parseInt(System.getProperty("tab", "0")));
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen));
        }
        // Splits on commas, then on the first '=' of each pair, so a=b=c gives key a and value
        // b=c. Entries without '=', including the empty default, are skipped, and every value is
        // added as a String.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // The class comes from the intent's component, so both paths must name an Activity
        // subclass, or asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances both clocks: 50 ms of looper time for posted work and animations, then 50 ms of
        // real time so replies from network threads can arrive. Each loop adds about 50 ms of
        // looper time, so roughly 60 rounds fit in 3 s.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        show(activity);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " ==");
        for (String text : AppTestSupport.texts(activity.getWindow().getDecorView(), true)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and a zero-sized bitmap cannot be
        // created, so only the texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + png.getPath() + ")");
        }
    }
}

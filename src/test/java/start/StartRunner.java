/*
 * Follows the app's launch chain under Robolectric: each pass advances the main looper by 100 ms
 * of virtual time and sleeps 100 ms of real time so background threads can progress, then opens
 * any activity the application recorded as started and treats it as the one shown. When the time
 * is up, the last opened activity's window is drawn into a bitmap and written out as a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README start command (not part of the test suite: run it by name). Robolectric does the phone's part: it
 * creates the manifest's Application, then this starts the launcher activity and each activity it opens, runs the
 * main looper for -Dstart.seconds (5), prints the activity shown and saves its screenshot to -Dstart.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity shown = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The limit is wall-clock time; each pass sleeps 100 ms, so the default 5 s allows at most
        // 50 passes.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 5L) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Only one started intent is taken per pass; if several were queued, the rest are
            // opened on later passes.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shown = open(next);
            }
        }
        System.out.println("Shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so this needs a window
        // that was actually laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the name in the intent's component; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started: " + type.getName());
        // The intent is passed on so the activity sees the extras it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Base for the screen tests. Before each test a DataHost serves the TemporaryFolder and is made
 * the proxy, so the app's requests are answered from files that serve writes in a host/path
 * layout. After each test, the app's request queue and the host are stopped. open drives the home
 * screen to start a screen as a tap would, and pick taps a drawer row. settle and waitFor advance
 * the main looper, while shown and visibility read the resulting state.
 */
package si.sylevan.arso.meteo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import datahost.DataHost;
import si.sylevan.arso.meteo.activities.MainActivity;

/** The app's screens as a user opens them, with the data host serving a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private DataHost host;

    @Before
    public void startDataHost() throws IOException {
        host = new DataHost(data.getRoot());
        host.useAsProxy();
    }

    @After
    public void stop() {
        App.getRequestQueue().stop();
        host.stop();
    }

    /** Serves bytes at http://hostAndPath. */
    void serve(String hostAndPath, byte[] bytes) throws IOException {
        // hostAndPath becomes a relative path under the folder, so a host name followed by
        // /img/a.png maps to root/host/img/a.png. Parent folders are created first because
        // Files.write does not create them.
        File file = new File(data.getRoot(), hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    void serve(String hostAndPath, String text) throws IOException {
        serve(hostAndPath, text.getBytes(UTF_8));
    }

    /** A picture of one colour, as PNG. */
    static byte[] png(int rgb) throws IOException {
        // A 4x4 image. i runs from 0 to 15, with i % 4 as x and i / 4 as y; for example, i = 6 is
        // pixel (2, 1).
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16; i++) {
            image.setRGB(i % 4, i / 4, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Clicks entry on the home screen and runs the screen that it starts. */
    static <T extends Activity> T open(int entry, Class<T> screen) {
        // setupActivity takes MainActivity through create, start and resume, so its views exist to
        // be clicked.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(entry).performClick();
        // The click only records the intent. Nothing runs until it is built into the target
        // activity below.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails here if the entry starts a different screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static Fragment shown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Taps a drawer row and runs what the tap started. */
    static void pick(Activity screen, int position) {
        ListView drawer = screen.findViewById(R.id.left_drawer);
        // The row view comes from the adapter, and position is passed as both the position and the
        // id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        settle(screen);
    }

    /** Runs the main looper for a second, drawing the screen each frame, so that slides end. */
    static void settle(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 60 frames of 16 ms is about one second of looper time. Drawing each frame lets drawer
        // and pager animations move on and finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(picture));
        }
    }

    /** Runs the main looper until check holds, for 10 s at most. */
    static void waitFor(BooleanSupplier check) throws InterruptedException {
        // At most 200 rounds, each giving 50 ms of looper time and 50 ms of real sleep so replies
        // from other threads can arrive. The final check fails with "timed out".
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", check.getAsBoolean());
    }
}

package si.sylevan.arso.meteo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import datahost.DataHost;
import si.sylevan.arso.meteo.activities.MainActivity;

/**
 * The app's start in Robolectric, its host here (the README's start command; mvn test leaves it
 * out): the data host serves the folder named by -Ddata, MainActivity opens, the entry named by
 * -Dopen (an id such as rlAladin) is clicked if given, and the screen is saved as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DataHost host = new DataHost(new File(System.getProperty("data", "samples")));
        host.useAsProxy();
        Activity shown = Robolectric.setupActivity(MainActivity.class);
        String open = System.getProperty("open");
        if (open != null) {
            shown.findViewById(shown.getResources().getIdentifier(open, "id", shown.getPackageName())).performClick();
            Intent next = shadowOf(shown).getNextStartedActivity();
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View screen = shown.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        App.getRequestQueue().stop();
        host.stop();
    }
}

/*
 * Robolectric tests of the webcam screen and of ImageCache, run with native graphics so real
 * pixels can be read back. The screen tests hand one-colour pictures to serve for GRADO, open
 * WebcamActivity through the rlWebcam view, and poll with waitFor until the picture appears.
 * pictureColour then reads back which picture is showing. The cache test fills an ImageCache past
 * its limit and puts two webcam addresses into it.
 */
package si.sylevan.arso.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import si.sylevan.arso.meteo.activities.WebcamActivity;

/** The webcams' pictures, and the image cache that keeps every other picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebcamTest extends Screens {

    private static final String GRADO = "203.0.113.10/webcam1.php";

    private static int pictureColour(Activity screen) {
        ImageView image = screen.findViewById(R.id.image);
        // Reads the top-left pixel and masks off the alpha byte, so an opaque red 0xFFFF0000
        // compares equal to 0xFF0000; a drawable that is not a BitmapDrawable would throw here.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF;
    }

    @Test
    public void webcamShowsItsPictureWithoutADate() throws Exception {
        serve(GRADO, png(0xFF0000));
        WebcamActivity webcams = open(R.id.rlWebcam, WebcamActivity.class);
        assertEquals("Webcams", webcams.getActionBar().getTitle());
        assertEquals("Grado", webcams.getActionBar().getSubtitle());
        assertEquals(View.VISIBLE, visibility(webcams, R.id.progressBar));
        waitFor(() -> visibility(webcams, R.id.image) == View.VISIBLE);
        assertEquals(View.GONE, visibility(webcams, R.id.progressBar));
        assertEquals(View.GONE, visibility(webcams, R.id.tvDate));
        assertEquals(0xFF0000, pictureColour(webcams));
    }

    @Test
    public void failureShowsErrorATapLoadsAndRefreshShowsWhatTheWebcamServesNow() throws Exception {
        WebcamActivity webcams = open(R.id.rlWebcam, WebcamActivity.class);
        waitFor(() -> visibility(webcams, R.id.tvRetry) == View.VISIBLE);
        serve(GRADO, png(0xFF0000));
        webcams.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> visibility(webcams, R.id.image) == View.VISIBLE && pictureColour(webcams) == 0xFF0000);
        serve(GRADO, png(0x00FF00));
        shadowOf(webcams).clickMenuItem(0);
        // The progress bar is checked straight after the menu click, so it must show again before
        // the new picture is in place.
        assertEquals(View.VISIBLE, visibility(webcams, R.id.progressBar));
        // The image is still visible with the red picture, so only the change of colour shows that
        // the refresh loaded the new one.
        waitFor(() -> visibility(webcams, R.id.image) == View.VISIBLE && pictureColour(webcams) == 0x00FF00);
    }

    @Test
    public void imageCacheKeepsTheLast48PicturesButNoWebcamPicture() {
        ImageCache cache = new ImageCache((App) RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // i runs from 0 to 48 inclusive, which puts 49 pictures, one over the 48 kept, so the
        // first key, 0.png, is dropped and 1.png stays.
        for (int i = 0; i <= 48; i++) {
            cache.putBitmap("#W0#H0#S3http://weather.example/img/" + i + ".png", picture);
        }
        assertNull(cache.getBitmap("#W0#H0#S3http://weather.example/img/0.png"));
        assertNotNull(cache.getBitmap("#W0#H0#S3http://weather.example/img/1.png"));
        // Webcam addresses, GRADO with its scheme or another host, come back null even straight
        // after being put.
        for (String webcam : new String[] {"http://203.0.113.10/webcam1.php", "http://www.meteo.fvg.it/COMMON/WEBCAM/WebcamGradoMare.jpg"}) {
            cache.putBitmap("#W0#H0#S3" + webcam, picture);
            assertNull(cache.getBitmap("#W0#H0#S3" + webcam));
        }
    }
}

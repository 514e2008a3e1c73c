/*
 * Opens each home entry through Screens.open and uses opens to check several things: the screen
 * class started, the number of rows its drawer adapter holds, the class of the fragment in
 * content_frame, and the childPosition it was given.
 */
package si.sylevan.arso.meteo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;

import si.sylevan.arso.meteo.activities.AladinActivity;
import si.sylevan.arso.meteo.activities.BuoyActivity;
import si.sylevan.arso.meteo.activities.DadaHrActivity;
import si.sylevan.arso.meteo.activities.DadaSloActivity;
import si.sylevan.arso.meteo.activities.WebcamActivity;
import si.sylevan.arso.meteo.activities.WindGuruActivity;
import si.sylevan.arso.meteo.fragments.AutoRefreshWebFragment;
import si.sylevan.arso.meteo.fragments.FullscreenImageFragment;
import si.sylevan.arso.meteo.fragments.FullscreenPagerFragment;
import si.sylevan.arso.meteo.fragments.WebPageFragment;

/** Each home entry opens its screen, with its drawer filled and its first entry shown. */
public class HomeTest extends Screens {

    /**
     * rows counts every adapter row, headers included, so adding or removing a drawer row changes
     * the expected counts below.
     */
    private static void opens(int entry, Class<? extends Activity> screen, int rows, Class<?> fragment) {
        Activity opened = open(entry, screen);
        assertEquals(rows, ((ListView) opened.findViewById(R.id.left_drawer)).getAdapter().getCount());
        Fragment first = shown(opened);
        assertEquals(fragment, first.getClass());
        // childPosition is the drawer row index of the shown entry, as the tap checks in
        // DrawerTest show.
        assertEquals(1, first.getArguments().getInt("childPosition"));
    }

    @Test
    public void mapsOpen() {
        opens(R.id.rlAladin, AladinActivity.class, 25, FullscreenPagerFragment.class);
    }

    @Test
    public void dadaSloveniaOpens() {
        opens(R.id.rlDada, DadaSloActivity.class, 8, FullscreenPagerFragment.class);
    }

    @Test
    public void dadaCroatiaOpens() {
        opens(R.id.rlDadaHr, DadaHrActivity.class, 8, FullscreenPagerFragment.class);
    }

    @Test
    public void windguruOpens() {
        opens(R.id.rlWindGuru, WindGuruActivity.class, 7, WebPageFragment.class);
    }

    @Test
    public void buoysOpen() {
        opens(R.id.rlBuoy, BuoyActivity.class, 4, AutoRefreshWebFragment.class);
    }

    @Test
    public void webcamsOpen() {
        opens(R.id.rlWebcam, WebcamActivity.class, 3, FullscreenImageFragment.class);
    }
}

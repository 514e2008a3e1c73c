/*
 * Checks the navigation drawer of the drawer screens, each opened from the home screen through
 * Screens.open. It covers how header rows look, what a tap on a header or an entry does, and the
 * home button's toggle with the dim it draws over the content. It also covers how often the drawer
 * opens by itself, the entry each screen remembers and the analytics log line for a pick. Native
 * graphics mode lets shadowAlpha draw the whole layout into a real bitmap and read back one pixel.
 */
package si.sylevan.arso.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import si.sylevan.arso.meteo.activities.AladinActivity;
import si.sylevan.arso.meteo.activities.BuoyActivity;
import si.sylevan.arso.meteo.activities.DadaSloActivity;
import si.sylevan.arso.meteo.activities.WebcamActivity;
import si.sylevan.arso.meteo.activities.WindGuruActivity;

/** The drawer of the six drawer screens, and the choices they remember. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest extends Screens {

    private static ListView drawer(Activity screen) {
        return screen.findViewById(R.id.left_drawer);
    }

    private static boolean drawerOpen(Activity screen) {
        return ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).isDrawerOpen(drawer(screen));
    }

    /** How dark the content is drawn beside the drawer's edge. */
    private static int shadowAlpha(Activity screen) {
        // The bitmap is new ARGB_8888 and starts transparent, so the alpha read back is 0 wherever
        // nothing was drawn over that point.
        View layout = screen.findViewById(R.id.drawer_layout);
        Bitmap picture = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(picture));
        // Samples 40 pixels right of the drawer's width, halfway down, which is over the content
        // rather than the drawer itself.
        return Color.alpha(picture.getPixel(drawer(screen).getWidth() + 40, layout.getHeight() / 2));
    }

    @Test
    public void headerRowsLookDifferentAndATapOnOneDoesNothing() {
        AladinActivity maps = open(R.id.rlAladin, AladinActivity.class);
        // getView is called on the adapter directly, so the rows need not be laid out on screen.
        // Row 0 is a header and row 1 an entry.
        View header = drawer(maps).getAdapter().getView(0, null, drawer(maps));
        View entry = drawer(maps).getAdapter().getView(1, null, drawer(maps));
        int headerColor = maps.getColor(R.color.header_background);
        assertEquals(headerColor, ((ColorDrawable) header.getBackground()).getColor());
        assertTrue(!(entry.getBackground() instanceof ColorDrawable)
                || ((ColorDrawable) entry.getBackground()).getColor() != headerColor);
        Fragment before = shown(maps);
        // Row 8 is tapped as a header here: the same fragment instance must stay shown and the
        // drawer must stay open.
        pick(maps, 8);
        assertSame(before, shown(maps));
        assertTrue(drawerOpen(maps));
    }

    @Test
    public void aTapOnAnEntryShowsItChecksItAndClosesTheDrawer() {
        WindGuruActivity windguru = open(R.id.rlWindGuru, WindGuruActivity.class);
        pick(windguru, 3);
        // The picked row index reaches the new fragment as its childPosition argument.
        assertEquals(3, shown(windguru).getArguments().getInt("childPosition"));
        assertEquals(3, drawer(windguru).getCheckedItemPosition());
        assertTrue(!drawerOpen(windguru));
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawerShowingItsImageAndDarkeningTheContent() {
        DadaSloActivity dada = open(R.id.rlDada, DadaSloActivity.class);
        // The action bar is found by the platform's own id, looked up through the system
        // resources.
        Toolbar bar = dada.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        // The navigation icon comes back wrapped in an InsetDrawable, so the inner drawable's
        // resource id is compared.
        assertEquals(R.drawable.arso_ic_navigation_drawer, shadowOf(((InsetDrawable) bar.getNavigationIcon()).getDrawable()).getCreatedFromResId());
        // On a first visit the drawer is already open on arrival, so the first home tap below
        // closes it.
        assertTrue(drawerOpen(dada));
        // settle lets the opening slide finish; without it the dim would be sampled mid-animation.
        settle(dada);
        assertEquals(0x99, shadowAlpha(dada));
        shadowOf(dada).clickMenuItem(android.R.id.home);
        settle(dada);
        assertTrue(!drawerOpen(dada));
        assertEquals(0, shadowAlpha(dada));
        shadowOf(dada).clickMenuItem(android.R.id.home);
        settle(dada);
        assertTrue(drawerOpen(dada));
    }

    @Test
    public void drawerOpensByItselfOnTheFirstThreeVisitsOnly() {
        for (int visit = 1; visit <= 4; visit++) {
            // Each open starts a fresh MainActivity and screen, so the visit count must persist
            // between them. Visits 1 to 3 arrive open and visit 4 arrives closed.
            assertEquals(visit <= 3, drawerOpen(open(R.id.rlWebcam, WebcamActivity.class)));
        }
    }

    @Test
    public void eachScreenReopensItsLastEntryAndFirstTheEntryAtIndexOne() {
        // A pick on one instance is remembered by the next instance of the same screen. Another
        // screen keeps its own default of 1.
        pick(open(R.id.rlAladin, AladinActivity.class), 4);
        assertEquals(4, shown(open(R.id.rlAladin, AladinActivity.class)).getArguments().getInt("childPosition"));
        assertEquals(1, shown(open(R.id.rlDada, DadaSloActivity.class)).getArguments().getInt("childPosition"));
    }

    @Test
    public void eachPickSendsItsAnalyticsEvent() {
        pick(open(R.id.rlBuoy, BuoyActivity.class), 2);
        // The whole log line is matched, so the key order and the null value are part of what is
        // checked.
        assertNotEquals(-1, ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg)
                .toList().indexOf("send {category=BuoyActivity, action=buoy, label=monfalcone, value=null}"));
    }
}

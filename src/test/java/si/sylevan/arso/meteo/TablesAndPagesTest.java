/*
 * Checks the BuoyActivity and WindGuruActivity screens through Screens. For the table entry,
 * TWO_HOURS is served as the list, and the tests read the rows the screen builds, its error and
 * retry path, and its refresh. For web entries, the WebView shadow records the address it was
 * given. loadsUntilFinished ends each load itself by calling the client's onPageFinished, because
 * nothing is fetched. Menu item 0 is the refresh action on both screens.
 */
package si.sylevan.arso.meteo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Date;

import si.sylevan.arso.meteo.activities.BuoyActivity;
import si.sylevan.arso.meteo.activities.WindGuruActivity;

/** The buoys' tables and web page, and Windguru's web pages. */
public class TablesAndPagesTest extends Screens {

    private static final String MONFALCONE = "weather.example/json/buoy/monfalcone";
    /**
     * Two entries 3600 s apart: the first has every value, and the second has every value null
     * except the date.
     */
    private static final String TWO_HOURS = "{\"monfalcone\": ["
            + "{\"date\": 1765875600, \"temperature\": 11.5, \"speed\": 3.2, \"direction\": 45, \"humidity\": 80, \"precipitations\": 0},"
            + "{\"date\": 1765879200, \"temperature\": null, \"speed\": null, \"direction\": null, \"humidity\": null, \"precipitations\": null}]}";

    /** Opens the buoys and picks Monfalcone. */
    private static BuoyActivity monfalcone() {
        BuoyActivity buoys = open(R.id.rlBuoy, BuoyActivity.class);
        // Drawer row 2 is the table entry. The screen opens on row 1, which is a web page.
        pick(buoys, 2);
        return buoys;
    }

    private static TableLayout table(Activity screen) {
        return screen.findViewById(R.id.table);
    }

    private static String cell(Activity screen, int row, int id) {
        // Reads a cell by row index and view id; each table child is one list entry.
        return ((TextView) table(screen).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tableShowsOneRowPerEntryLeavingNullCellsAtTheirDefault() throws Exception {
        serve(MONFALCONE, TWO_HOURS);
        BuoyActivity buoys = monfalcone();
        assertEquals("Buoys", buoys.getActionBar().getTitle());
        assertEquals("Monfalcone", buoys.getActionBar().getSubtitle());
        waitFor(() -> visibility(buoys, R.id.table) == View.VISIBLE);
        assertEquals(View.GONE, visibility(buoys, R.id.progressBar));
        assertEquals(2, table(buoys).getChildCount());
        // The date cell is the entry's seconds times 1000, formatted with App.getDateFormat.
        assertEquals(App.getDateFormat().format(new Date(1765875600000L)), cell(buoys, 0, R.id.tvRow1));
        assertEquals("11.5ºC", cell(buoys, 0, R.id.tvRow2));
        assertEquals("3.2m/s", cell(buoys, 0, R.id.tvRow3));
        // Direction 45 shows as a rotation of 225 degrees; a null direction leaves the rotation at
        // 0, as checked below.
        assertEquals(225f, table(buoys).getChildAt(0).findViewById(R.id.tvRow4).getRotation(), 0f);
        assertEquals("80%", cell(buoys, 0, R.id.tvRow5));
        assertEquals("0mm", cell(buoys, 0, R.id.tvRow6));
        // Null values leave the cell's default text "-" in every column except the date.
        for (int id : new int[] {R.id.tvRow2, R.id.tvRow3, R.id.tvRow5, R.id.tvRow6}) {
            assertEquals("-", cell(buoys, 1, id));
        }
        assertEquals(0f, table(buoys).getChildAt(1).findViewById(R.id.tvRow4).getRotation(), 0f);
    }

    @Test
    public void httpErrorShowsErrorTextAndATapLoadsAgain() throws Exception {
        // Nothing is served yet, so the request fails and the retry text shows in place of the
        // table.
        BuoyActivity buoys = monfalcone();
        waitFor(() -> visibility(buoys, R.id.tvRetry) == View.VISIBLE);
        assertEquals(View.GONE, visibility(buoys, R.id.table));
        serve(MONFALCONE, TWO_HOURS);
        buoys.findViewById(R.id.tvRetry).performClick();
        // The progress bar shows as soon as the retry is tapped, before any reply arrives.
        assertEquals(View.VISIBLE, visibility(buoys, R.id.progressBar));
        waitFor(() -> table(buoys).getChildCount() == 2 && visibility(buoys, R.id.table) == View.VISIBLE);
    }

    @Test
    public void refreshLoadsTheTableAgain() throws Exception {
        serve(MONFALCONE, TWO_HOURS);
        BuoyActivity buoys = monfalcone();
        waitFor(() -> table(buoys).getChildCount() == 2);
        // Only the first temperature changes, so seeing the new value in that cell proves a fresh
        // load happened.
        serve(MONFALCONE, TWO_HOURS.replace("11.5", "12.5"));
        shadowOf(buoys).clickMenuItem(0);
        assertEquals(View.VISIBLE, visibility(buoys, R.id.progressBar));
        waitFor(() -> "12.5ºC".equals(cell(buoys, 0, R.id.tvRow2)));
        // Refresh replaces the rows rather than adding to them, so the count stays 2.
        assertEquals(2, table(buoys).getChildCount());
    }

    /** The page's address as the WebView was given it; the progress bar shows until it has finished. */
    private static String loadsUntilFinished(Activity screen) {
        // Before the finish callback, the progress bar must be visible and the WebView hidden; the
        // callback must reverse both.
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        assertEquals(View.VISIBLE, visibility(screen, R.id.progressBar));
        assertEquals(View.GONE, web.getVisibility());
        // No page is actually loaded, so the finish is reported here, using the last address the
        // WebView was given.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals(View.GONE, visibility(screen, R.id.progressBar));
        assertEquals(View.VISIBLE, web.getVisibility());
        return page.getLastLoadedUrl();
    }

    @Test
    public void piranShowsItsWebPageAndRefreshLoadsItAgain() {
        BuoyActivity buoys = open(R.id.rlBuoy, BuoyActivity.class);
        assertEquals("Piran", buoys.getActionBar().getSubtitle());
        // The first buoy row's page comes from a string resource rather than from the data host.
        assertEquals(buoys.getString(R.string.bouy_piran_url), loadsUntilFinished(buoys));
        shadowOf(buoys).clickMenuItem(0);
        assertEquals(buoys.getString(R.string.bouy_piran_url), loadsUntilFinished(buoys));
    }

    @Test
    public void windguruSpotsShowTheirWebPagesAndRefreshOrRetryLoadsThemAgain() {
        WindGuruActivity windguru = open(R.id.rlWindGuru, WindGuruActivity.class);
        assertEquals("Windguru", windguru.getActionBar().getTitle());
        assertEquals("Grado", windguru.getActionBar().getSubtitle());
        // The address is built from the entry's type and path, without the json folder.
        assertEquals("http://weather.example//windguru/grado", loadsUntilFinished(windguru));
        shadowOf(windguru).clickMenuItem(0);
        assertEquals("http://weather.example//windguru/grado", loadsUntilFinished(windguru));
        // A retry tap starts a fresh load too, and that load is checked the same way.
        windguru.findViewById(R.id.tvRetry).performClick();
        assertEquals("http://weather.example//windguru/grado", loadsUntilFinished(windguru));
    }
}

/*
 * Drives the map screen's slideshow from end to end. serveList writes a picture list and its
 * pictures to the data host, and openMaps opens AladinActivity and waits until a page shows its
 * image. The tests then act through the menu, the home button, touches and drawer picks, and read
 * the pager and the page in view. page settles the looper and picks the child whose left edge
 * equals the pager's scroll, which is how the visible page is found among those the pager keeps.
 * AppPreferences carries the stored page from one screen instance to the next.
 */
package si.sylevan.arso.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;
import java.util.Date;

import si.sylevan.arso.meteo.activities.AladinActivity;
import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.widgets.AutoScrollViewPager;

/** The maps' slideshow, as DADA's screens show it too. */
public class SlideshowTest extends Screens {

    /**
     * Date of the first listed picture, in seconds since the epoch. Picture i is listed 3600 s
     * later per step.
     */
    private static final long FIRST = 1765875600L;

    /** Serves a list of three pictures an hour apart at the entry's address. */
    private void serveList(String path, String missing) throws Exception {
        // The list is a JSON object with one key, the path, holding an array of objects with url
        // and date.
        StringBuilder list = new StringBuilder("{\"" + path + "\": [");
        for (int i = 0; i < 3; i++) {
            String picture = "weather.example/img/" + path + i + ".png";
            // missing skips writing that one picture while still listing it, so loading it fails.
            if (!picture.equals(missing)) {
                // Each picture gets a different colour value: 0x400000 times 1, 2 and 3.
                serve(picture, png(0x400000 * (i + 1)));
            }
            // A comma goes before every item but the first. For i = 1 this appends the picture's
            // url and date FIRST + 3600.
            list.append(i == 0 ? "" : ",").append("{\"url\": \"http://").append(picture)
                    .append("\", \"date\": ").append(FIRST + 3600 * i).append("}");
        }
        // The list is served under json/wind/ followed by the path, on the same host as the
        // pictures.
        serve("weather.example/json/wind/" + path, list + "]}");
    }

    private static AladinActivity openMaps() throws Exception {
        AladinActivity maps = open(R.id.rlAladin, AladinActivity.class);
        // Waiting for the image, and not only the screen, makes sure the list and the first
        // picture have loaded before a test acts.
        waitFor(() -> pageShows(maps, R.id.image));
        return maps;
    }

    private static AutoScrollViewPager pager(Activity screen) {
        return screen.findViewById(R.id.pager);
    }

    /** The page in view, once the pager has come to rest. */
    private static View page(Activity screen) {
        settle(screen);
        AutoScrollViewPager pager = pager(screen);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Other pages the pager keeps lie beside the one in view. null comes back if no child
            // lines up with the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean pageShows(Activity screen, int id) {
        View page = page(screen);
        // A null page counts as not shown, so waitFor keeps polling.
        return page != null && page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static ImageView image(Activity screen) {
        return page(screen).findViewById(R.id.image);
    }

    private static String date(int page) {
        // Seconds are turned into milliseconds for Date; for example, page 2 is (FIRST + 7200) *
        // 1000, formatted the way the app formats dates.
        return App.getDateTimeFormat().format(new Date((FIRST + 3600 * page) * 1000));
    }

    private static String shownDate(Activity screen) {
        View page = page(screen);
        return page == null ? null : ((TextView) page.findViewById(R.id.tvDate)).getText().toString();
    }

    /** The play/pause action's title, after checking that its icon goes with it. */
    private static CharSequence playTitle(Activity screen) {
        // The play/pause action has item id 0, the same id that clickMenuItem(0) uses to toggle
        // it.
        MenuItem action = shadowOf(screen).getOptionsMenu().findItem(0);
        // The icon must match the title: Play goes with the play icon, and any other title with
        // the pause icon.
        assertEquals("Play".contentEquals(action.getTitle()) ? R.drawable.ic_action_av_play : R.drawable.ic_action_av_pause,
                shadowOf(action.getIcon()).getCreatedFromResId());
        return action.getTitle();
    }

    private static void home(Activity screen) {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        settle(screen);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at y = 200, with both down time and event time set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200, 0));
    }

    /** Picks a drawer entry and waits for its slideshow's first picture. */
    private static void pickAndLoad(Activity screen, int position) throws Exception {
        Fragment before = shown(screen);
        pick(screen, position);
        // Waits for a new fragment instance, so an image still shown by the previous fragment does
        // not pass the check.
        waitFor(() -> shown(screen) != before && pageShows(screen, R.id.image));
    }

    @Test
    public void pagesShowTheListedPicturesWithTheirDates() throws Exception {
        serveList("alps-adriatic", null);
        AladinActivity maps = openMaps();
        assertEquals(3, pager(maps).getAdapter().getCount());
        assertNotNull(image(maps).getDrawable());
        assertEquals(View.GONE, page(maps).findViewById(R.id.progressBar).getVisibility());
        assertEquals(date(0), shownDate(maps));
    }

    @Test
    public void anEntryWithoutDateEndsTheListAndTheEntriesBeforeItShow() throws Exception {
        serveList("alps-adriatic", null);
        // Overwrites the list that serveList wrote: the second item has no date, so only the first
        // item is kept.
        serve("weather.example/json/wind/alps-adriatic", "{\"alps-adriatic\": [{\"url\": \"http://weather.example/img/alps-adriatic0.png\", \"date\": "
                + FIRST + "}, {\"url\": \"http://weather.example/img/alps-adriatic1.png\"}]}");
        AladinActivity maps = openMaps();
        assertEquals(1, pager(maps).getAdapter().getCount());
        assertEquals(date(0), shownDate(maps));
    }

    @Test
    public void actionBarShowsMenuAndEntryNames() throws Exception {
        // Nothing is served here; the titles come without any list.
        AladinActivity maps = open(R.id.rlAladin, AladinActivity.class);
        assertEquals("Wind", maps.getActionBar().getTitle());
        assertEquals("Alps and Adriatic", maps.getActionBar().getSubtitle());
    }

    @Test
    public void failedPictureShowsErrorAndTapLoadsAgain() throws Exception {
        // Picture 0 is listed but not served, so the first page shows its retry text.
        serveList("alps-adriatic", "weather.example/img/alps-adriatic0.png");
        AladinActivity maps = open(R.id.rlAladin, AladinActivity.class);
        waitFor(() -> pageShows(maps, R.id.tvRetry));
        // The picture now exists, so the retry tap below can load it.
        serve("weather.example/img/alps-adriatic0.png", png(0xFF0000));
        page(maps).findViewById(R.id.tvRetry).performClick();
        waitFor(() -> pageShows(maps, R.id.image));
    }

    @Test
    public void playStepsEveryThreeSecondsWrappingAndPauseStops() throws Exception {
        serveList("alps-adriatic", null);
        AladinActivity maps = openMaps();
        // Menu item 0 starts the slideshow.
        shadowOf(maps).clickMenuItem(0);
        assertEquals("Pause", playTitle(maps));
        // Each 3 s of looper time moves one page: 0 to 1, 1 to 2, and from the last page back to
        // 0.
        for (int page : new int[] {1, 2, 0}) {
            idle(3);
            assertEquals(page, pager(maps).getCurrentItem());
        }
        shadowOf(maps).clickMenuItem(0);
        assertEquals("Play", playTitle(maps));
        // After the pause, another 3 s leaves the page at 0, which shows that no step is still
        // queued.
        idle(3);
        assertEquals(0, pager(maps).getCurrentItem());
    }

    @Test
    public void touchStopsSlideshow() throws Exception {
        serveList("alps-adriatic", null);
        AladinActivity maps = openMaps();
        shadowOf(maps).clickMenuItem(0);
        // ACTION_DOWN alone stops the running slideshow, and the action shows Play again
        // afterwards.
        touch(pager(maps), MotionEvent.ACTION_DOWN, 100);
        touch(pager(maps), MotionEvent.ACTION_UP, 100);
        assertFalse(pager(maps).isAutoScrolling());
        assertEquals("Play", playTitle(maps));
    }

    @Test
    public void drawerPausesSlideshowAndClosingResumesOnlyARunningOne() throws Exception {
        serveList("alps-adriatic", null);
        AladinActivity maps = openMaps();
        // On a first visit the drawer starts open, so this first home tap closes it before the
        // slideshow is started.
        home(maps);
        shadowOf(maps).clickMenuItem(0);
        // Opening the drawer pauses the running slideshow.
        home(maps);
        assertFalse(pager(maps).isAutoScrolling());
        // Closing the drawer resumes the slideshow because it was running when the drawer opened.
        home(maps);
        assertTrue(pager(maps).isAutoScrolling());
        shadowOf(maps).clickMenuItem(0);
        // Once the user has paused the slideshow, opening and closing the drawer leaves it
        // stopped.
        home(maps);
        home(maps);
        assertFalse(pager(maps).isAutoScrolling());
    }

    @Test
    public void swipeChangesPageAndStoresIt() throws Exception {
        serveList("alps-adriatic", null);
        AladinActivity maps = openMaps();
        // A drag from x 300 to x 50 moves far enough left for the pager to settle on the next
        // page, and the selection listener stores 1.
        touch(pager(maps), MotionEvent.ACTION_DOWN, 300);
        touch(pager(maps), MotionEvent.ACTION_MOVE, 200);
        touch(pager(maps), MotionEvent.ACTION_MOVE, 50);
        touch(pager(maps), MotionEvent.ACTION_UP, 50);
        assertEquals(1, pager(maps).getCurrentItem());
        assertEquals(1, AppPreferences.getItemPosition());
        waitFor(() -> date(1).equals(shownDate(maps)));
    }

    @Test
    public void sameEntryAndScreenAgainComeBackToStoredPageAnotherEntryStartsAtFirst() throws Exception {
        serveList("alps-adriatic", null);
        serveList("istria", null);
        AladinActivity maps = openMaps();
        // Page 2 is set directly, and the pager's page listener stores it.
        pager(maps).setCurrentItem(2);
        // Row 1 is the entry already shown, so its new fragment returns to the stored page 2.
        pickAndLoad(maps, 1);
        assertEquals(2, pager(maps).getCurrentItem());
        // A new screen instance for the same entry also comes back to page 2.
        AladinActivity again = openMaps();
        waitFor(() -> date(2).equals(shownDate(again)));
        // Another entry starts at page 0 despite the stored position.
        pickAndLoad(again, 2);
        assertEquals(0, pager(again).getCurrentItem());
        assertEquals(date(0), shownDate(again));
    }

    @Test
    public void pinchZoomsThePicture() throws Exception {
        serveList("alps-adriatic", null);
        ImageView image = image(openMaps());
        // Pointer 1 gets id 1 so the two fingers can be told apart; otherwise both would keep the
        // default id 0.
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        long now = SystemClock.uptimeMillis();
        // DOWN for the first finger, then POINTER_DOWN with pointer index 1 for the second, then
        // four moves.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int step = 0; step < actions.length; step++) {
            // spread is 0 for steps 0 and 1, then 30, 60, 90 and 120. The fingers start 80 px
            // apart and end 80 + 240 = 320 px apart.
            int spread = Math.max(0, step - 1) * 30;
            at[0].x = 120 - spread;
            at[1].x = 200 + spread;
            at[0].y = at[1].y = 200;
            // The pointer count is 1 for the first event and 2 afterwards, and event time grows by
            // 10 ms per step.
            image.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, actions[step], step == 0 ? 1 : 2,
                    pointers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(image.getScaleX() > 1.5f);
    }
}

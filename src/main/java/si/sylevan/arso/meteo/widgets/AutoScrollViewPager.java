/*
 * Runs a timed slideshow on a ViewPager: a Runnable posted on the main-thread Handler moves one
 * page on and posts itself again after each interval, wrapping from the last page to page 0.
 * setAutoScrolling is the path that every start, stop, toggle and touch-stop goes through. It
 * removes any pending step first, then sets the flag and tells the listener. Each page selection,
 * whether from the slideshow, a swipe or setCurrentItem, is written to AppPreferences.
 */
package si.sylevan.arso.meteo.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import si.sylevan.arso.meteo.utils.AppPreferences;

/**
 * A ViewPager with a slideshow: while it runs, it steps one page per interval and wraps to the
 * first page. The page shown is stored as the item position each time it changes.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the current item on each run, so a swipe during the slideshow makes the next step
     * continue from the user's page. With 3 pages, items go 0, 1, 2, 0.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            // The adapter must be set while the slideshow runs, because its count is read on every
            // step.
            setCurrentItem(next < getAdapter().getCount() ? next : 0);
            // Posting itself again inside run keeps the loop going until setAutoScrolling or
            // cleanUp removes it.
            handler.postDelayed(this, interval);
        }
    };

    /**
     * Delay in milliseconds passed to postDelayed. It is read each time a step is posted, so a
     * change applies from the next step. It starts at 0.
     */
    private long interval;
    private boolean autoScrolling;
    private boolean stopScrollWhenTouch;
    private AutoScrollListener listener;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each page change ends up here, so the stored position follows the page in view.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppPreferences.setItemPosition(position);
            }
        });
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** With true, a touch stops the slideshow, reported as the user's change. */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setAutoScrollListener(AutoScrollListener listener) {
        this.listener = listener;
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public void startAutoScroll() {
        setAutoScrolling(true, false);
    }

    public void stopAutoScroll() {
        setAutoScrolling(false, false);
    }

    /**
     * userChange is passed to the listener as given. startAutoScroll and stopAutoScroll always
     * report false.
     */
    public void toggleAutoScroll(boolean userChange) {
        setAutoScrolling(!autoScrolling, userChange);
    }

    /** Drops the pending step. */
    public void cleanUp() {
        // Unlike stopAutoScroll, this leaves autoScrolling and the listener untouched, so
        // isAutoScrolling can still return true afterwards.
        handler.removeCallbacks(step);
    }

    private void setAutoScrolling(boolean running, boolean userChange) {
        // Removing first keeps at most one step queued, so starting twice does not double the
        // pace.
        handler.removeCallbacks(step);
        if (running) {
            handler.postDelayed(step, interval);
        }
        autoScrolling = running;
        // The listener is told even when nothing changes, for example stopAutoScroll while already
        // stopped.
        if (listener != null) {
            listener.onScrollChanged(running, userChange);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, so each gesture stops the slideshow once. The event still goes
        // on to the pager, so the same touch can swipe.
        if (stopScrollWhenTouch && autoScrolling && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setAutoScrolling(false, true);
        }
        return super.dispatchTouchEvent(event);
    }
}

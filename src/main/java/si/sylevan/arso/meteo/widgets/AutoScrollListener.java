package si.sylevan.arso.meteo.widgets;

/**
 * Told each time an AutoScrollViewPager's slideshow starts or stops; userChange is true when the
 * user's touch or action did it.
 */
public interface AutoScrollListener {

    void onScrollChanged(boolean running, boolean userChange);
}

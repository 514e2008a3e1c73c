package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in: the support library's pager adapter, which makes the pages of a ViewPager. */
public abstract class PagerAdapter {

    private ViewPager pager;

    /** The number of pages. */
    public abstract int a();

    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page made for position. */
    public abstract void a(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /** Tells the pager that the pages changed. */
    public void c() {
        if (pager != null) {
            pager.populate();
        }
    }

    void setViewPager(ViewPager pager) {
        this.pager = pager;
    }
}

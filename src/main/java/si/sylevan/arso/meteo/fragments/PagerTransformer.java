package si.sylevan.arso.meteo.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Fades a page out as it is dragged off the screen. */
class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1 - Math.min(1f, Math.abs(position)));
    }
}

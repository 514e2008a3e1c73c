/*
 * Links a DadaSloActivity's navigation drawer to the action bar and to whatever fragment the
 * activity shows. Each open or close first has the options menu rebuilt, then passes the event on
 * only when the current fragment is a FullscreenPagerFragment.
 */
package si.sylevan.arso.meteo.activities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import si.sylevan.arso.meteo.fragments.FullscreenPagerFragment;

class DadaSloDrawerToggle extends ActionBarDrawerToggle {
    final DadaSloActivity activity;

    /**
     * ownerActivity is kept for the callbacks, while hostActivity only goes to the parent toggle;
     * the two may be the same object.
     */
    DadaSloDrawerToggle(
            DadaSloActivity ownerActivity,
            Activity hostActivity,
            DrawerLayout drawerLayout,
            int resDraweId,
            int openDrawerContentDescRes,
            int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, resDraweId, openDrawerContentDescRes, closeDrawerContentDescRes);

        activity = ownerActivity;

    }

    // drawer opened
    @Override
    public void onDrawerOpened(View drawerView) {
        ActivityCompat.invalidateOptionsMenu(activity.activity);
        // The fragment is read when the event arrives, so the toggle follows whichever one the
        // activity set last.
        if (activity.currentFragment != null)
            if ((activity.currentFragment instanceof FullscreenPagerFragment)) {

                FullscreenPagerFragment currentFragment = (FullscreenPagerFragment) activity.currentFragment;
                currentFragment.onDrawerOpened();
            }
    }

    // drawer closed
    @Override
    public void onDrawerClosed(View drawerView) {
        ActivityCompat.invalidateOptionsMenu(activity.activity);
        if (activity.currentFragment != null)
            if ((activity.currentFragment instanceof FullscreenPagerFragment)) {

                FullscreenPagerFragment currentFragment = (FullscreenPagerFragment) activity.currentFragment;
                currentFragment.onDrawerClosed();
            }
    }
}

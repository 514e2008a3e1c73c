package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

/**
 * Stand-in: the support library's drawer toggle. It shows the drawer image as the action bar's
 * home indicator, and its home button opens and closes the drawer. Subclasses are told of opening
 * and closing through the DrawerLayout's listener.
 */
public abstract class a implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int drawerImage;
    private final int openText;
    private final int closeText;

    public a(Activity activity, DrawerLayout drawerLayout, int drawerImage, int openText, int closeText) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.drawerImage = drawerImage;
        this.openText = openText;
        this.closeText = closeText;
    }

    /** Syncs the home indicator with the drawer's state. */
    public void a() {
        activity.getActionBar().setHomeAsUpIndicator(drawerImage);
        activity.getActionBar().setHomeActionContentDescription(drawerLayout.isDrawerOpen() ? closeText : openText);
    }

    public void a(Configuration newConfig) {
        a();
    }

    /** Opens or closes the drawer when item is the home button; true when it did. */
    public boolean a(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.i(drawerLayout.getDrawer());
        } else {
            drawerLayout.h(drawerLayout.getDrawer());
        }
        return true;
    }
}

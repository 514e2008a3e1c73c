package android.support.v4.view;

import android.view.MenuItem;

/** Stand-in: the support library's menu item helpers. */
public class ac {

    /** Sets how the item shows in the action bar. */
    public static void a(MenuItem item, int actionEnum) {
        item.setShowAsAction(actionEnum);
    }
}

package android.support.v4.app;

import android.app.Activity;

/** Stand-in: the support library's activity helpers. */
public class m {

    /** Has the options menu made anew. */
    public static void a(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}

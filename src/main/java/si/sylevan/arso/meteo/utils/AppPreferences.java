/*
 * Stores small UI state in one private SharedPreferences file: a global item position, a selected
 * position per activity class, and a countdown that decides whether a navigation tip appears. All
 * state lives in static fields set by init, so init must run with a Context before any other call.
 * Every getter and setter goes through requirePreferences and prefixes its key with "arso_".
 */
package si.sylevan.arso.meteo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String tag = AppPreferences.class.getSimpleName();

    private static final String navigationCountKey = "navigation_count";

    // name of the file to store preferences
    private static String prefsName = "arso.preferences";

    private static final String itemPositionKey = "itemPosition";

    private static Context context;

    private static SharedPreferences prefs;

    /**
     * Namespaces every stored key, e.g. "itemPosition" becomes "arso_itemPosition".
     */
    private static String key(String key)
    {
        return "arso_" + key;
    }

    public static int getItemPosition() {
        return requirePreferences().getInt(key(itemPositionKey), -1);
    }

    public static void setItemPosition(int position) {
        // commit writes synchronously before returning, so a following read sees the new value.
        requirePreferences().edit().putInt(key(itemPositionKey), position).commit();
    }

    public static int getSelectedPosition(Activity active) {
        // Keyed by the activity's class name, so each activity class keeps its own position; -1
        // means none is stored.
        return requirePreferences().getInt(key(active.getClass().getName() + "_selectedPosition"), -1);
    }

    public static void setSelectedPosition(Activity active, int position) {
        requirePreferences().edit().putInt(key(active.getClass().getName() + "_selectedPosition"), position).commit();
    }

    /**
     * Must run before any getter or setter, or requirePreferences throws IllegalStateException.
     */
    public static SharedPreferences init(Context context) {
        // context can be null, so throw an exception if it is
        if (context == null) throw new NullPointerException("Context can't be null");
        AppPreferences.context = context;
        prefs = AppPreferences.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs;
    }

    public static SharedPreferences getPreferences() {
        // Null until init has run.
        return prefs;
    }

    public static boolean shouldShowNavigationTip() {
        // The count starts at 3 when never stored, so the tip shows until decrementNavigationCount
        // has run three times (3, 2, 1, 0).
        return getNavigationCount() != 0;
    }

    public static void decrementNavigationCount() {
        requirePreferences()
                .edit()
                .putInt(key(navigationCountKey), getNavigationCount() - 1)
                .commit();
    }

    private static SharedPreferences requirePreferences() {

        if (prefs != null) return prefs;

        throw new IllegalStateException("init() never called");
    }

    private static int getNavigationCount() {
        return requirePreferences().getInt(key(navigationCountKey), 3);
    }



}

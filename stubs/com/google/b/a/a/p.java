package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics service's tracker: it logs what it is given and sends nothing. */
public class p {

    static final String TAG = "Analytics";
    private static final p tracker = new p();

    public static p a(Context context) {
        return tracker;
    }

    /** Starts tracking an activity. */
    public void a(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName());
    }

    /** Stops tracking an activity. */
    public void b(Activity activity) {
        Log.i(TAG, "stop " + activity.getClass().getSimpleName());
    }

    /** Sends an event. */
    public void a(Map<String, String> event) {
        Log.i(TAG, "send " + event);
    }
}

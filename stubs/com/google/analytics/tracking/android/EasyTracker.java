package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics service's tracker: it logs what it is given and sends nothing. */
public class EasyTracker {

    static final String TAG = "Analytics";
    private static final EasyTracker tracker = new EasyTracker();

    public static EasyTracker getInstance(Context context) {
        return tracker;
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "stop " + activity.getClass().getSimpleName());
    }

    public void send(Map<String, String> event) {
        Log.i(TAG, "send " + event);
    }
}

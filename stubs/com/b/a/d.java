package com.b.a;

import android.content.Context;
import android.util.Log;

/** Stand-in for a third-party SDK that App starts; the service is not reached, so it only logs. */
public class d {

    public static void a(Context context) {
        Log.i("SDK", "stand-in started for " + context.getPackageName());
    }
}

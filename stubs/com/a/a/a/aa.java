package com.a.a.a;

import android.content.Context;

import com.a.a.t;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Stand-in: Volley's queue factory under the short name the app calls. */
public class aa {

    /** Makes and starts a request queue with a disk cache in the app's cache folder. */
    public static t a(Context context) {
        t queue = new t(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}

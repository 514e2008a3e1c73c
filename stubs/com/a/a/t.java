package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** Stand-in: Volley's request queue under the short name the app calls; Volley does the work. */
public class t extends RequestQueue {

    public t(Cache cache, Network network) {
        super(cache, network);
    }

    /** Adds a request to the queue. */
    public void a(Request request) {
        add(request);
    }
}

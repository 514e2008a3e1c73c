package com.a.a.a;

import com.a.a.ac;
import com.a.a.x;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Stand-in: Volley's JSON object request under the short name the app calls. */
public class w extends JsonObjectRequest {

    /** A GET when body is null; errorListener may be null. */
    public w(String url, JSONObject body, com.a.a.w<JSONObject> listener, x errorListener) {
        super(url, body, listener::a, errorListener == null ? null : error -> errorListener.a(new ac(error)));
    }

    /**
     * Keeps the listeners, which Volley drops here, so that the same request can be added again,
     * as the app does to retry or refresh.
     */
    @Override
    protected void onFinish() {
    }
}

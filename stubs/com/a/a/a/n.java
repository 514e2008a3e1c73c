package com.a.a.a;

import android.graphics.Bitmap;

import com.a.a.ac;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/** Stand-in: Volley's image loader under the short name the app calls; Volley does the work. */
public class n extends ImageLoader {

    public n(com.a.a.t queue, s cache) {
        super(queue, new ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.a(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.a(url, bitmap);
            }
        });
    }

    /** Loads the picture at url, from the cache when it is there. */
    public void a(String url, u listener) {
        get(url, new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean immediate) {
                listener.a(new t(response), immediate);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.a(new ac(error));
            }
        });
    }
}

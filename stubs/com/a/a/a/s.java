package com.a.a.a;

import android.graphics.Bitmap;

/** Stand-in: the image loader's memory cache, keyed by the request's cache key. */
public interface s {

    Bitmap a(String url);

    void a(String url, Bitmap bitmap);
}

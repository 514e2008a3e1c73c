package com.a.a.a;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

/** Stand-in: Volley's image container under the short name the app calls. */
public class t {

    private final ImageLoader.ImageContainer container;

    t(ImageLoader.ImageContainer container) {
        this.container = container;
    }

    /** The loaded picture, or null while it is still on its way. */
    public Bitmap a() {
        return container.getBitmap();
    }
}

package com.a.a.a;

import com.android.volley.toolbox.StringRequest;

/** Stand-in: Volley's string request under the short name the app names; nothing makes one. */
public abstract class z extends StringRequest {

    private z() {
        super(null, null, null);
    }
}

package com.a.a.a;

import com.a.a.ac;

/** Stand-in: Volley's image listener under the short name the app calls. */
public interface u {

    void a(t container, boolean immediate);

    void a(ac error);
}

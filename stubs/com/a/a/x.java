package com.a.a;

/** Stand-in: Volley's error listener under the short name the app calls. */
public interface x {

    void a(ac error);
}

package com.a.a;

/** Stand-in: Volley's response listener under the short name the app calls. */
public interface w<T> {

    void a(T response);
}

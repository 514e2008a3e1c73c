package com.a.a;

/** Stand-in: the error of a failed request, holding Volley's own error as its cause. */
public class ac extends Exception {

    public ac(Throwable cause) {
        super(cause);
    }
}

package com.google.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the analytics service's event builder. */
public class au {

    private final Map<String, String> event = new LinkedHashMap<>();

    public static au a(String category, String action, String label, Long value) {
        au builder = new au();
        builder.event.put("category", category);
        builder.event.put("action", action);
        builder.event.put("label", label);
        builder.event.put("value", value == null ? null : value.toString());
        return builder;
    }

    /** The event's fields. */
    public Map<String, String> a() {
        return event;
    }
}

/*
 * Gathers an event's four fields, in insertion order, into the map that build returns.
 */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the analytics service's event builder. */
public class MapBuilder {

    private final Map<String, String> event = new LinkedHashMap<>();

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        // The library keys these as &ec, &ea, &el and &ev, with hit type &t set to event; this
        // stub uses plain names.
        builder.event.put("category", category);
        builder.event.put("action", action);
        builder.event.put("label", label);
        builder.event.put("value", value == null ? null : value.toString());
        return builder;
    }

    public Map<String, String> build() {
        return event;
    }
}

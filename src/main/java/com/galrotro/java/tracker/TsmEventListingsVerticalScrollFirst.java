package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** This action represents the very first time we scroll through listings vertically. */
public final class TsmEventListingsVerticalScrollFirst implements TrackerAction {

    /**
     * The class has no fields. Each call returns a new two-entry map: event_id "null" and
     * schema_version "1.1.1".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No event_id is ever set, so it is sent as "null".
        properties.put("event_id", "null");
        properties.put("schema_version", "1.1.1");

        return properties;
    }

    /**
     * This is a constant. It differs from the horizontal variant by the "vertical" segment only.
     */
    @Override
    public final String getActionName() {
        return "event:listings:vertical:scroll_first";
    }

    @Override
    public final void validate() {
        // The required event_id is never set, so validation always fails.
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** This action represents the very first time we scroll through listings horizontally. */
public final class TsmEventListingsHorizontalScrollFirst implements TrackerAction {

    /**
     * The class has no fields. Each call returns a new two-entry map: event_id "null" and
     * schema_version "1.0.0".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No event_id is ever set, so it is sent as "null".
        properties.put("event_id", "null");
        properties.put("schema_version", "1.0.0");

        return properties;
    }

    /**
     * This is a constant. The horizontal and vertical variants differ only in this name and the
     * schema version.
     */
    @Override
    public final String getActionName() {
        return "event:listings:horizontal:scroll_first";
    }

    @Override
    public final void validate() {
        // The required event_id is never set, so validation always fails.
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

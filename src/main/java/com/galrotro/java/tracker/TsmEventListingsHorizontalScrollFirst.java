package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** This action represents the very first time we scroll through listings horizontally. */
public final class TsmEventListingsHorizontalScrollFirst implements TrackerAction {

    public final Long event_id;

    public TsmEventListingsHorizontalScrollFirst(Long event_id) {
        this.event_id = event_id;
    }

    /**
     * Each call returns a new two-entry map: event_id and schema_version "1.0.0".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("event_id", String.valueOf(event_id));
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
        if (event_id == null) {
            throw new IllegalStateException("Value for event_id must not be null");
        }
    }
}

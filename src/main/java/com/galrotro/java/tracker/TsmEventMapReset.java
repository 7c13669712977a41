package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User clicks the reset map button. */
public final class TsmEventMapReset implements TrackerAction {

    /**
     * The class has no fields. Each call returns a new map with event_id and map_config_id as
     * "null", plus schema_version "1.0.0".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No values are ever set, so every property is sent as "null".
        properties.put("event_id", "null");
        properties.put("map_config_id", "null");
        properties.put("schema_version", "1.0.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "event:map:reset";
    }

    @Override
    public final void validate() {
        // The required event_id is never set, so validation always fails.
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * This action is triggered when a buyer enters a filter or toggles on / off an existing filter.
 */
public final class TsmEventMapSearchToggle implements TrackerAction {

    /**
     * The class has no fields. Each call returns the same five entries. HashMap keeps no insertion
     * order, so consumers must look up entries by key, not by position.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No values are ever set, so every property is sent as "null".
        properties.put("activity_type", "null");
        properties.put("display_value", "null");
        properties.put("event_id", "null");
        properties.put("map_config_id", "null");
        properties.put("schema_version", "1.0.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "event:map:search_toggle";
    }

    @Override
    public final void validate() {
        // The required activity_type is never set, so validation always fails.
        throw new IllegalStateException("Value for activity_type must not be null");
    }
}

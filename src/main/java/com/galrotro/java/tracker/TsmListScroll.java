package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A list is scrolled.
 */
public final class TsmListScroll implements TrackerAction {

    /**
     * The class has no fields. Each call returns six "null" entries plus schema_version "2.0.0".
     * Consumers must look up entries by key, since HashMap keeps no order.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No values are ever set, so every property is sent as "null".
        properties.put("list_id", "null");
        properties.put("list_key", "null");
        properties.put("list_title", "null");
        properties.put("max_items_in_view", "null");
        properties.put("end_rank", "null");
        properties.put("is_end", "null");
        properties.put("schema_version", "2.0.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "list:scroll";
    }

    @Override
    public final void validate() {
        // The required list_id is never set, so validation always fails.
        throw new IllegalStateException("Value for list_id must not be null");
    }
}

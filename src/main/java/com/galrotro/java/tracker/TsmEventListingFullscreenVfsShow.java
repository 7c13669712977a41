package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * User views fullscreen content.
 */
public final class TsmEventListingFullscreenVfsShow implements TrackerAction {

    /**
     * The class has no fields, so every call builds the same map: three "null" entries plus
     * schema_version "1.0.0".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No values are ever set, so every property is sent as "null".
        properties.put("event_id", "null");
        properties.put("listing_id", "null");
        properties.put("is_pano", "null");
        properties.put("schema_version", "1.0.0");

        return properties;
    }

    /**
     * This is a constant. It names the action separately from the properties map.
     */
    @Override
    public final String getActionName() {
        return "event:listing:fullscreen_vfs:show";
    }

    @Override
    public final void validate() {
        // The required event_id is never set, so validation always fails.
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

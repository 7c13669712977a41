/*
 * Tracker action with no fields whose getActionName returns venue:show. buildEventProperties
 * returns a new map on each call that includes schema_version 1.6.0, and it has no constructor
 * input.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueShow implements TrackerAction {

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("venue_id", "null");
        properties.put("total_events", "null");
        properties.put("schema_version", "1.6.0");
        return properties;
    }

    @Override
    public final String getActionName() {
        return "venue:show";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for venue_id must not be null");
    }
}

/*
 * Tracker action with no fields named venue:ugc:scroll_first. buildEventProperties returns a
 * freshly built map each call that includes schema_version 1.0.0, and nothing is passed in at
 * construction.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueUgcScrollFirst implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("venue_id", "null");
        properties.put("schema_version", "1.0.0");
        return properties;
    }

    @Override
    public final String getActionName() {
        return "venue:ugc:scroll_first";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for venue_id must not be null");
    }
}

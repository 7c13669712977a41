/*
 * Tracker action with no fields named venue:street_view:click. buildEventProperties builds a new
 * map each call that includes schema_version 1.0.0, and no constructor input is taken.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueStreetViewClick implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("venue_id", "null");
        properties.put("schema_version", "1.0.0");
        return properties;
    }

    @Override
    public final String getActionName() {
        return "venue:street_view:click";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for venue_id must not be null");
    }
}

/*
 * Builds the "tracking:venues:show" event, which needs no inputs: validate accepts every instance,
 * and buildEventProperties returns a map holding only the schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Tracking Venues Show Event
 *
 */
public final class TsmTrackingVenuesShow implements TrackerAction {
    public TsmTrackingVenuesShow() {
    }

    @Override
    public final String getActionName() {
        return "tracking:venues:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
            // A new map is built on each call, so changes a caller makes to it never reach later
            // calls.
            final Map eventProperties = new HashMap();
        
        eventProperties.put("schema_version", "1.1.0");

        return eventProperties;
    }
}

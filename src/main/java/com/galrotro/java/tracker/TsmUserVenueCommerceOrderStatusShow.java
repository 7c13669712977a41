/*
 * Tracker action with no fields whose getActionName returns the fixed name
 * user:venue_commerce:order_status:show, alongside the other TrackerAction methods for building
 * properties and validating.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceOrderStatusShow implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_id", "null");
        throw null;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:order_status:show";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

/*
 * Tracker action with no fields whose getActionName returns user:venue_commerce:sdk:screen_view.
 * It implements the TrackerAction methods for building event properties and validating, without
 * constructor input.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceSdkScreenView implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", "null");
        properties.put("event_id", "null");
        properties.put("screen_name", "null");
        throw null;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:screen_view";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

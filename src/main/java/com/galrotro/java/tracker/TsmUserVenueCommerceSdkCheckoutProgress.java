/*
 * Tracker action with no fields whose getActionName returns
 * user:venue_commerce:sdk:checkout_progress. It implements the TrackerAction property-building and
 * validation methods without taking any input.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceSdkCheckoutProgress implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", "null");
        properties.put("event_id", "null");
        properties.put("order_state", "null");
        throw null;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:checkout_progress";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds item_id to the domain_slug and event_id keys shared by the venue commerce SDK actions;
 * remove and selection use the same three.
 */
public final class TsmUserVenueCommerceSdkAddToCart implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", "null");
        properties.put("event_id", "null");
        properties.put("item_id", "null");
        throw null;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:add_to_cart";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

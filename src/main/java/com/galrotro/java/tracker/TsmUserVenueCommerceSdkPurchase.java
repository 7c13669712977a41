package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Only SDK action here keyed by order_id rather than item_id, alongside the shared domain_slug and
 * event_id keys.
 */
public final class TsmUserVenueCommerceSdkPurchase implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", "null");
        properties.put("event_id", "null");
        properties.put("order_id", "null");
        throw null;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:purchase";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

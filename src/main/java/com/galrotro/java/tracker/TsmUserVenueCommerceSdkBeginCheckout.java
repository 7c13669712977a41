package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Only SDK action here with just domain_slug and event_id; checkout progress adds order_state and
 * purchase adds order_id.
 */
public final class TsmUserVenueCommerceSdkBeginCheckout implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", "null");
        properties.put("event_id", "null");
        throw null;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:begin_checkout";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

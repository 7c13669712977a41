package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceSdkRemoveFromCart implements TrackerAction {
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
        // Counterpart of the add_to_cart action: same property keys and the same prefix, differing
        // only in the final segment.
        return "user:venue_commerce:sdk:remove_from_cart";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the same domain_slug, event_id and item_id keys as add to cart and remove from cart; only
 * the action name differs.
 */
public final class TsmUserVenueCommerceSdkMenuItemSelection implements TrackerAction {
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
        return "user:venue_commerce:sdk:menu_item_selection";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for domain_slug must not be null");
    }
}

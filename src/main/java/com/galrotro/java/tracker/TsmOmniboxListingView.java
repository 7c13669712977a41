package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Tracking listing view in the ticket summary module.
 * </p>
 */
public final class TsmOmniboxListingView implements TrackerAction {

    @Override
    public final String getActionName() {
        return "omnibox:listing:view";
    }

    @Override
    public final void validate() {
        // The required listing_id never has a value here
        throw new IllegalStateException("Value for listing_id must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // No values are set, so each property is sent as "null"
        Map eventProperties = new HashMap<>();
        // Each value is the four-character string "null", not a Java null, so every key is present
        // with a non-empty text value.
        eventProperties.put("listing_id", "null");
        eventProperties.put("absolute_rank", "null");
        eventProperties.put("is_marquee_eligible", "null");
        eventProperties.put("is_marquee_active", "null");
        eventProperties.put("event_id", "null");
        eventProperties.put("dq", "null");
        eventProperties.put("total_price", "null");
        eventProperties.put("quantity", "null");
        // schema_version is the only value here that is not the "null" string.
        eventProperties.put("schema_version", "1.2.0");
        return eventProperties;
    }
}

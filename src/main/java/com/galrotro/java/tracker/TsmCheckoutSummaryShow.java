package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:summary:show". It has no fields, so every instance builds twelve "null"
 * properties plus schema_version.
 */
public final class TsmCheckoutSummaryShow implements TrackerAction {



    public TsmCheckoutSummaryShow() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // No property value is ever assigned, so each one is sent as the text "null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("event_id", "null");
        // Flags such as has_map hold the string "null" here, not a Boolean.
        map.put("has_map", "null");
        map.put("has_notes", "null");
        map.put("has_saved_payment", "null");
        map.put("is_eticket", "null");
        map.put("is_ga", "null");
        map.put("listing_id", "null");
        map.put("market_apple_pay_eligible", "null");
        map.put("market_name", "null");
        map.put("quantity", "null");
        map.put("total_price", "null");
        map.put("user_apple_pay_eligible", "null");
        // schema_version is the only concrete value, fixed at "4.1.2".
        map.put("schema_version", "4.1.2");
        return map;
    }

    @Override
    public void validate() {
        // event_id is never assigned, so validation always fails.
        throw new IllegalStateException("Value for event_id must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:summary:show";

}

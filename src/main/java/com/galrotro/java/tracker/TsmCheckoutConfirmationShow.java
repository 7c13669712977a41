package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:confirmation:show". It has no fields, so every instance builds the same
 * map and fails validate in the same way.
 */
public final class TsmCheckoutConfirmationShow implements TrackerAction {



    public TsmCheckoutConfirmationShow() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // No property value is ever assigned, so each one is sent as the text "null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("quantity", "null");
        map.put("total_price", "null");
        map.put("price_per_ticket", "null");
        map.put("listing_id", "null");
        map.put("event_id", "null");
        map.put("_event_taxonomy_name", "null");
        map.put("click_id", "null");
        map.put("delivery_method", "null");
        map.put("market_name", "null");
        // schema_version is the one property with a concrete value, fixed at "1.1.1" for this
        // action.
        map.put("schema_version", "1.1.1");
        return map;
    }

    @Override
    public void validate() {
        // quantity is never assigned, so validation always fails.
        throw new IllegalStateException("Value for quantity must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    /**
     * getActionName returns this constant, so changing it renames every event this class reports.
     */
    private static final String ACTION_NAME = "checkout:confirmation:show";

}

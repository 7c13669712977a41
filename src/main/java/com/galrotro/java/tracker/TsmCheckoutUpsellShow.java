package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:upsell:show". It has no fields, so it always builds four "null"
 * properties and schema_version "1.0.0".
 */
public final class TsmCheckoutUpsellShow implements TrackerAction {



    public TsmCheckoutUpsellShow() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // No property value is ever assigned, so each one is sent as the text "null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("quantity", "null");
        map.put("listing_id", "null");
        map.put("event_id", "null");
        map.put("market_name", "null");
        map.put("schema_version", "1.0.0");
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
     * Returned unchanged by getActionName.
     */
    private static final String ACTION_NAME = "checkout:upsell:show";

}

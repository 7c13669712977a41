package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:failure:show". All instances are identical: same properties map, same
 * validate failure.
 */
public final class TsmCheckoutFailureShow implements TrackerAction {



    public TsmCheckoutFailureShow() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // No property value is ever assigned, so each one is sent as the text "null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("error_message", "null");
        map.put("listing_id", "null");
        map.put("event_id", "null");
        map.put("_event_taxonomy_name", "null");
        map.put("market_name", "null");
        // The only property not set to "null"; fixed at "1.0.0".
        map.put("schema_version", "1.0.0");
        return map;
    }

    @Override
    public void validate() {
        // error_message is never assigned, so validation always fails.
        throw new IllegalStateException("Value for error_message must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    /**
     * Returned unchanged by getActionName.
     */
    private static final String ACTION_NAME = "checkout:failure:show";

}

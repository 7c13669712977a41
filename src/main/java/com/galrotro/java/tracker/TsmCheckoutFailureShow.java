/*
 * Builds the property map for the "checkout:failure:show" tracker action. The five constructor
 * values are always written as text, a null becoming "null"; error_code and click_id are public,
 * mutable and written only when assigned. validate requires error_message and nothing else.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:failure:show", sent when the checkout failure screen opens.
 */
public final class TsmCheckoutFailureShow implements TrackerAction {

    /**
     * Five values are fixed at construction. error_code and click_id are optional and are left out
     * when null.
     */
    public final String error_message;
    public final String listing_id;
    public final String _event_taxonomy_name;
    public final String market_name;
    public final Long event_id;
    public Long error_code;
    public Long click_id;

    /**
     * Stores the five arguments without checks, in the same order as the final fields.
     */
    public TsmCheckoutFailureShow(String error_message, String listing_id, String _event_taxonomy_name, String market_name,
            Long event_id) {
        this.error_message = error_message;
        this.listing_id = listing_id;
        this._event_taxonomy_name = _event_taxonomy_name;
        this.market_name = market_name;
        this.event_id = event_id;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("error_message", String.valueOf(this.error_message));
        map.put("listing_id", String.valueOf(this.listing_id));
        // A Long event_id of 42 is sent as "42"; a null one gives "null".
        map.put("event_id", String.valueOf(this.event_id));
        map.put("_event_taxonomy_name", String.valueOf(this._event_taxonomy_name));
        map.put("market_name", String.valueOf(this.market_name));

        if (this.error_code != null) {
            // Without an assignment error_code stays null and the key is absent from the map.
            map.put("error_code", String.valueOf(this.error_code));
        }

        if (this.click_id != null) {
            map.put("click_id", String.valueOf(this.click_id));
        }
        // The only fixed property; "1.0.0".
        map.put("schema_version", "1.0.0");
        return map;
    }

    @Override
    public void validate() {
        // listing_id, market_name and the other constructor values may be null and still pass.
        if (error_message == null) {
            throw new IllegalStateException("Value for error_message must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:failure:show";

}

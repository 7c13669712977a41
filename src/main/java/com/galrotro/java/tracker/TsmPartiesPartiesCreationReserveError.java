package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent as a result of an error encountered while reserving tickets for an event.
 * </p>
 */
public final class TsmPartiesPartiesCreationReserveError implements TrackerAction {

    @Override
    public final String getActionName() {
        return "parties:parties_creation:reserve:error";
    }

    /**
     * With no fields to check, this throws on every call.
     */
    @Override
    public final void validate() {
        // The required event_id never has a value here
        throw new IllegalStateException("Value for event_id must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // No values are set, so each property is sent as "null"
        Map eventProperties = new HashMap<>();
        // These are literal "null" strings, so a consumer sees all three keys with text values
        // rather than missing keys.
        eventProperties.put("event_id", "null");
        eventProperties.put("error_code", "null");
        eventProperties.put("error_message", "null");
        eventProperties.put("schema_version", "1.1.0");
        return eventProperties;
    }
}

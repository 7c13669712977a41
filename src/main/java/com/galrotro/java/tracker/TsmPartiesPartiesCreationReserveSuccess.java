package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent on a successful reservation of tickets for an event.
 * </p>
 */
public final class TsmPartiesPartiesCreationReserveSuccess implements TrackerAction {

    @Override
    public final String getActionName() {
        return "parties:parties_creation:reserve:success";
    }

    /**
     * Throws on every call; no field exists that could supply host_id.
     */
    @Override
    public final void validate() {
        // The required host_id never has a value here
        throw new IllegalStateException("Value for host_id must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // None of the four puts reach a caller: throw null raises a NullPointerException and this
        // map is discarded.
        Map eventProperties = new HashMap<>();
        eventProperties.put("host_id", "null");
        eventProperties.put("event_id", "null");
        eventProperties.put("quantity", "null");
        eventProperties.put("max_quantity", "null");
        // Required values are missing, so the properties cannot be completed
        throw null;
    }
}

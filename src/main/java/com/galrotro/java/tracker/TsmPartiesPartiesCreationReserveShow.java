package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent when a modal for tickets specifically for Parties reservations flow is shown.
 * </p>
 */
public final class TsmPartiesPartiesCreationReserveShow implements TrackerAction {

    @Override
    public final String getActionName() {
        return "parties:parties_creation:reserve:show";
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
        // Both puts fill a local map that is dropped when throw null raises a
        // NullPointerException.
        Map eventProperties = new HashMap<>();
        eventProperties.put("host_id", "null");
        eventProperties.put("event_id", "null");
        // Required values are missing, so the properties cannot be completed
        throw null;
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent when a dismiss of a pop up to confirm a sale.
 * </p>
 */
public final class TsmPartiesPartiesHostSellConfirmDismiss implements TrackerAction {

    @Override
    public final String getActionName() {
        return "parties:parties_host_sell:confirm:dismiss";
    }

    /**
     * Fails on every call, since the class declares no fields that could be set.
     */
    @Override
    public final void validate() {
        // The required party_id never has a value here
        throw new IllegalStateException("Value for party_id must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // None of the six puts reach a caller: throw null raises a NullPointerException and this
        // map is discarded.
        Map eventProperties = new HashMap<>();
        eventProperties.put("party_id", "null");
        eventProperties.put("host_id", "null");
        eventProperties.put("event_id", "null");
        eventProperties.put("quantity", "null");
        eventProperties.put("max_quantity", "null");
        eventProperties.put("ticket_ids", "null");
        // Required values are missing, so the properties cannot be completed
        throw null;
    }
}

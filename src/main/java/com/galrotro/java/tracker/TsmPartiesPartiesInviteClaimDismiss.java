package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent when an invite modal is dismissed.
 * </p>
 */
public final class TsmPartiesPartiesInviteClaimDismiss implements TrackerAction {

    @Override
    public final String getActionName() {
        return "parties:parties_invite:claim:dismiss";
    }

    /**
     * The class has no fields, so this throws on every call.
     */
    @Override
    public final void validate() {
        // The required party_id never has a value here
        throw new IllegalStateException("Value for party_id must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // No values are set, so each property is sent as "null"
        Map eventProperties = new HashMap<>();
        // Each value is the string "null", so even ticket_ids arrives as text rather than as a
        // list.
        eventProperties.put("party_id", "null");
        eventProperties.put("host_id", "null");
        eventProperties.put("event_id", "null");
        eventProperties.put("ticket_ids", "null");
        eventProperties.put("schema_version", "1.0.1");
        // The returned map always holds exactly five keys, each with a String value.
        return eventProperties;
    }
}

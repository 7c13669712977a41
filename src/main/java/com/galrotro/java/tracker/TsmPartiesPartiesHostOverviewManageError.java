package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent when an error occurs in the modal to manage parties.
 * </p>
 */
public final class TsmPartiesPartiesHostOverviewManageError implements TrackerAction {

    @Override
    public final String getActionName() {
        return "parties:parties_host_overview:manage:error";
    }

    /**
     * The class has no fields, so this throws on every call.
     */
    @Override
    public final void validate() {
        // The required error_code never has a value here
        throw new IllegalStateException("Value for error_code must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // No values are set, so each property is sent as "null"
        Map eventProperties = new HashMap<>();
        // Literal "null" strings, not Java nulls: the returned map always holds these three keys
        // with text values.
        eventProperties.put("error_code", "null");
        eventProperties.put("error_message", "null");
        eventProperties.put("schema_version", "1.0.0");
        return eventProperties;
    }
}

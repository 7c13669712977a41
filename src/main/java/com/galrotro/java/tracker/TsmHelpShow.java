package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated whenever a user views the help modal.
 */
public final class TsmHelpShow implements TrackerAction {

    /**
     * The class has no fields. Each call returns a new map with five "null" entries plus
     * schema_version "1.0.0". HashMap ordering is not preserved.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No values are ever set, so every property is sent as "null".
        properties.put("has_chat_option", "null");
        properties.put("event_id", "null");
        properties.put("ticket_group_id", "null");
        properties.put("is_eticket", "null");
        properties.put("seconds_until_event", "null");
        properties.put("schema_version", "1.0.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "help:show";
    }

    @Override
    public final void validate() {
        // The required has_chat_option is never set, so validation always fails.
        throw new IllegalStateException("Value for has_chat_option must not be null");
    }
}

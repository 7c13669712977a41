package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Generated when a user sees a group of options for selling tickets. */
public final class TsmIngestionsTypeShow implements TrackerAction {

    /**
     * The action carries no data fields. Only schema_version "1.0.1" is sent.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("schema_version", "1.0.1");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "ingestions:type:show";
    }

    /**
     * There is nothing to check, so this never throws.
     */
    @Override
    public final void validate() {
    }
}

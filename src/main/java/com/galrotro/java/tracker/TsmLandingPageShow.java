package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated when a user views a landing page
 */
public final class TsmLandingPageShow implements TrackerAction {

    /**
     * The class has no fields, so every call returns the same two entries. schema_version "1.0.1"
     * is the only non-null value.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        // No page_type is ever set, so it is sent as "null".
        properties.put("page_type", "null");
        properties.put("schema_version", "1.0.1");
        return properties;
    }

    @Override
    public final String getActionName() {
        return "landing_page:show";
    }

    @Override
    public final void validate() {
        // The required page_type is never set, so validation always fails.
        throw new IllegalStateException("Value for page_type must not be null");
    }
}

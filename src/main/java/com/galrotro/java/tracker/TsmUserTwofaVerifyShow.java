/*
 * Stateless tracker action: getActionName returns user:twofa:verify:show, buildEventProperties
 * returns a new map holding only schema_version 1.0.0, and validate never throws.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaVerifyShow implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        // A new map is built on every call, so a caller may change it without affecting later
        // events.
        Map<String, Object> properties = new HashMap<>();
        properties.put("schema_version", "1.0.0");
        return properties;
    }

    @Override
    public final String getActionName() {
        return "user:twofa:verify:show";
    }

    @Override
    public final void validate() {
    }
}

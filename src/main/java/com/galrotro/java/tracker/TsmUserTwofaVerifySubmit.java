/*
 * Stateless tracker action: getActionName returns user:twofa:verify:submit, buildEventProperties
 * builds a fresh map containing just schema_version 1.0.0, and validate accepts every instance.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaVerifySubmit implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("schema_version", "1.0.0");
        return properties;
    }

    @Override
    public final String getActionName() {
        return "user:twofa:verify:submit";
    }

    @Override
    public final void validate() {
    }
}

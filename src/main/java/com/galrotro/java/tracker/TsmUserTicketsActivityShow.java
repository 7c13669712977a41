/*
 * Represents the user:tickets:activity:show tracker action with no fields; each
 * buildEventProperties call returns a new map with schema_version 1.0.1, and validate checks
 * nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsActivityShow implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:activity:show";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.1");
        return _properties;
    }

    public final void validate() {
    }
}

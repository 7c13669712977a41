/*
 * Represents the user:tickets:activity:error tracker action with no fields; buildEventProperties
 * returns a new map holding schema_version 1.0.3, and validate accepts every state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsActivityError implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:activity:error";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.3");
        return _properties;
    }

    public final void validate() {
    }
}

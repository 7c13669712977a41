/*
 * Represents the user:register:dismiss tracker action, which has no fields; buildEventProperties
 * returns a new map holding schema_version 1.1.1 and validate accepts every state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterDismiss implements TrackerAction {

    public final String getActionName() {
        return "user:register:dismiss";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.1.1");
        return _properties;
    }

    public final void validate() {
    }
}

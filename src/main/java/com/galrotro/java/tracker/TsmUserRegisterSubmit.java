/*
 * Represents the user:register:submit tracker action with no fields; every buildEventProperties
 * call returns a new map holding schema_version 1.1.1, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterSubmit implements TrackerAction {

    public final String getActionName() {
        return "user:register:submit";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.1.1");
        return _properties;
    }

    public final void validate() {
    }
}

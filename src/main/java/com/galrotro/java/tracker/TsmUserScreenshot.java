/*
 * Represents the user:screenshot tracker action with no fields; buildEventProperties returns a new
 * map holding schema_version 1.0.0, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserScreenshot implements TrackerAction {

    public final String getActionName() {
        return "user:screenshot";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}

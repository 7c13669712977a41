package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaDisableSuccess implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:disable:success";
    }

    /**
     * Returns a new map with schema_version 1.0.0 only; nothing is shared between calls.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaDisableError implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:disable:error";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // Both entries hold the literal string "null", never Java null.
        _properties.put("error_code", "null");
        _properties.put("error_message", "null");
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    /**
     * Throws on every call, naming error_code.
     */
    public final void validate() {
        throw new IllegalStateException("Value for error_code must not be null");
    }
}

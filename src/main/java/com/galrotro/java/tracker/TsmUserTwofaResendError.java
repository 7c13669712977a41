package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaResendError implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:resend:error";
    }

    /**
     * No error detail is recorded; the map carries schema_version only, new per call.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}

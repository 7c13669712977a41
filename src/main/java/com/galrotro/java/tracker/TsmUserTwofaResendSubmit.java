package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaResendSubmit implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:resend:submit";
    }

    /**
     * Fresh map each call, holding just schema_version 1.0.0.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    /**
     * Accepts any state.
     */
    public final void validate() {
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsSend implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:send";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // Stored as the string "null", not as a number or Java null.
        _properties.put("number_of_invites", "null");
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    /**
     * Throws IllegalStateException on every call.
     */
    public final void validate() {
        throw new IllegalStateException("Value for number_of_invites must not be null");
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsSendSuccess implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:send:success";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // Holds the string "null" rather than a count; Integer.parseInt on it would throw.
        _properties.put("number_of_invites", "null");
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    /**
     * Throws on every call, naming number_of_invites.
     */
    public final void validate() {
        throw new IllegalStateException("Value for number_of_invites must not be null");
    }
}

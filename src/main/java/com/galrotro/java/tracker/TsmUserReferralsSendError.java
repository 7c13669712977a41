package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsSendError implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:send:error";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // The value is the literal string "null"; parsing it as a number fails.
        _properties.put("number_of_invites", "null");
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    /**
     * Every call throws IllegalStateException, naming number_of_invites.
     */
    public final void validate() {
        throw new IllegalStateException("Value for number_of_invites must not be null");
    }
}

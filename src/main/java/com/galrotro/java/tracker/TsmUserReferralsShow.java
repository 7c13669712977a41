package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsShow implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:show";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // Both discounts are stored as the string "null", not as amounts.
        _properties.put("advocate_discount", "null");
        _properties.put("prospect_discount", "null");
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    /**
     * Throws on every call; the message names advocate_discount only.
     */
    public final void validate() {
        throw new IllegalStateException("Value for advocate_discount must not be null");
    }
}
